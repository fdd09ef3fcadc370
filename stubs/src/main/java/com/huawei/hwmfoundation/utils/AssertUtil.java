// Stand-in for the foundation module's asset helper: copies the CA file and the ring files into the SDK folders.
package com.huawei.hwmfoundation.utils;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssertUtil {
    private static final String TAG = "AssertUtil";
    private static final String RING_ASSET_FOLDER = "ring";

    private AssertUtil() {
    }

    public static boolean copyCertFile(Context context, String caPath) {
        if (StringUtil.isEmpty(caPath)) {
            HCLog.w(TAG, "no CA path");
            return false;
        }
        File source = new File(caPath);
        File dest = new File(FileUtil.getFileDirPath(context), source.getName());
        if (source.getAbsoluteFile().equals(dest.getAbsoluteFile())) {
            return true;
        }
        try (InputStream in = source.isFile() ? new FileInputStream(source) : context.getAssets().open(caPath)) {
            FileUtil.copy(in, dest);
            return true;
        } catch (IOException e) {
            HCLog.e(TAG, "copy CA file failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean copyRingFiles(Context context, String destFolder) {
        if (!FileUtil.checkAssetFolderExist(context, RING_ASSET_FOLDER)) {
            HCLog.i(TAG, "no ring files in assets");
            return false;
        }
        return FileUtil.copyAssetFolder(context, RING_ASSET_FOLDER, new File(destFolder));
    }
}
