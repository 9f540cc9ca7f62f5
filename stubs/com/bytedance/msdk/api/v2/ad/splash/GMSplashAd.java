// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * The launch-screen ad. Every load answers onSplashAdLoadFail on the main thread, so the caller
 * goes on as it does when no ad is had.
 */
public class GMSplashAd {
    private GMSplashAdListener listener;
    private int timeOut;

    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        timeOut = adSlot.getTimeOut();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSplashAdLoadFail(AdError.noAd()));
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void showAd(View container) {
        // Never draws into container: it only reports a show failure to a set listener, and is
        // silent without one, where the real SDK shows the loaded ad there.
        if (listener != null) {
            listener.onAdShowFail(AdError.noAd());
        }
    }
}
