// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * A full-screen ad. Every load answers onInterstitialFullLoadFail on the main thread, so none is
 * ever ready to show.
 */
public class GMInterstitialFullAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInterstitialFullLoadFail(AdError.noAd()));
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never displays anything: it only reports a show failure to a set listener, and is silent
     * without one, where the real SDK displays a loaded ad.
     */
    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onInterstitialFullShowFail(AdError.noAd());
        }
    }
}
