/*
 * Static helpers that show a toast while an Activity is alive and not finishing. One is a plain
 * toast at the bottom; the others are inflated from layout_toast (centered) or layout_img_toast
 * (at the top, with an icon). All of them share one static Toast field, and the two custom ones
 * schedule a cancel on the main Handler after 2000 or 2300 ms. When a call throws, for example on
 * a thread without a Looper, it falls back to posting a plain short toast to the main thread.
 */
package com.syvirio.widget.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.R;

public class ToastUtils2 {

    /**
     * The latest toast. The delayed cancel tasks read this field when they run, so they cancel
     * whichever toast is current at that time, not necessarily the one that scheduled them.
     */
    private static Toast toast;
    /**
     * Bound to the main Looper, so both the fallbacks and the delayed cancels run on the main
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 取消吐司显示
     */
    private static void cancelToast() {
        toast.cancel();
    }

    /**
     * 取消自定义吐司显示
     */
    private static void cancelImageToast() {
        toast.cancel();
    }

    /**
     * 底部默认吐司
     * @param activity 上下文
     * @param msg 消息
     */
    @SuppressLint("ShowToast")
    public static void showToast(Activity activity, String msg) {
        // The toast is built with the application context rather than the Activity itself.
        if (activity != null && !activity.isFinishing()) {
            try {
                if (toast != null) {
                    // Cancelling the previous toast first makes a new message replace the old one
                    // instead of waiting behind it.
                    toast.cancel();
                }
                toast = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 100);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
                //解决在子线程中调用Toast的异常情况处理
                mainHandler.post(() -> Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
            }
        }

    }

    /**
     * 居中自定义吐司
     * @param activity 上下文
     * @param msg 消息
     */
    @SuppressLint("ShowToast")
    public static void showCustomToast(Activity activity, String msg) {
        if (activity != null && !activity.isFinishing()) {
            try {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                // The toast uses App.appContext, while the layout is inflated through the Activity
                // so that it picks up that Activity's theme.
                toast = Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT);
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_toast, null);
                TextView mTvToast = inflate.findViewById(R.id.tv_toast);
                toast.setView(inflate);
                mTvToast.setText(msg);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Cancels whatever toast is current 2000 ms later.
                mainHandler.postDelayed(ToastUtils2::cancelToast, 2000);
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
            }
        }
    }

    /**
     * 顶部带图标自定义吐司
     * @param activity 上下文
     * @param msg 消息
     * @param resId 左侧图标资源
     */
    @SuppressLint("ShowToast")
    public static void showImageToast(Activity activity, String msg, int resId) {
        if (activity != null && !activity.isFinishing()) {
            try {
                // Unlike the two methods above, this one replaces the field without cancelling the
                // earlier toast first.
                toast = Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT);
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_img_toast, null);
                TextView mTvToast = inflate.findViewById(R.id.tv_toast);
                ImageView mIv = inflate.findViewById(R.id.iv_left);
                // resId must name a drawable resource for the left icon.
                mIv.setImageResource(resId);
                toast.setView(inflate);
                mTvToast.setText(msg);
                // Placed 100 px below the top of the screen.
                toast.setGravity(Gravity.TOP, 0, 100);
                toast.show();
                // Cancels whatever toast is current 2300 ms later.
                mainHandler.postDelayed(ToastUtils2::cancelImageToast, 2300);
            } catch (Exception e) {
                Log.e("TAG", "吐司弹出异常：" + e.getMessage());
                e.printStackTrace();
                mainHandler.post(() -> Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
            }
        }
    }
}
