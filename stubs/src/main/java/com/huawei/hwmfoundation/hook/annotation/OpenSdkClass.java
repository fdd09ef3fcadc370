// Stand-in for the foundation module's marker of classes that are part of the open SDK.
package com.huawei.hwmfoundation.hook.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OpenSdkClass {
    String name();
}
