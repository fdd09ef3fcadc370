/*
 * Base for parameters used to join a conference. The self-typed generic lets inherited setters
 * return the subclass, so chains keep the subclass type.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;

@OpenSdkClass(name = "JoinConfParam")
public abstract class JoinConfParam<T> {
    private String confId;
    private String nickname;
    private boolean isCameraOn;
    private boolean isMicOn;

    public String getConfId() {
        return confId;
    }

    /**
     * The unchecked cast is sound only while each subclass passes itself as T, as
     * PasswordJoinConfParam and RandomJoinConfParam do.
     */
    @SuppressWarnings("unchecked")
    public T setConfId(String confId) {
        this.confId = confId;
        return (T) this;
    }

    public String getNickname() {
        return nickname;
    }

    @SuppressWarnings("unchecked")
    public T setNickname(String nickname) {
        this.nickname = nickname;
        return (T) this;
    }

    public boolean isCameraOn() {
        return isCameraOn;
    }

    @SuppressWarnings("unchecked")
    public T setCameraOn(boolean cameraOn) {
        isCameraOn = cameraOn;
        return (T) this;
    }

    public boolean isMicOn() {
        return isMicOn;
    }

    @SuppressWarnings("unchecked")
    public T setMicOn(boolean micOn) {
        isMicOn = micOn;
        return (T) this;
    }

    /**
     * The nickname goes through StringUtil.formatName rather than being appended raw. Subclasses
     * append their own fields after this text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" confId: ")
                .append(confId)
                .append(" nickname: ")
                .append(StringUtil.formatName(nickname))
                .append(" isCameraOn: ")
                .append(isCameraOn)
                .append(" isMicOn: ")
                .append(isMicOn);
        return builder.toString();
    }
}
