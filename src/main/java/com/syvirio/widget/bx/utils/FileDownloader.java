/*
 * Downloads a URL with OkHttp into a named folder under the app cache directory and reports
 * progress, success or failure through DownloadListener. The body is streamed into a "temp_" file,
 * which is renamed to its final name only after every byte has been written and flushed.
 * deleteRecursive and renameFile share one static lock, so their file operations are serialized
 * across threads. The single OkHttpClient belongs to a lazily created singleton.
 */
package com.syvirio.widget.bx.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.file.StorageUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    private static FileDownloader instance;
    private OkHttpClient okHttpClient;
    /**
     * Shared monitor for deleteRecursive and renameFile. deleteRecursive calls itself while
     * holding it, which works because Java monitors are reentrant.
     */
    private final static byte[] lock = new byte[]{};

    private FileDownloader() {
        this.okHttpClient = new OkHttpClient();
    }

    /**
     * An empty path or a missing file counts as success. For a directory, files are deleted and
     * subdirectories are recursed into before the directory itself is removed. Only that last
     * delete decides the return value, so a child that could not be removed shows up as false.
     */
    public static boolean deleteRecursive(String filePath) {
        synchronized (lock) {
            if (TextUtils.isEmpty(filePath)) {
                return true;
            }
            File dirFile = new File(filePath);
            if (!dirFile.exists()) {
                return true;
            }
            if (dirFile.isFile()) {
                return dirFile.delete();
            }
            if (!dirFile.isDirectory()) {
                return false;
            }
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        deleteRecursive(file.getAbsolutePath());
                    }
                }
            }
            return dirFile.delete();
        }
    }

    /**
     * Returns false when the source does not exist, and otherwise the result of File.renameTo.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        synchronized (lock) {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            if (!oldFile.exists()) {
                return false;
            }
            return oldFile.renameTo(newFile);
        }
    }

    /**
     * Creates the single instance on first use and checks again inside the class lock, so two
     * racing threads do not both construct it.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    @NonNull
    public static String getFileName(String url) {
        // Returns everything after the last slash, so "a/b/app.apk" gives "app.apk". A string with
        // no slash is returned whole, and null throws.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 下载到本地目录名
     *
     */
    private String getDownloadDir(String name) throws IOException {
        // Resolves name under the cache directory and tries to create it with mkdirs. mkdirs also
        // returns false when the directory already exists, and in that case createNewFile is
        // tried. The absolute path is returned either way.
        String cacheDirPath = StorageUtils.getCacheDirPath(App.appContext);
        File dir = new File(cacheDirPath, name);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    public interface DownloadListener {
        /**
         * 失败
         */
        void onFailure2();

        /**
         * 成功
         *
         * @param path 本地文件存储的完整目录
         */
        void onSuccess(String path);

        /**
         * 进度
         */
        void onProgress(int progress);
    }


    public void download(String url, String dirPath, final DownloadListener listener) {
        // Only URLs containing "http" are requested. Anything else shows a toast and returns
        // without calling the listener.
        if (url == null || !url.contains("http")) {
            ToastUtils.showShort("服务器设置apk路径为空或有误，请重新设置！");
            return;
        }
        Request request = new Request.Builder().url(url).build();
        // OkHttp runs these callbacks on a background thread, so listeners that touch views must
        // switch to the main thread themselves.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onFailure2();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                String downloadDir = getDownloadDir(dirPath);
                String apkTempName = downloadDir + File.separator + "temp_" + getFileName(url);
                String apkName = downloadDir + File.separator + getFileName(url);
                try {
                    // Removes a temp file left by an earlier attempt before writing the new one.
                    deleteRecursive(apkTempName);
                    if (response.isSuccessful() && response.body() != null) {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        File file = new File(apkTempName);
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is the percentage of bytes read so far, reported after each
                            // chunk of up to 2048 bytes. For example, 1024 of 4096 bytes gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onProgress(progress);
                        }
                        fos.flush();
                        // The final name is used only after all bytes are flushed, and onSuccess
                        // receives that final path.
                        renameFile(apkTempName, apkName);
                        listener.onSuccess(apkName);
                    } else {
                        // A non-success HTTP status or a missing body reports failure without
                        // creating the temp file.
                        listener.onFailure2();
                    }
                } catch (Exception e) {
                    listener.onFailure2();
                } finally {
                    // Each stream is closed in its own try, so a failure closing one does not skip
                    // the other.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }
}
