// Stand-in for the foundation module's file helpers: app files dir, asset copies and SHA-256.
package com.huawei.hwmfoundation.utils;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtil {
    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    public static String getFileDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean copyAssetsFile(Context context, String assetName, String destDir) {
        File dest = new File(destDir, assetName);
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, dest);
            return true;
        } catch (IOException e) {
            HCLog.w(TAG, "copy asset " + assetName + " failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean checkAssetFolderExist(Context context, String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            return names != null && names.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyAssetFolder(Context context, String folder) {
        return copyAssetFolder(context, folder, new File(getFileDirPath(context), folder));
    }

    static boolean copyAssetFolder(Context context, String folder, File destDir) {
        try {
            String[] names = context.getAssets().list(folder);
            if (names == null) {
                return false;
            }
            boolean ok = true;
            for (String name : names) {
                String assetPath = folder + "/" + name;
                String[] children = context.getAssets().list(assetPath);
                if (children != null && children.length > 0) {
                    ok &= copyAssetFolder(context, assetPath, new File(destDir, name));
                } else {
                    try (InputStream in = context.getAssets().open(assetPath)) {
                        copy(in, new File(destDir, name));
                    }
                }
            }
            return ok;
        } catch (IOException e) {
            HCLog.w(TAG, "copy asset folder " + folder + " failed: " + e.getMessage());
            return false;
        }
    }

    static void copy(InputStream in, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    public static String encryptSHA256(byte[] data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            HCLog.e(TAG, "SHA-256 unavailable");
            return "";
        }
    }
}
