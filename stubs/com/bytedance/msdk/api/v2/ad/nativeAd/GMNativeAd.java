// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/**
 * A loaded feed ad; the stand-in never loads one.
 */
public interface GMNativeAd {

    View getExpressView();

    void setNativeAdListener(GMNativeAdListener listener);
}
