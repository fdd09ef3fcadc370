// Stand-in for the biz layer's app-supplied external video frame strategy (its presence enables external capture).
package com.huawei.hwmbiz;

public interface IPushExternalVideoFrameStrategy {
}
