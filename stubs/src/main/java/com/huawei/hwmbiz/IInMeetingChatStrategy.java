// Stand-in for the biz layer's app-supplied in-meeting chat strategy (no method is called on it).
package com.huawei.hwmbiz;

public interface IInMeetingChatStrategy {
}
