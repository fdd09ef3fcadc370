// Stand-in for the conference UI's VMR (virtual meeting room) entry handed back to the app.
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.ArrayList;
import java.util.List;

public class VmrInfoModel {
    private String vmrId;

    private String vmrConfId;

    private String vmrName;

    private String chairmanPwd;

    private String guestPwd;

    private boolean personal;

    public static VmrInfoModel transformPersonalVmrInfo(VmrInfo info) {
        return info == null ? null : from(info, true);
    }

    public static List<VmrInfoModel> transformCloudVmrInfo(VmrInfoList list) {
        List<VmrInfoModel> result = new ArrayList<>();
        if (list != null && list.getVmrInfos() != null) {
            for (VmrInfo info : list.getVmrInfos()) {
                if (info != null) {
                    result.add(from(info, false));
                }
            }
        }
        return result;
    }

    private static VmrInfoModel from(VmrInfo info, boolean personal) {
        VmrInfoModel model = new VmrInfoModel();
        model.vmrId = info.getVmrId();
        model.vmrConfId = info.getVmrConfId();
        model.vmrName = info.getVmrName();
        model.chairmanPwd = info.getHostPwd();
        model.guestPwd = info.getGuestPwd();
        model.personal = personal;
        return model;
    }

    public String getVmrId() {
        return vmrId;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public String getVmrName() {
        return vmrName;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public boolean isPersonal() {
        return personal;
    }
}
