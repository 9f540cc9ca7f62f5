// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api;

/**
 * Why an ad was not had. The stand-in hands out only NO_AD.
 */
public class AdError {
    public static final int NO_AD = 20001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The answer to every load: this build holds no ad service. */
    public static AdError noAd() {
        return new AdError(NO_AD, "no ad: the ad SDK is a stand-in");
    }
}
