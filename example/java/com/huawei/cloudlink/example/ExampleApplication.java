/*
 * Starts the SDK once per process from onCreate, giving it an app id, this host as server address
 * and a port chosen when the class loads. ExampleRun starts its server on the same SERVER_PORT, so
 * the SDK and server agree on one number.
 */
package com.huawei.cloudlink.example;

import android.app.Application;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * An app's part: start the SDK from Application.onCreate, pointed at the meeting service on this
 * machine.
 */
public class ExampleApplication extends Application {
    public static final String SERVER_ADDRESS = "localhost";

    /**
     * Fixed once at class initialisation, so every reader in the process sees the same port.
     */
    public static final int SERVER_PORT = freePort();

    @Override
    public void onCreate() {
        super.onCreate();
        HWMSdk.init(this, new OpenSDKConfig(this)
                .setAppId("example-app")
                .setServerAddress(SERVER_ADDRESS)
                .setServerPort(String.valueOf(SERVER_PORT)));
    }

    /**
     * Binding port 0 lets the system pick an unused port; try-with-resources closes the socket
     * before returning. An IOException becomes an IllegalStateException, which fails class
     * initialisation.
     */
    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
