// Stand-in for the ad SDK's listener of a reward ad that is playing.
package com.huawei.openalliance.ad.inter.listeners;

public interface IRewardAdStatusListener {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onAdError(int errorCode, int errorMessage);

    void onRewarded();
}
