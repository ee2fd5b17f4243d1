package com.albelio.utility;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Uri for handing a local file to another app. MyApplication relaxes the file-URI check, so a
 * file:// Uri works, as WallpaperDownloadUtils.shareFile uses it.
 */
public final class FileUriHelper {
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
