/*
 * Implements IFileProvider by passing the context, authority and file unchanged to the support
 * library FileProvider.getUriForFile. The authority must match a FileProvider declared by the app,
 * and the file must lie in one of its configured paths.
 */
package com.huawei.cloudlink.bridge;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.huawei.hwmfoundation.depency.IFileProvider;

import java.io.File;

public class FileProviderAdapter implements IFileProvider {
    @Override
    public Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
