// Stand-in for the biz layer's open API contract (BizOpenApiImpl implements it; calls go through the hook proxy).
package com.huawei.hwmbiz;

import com.huawei.hwmconf.sdk.model.call.entity.MirrorType;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.VideoFrameParam;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;

import java.util.List;

public interface IBizOpenApi {
    List<ConfBaseInfo> getConfList();

    boolean isSelfChairMan();

    boolean hasBookConfSmsPermission();

    void bookConf(BookConfParam param, HwmCallback<ConfInfo> callback);

    void cancelConf(String conferenceId, HwmCallback<Integer> callback);

    void editConf(EditConfParam editConfParam, HwmCallback<Integer> callback);

    void pushExternalVideoFrame(VideoFrameParam videoFrameParam, HwmCallback<Void> callback);

    void setLocalVideoMirrorType(MirrorType mirrorType);

    void getVmrList(HwmCallback<List<VmrInfoModel>> callback);

    void changeVmrInfo(ModifyVmrParam modifyVmrParam, HwmCallback<Void> callback);

    void getConfDetail(String confId, HwmCallback<ConfDetailModel> callback);

    void sendRawMessageToAll(byte[] rawMessage, HwmCallback<Integer> callback);

    void uploadSelfAvatar(String imagePath, HwmCallback<Void> callback);

    void addAttendee(List<AttendeeModel> attendeeModels, HwmCallback<Integer> callback);

    void modifyRenderMode(VideoWndDisplayMode localViewRenderDisPlayMode, VideoWndDisplayMode shareViewRenderDisPlayMode,
            HwmCallback<Integer> callback);
}
