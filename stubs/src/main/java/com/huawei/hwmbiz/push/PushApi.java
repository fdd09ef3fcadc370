// Stand-in for the biz layer's app-supplied push channel (no method is called on it).
package com.huawei.hwmbiz.push;

public interface PushApi {
}
