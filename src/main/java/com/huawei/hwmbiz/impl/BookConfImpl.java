/*
 * Books a conference for the logged-in user through the native SDK and hands the outcome to a
 * caller-supplied callback. book() checks the login state and picks the MCU or RTC media server.
 * It then waits asynchronously for the user's own profile from MyInfoCache and adds that user as
 * host to the caller's attendee list, which changes the caller's param object. The param is
 * converted to the SDK model and sent as either a VMR or a plain booking. The SDK's reply goes to
 * a ConfIdCallback that holds this instance and reads its callback field.
 */
package com.huawei.hwmbiz.impl;

import android.text.TextUtils;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParamEx;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmconf.sdk.model.conf.entity.MediaServerType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.BookVmrConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.VmrParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BookConfImpl implements Bookable {

    private static final String TAG = "BookConfImpl";

    /**
     * Shared by both booking paths; it reaches back into this object for callback, so that field
     * must be set before the SDK replies.
     */
    private SdkCallback<String> bookCallback = new ConfIdCallback(this);

    /**
     * Not copied: doBookConf adds the self attendee directly to this object's attendee list.
     */
    BookConfParam bookConfParam;

    HwmCallback<ConfInfo> callback;

    public BookConfImpl(BookConfParam bookConfParam, HwmCallback<ConfInfo> callback) {
        this.bookConfParam = bookConfParam;
        this.callback = callback;
    }

    public void book() {
        checkLoginAndBook(this.bookConfParam, this.callback);
    }

    private void checkLoginAndBook(BookConfParam bookConfParam, HwmCallback<ConfInfo> callback) {
        HCLog.i(TAG, " checkLoginStatus ");
        // When not logged in, the callback fails at once with code -1 and no SDK call is made.
        if (LoginStatusCache.isLogin()) {
            LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
            if (loginStateInfo != null && loginStateInfo.getConfServerType() != null) {
                // Defaults to MCU unless the case below switches it to RTC.
                MediaServerType mediaServerType = MediaServerType.AV_TYPE_MCU;
                // RTC is chosen only when the server is RTC and the caller did not explicitly ask
                // for MCU. For example, an RTC server with a null or RTC request gives RTC, while
                // an RTC server with an MCU request stays MCU.
                if (loginStateInfo.getConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_RTC && !MediaServerType.AV_TYPE_MCU.equals(
                    bookConfParam.getMediaServerType())) {
                    mediaServerType = MediaServerType.AV_TYPE_RTC;
                }
                fetchMyInfoAndBook(bookConfParam, mediaServerType, callback);
            }

        } else {
            callback.onFailed(-1, "未登录");
        }

    }

    private void fetchMyInfoAndBook(BookConfParam bookConfParam,
                                    MediaServerType mediaServerType,
                                    HwmCallback<ConfInfo> callback) {
        // The profile is needed before booking because the user's own account, name and contact
        // details go into the attendee list.
        MyInfoCache myInfoCache = MyInfoCache.getInstance(Utils.getApp());
        // Booking runs in the subscriber once my-info arrives; an error from the cache fails the
        // booking.
        myInfoCache.getCacheDataAsyncBlock().subscribe(
                myInfo -> doBookConf(myInfo, mediaServerType),
                throwable -> {
                    HCLog.e(TAG, throwable.toString());
                    callback.onFailed(-1, throwable.toString());
                });
    }

    /**
     * Runs in the cache subscriber and uses the fields bookConfParam and callback rather than
     * parameters.
     */
    private void doBookConf(@NonNull MyInfoModel myInfo, @NonNull MediaServerType mediaServerType) {
        HCLog.i(TAG, " doBookConf get myInfo success ");
        // Describes the booking user as a host who is auto-invited, unmuted and marked as self.
        AttendeeModel attendeeAlias = new AttendeeModel();
        attendeeAlias.setAccountId(myInfo.getAccount());
        attendeeAlias.setEmail(myInfo.getEmail());
        attendeeAlias.setIsAutoInvite(true);
        attendeeAlias.setIsMute(false);
        attendeeAlias.setName(myInfo.getName());
        attendeeAlias.setNumber(myInfo.getBindNum());
        attendeeAlias.setRole(ConfRole.HOST);
        String mobile = myInfo.getMobile();
        // Turns a null mobile number into an empty string, so the SMS field is never null.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        attendeeAlias.setSms(mobile);
        attendeeAlias.setType(HwmAttendeeType.ATTENDEE_TYPE_NORMAL);
        attendeeAlias.setSelf(true);
        // Only app-ID logins add the app ID and third-party user ID to the self entry.
        if (LoginStatusCache.getsLoginAccountInfo() instanceof AppIdAuthInfo) {
            AppIdAuthInfo loginAccountInfo = (AppIdAuthInfo)LoginStatusCache.getsLoginAccountInfo();
            attendeeAlias.setAppId(Foundation.getAppid());
            attendeeAlias.setThirdUserId(loginAccountInfo.getThirdUserId());
        }
        if (bookConfParam.getAttendees() != null) {
            HCLog.i(TAG, " doBookConf attendees is not null ");
            // Duplicates are judged by AttendeeModel.equals, so calling book again does not add
            // the self entry a second time.
            if (!bookConfParam.getAttendees().contains(attendeeAlias)) {
                bookConfParam.getAttendees().add(attendeeAlias);
            }
        } else {
            HCLog.i(TAG, " doBookConf attendees is null ");
            List<AttendeeModel> list = new ArrayList<>();
            list.add(attendeeAlias);
            bookConfParam.setAttendees(list);
        }
        // The wrapper carries the media server type, which toSdkParam reads to set hard-terminal
        // support.
        BookConfParamEx bookConfParamEx = new BookConfParamEx(bookConfParam);
        bookConfParamEx.setMediaServerType(mediaServerType);
        com.huawei.hwmsdk.model.param.BookConfParam bookConfParamSdk = toSdkParam(bookConfParamEx);
        if (bookConfParamEx.isVmrIdFlag()) {
            BookVmrConfParam bookVmrConfParam = new BookVmrConfParam();
            VmrParam vmrParam = new VmrParam();
            vmrParam.setVmrId(bookConfParamEx.getVmrId());
            // If enumOf does not recognize the type code, the VMR ID type falls back to RANDOM_ID.
            VmrIdType vmrIdType = VmrIdType.enumOf(bookConfParamEx.getVmrIdType().getVmrIdType());
            if (vmrIdType == null) {
                vmrIdType = VmrIdType.RANDOM_ID;
            }
            vmrParam.setVmrIdType(vmrIdType);
            bookVmrConfParam.setVmrParam(vmrParam);

            bookVmrConfParam.setBookConfParam(bookConfParamSdk);
            NativeSDK.getConfMgrApi().bookVmrConf(bookVmrConfParam, bookCallback);
        } else {
            NativeSDK.getConfMgrApi().bookConf(bookConfParamSdk, bookCallback);
        }
    }

    /**
     * Maps the business param onto the SDK's booking param: common settings go into
     * ConfCommonParam, while length, start time and calendar notice are set on the outer object.
     */
    private com.huawei.hwmsdk.model.param.BookConfParam toSdkParam(BookConfParamEx bookConfParamEx) {
        com.huawei.hwmsdk.model.param.BookConfParam bookConfParam =
                new com.huawei.hwmsdk.model.param.BookConfParam();
        ConfCommonParam confCommonParamSdk = new ConfCommonParam();

        confCommonParamSdk.setSubject(bookConfParamEx.getConfSubject());
        confCommonParamSdk.setAttendees(AttendeeModel.transform(bookConfParamEx.getAttendees()));
        confCommonParamSdk.setTimezone(Timezone.enumOf(bookConfParamEx.getTimeZone()));
        // The attendee list is non-null here because doBookConf always ensures it holds at least
        // the self entry.
        confCommonParamSdk.setNumOfAttendee(bookConfParamEx.getAttendees().size());
        // Hard terminals are supported only when the conference uses an MCU server.
        confCommonParamSdk.setIsSupportHardTerminal(
                bookConfParamEx.getMediaServerType() == MediaServerType.AV_TYPE_MCU);
        confCommonParamSdk.setConfAllowJoinUser(
                ConfAllowJoinUserType.enumOf(bookConfParamEx.getJoinConfRestrictionType().getCallTypeCode()));
        confCommonParamSdk.setConfMediaType(
                ConfMediaType.enumOf(bookConfParamEx.getConfType().getId()));
        confCommonParamSdk.setIsAutoRecord(bookConfParamEx.isAutoRecord());
        // Guests may join without a password exactly when no conference password is required.
        confCommonParamSdk.setIsGuestJoinConfWithoutPwd(!bookConfParamEx.isNeedConfPwd());
        // The prompt language comes from the app locale. For example, "zh-CN" or "ZH" gives
        // Chinese, while "en" or "fr" gives US English.
        if (LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")) {
            confCommonParamSdk.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            confCommonParamSdk.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }

        // Recording is enabled if either auto-record or record-on is set, and disabled only when
        // both are false.
        ConfRecordMode mode =
                (bookConfParamEx.isAutoRecord() || bookConfParamEx.isRecordOn())
                        ? ConfRecordMode.CONF_RECORD_RECORD : ConfRecordMode.CONF_RECORD_DISABLE;
        confCommonParamSdk.setRecordMode(mode);

        confCommonParamSdk.setIsSendNotify(bookConfParamEx.isMailOn());
        confCommonParamSdk.setIsSendSms(bookConfParamEx.isSmsOn());
        bookConfParam.setConfCommonParam(confCommonParamSdk);
        bookConfParam.setConfLen(bookConfParamEx.getDuration());
        bookConfParam.setStartTime(bookConfParamEx.getStartTime());
        bookConfParam.setIsSendCalendarNotify(bookConfParamEx.isEmailCalenderOn());
        return bookConfParam;
    }


}
