// Stand-in for the conference UI's error texts: the engine's description of a known failure code, else "".
package com.huawei.hwmconf.presentation.error;

import com.huawei.hwmsdk.enums.SDKERR;

public final class ErrorMessageFactory {
    private ErrorMessageFactory() {
    }

    public static String create(int retCode) {
        for (SDKERR err : SDKERR.values()) {
            if (err.getValue() == retCode && err != SDKERR.SDKERR_SUCCESS) {
                return err.getDescription();
            }
        }
        return "";
    }
}
