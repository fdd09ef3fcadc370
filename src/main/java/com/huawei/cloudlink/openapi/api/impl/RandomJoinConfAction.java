/*
 * Joins a conference from a link carrying a conference ID and a random token. startJoin refuses
 * while a conference or call is active, checks that the ID is digits only and the token is letters
 * or digits (or empty), then, once login settings are loaded, queries the management server over
 * HTTPS with the token in the X-Password header. The JSON reply's site URL, random and ID prefix
 * go to RandomLinkJoinConfAction, which performs the join. Missing fields or query errors are
 * reported to the callback and recorded through the UT handle.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.exception.HttpStatusCodeException;

@OpenSdkClass(name = "LinkJoinConfAction")
public class RandomJoinConfAction implements Bookable {

    /**
     * Uses JoinConfAction's simple name, so these logs share that tag.
     */
    private static final String TAG = JoinConfAction.class.getSimpleName();

    private HwmCancelableCallBack<Void> callback;
    private RandomJoinConfParam randomParam;

    /**
     * The cast means only RandomJoinConfParam is accepted; unlike JoinConfAction, no EventBus
     * registration is made.
     */
    public RandomJoinConfAction(JoinConfParam param, HwmCancelableCallBack<Void> callback) {
        randomParam = (RandomJoinConfParam) param;
        this.callback = callback;
    }

    /**
     * Holds the parsed query reply. parseSiteInfo replaces the null defaults with strings, "" when
     * a key is absent, so callers test for emptiness.
     */
    private static class RandomJoinSiteInfo {
        String random = null;
        String siteUrl = null;
        String idPrefix = null;
    }

    /**
     * Only HTTP status errors yield a server code: an error code starting with "MMC." has those
     * four characters stripped and the rest parsed as the reported int, so "MMC.123" is reported
     * as 123. Any other error, or a code without that prefix, is reported as -1. The UT event is
     * recorded with the extracted code, or "", even when callback is null.
     */
    private void handleQueryError(Throwable error) {
        String code = "";
        //  解析错误码
        if (error instanceof HttpStatusCodeException) {
            HttpStatusCodeException exception = (HttpStatusCodeException) error;
            if (!TextUtils.isEmpty(exception.getErrorCode())
                    && exception.getErrorCode().startsWith("MMC.")) {
                code = exception.getErrorCode().substring(4);
            }
        } else {
            HCLog.e(TAG, error.toString());
        }
        if (callback != null) {
            if (!TextUtils.isEmpty(code)) {
                callback.onFailed(Integer.parseInt(code), "");
            } else {
                callback.onFailed(-1, "");
            }
        }
        Foundation.getUTHandle().addUTCommonJoinConf(randomParam.getConfId(), 5, code,
                "查询random失败");
    }

    /**
     * Reached through subscribe. A JSONException thrown here is routed by RxJava's lambda observer
     * to the error consumer, so malformed JSON ends in handleQueryError with -1.
     */
    private void handleQueryResponse(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        RandomJoinSiteInfo hostInfo = parseSiteInfo(jsonObject);

        // random and siteUrl are both required; idPrefix may be empty and is passed on as is.
        if (TextUtils.isEmpty(hostInfo.random) || TextUtils.isEmpty(hostInfo.siteUrl)) {
            //  返回结果没有random或者site信息，本次加入会议失败
            HCLog.e(TAG, "cannot get random and siteUrl!");
            if (callback != null) {
                HwmContext.getInstance().runOnMainThread(() ->
                        callback.onFailed(com.huawei.hwmbiz.exception.Error.Common_Api_ServerUnknowError.getCode(),
                                "查询链接入会参数失败！"));
            }
            Foundation.getUTHandle().addUTCommonJoinConf(randomParam.getConfId(), 5, "",
                    "查询random失败");
        } else {
            // The anonymous flag is the inverse of the current login state, matching the endpoint
            // chosen in startJoin.
            RandomLinkJoinConfAction joinConfAction = new RandomLinkJoinConfAction(hostInfo.siteUrl,
                    hostInfo.random, hostInfo.idPrefix, !LoginStatusCache.isLogin(), randomParam,
                    callback);
            joinConfAction.execute();
        }
    }

    private RandomJoinSiteInfo parseSiteInfo(JSONObject jsonObject) {
        RandomJoinSiteInfo hostInfo = new RandomJoinSiteInfo();
        hostInfo.siteUrl = jsonObject.optString("siteUrl", "");
        hostInfo.random = jsonObject.optString("random", "");
        hostInfo.idPrefix = jsonObject.optString("idPrefix", "");
        return hostInfo;
    }


    @Override
    public void startJoin() {
        // This guard runs before any validation or UT event, so a busy device reports -1 without
        // touching the network.
        if (NativeSDK.getConfMgrApi().isInConf() || NativeSDK.getCallApi().isInCall()) {
            if (callback != null) {
                callback.onFailed(-1, "conf or call has existed");
            }
            HCLog.i(TAG, "LinkJoinConfAction join conf failed since conf or call has existed");
            return;
        }
        HCLog.i(TAG, " userClick enter conf by id confId: " + StringUtil.formatString(randomParam.getConfId()));
        // The UT event is started only after the busy check, so refused attempts are not counted.
        NativeSDK.getUtilsApi().startEvent("ut_index_common_join_conf");

        //  会议号必须由纯数字组成
        if (StringUtil.onlyContainNum(randomParam.getConfId())) {

            //  Random必须由纯数字或字母组成
            if (!StringUtil.onlyContainNumOrLetter(randomParam.getRandom())
                    && !TextUtils.isEmpty(randomParam.getRandom())) {
                // An empty random passes this check and is sent as an empty X-Password header.
                HCLog.i(TAG, "random contains illegal character!");
                if (callback != null) {
                    HwmContext.getInstance().runOnMainThread(() ->
                            callback.onFailed(com.huawei.hwmbiz.exception.Error.Common_Api_ArgsError.getCode(),
                                    "Random只能由字母或数字组成！"));
                }
                return;
            }

            // Logged-in users use the authConf endpoint and others the anonymous auth one.
            // Locale.ENGLISH keeps the formatted port in ASCII digits whatever the device locale.
            String serverUrl = LoginStatusCache.isLogin() ? "https://%s:%s/v1/mmc/management/conferences/authConf"
                    : "https://%s:%s/v1/mmc/management/conferences/anonymous/auth";

            // The request is built only after the login settings cache loads, so the server
            // address and port are read from the SDK config at that point. The reply is handled on
            // the main thread.
            LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                    .flatMap(value -> {
                        return RxHttp.get(String.format(Locale.ENGLISH, serverUrl,
                                HWMSdk.getSdkConfig().getServerAddress(),
                                HWMSdk.getSdkConfig().getServerPortIntValue()))
                                .setHeader("X-Password", randomParam.getRandom())
                                .setHeader("Content-Type", "application/json")
                                .add("conferenceID", randomParam.getConfId())
                                .asString();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleQueryResponse, error -> {
                        // HTTP errors are logged here and again classified in handleQueryError.
                        HCLog.e(TAG, error.toString());
                        handleQueryError(error);
                    });
        } else {
            HCLog.i(TAG, "confId contain other character");
            if (callback != null) {
                // A non-numeric ID is rejected on the main thread with the args-error code, and no
                // UT failure is recorded.
                HwmContext.getInstance().runOnMainThread(() ->
                        callback.onFailed(com.huawei.hwmbiz.exception.Error.Common_Api_ArgsError.getCode(),
                                "会议id只能由数字组成！"));
            }
        }
    }

}
