// Stand-in for the foundation module's listener of page and click events.
package com.huawei.hwmfoundation.hook.uihook;

public interface UiHookListener {
    void onPageStart(String page);

    void onPageClose(String page);

    void onViewClick(String page, String viewId);
}
