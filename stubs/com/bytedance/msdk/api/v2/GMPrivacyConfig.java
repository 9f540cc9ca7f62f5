// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2;

/**
 * The app's privacy answers to the SDK. The stand-in collects no data, so it never asks them.
 */
public abstract class GMPrivacyConfig {

    public abstract GMAdConstant.ADULT_STATE getAgeGroup();

    public abstract boolean isCanUsePhoneState();

    public abstract String getMacAddress();
}
