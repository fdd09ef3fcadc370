// Stand-in for the conference UI's app-supplied toolbar menu handle (one per call/conference kind in ToolBarMenuProxy).
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

public interface IToolBarMenuHandle {
}
