// Stand-in for the meeting engine's attendee list to add (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class AddAttendeeList {
    private List<AttendeeBaseInfo> attendees;

    private int attendeeSize;

    public AddAttendeeList setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public AddAttendeeList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }
}
