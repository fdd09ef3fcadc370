// Stand-in for the foundation module's user-track constants (event ids are plain values of this stand-in).
package com.huawei.hwmfoundation.constant;

public final class UTConstants {
    private UTConstants() {
    }

    public enum EventIdEnum {
        ACTION_COUNTER(1),
        OPEN_API(2),
        UI(3),
        BIZ_API(4);

        private final int eventId;

        EventIdEnum(int eventId) {
            this.eventId = eventId;
        }

        public int getEventId() {
            return eventId;
        }
    }
}
