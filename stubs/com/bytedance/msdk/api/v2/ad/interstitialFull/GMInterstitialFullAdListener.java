// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {

    void onInterstitialFullClick();

    void onInterstitialFullShow();

    void onInterstitialFullShowFail(AdError adError);

    void onInterstitialFullClosed();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onAdOpened();

    void onAdLeftApplication();
}
