// Stand-in for the conference UI's app-supplied OnMenuItemClickListener (kept by ConfUI; the stand-in screen calls nothing on it).
package com.huawei.hwmconf.presentation.dependency.menu.v2;

public interface OnMenuItemClickListener {
}
