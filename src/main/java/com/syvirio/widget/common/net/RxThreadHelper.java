/*
 * Singleton that runs an Observable's subscription work on the IO scheduler and delivers its
 * callbacks on the Android main thread. The returned Subscription lets the caller cancel the call.
 */
package com.syvirio.widget.common.net;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述  : 线程管理
 */
public class RxThreadHelper {

    private static class Holder{
        private static final  RxThreadHelper instance = new  RxThreadHelper ();
    }

    public static RxThreadHelper getInstance() {

        return RxThreadHelper.Holder.instance;
    }

    public <T> Subscription subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private RxThreadHelper() {
    }
}
