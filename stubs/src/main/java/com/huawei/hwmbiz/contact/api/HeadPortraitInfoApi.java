// Stand-in for the biz layer's avatar upload: reads the image file and hands it to the meeting service.
package com.huawei.hwmbiz.contact.api;

import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class HeadPortraitInfoApi {
    private static final String TAG = "HeadPortraitInfoApi";

    public Observable<Integer> uploadHeadPortrait(String path) {
        return Observable.fromCallable(() -> {
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile() || !file.canRead()) {
                throw new BizException(Error.Common_File_ReadError);
            }
            byte[] image;
            try {
                image = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                HCLog.e(TAG, "read avatar failed: " + e);
                throw new BizException(Error.Common_File_ReadError);
            }
            if (image.length == 0) {
                throw new BizException(Error.Common_File_ReadError);
            }
            SDKERR result = NativeSDK.getLoginApi().setSelfAvatar(image);
            if (result == SDKERR.SDKERR_NOT_LOGIN) {
                throw new BizException(Error.Logout_ERR_HasNotLogin);
            } else if (result != SDKERR.SDKERR_SUCCESS) {
                throw new ServerException(Error.Common_Api_ServerUnknowError);
            }
            return image.length;
        }).subscribeOn(Schedulers.io());
    }
}
