// Stand-in for the biz layer's wrong account or password event (EventBus).
package com.huawei.hwmbiz.eventbus;

public class AccountOrPasswordErrorState {
}
