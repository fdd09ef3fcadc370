// Stand-in for the biz layer's account locked event (EventBus).
package com.huawei.hwmbiz.eventbus;

public class AccountLockedState {
}
