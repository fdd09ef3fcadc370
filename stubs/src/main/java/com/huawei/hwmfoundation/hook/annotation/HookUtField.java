// Stand-in for the foundation module's marker of config fields reported to user tracking.
package com.huawei.hwmfoundation.hook.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HookUtField {
    String name();
}
