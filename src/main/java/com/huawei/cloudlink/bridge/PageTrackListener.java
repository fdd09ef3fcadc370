/*
 * Turns UI hook callbacks into user-tracking events on a shared UserTrackHelper. onPageStart
 * records a start time for each page string and sends a start event. onPageClose uses that time to
 * report how long the page was open and then drops it, so a close is reported only after a
 * matching start. Clicks are reported with a shortened page name and view id.
 */
package com.huawei.cloudlink.bridge;

import android.text.TextUtils;

import com.huawei.hwmfoundation.hook.uihook.UiHookListener;
import com.huawei.hwmlogger.HCLog;

import java.util.HashMap;
import java.util.Map;

public class PageTrackListener implements UiHookListener {
    private static final String TAG = PageTrackListener.class.getSimpleName();
    private UserTrackHelper eventHub;
    /**
     * Keyed by the page string exactly as passed in; a second start for the same page overwrites
     * the earlier time.
     */
    private Map<String, Long> pageStartTimes = new HashMap<>();

    public PageTrackListener(UserTrackHelper eventHub) {
        this.eventHub = eventHub;
    }

    /**
     * Keeps only the text after the last dot, e.g. "a.b.MainActivity" gives "MainActivity". Null
     * or empty input gives "", and text without a dot, or any exception, returns the input
     * unchanged.
     */
    private String buildPageName(String page) {
        String[] names;
        try {
            if (TextUtils.isEmpty(page)) {
                return "";
            }
            if (!page.contains(".") || (names = page.split("\\.")) == null || names.length <= 0) {
                return page;
            }
            return names[names.length - 1];
        } catch (Exception e) {
            HCLog.e(TAG, " buildPageName failed: " + e.toString());
            return page;
        }
    }

    public void onPageStart(String page) {
        this.pageStartTimes.put(page, System.currentTimeMillis());
        this.eventHub.addUTUiPageStatus("ut_event_common_page_start", page, null, null);
        HCLog.i("UT_ui", "onPageStart: " + page);
    }

    public void onPageClose(String page) {
        // The duration is in milliseconds since the matching start, e.g. a start at 1000 and a
        // close at 4500 send "3500". A close with no recorded start sends nothing.
        if (this.pageStartTimes != null && this.pageStartTimes.get(page) != null) {
            this.eventHub.addUTUiPageStatus("ut_event_common_page_close", page, Long.toString(System.currentTimeMillis() - this.pageStartTimes.get(page)), null);
            this.pageStartTimes.remove(page);
            HCLog.i("UT_ui", "onPageClose: " + page);
        }
    }

    public void onViewClick(String page, String viewID) {
        if (!TextUtils.isEmpty(viewID) && !TextUtils.isEmpty(page)) {
            // replace removes every occurrence of hwmconf_, not only a leading one, e.g.
            // "hwmconf_btn_mute" becomes "btn_mute".
            String viewName = viewID.replace("hwmconf_", "");
            String name = buildPageName(page);
            this.eventHub.addUTUiUserClick(name, viewName, null);
            HCLog.i("UT_ui", "userClick: " + name + "-" + viewName);
        }
    }
}
