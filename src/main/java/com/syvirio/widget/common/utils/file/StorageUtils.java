/*
 * Picks an app-specific directory, preferring external storage when it is mounted and otherwise
 * falling back to the internal cache.
 */
package com.syvirio.widget.common.utils.file;

import android.content.Context;
import android.os.Environment;

public class StorageUtils {

    /**
     * 获取存储目录路径：外部存储已挂载时为外部文件目录，否则为内部缓存目录
     */
    public static String getCacheDirPath(Context cx) {
        String cachePath;
        // Both conditions must hold; a null external cache directory falls back to the internal
        // cache.
        if (isExternalStorageMounted() && cx.getExternalCacheDir() != null) {//检测外部存储媒体是否被挂载
            //意思为优先位置为外部
            cachePath = cx.getExternalFilesDir(null).getPath();
        } else {// getCacheDir()方法用于获取 /data/data/<application package>/cache 目录
            cachePath = cx.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
