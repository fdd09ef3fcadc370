// Stand-in for the meeting engine's app information given at start (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class AppInfoParam {
    private String userDataFolderPath;

    private String logFolderPath;

    private String ringFolderPath;

    private String defaultAvatarFilePath;

    public AppInfoParam setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
        return this;
    }

    public String getUserDataFolderPath() {
        return userDataFolderPath;
    }

    public AppInfoParam setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
        return this;
    }

    public AppInfoParam setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
        return this;
    }

    public String getRingFolderPath() {
        return ringFolderPath;
    }

    public AppInfoParam setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
        return this;
    }
}
