// Stand-in for the conference UI's reason a conference ended, built from the engine's end code.
package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmsdk.enums.SDKERR;

public class ConfEndedReason {
    private final int code;

    private final String description;

    private ConfEndedReason(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ConfEndedReason buildReason(SDKERR sdkerr) {
        SDKERR err = sdkerr == null ? SDKERR.SDKERR_UNKOWN : sdkerr;
        return new ConfEndedReason(err.getValue(), err.getDescription());
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ConfEndedReason{code=" + code + ", description=" + description + "}";
    }
}
