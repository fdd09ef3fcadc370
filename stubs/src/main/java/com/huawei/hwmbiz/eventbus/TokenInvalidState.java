// Stand-in for the biz layer's session token no longer valid event (EventBus).
package com.huawei.hwmbiz.eventbus;

public class TokenInvalidState {
}
