// Stand-in for the meeting engine's server address (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class ServerInfo {
    private String serverAddr;

    private int serverPort;

    public ServerInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return this;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public ServerInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }
}
