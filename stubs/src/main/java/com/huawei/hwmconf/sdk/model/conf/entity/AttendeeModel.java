// Stand-in for the conference UI's attendee entry and its conversion to the engine's attendee record.
package com.huawei.hwmconf.sdk.model.conf.entity;

import android.text.TextUtils;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AttendeeModel {
    private String accountId;

    private String email;

    private boolean isAutoInvite;

    private boolean isMute;

    private String name;

    private String number;

    private ConfRole role = ConfRole.ATTENDEE;

    private String sms;

    private HwmAttendeeType type = HwmAttendeeType.ATTENDEE_TYPE_NORMAL;

    private boolean self;

    private String appId;

    private String thirdUserId;

    // Null for a null entry or one that names nobody (no number, account or third-party user id).
    public static AttendeeBaseInfo transform(AttendeeModel model) {
        if (model == null || TextUtils.isEmpty(model.number) && TextUtils.isEmpty(model.accountId)
                && TextUtils.isEmpty(model.thirdUserId)) {
            return null;
        }
        return new AttendeeBaseInfo()
                .setAccountId(model.accountId)
                .setEmail(model.email)
                .setIsMute(model.isMute)
                .setName(model.name)
                .setNumber(model.number)
                .setRole(toSdkRole(model.role))
                .setSms(model.sms)
                .setType(model.type == HwmAttendeeType.ATTENDEE_TYPE_TELEPHONE
                        ? AttendeeType.ATTENDEE_TYPE_PSTN : AttendeeType.ATTENDEE_TYPE_NORMAL)
                .setIsSelf(model.self)
                .setAppId(model.appId)
                .setThirdAccount(model.thirdUserId);
    }

    public static List<AttendeeBaseInfo> transform(List<AttendeeModel> models) {
        List<AttendeeBaseInfo> result = new ArrayList<>();
        if (models != null) {
            for (AttendeeModel model : models) {
                AttendeeBaseInfo info = transform(model);
                if (info != null) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    // The entry naming the same person (same account, number or third-party account), or null.
    public static AttendeeBaseInfo findInList(List<AttendeeBaseInfo> list, AttendeeBaseInfo target) {
        if (list == null || target == null) {
            return null;
        }
        for (AttendeeBaseInfo item : list) {
            if (sameNonEmpty(item.getAccountId(), target.getAccountId())
                    || sameNonEmpty(item.getNumber(), target.getNumber())
                    || sameNonEmpty(item.getThirdAccount(), target.getThirdAccount())) {
                return item;
            }
        }
        return null;
    }

    static AttendeeModel fromSdk(AttendeeBaseInfo info) {
        com.huawei.hwmsdk.enums.ConfRole role = info.getRole();
        return new AttendeeModel()
                .setAccountId(info.getAccountId())
                .setEmail(info.getEmail())
                .setIsMute(info.getIsMute())
                .setName(info.getName())
                .setNumber(info.getNumber())
                .setRole(role == com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST ? ConfRole.HOST
                        : role == com.huawei.hwmsdk.enums.ConfRole.ROLE_AUDIENCE ? ConfRole.AUDIENCE : ConfRole.ATTENDEE)
                .setSms(info.getSms())
                .setType(info.getType() == AttendeeType.ATTENDEE_TYPE_PSTN
                        ? HwmAttendeeType.ATTENDEE_TYPE_TELEPHONE : HwmAttendeeType.ATTENDEE_TYPE_NORMAL)
                .setSelf(info.getIsSelf())
                .setAppId(info.getAppId())
                .setThirdUserId(info.getThirdAccount());
    }

    static com.huawei.hwmsdk.enums.ConfRole toSdkRole(ConfRole role) {
        if (role == ConfRole.HOST) {
            return com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST;
        }
        return role == ConfRole.AUDIENCE ? com.huawei.hwmsdk.enums.ConfRole.ROLE_AUDIENCE
                : com.huawei.hwmsdk.enums.ConfRole.ROLE_ATTENDEE;
    }

    private static boolean sameNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && a.equals(b);
    }

    public String getAccountId() {
        return accountId;
    }

    public AttendeeModel setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public boolean isAutoInvite() {
        return isAutoInvite;
    }

    public AttendeeModel setIsAutoInvite(boolean isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
        return this;
    }

    public boolean isMute() {
        return isMute;
    }

    public AttendeeModel setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public AttendeeModel setNumber(String number) {
        this.number = number;
        return this;
    }

    public ConfRole getRole() {
        return role;
    }

    public AttendeeModel setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeModel setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public HwmAttendeeType getType() {
        return type;
    }

    public AttendeeModel setType(HwmAttendeeType type) {
        this.type = type;
        return this;
    }

    public boolean isSelf() {
        return self;
    }

    public AttendeeModel setSelf(boolean self) {
        this.self = self;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AttendeeModel setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AttendeeModel setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AttendeeModel)) {
            return false;
        }
        AttendeeModel other = (AttendeeModel) o;
        return Objects.equals(accountId, other.accountId) && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, number);
    }
}
