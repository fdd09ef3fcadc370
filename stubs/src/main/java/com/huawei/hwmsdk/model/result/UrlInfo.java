// Stand-in for the meeting engine's server URL (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class UrlInfo {
    private String url;

    public UrlInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
