// Stand-in for the conference UI's app-supplied IInMeetingDifferenceHandle (kept by ConfUI; the stand-in screen calls nothing on it).
package com.huawei.hwmconf.presentation.dependency;

public interface IInMeetingDifferenceHandle {
}
