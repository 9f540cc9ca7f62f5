/*
 * Base subscriber for network calls. While a request runs it disables an optional view and shows
 * an optional waiting dialog, and it undoes both when the request ends. Both completion and error
 * end in onFailure: code 0 with message "onCompleted" on success, and code -1 with the error
 * message on failure. Subclasses therefore handle data in onNext and the end of the call in
 * onFailure.
 */
package com.syvirio.widget.common.net;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.syvirio.widget.common.base.MessageEvent;
import com.syvirio.widget.common.view.NetAwaitDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 描述  : 异常的处理类
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    Context context;
    NetAwaitDialog dialog;
    /**
     * view, message and cancelable must be set before subscription, because onStart reads them.
     */
    View view;
    String message;
    boolean cancelable;

    public RxSubscriber(Context context) {
        super();
        this.context = context;
        message = "";
        cancelable = false;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (null != view) {
            view.setEnabled(false);
        }
        // A null or empty message means no dialog; "." shows a dialog with no text.
        if ((null == message || message.length() <= 0)) {
            dialog = null ;
        }else{
            if (message.equals(".")) {
                message = "";
            }
            dialog = new NetAwaitDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setCanceledOnTouchOutside(cancelable)
                    .build();
            dialog.show();
        }
    }


    @Override
    public void onCompleted() {
        if (null != view) {
            view.setEnabled(true);
            view = null;
        }
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        onFailure("onCompleted", 0);
    }



    @Override
    public void onError(Throwable e) {
        if (null != view) {
            view.setEnabled(true);
            view = null;
        }
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        // e.getMessage() may be null.
        onFailure(e.getMessage(), -1);
    }

    @Override
    public void onNext(T t) {

        Log.e("TAG", "content\uff1a " + new Gson().toJson(t));
        // The class must match exactly, so subclasses of Result skip the 1008 check.
        if (t.getClass() == Result.class) {
            Result result = (Result) t;
            if (result.getCode() == 1008) {
                EventBus.getDefault().post(new MessageEvent(result.getCode(),result.getMsg()));
            }
        }
    }

    public abstract void onFailure(String msg, int errorCode);

}
