/*
 * Records uncaught exceptions to text files and then passes them on. init stores the context and
 * installs the one shared instance as the default uncaught-exception handler, keeping the handler
 * that was there before. On a crash, uncaughtException writes a report with device fields, the
 * message and the stack traces to a Crash folder under the cache path, then calls the previous
 * handler. init has to run before any crash is handled, because the report path is built from the
 * stored context.
 */
package com.syvirio.widget.common.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.R;
import com.syvirio.widget.common.utils.file.StorageUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    private static CrashHandler instance;

    private CrashHandler(){

    }

    /**
     * 获取崩溃日志目录路径
     *
     * @return 目录路径
     */
    private static String getCrashFilePath(Context context) {
        // Builds <cache dir>/<app name>/Crash/ with a trailing slash so a file name can be
        // appended directly, and creates missing directories. Any exception is printed, and the
        // path can then come back null.
        String file = null;
        try {
            file = StorageUtils.getCacheDirPath(App.appContext) + "/" + context.getResources().getString(R.string.app_name)
                    + "/Crash/";
            File saveFile = new File(file);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("CrashHandler", "getCrashFilePath: " + file);
        return file;
    }


    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from each creating a handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {

            synchronized (CrashHandler.class) {

                if (instance == null) {

                    instance = new CrashHandler();

                }

            }

        }

        return instance;

    }




    /**
     * 处理异常
     *
     */
    private void handleException(Throwable ex) {

        if (ex == null) {

            Log.w("CrashHandler", "handleException--- ex==null");
            return;

        }

        // A throwable whose localized message is null, such as one built with neither message nor
        // cause, writes no file, though it still reaches the previous handler.
        if (ex.getLocalizedMessage() == null) {
            return;
        }
        saveCrashLog(ex);

    }


    /**
     * 收集错误日志并保存到文件
     */
    private void saveCrashLog(Throwable ex) {
        //收集所有错误日志
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // After the top-level trace, each cause in the chain is printed again in full, from
        // outermost to innermost, into the same string.
        while(cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = writer.toString();
        printWriter.close();

        StringBuilder sb = new StringBuilder();
        //错误时间
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        sb.append("TIME:").append(time)
                .append("\nAPPLICATION_ID:").append("com.gyf.immersionbar")
                .append("\nVERSION_CODE:").append(-1)
                .append("\nVERSION_NAME:").append("")
                .append("\nBUILD_TYPE:").append("release")
                .append("\nMODEL:").append(android.os.Build.MODEL)
                .append("\nRELEASE:").append(android.os.Build.VERSION.RELEASE)
                .append("\nSDK:").append(Build.VERSION.SDK_INT)
                .append("\nEXCEPTION:").append(ex.getLocalizedMessage())
                .append("\nSTACK_TRACE:").append(result);

        try {
            // The file name is the timestamp to the second plus .txt. FileWriter truncates an
            // existing file, so a second report within the same second replaces the first. Write
            // failures are printed and otherwise ignored.
            FileWriter fileWriter = new FileWriter(getCrashFilePath(context) + time + ".txt");
            fileWriter.write(sb.toString());
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public void init(Context context){
        this.context = context;
        // 获取系统默认的UncaughtException处理器
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //收集错误信息
        handleException(ex);
        // Forwarding keeps the platform's usual crash handling after the report is saved.
        if (defaultHandler != null) {
            //如果系统提供了默认的异常处理器，则交给系统处理
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}
