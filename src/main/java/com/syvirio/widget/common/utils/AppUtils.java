/*
 * Groups unrelated static helpers. The manufacturer checks decide which reflective icon flag
 * StatusBarUtils sets, and savePhoto writes under the directory that StorageUtils picks.
 */
package com.syvirio.widget.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.file.StorageUtils;
import com.syvirio.widget.common.utils.operate.Task;
import com.syvirio.widget.common.utils.operate.ValueCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class AppUtils {
    public static Gson
                gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Non-positive thresholds return 0 instead of reaching Random.nextInt, which throws for a
     * bound of 0 or less; for example, randomInt(3) yields 0, 1 or 2.
     */
    public static int randomInt(int threshold) {
        if (threshold > 0) {
            return new Random().nextInt(threshold);
        } else {
            return 0;
        }
    }

    public static boolean isMeizu() {//是否为魅族品牌（它的状态栏暗色图标是通过flag完成的）
        return "Meizu".equals(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {//是否为小米品牌 (它的状态栏暗色图标是通过flag完成的)
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    public static <T> void consume(T object, @NonNull ValueCallback<T> callback) {
        // Passes no fallback, so a null object does nothing.
        consumeOrElse(object, callback, null);
    }
    /**
     * 判断是否为空执行相应方法
     */
    public static <T> void consumeOrElse(T object, @NonNull ValueCallback<T> callback, @Nullable Task task) {
        if (object != null) {
            callback.accept(object);
        } else if (task != null) {
            task.method();
        }
    }
    /**
     * 保存图片，成功返回文件名，失败返回 "-1"
     */
    public static String savePhoto(Bitmap bmp) {
        // 首先保存图片
        String storePath = StorageUtils.getCacheDirPath(App.appContext) + File.separator + "photo";
        File appDir = new File(storePath);
        if (!appDir.exists()) {//创建
            appDir.mkdirs();
        }
        // The name changes only once per second, so two saves within the same second target the
        // same file and the later one overwrites it.
        String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())) + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // Returns only the bare file name, not the full path; callers must rejoin it with the
            // photo directory.
            return fileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after either caught exception, once finally has closed the stream.
        return "-1";
    }

    public static Context appContext;
}
