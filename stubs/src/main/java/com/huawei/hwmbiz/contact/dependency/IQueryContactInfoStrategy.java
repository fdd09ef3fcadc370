// Stand-in for the biz layer's app-supplied contact lookup strategy (handed to the conf UI).
package com.huawei.hwmbiz.contact.dependency;

public interface IQueryContactInfoStrategy {
}
