// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;
import java.util.List;

/**
 * Loads feed ads. Every load answers onAdLoadedFail on the main thread; no ad network is asked,
 * so the load-info list stays empty.
 */
public class GMUnifiedNativeAd {

    public GMUnifiedNativeAd(Context context, String adUnitId) {
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadedFail(AdError.noAd()));
    }

    public List<String> getAdLoadInfoList() {
        return Collections.emptyList();
    }
}
