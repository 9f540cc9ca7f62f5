// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {

    void onAdClick();

    void onAdShow();
}
