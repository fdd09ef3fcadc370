// Stand-in for the biz layer's server config changed event (EventBus).
package com.huawei.hwmbiz.eventbus;

public class ConfigChangeState {
}
