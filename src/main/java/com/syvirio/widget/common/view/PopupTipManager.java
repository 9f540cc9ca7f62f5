/*
 * Shows a short tip in one PopupWindow at the top of the most recently started Activity and hides
 * it 1500 ms later. init() registers lifecycle callbacks that track that Activity, replay a
 * message queued while none was known, and dispose the timer and dismiss the popup on pause.
 * init() also builds the popup from the given view and stores the callback that writes each
 * message into that view, so it must run before show(). show() moves to the main thread, queues
 * the message when there is no Activity, and restarts the timer when a tip is already visible.
 */
package com.syvirio.widget.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.utils.operate.ValueCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class PopupTipManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile PopupTipManager instance;
    /**
     * Empty window until init() replaces it; until then isShowing() is false.
     */
    private PopupWindow popupWindow = new PopupWindow();
    /**
     * Set when an Activity starts and cleared on pause only if the pausing Activity is this one,
     * so a pause from another Activity doesn't clear it.
     */
    private Activity activity;
    /**
     * Holds a single message; later calls made while no Activity is known overwrite earlier ones.
     */
    private String pendingMessage;

    /**
     * Pending auto-hide. It is disposed when a visible tip is re-shown or the Activity pauses, so
     * an older timer can't hide a newer tip.
     */
    private Disposable dismissTimer;
    private ValueCallback<String> messageCallback;

    private PopupTipManager() {

    }

    public static PopupTipManager getInstance() {
        if (instance == null) {
            synchronized (PopupTipManager.class) {
                if (instance == null) {
                    instance = new PopupTipManager();
                }
            }
        }
        return instance;
    }

    public void init(@NonNull Application application, @NonNull View contentView, @NonNull ValueCallback<String> messageCallback) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                getInstance().activity = activity;
                // Activity is set just above, so this show() call reaches the popup instead of
                // queuing again.
                if (pendingMessage != null) {
                    show(pendingMessage);
                    pendingMessage = null;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (getInstance().activity == activity) {
                    getInstance().activity = null;
                }
                // The timer is disposed before dismissing, so it cannot later fire against the
                // paused Activity's popup.
                if (dismissTimer != null) {
                    dismissTimer.dispose();
                    dismissTimer = null;
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

        // Transparent background; not focusable and not outside-touchable, so the tip leaves input
        // to the Activity underneath.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        this.messageCallback = messageCallback;
    }

    public void show(@NonNull String message) {
        // Null and empty messages are dropped.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // 非主线程时切回主线程显示
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // The call is posted to the main thread and returns; the repeated call passes this
            // check.
            AndroidSchedulers.mainThread().scheduleDirect(() -> showOnMainThread(message));
            return;
        }

        // 还没有可见的Activity，等到onActivityStarted时再显示
        if (activity == null) {
            pendingMessage = message;
            return;
        }

        // A tip is already up: cancel its timer, start a fresh 1500 ms timer, update the content,
        // then dismiss and show again at the same place, 100 px below the top of the decor view.
        if (popupWindow.isShowing()) {
            if (dismissTimer != null) {
                dismissTimer.dispose();
                dismissTimer = null;
            }

            dismissTimer = Observable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::dismissPopupDelayed);
            // The text goes through the callback before showAtLocation, so the content holds the
            // new message when it appears.
            messageCallback.accept(message);
            popupWindow.dismiss();
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 100);
        } else {
            View decorView = activity.getWindow().getDecorView();
            // showAtLocation needs the decor view attached to a window. Otherwise the call is
            // retried through decorView.post, which re-enters show() so every check runs again.
            if (decorView.isAttachedToWindow()) {
                messageCallback.accept(message);
                popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 100);
                dismissTimer = Observable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::dismissPopupAfterShow);
            } else {
                decorView.post(() -> showOnAttach(message));
            }
        }
    }

    private void showOnMainThread(String message) {
        show(message);
    }

    private void showOnAttach(String message) {
        show(message);
    }

    private void dismissPopupDelayed(Long tick) throws Exception {
        popupWindow.dismiss();
    }


    private void dismissPopupAfterShow(Long tick) throws Exception {
        popupWindow.dismiss();
    }
}
