/*
 * Configures Glide's caches: the bitmap pool and the memory cache are each sized to a fifth of the
 * VM heap limit, and a disk cache is placed in the directory from getCacheFile.
 */
package com.syvirio.widget.common.utils.glide;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.App;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import java.io.File;

public class CustomAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    /*
    虚拟机可分配的最大内存字节数转换成 int 后参与计算
     */
    @Override
    public void applyOptions(@NonNull Context cx, @NonNull com.bumptech.glide.GlideBuilder bdr) {
        int jvmMaxMemory = (int) Runtime.getRuntime().maxMemory();
        // For example, a heap limit of 268435456 bytes gives 53687091 bytes to the pool and the
        // same again to the memory cache.
        int memoryCacheSize = jvmMaxMemory / 5;//最大内存的五分之一
        bdr.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        bdr.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(memoryCacheSize));
        // 25 * 1024 * 1024 is 26214400 bytes.
        bdr.setDiskCache(
                new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(getCacheFile("image_manager_disk_cache").getAbsolutePath(), 25 * 1024 * 1024));//25m
    }

    @NonNull
    public static File getCacheFile(@NonNull String file) {
        // 外部存储已挂载时使用外部文件目录，否则使用内部文件目录
        return
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        new File(App.appContext.getExternalFilesDir(""), file) :// 外部
                        new File(App.appContext.getFilesDir(), file);//内部
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips scanning the manifest for older-style modules.
        return false;
    }

}
