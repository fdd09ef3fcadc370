// Stand-in for the foundation module's file-provider hook.
package com.huawei.hwmfoundation.depency;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface IFileProvider {
    Uri getUriForFile(Context context, String authority, File file);
}
