// Stand-in for the conference UI's entry of the signed-in user's conference list (times in epoch milliseconds).
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.ConfListInfo;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.List;

public class ConfBaseInfo {
    private String confId;

    private String confSubject;

    private boolean video;

    private long startTime;

    private long endTime;

    private String chairmanPwd;

    private String guestPwd;

    private String scheduserName;

    private boolean online;

    public static List<ConfBaseInfo> transformFrom(ConfListInfo listInfo) {
        List<ConfBaseInfo> result = new ArrayList<>();
        if (listInfo == null || listInfo.getConfList() == null) {
            return result;
        }
        for (ConfDetail detail : listInfo.getConfList()) {
            ConfBaseInfo info = new ConfBaseInfo();
            info.fill(detail);
            result.add(info);
        }
        return result;
    }

    void fill(ConfDetail detail) {
        confId = detail.getConfId();
        confSubject = detail.getSubject();
        video = detail.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        startTime = detail.getStartTime();
        endTime = detail.getEndTime();
        chairmanPwd = detail.getHostPwd();
        guestPwd = detail.getGuestPwd();
        scheduserName = detail.getSchedUserName();
        online = detail.getIsOnline();
    }

    public String getConfId() {
        return confId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public boolean isVideo() {
        return video;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public boolean isOnline() {
        return online;
    }
}
