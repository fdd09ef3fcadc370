// Stand-in for the conference logic module's attendee description.
package com.huawei.conflogic;

public class HwmAttendeeInfo {
    private String name;
    private String number;
    private int isAutoInvite;
    private int isMute;
    private HwmConfRole role;
    private HwmAttendeeType type;

    public String getName() {
        return name;
    }

    public HwmAttendeeInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public HwmAttendeeInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public int getIsAutoInvite() {
        return isAutoInvite;
    }

    public HwmAttendeeInfo setIsAutoInvite(int isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
        return this;
    }

    public int getIsMute() {
        return isMute;
    }

    public HwmAttendeeInfo setIsMute(int isMute) {
        this.isMute = isMute;
        return this;
    }

    public HwmConfRole getRole() {
        return role;
    }

    public HwmAttendeeInfo setRole(HwmConfRole role) {
        this.role = role;
        return this;
    }

    public HwmAttendeeType getType() {
        return type;
    }

    public HwmAttendeeInfo setType(HwmAttendeeType type) {
        this.type = type;
        return this;
    }
}
