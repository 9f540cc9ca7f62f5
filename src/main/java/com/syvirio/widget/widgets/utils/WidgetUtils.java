/*
 * Collects static helpers that widget providers, screens and settings flows call. They send update
 * broadcasts to the two calendar widget providers, and they read and write photos in a "photo"
 * folder under the cache directory. They also load saved small-widget configurations from
 * preferences as JSON, and they open other apps, system settings and the package installer through
 * intents. Many helpers take their context from App.appContext rather than from their argument, so
 * that application context must be set before they run. The only instance state is a
 * LinkClickListener, and the clickable spans made by highlightClickableText read that field at
 * click time.
 */
package com.syvirio.widget.widgets.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.file.StorageUtils;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildBigWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class WidgetUtils {
    /**
     * Receives the clicks from both clickable spans built by highlightClickableText; while it is
     * null each onClick checks it and does nothing.
     */
    private LinkClickListener listener;

    /**
     * 通知小部件更新
     */
    public static void sendWidgetUpdate(Context context, int appWidgetId, int type) {
        try {
            Intent updateIntent;
            // A type of 1 targets the small calendar provider with the "com.widget_update_one"
            // action; any other value, including 0 or a negative number, targets the big provider
            // with the ".middle" action.
            if (type == 1) {
                updateIntent = new Intent(context, ChildSmallWidgetCalendarProvider.class);
                updateIntent.setAction("com.widget_update_one");
            } else {
                updateIntent = new Intent(context, ChildBigWidgetCalendarProvider.class);
                updateIntent.setAction("com.widget_update_one.middle");
            }
            // The widget id goes in the "tempId" extra, so the receiving provider must read that
            // same key.
            updateIntent.putExtra("tempId", appWidgetId);
            // Matching PendingIntents ignore extras, so FLAG_CANCEL_CURRENT with request code 0
            // cancels any earlier match and makes sure this call's tempId is the one delivered;
            // FLAG_IMMUTABLE is required for new PendingIntents on Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // send() fires the broadcast at once; a CanceledException is only printed, so the
            // caller never learns that the update failed.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用 OutputStream 压缩Bitmap
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels lose their transparency; quality 100
        // keeps the most detail at the largest size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); // 切记1~100
        return stream.toByteArray();
    }

    /**
     * 返回当前程序所在的任务栈
     */
    public static void bringAppToFront(Context context) {
        // The service comes from App.appContext; the context argument only supplies the package
        // name to compare against.
        ActivityManager activityManager = (ActivityManager) App.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Below API 21 the method scans up to 100 running tasks and moves the first one whose top
        // activity belongs to this package; moveTaskToFront needs the REORDER_TASKS permission.
        if (Build.VERSION.SDK_INT < 21) {
            List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                    //第一个参数:任务栈的ID
                    //第二个参数:表示执行方式
                    //注意需要导入权限
                    activityManager.moveTaskToFront(info.id, 0);
                    return;
                }
            }
        } else {
            // From API 21 on, getAppTasks lists only this app's own tasks, so no package check is
            // needed; the first task is brought forward and the loop stops, and an empty list does
            // nothing.
            Iterator<ActivityManager.AppTask> iterator = activityManager.getAppTasks().iterator();
            while (iterator.hasNext()) {
                ActivityManager.AppTask appTask = iterator.next();
                appTask.moveToFront();
                break;
            }
        }
    }

    /**
     * 判断当前app是否在前台
     */
    public static boolean isAppTopActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is fetched, so the method returns true only when that
        // task's top activity belongs to this package; a null or empty list gives false.
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
        if (taskInfoList != null && !taskInfoList.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean copyToClipboard(Context context, String str) {
        // Returns true only when the clipboard service was found and the clip was set; any
        // exception is swallowed and gives false, and the context argument is not used.
        boolean isCopy = false;
        try {
            ClipboardManager clipboard = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description, which some clipboard interfaces show; the
            // copied text is str.
            ClipData clip = ClipData.newPlainText("Label", str);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                isCopy = true;
            }
        } catch (Exception e) {
        }
        return isCopy;
    }

    /**
     * 获取地址信息
     */
    public static String getAddressFromLocation(Context mContext, Location location) {
        // A null location returns null, while an exception below returns an empty string, so
        // callers see two different values for "no address".
        if (location == null) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            // The geocoder is asked for at most one result for the coordinates; the call is
            // synchronous and may throw IOException when no geocoding backend or network is
            // available, and the catch turns that into "".
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            Log.v("TAG", "获取地址信息：" + addressList.toString());
            if (addressList.size() <= 0) {
                return null;
            }
            // These logs only print fields of the first result and do not change what is returned.
            Log.d("TAG", addressList.get(0).getSubAdminArea() + "");
            Log.d("TAG", addressList.get(0).getAdminArea() + "");
            Log.d("TAG", addressList.get(0).getLocality() + "");
            Log.d("TAG", addressList.get(0).getAddressLine(0) + "");
            Log.d("TAG", addressList.get(0).getSubLocality() + "");
            Log.d("TAG", addressList.get(0).getLocality() + "");
            addressList.get(0).getAddressLine(0);
            String mLatLngAddress = "";
            // The result is the sub-locality and the locality joined by a comma, for example
            // "Haidian,Beijing"; a missing part appears as the text "null" because of string
            // concatenation.
            mLatLngAddress = addressList.get(0).getSubLocality() + "," + addressList.get(0).getLocality();
            return mLatLngAddress;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("获取经纬度地址异常", e.getLocalizedMessage() + "");
        }

        return "";
    }

    public static String getPhotoPath(String photoName) {
        try {
            // A null or empty name gives null; otherwise the path is <cache dir>/photo/<name>, the
            // same folder that savePhoto and savePhotoWithName write to, and the file does not
            // have to exist.
            if (TextUtils.isEmpty(photoName)) return null;
            File file =
                new File(
                    StorageUtils.getCacheDirPath(App.appContext) + "/photo",
                    photoName);
            // An exception while the cache directory is resolved falls through to the empty-string
            // return below, not to null.
            return file.getAbsolutePath();
        } catch (Exception e) {
        }
        return "";
    }

    public static File getPhotoFile(String photoName) {
        try {
            // Uses the same location rule as getPhotoPath but returns the File itself; both an
            // empty name and any exception give null, and the file's existence is not checked.
            if (TextUtils.isEmpty(photoName)) return null;
            File file =
                new File(
                    StorageUtils.getCacheDirPath(App.appContext) + "/photo",
                    photoName);
            return file;
        } catch (Exception e) {
        }
        return null;
    }

    public static String getQueryId(Uri uri) {
        if (uri != null) {
            return uri.getQueryParameter("id");
        }
        return null;
    }

    public static Uri getFileUri(@NonNull File file) {
        Uri photoURI;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoURI = Uri.fromFile(file);
        } else {
            photoURI = FileProvider.getUriForFile(
                App.appContext, App.appContext.getPackageName() + ".fileprovider", file);
        }
        return photoURI;
    }

    /**
     * 获取小部件配置
     */
    public static ArrayList<CalenderSmallConfigureInfo> loadSmallWidgetConfigs(Context context) {
        // The result may be null: Gson returns null for null or empty JSON, and any parse failure
        // is swallowed.
        ArrayList<CalenderSmallConfigureInfo> array = null;
        try {
            String calenderSmallConfigureInfoStr = GsonHelper.getPrefString(context,
                "widgetConfigureInfo", "small");
            Gson gson = GsonHelper.getDeserializingGson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CalenderSmallConfigureInfo objects rather than maps.
            array = gson.fromJson(calenderSmallConfigureInfoStr, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
            }.getType());
        } catch (Exception e) {

        }
        return array;
    }

    /**
     * 打开第三方应用
     */
    public static void openPaymentUri(Context context, String uri) {
        try {
            ToastUtils.showShort("打开第三方应用中...");
            // An ACTION_VIEW intent on the uri lets whichever installed app handles that scheme
            // open it; NEW_TASK is needed when the context is not an Activity.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app handles the uri, startActivity throws ActivityNotFoundException and the
            // catch shows the install prompt; a null uri also ends up there.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "错误异常：" + e.getMessage());
            ToastUtils.showShort("请安装支付宝");
        }
    }

    /**
     * PendingIntent 打开第三方应用
     */
    public static void openPaymentUriPending(Context context, String uri) {
        try {
            ToastUtils.showShort("打开第三方应用中...");
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // PendingIntents with the same request code and an equal intent are reused rather than
            // duplicated, so repeated calls share one token.
            int requestCode = 5335; // 任意不重复
            // Before Android 12, FLAG_UPDATE_CURRENT is used, which refreshes an existing match in
            // place; in both branches send() launches the activity at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 及以上必须指定可变性
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                pendingIntent.send();
            } else {
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent.send();
            }
        } catch (Exception e) {
            Log.e("TAG", "错误异常：" + e.getMessage());
            ToastUtils.showShort("请安装支付宝");
        }
    }

    /***
     * 本应用进程在前台时返回 true
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The check matches only the process whose name equals the package name, which is the
        // default main process; processes named with a ":suffix" are not considered.
        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : apps) {
            if (app.processName.equals(context.getPackageName())) {
                // Returns true only when this package's process is found at foreground importance;
                // when no process matches, it returns false.
                return app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 判断通知状态,检测用户是否手动打开通知权限
     */
    public static boolean areNotificationsEnabled2(Activity activity) {
        // The result reflects the app-wide notification switch only; individual channels that the
        // user turned off do not make it false.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * 检测当前app进程是否启动
     */
    public static boolean isProcessRunning(final Context context, final String proessName) {
        // Every reported process is visited, and the flag is set on an exact name match with
        // proessName; the caller must pass the full process name.
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : am.getRunningAppProcesses()) {
            if (runningAppProcessInfo.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        Log.e("ProcessCheck", "run: isRunningTaskExist " + proessName + " " + isRunning);
        return isRunning;
    }

    /**
     * 通过 QQ 打开 qm.qq.com 二维码链接
     */
    public static boolean openQqScanPage(Context context, String k) {
        boolean bResult = false;
        Intent intent = new Intent();
        // The deep link carries a percent-encoded page address in its url parameter and appends k
        // without encoding, so k must already be URL-safe.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent" + "/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + k));
        try {
            // No NEW_TASK flag is set, so the context must be an Activity; that failure, or no
            // installed app handling the mqqopensdkapi scheme, throws here, and the method then
            // returns false.
            context.startActivity(intent);
            bResult = true;
        } catch (Exception e) {
        }
        return bResult;
    }

    public static void launchMiniProgram(String username, String path) {
        ToastUtils.showShort("打开第三方应用中...");
        // 拉起小程序页面
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        // A new API object is created on every call with the app id, and the toast above is shown
        // whether or not the launch succeeds.
        IWXAPI api = WXAPIFactory.createWXAPI(App.appContext, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始ID
        req.userName = username;
        // 拉起小程序页面的路径
        req.path = path;
        //可选打开的小程序版本：0-正式版；1-测试版；2-体验版
        req.miniprogramType = 0;
        // The request is handed to the installed client; the method returns nothing, so the caller
        // cannot tell whether the mini program opened.
        api.sendReq(req);
    }

    public static void openAutoStartSettings() {
        // Three screens are tried in order, moving to the next only when startActivity throws: the
        // vendor auto-start manager, then the vendor per-app permission editor with this package
        // in extra_pkgname, then the standard app details page. Each intent carries NEW_TASK
        // because App.appContext is not an Activity. An exception from the last fallback is not
        // caught and reaches the caller.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
            intent.setComponent(componentName);
            App.appContext.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.setComponent(componentName);
                intent.putExtra("extra_pkgname", App.appContext.getPackageName());
                App.appContext.startActivity(intent);
            } catch (Exception ex) {
                Intent sIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sIntent.setData(Uri.fromParts("package", App.appContext.getPackageName(), null));
                App.appContext.startActivity(sIntent);
            }
        }
    }

    /**
     * 安装apk应用
     *
     * @param destFilepath 安装文件路径
     */
    public static void installApk(Context context, String destFilepath) {
        // A null path returns at once; later failures, including a FileProvider setup error inside
        // getFileUri, are caught and reported with a toast.
        if (destFilepath == null) {
            return;
        }
        try {
            Uri photoURI;
            File file = new File(destFilepath);
            photoURI = getFileUri(file);
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 读取uri权限
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The APK MIME type routes the intent to the package installer; on Android 8.0 and
            // later the app also needs the REQUEST_INSTALL_PACKAGES permission.
            intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("安装apk失败");
            Log.e("TAG", "安装apk失败:" + e.getMessage());
        }
    }

    /**
     * Callbacks for the two clickable ranges made by highlightClickableText: the first fires for
     * firstClickText and the second for secondClickText.
     */
    public interface LinkClickListener {
        /**
         * 第一个点击event
         */
        void onFirstLinkClick();

        /**
         * 第二个点击event
         */
        void onSecondLinkClick();
    }

    /**
     * 加载图片
     */
    public static Bitmap loadPhotoBitmap(String photoName) {
        if (TextUtils.isEmpty(photoName)) return null;
        BufferedInputStream in = null;
        Bitmap bitmap = null;
        // The file read is <cache dir>/photo/<name>; a missing file, a read error or undecodable
        // data gives null, because decodeStream returns null on bad data and the exceptions are
        // only printed.
        String filePath = StorageUtils.getCacheDirPath(App.appContext) + "/photo/";
        filePath = filePath + photoName;
        try {
            in = new BufferedInputStream(new FileInputStream(filePath));
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 保存图片到本地且指定文件名
     */
    public static String savePhotoWithName(Bitmap bitmap, String photoName) {
        String res = "";
        // Returns the stored file name on success, "" for a null bitmap, and "-1" when the file
        // cannot be opened or written, so callers must tell these three results apart.
        if (bitmap == null) return res;
        String sdCard = StorageUtils.getCacheDirPath(App.appContext);
        File dirFile = new File(sdCard, "photo");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        long current = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String date = simpleDateFormatDate.format(new Date(current));
        // The name is photoName followed by the local time to the second and ".png", as in
        // "avatar" + "yyyy-MM-dd HH:mm:ss" + ".png"; two saves with the same prefix in the same
        // second write to one file, and the second overwrites the first.
        String fileName = photoName + date + ".png";
        File saveFile = new File(dirFile, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(saveFile);
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            res = fileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            res = "-1";
        } catch (IOException e) {
            e.printStackTrace();
            res = "-1";
        } finally {
            // The stream is closed in finally, so the file handle is released on both success and
            // failure.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }

    /**
     * 保存图片到本地
     */
    public static String savePhoto(Bitmap bitmap) {
        // Works like savePhotoWithName, but the name is only the timestamp plus ".png" and bitmap
        // must be non-null here; the return values are the file name on success or "-1" on
        // failure.
        String res = "";
        String sdCard = StorageUtils.getCacheDirPath(App.appContext);
        File dirFile = new File(sdCard, "photo");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        long current = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String date = simpleDateFormatDate.format(new Date(current));
        String fileName = date + ".png";
        File saveFile = new File(dirFile, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            res = fileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            res = "-1";
        } catch (IOException e) {
            e.printStackTrace();
            res = "-1";
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * 通过包名跳转到应用通知设置
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        // From Android 8.0 the app's own notification settings page is opened by package name;
        // earlier versions open the general app details page for the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }

        // The activity's onActivityResult receives request code 30006 when the user comes back
        // from the settings screen.
        activity.startActivityForResult(intent, 30006);
    }

    /**
     * 将 Text 某些字体 highlight 突出显示 并且可以点击
     */
    public void highlightClickableText(Activity context, TextView textView,
                                       String content, String firstClickText, String secondClickText,
                                       int index, boolean isFirstTextBold) {
        // When content or firstClickText is empty, nothing is done, not even setting the text.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(firstClickText)) {
            return;
        }

        SpannableString spannableString = new SpannableString(content);
        // indexOf finds only the first occurrence of each phrase; a second phrase that is empty or
        // absent gives -1 and gets no spans.
        int firstIndex = content.indexOf(firstClickText);
        int secondIndex = TextUtils.isEmpty(secondClickText) ? -1 : content.indexOf(secondClickText);

        // When the first phrase is absent, the plain text is still set and no span is added, even
        // if the second phrase is present.
        if (firstIndex == -1) {
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }

        // 使用 ClickableSpan，允许用户点击部分文本
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onFirstLinkClick();
                }
            }

            // Because this override does not call super, the default link color is also skipped;
            // the ForegroundColorSpan supplies the color instead.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉默认下划线
                ds.setUnderlineText(false);
            }
        }, firstIndex, firstIndex + firstClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置背景为透明
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // 改变其中部分文本的颜色
        spannableString.setSpan(new ForegroundColorSpan(index), firstIndex,
            firstIndex + firstClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The index argument is used as a color int for both phrases; for example, 0xFFFF6600
        // paints them orange.
        if (secondIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(index), secondIndex,
                secondIndex + secondClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onSecondLinkClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    //去掉默认下划线
                    ds.setUnderlineText(false);
                }
            }, secondIndex, secondIndex + secondClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //添加下划线
            UnderlineSpan span2 = new UnderlineSpan();
            spannableString.setSpan(span2, secondIndex, secondIndex + secondClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // firstIndex is known to be valid here because the -1 case returned earlier; the first
        // phrase is underlined, and it is also made bold when isFirstTextBold is set.
        if (firstIndex != -1) {
            //添加下划线
            UnderlineSpan span = new UnderlineSpan();
            spannableString.setSpan(span, firstIndex, firstIndex + firstClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (isFirstTextBold) {
                // 设置加粗
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), firstIndex, firstIndex + firstClickText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (secondIndex != -1) {
            //添加下划线
            UnderlineSpan span2 = new UnderlineSpan();
            spannableString.setSpan(span2, secondIndex, secondIndex + secondClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the styled text
        // would still draw, but clicks would not fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces the single listener that both spans use; passing null makes clicks do nothing.
     */
    public void setListener(LinkClickListener listener) {
        this.listener = listener;
    }
}
