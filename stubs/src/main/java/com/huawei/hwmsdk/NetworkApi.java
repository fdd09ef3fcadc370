// Stand-in for the meeting engine's network API (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.UrlInfo;

public class NetworkApi {
    private static final String TAG = "NetworkApi";

    private final MeetingService service = MeetingService.getInstance();

    NetworkApi() {
    }

    public void setServerAddress(ServerInfo serverInfo) {
        service.serverInfo = serverInfo == null ? null
                : new ServerInfo().setServerAddr(serverInfo.getServerAddr()).setServerPort(serverInfo.getServerPort());
        HCLog.i(TAG, "setServerAddress port " + (serverInfo == null ? 0 : serverInfo.getServerPort()));
    }

    public void setTlsVerify(VerifyParam verifyParam) {
        service.verifyParam = verifyParam;
        HCLog.i(TAG, "setTlsVerify " + (verifyParam == null ? null : verifyParam.getVerifyMode()));
    }

    public ServerInfo getServerInfo() {
        return service.serverInfo;
    }

    public VerifyParam getTlsVerify() {
        return service.verifyParam;
    }

    public UrlInfo getMsUrl() {
        return serverUrl();
    }

    public UrlInfo getSvnUrl() {
        return serverUrl();
    }

    private UrlInfo serverUrl() {
        ServerInfo info = service.serverInfo;
        if (info == null || info.getServerAddr() == null || info.getServerAddr().isEmpty()) {
            return null;
        }
        return new UrlInfo().setUrl(info.getServerAddr() + ":" + info.getServerPort());
    }
}
