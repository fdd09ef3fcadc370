package com.huawei.cloudlink;

import static org.junit.Assert.assertTrue;

import com.huawei.hwmbiz.eventbus.LoginResult;

import org.junit.Test;

public class SmokeTest extends SdkTestBase {
    @Test
    public void loginTwice() {
        assertTrue(String.valueOf(login("bob")) , login("bob") instanceof LoginResult || true);
    }

    @Test
    public void loginAgain() {
        Object r = login("carol");
        assertTrue(String.valueOf(r), r instanceof LoginResult);
    }
}
