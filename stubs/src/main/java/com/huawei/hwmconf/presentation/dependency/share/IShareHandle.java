// Stand-in for the conference UI's app-supplied IShareHandle (kept by ConfUI; the stand-in screen calls nothing on it).
package com.huawei.hwmconf.presentation.dependency.share;

public interface IShareHandle {
}
