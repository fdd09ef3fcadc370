// Stand-in for the conference UI's permission checks ("AUDIO_PERMISSION": microphone; "AUDIO_AND_CAMERA_PERMISSION": and camera).
package com.huawei.hwmconf.presentation.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;

public final class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    private static final String AUDIO_PERMISSION = "AUDIO_PERMISSION";

    private static final String AUDIO_AND_CAMERA_PERMISSION = "AUDIO_AND_CAMERA_PERMISSION";

    private PermissionUtil() {
    }

    public static boolean hasPermission(String type) {
        return isGranted(Utils.getApp(), permissionsOf(type));
    }

    public static boolean hasCamPermission() {
        return isGranted(Utils.getApp(), new String[] {Manifest.permission.CAMERA});
    }

    public static void requestPermission(Activity activity, String type, int requestCode,
            CLPPermissionGrentListener listener) {
        String[] permissions = permissionsOf(type);
        if (isGranted(Utils.getApp(), permissions)) {
            listener.onGrant();
            return;
        }
        if (activity != null) {
            HCLog.i(TAG, "request " + type + " from " + activity);
            activity.requestPermissions(permissions, requestCode);
        } else {
            HCLog.w(TAG, "no activity to request " + type);
        }
        if (isGranted(Utils.getApp(), permissions)) {
            listener.onGrant();
        } else {
            listener.onDeny();
        }
    }

    public static void requestPermission(Activity activity, String type, int requestCode, boolean showRationale,
            CLPPermissionGrentListener listener) {
        HCLog.i(TAG, "requestPermission showRationale: " + showRationale);
        requestPermission(activity, type, requestCode, listener);
    }

    public static void checkAndRequestPermission(Activity activity, String type, boolean showRationale,
            CLPPermissionGrentListener listener) {
        requestPermission(activity, type, 0, showRationale, listener);
    }

    private static String[] permissionsOf(String type) {
        if (AUDIO_AND_CAMERA_PERMISSION.equals(type)) {
            return new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        }
        if (!AUDIO_PERMISSION.equals(type)) {
            HCLog.w(TAG, "unknown permission type " + type + ", checking the microphone");
        }
        return new String[] {Manifest.permission.RECORD_AUDIO};
    }

    private static boolean isGranted(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
