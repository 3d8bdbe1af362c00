// Stand-in for a reward ad that the ad SDK's server sends; the example and tests put these in AdServer.
// It knows whether it is valid and when it expires; show() plays it through to the end.
package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;
import android.util.Log;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

public class RewardAd implements IRewardAd {
    private final boolean valid;
    private final long expireTime;
    private boolean mute;

    /** expireTime is in milliseconds since the epoch. */
    public RewardAd(boolean valid, long expireTime) {
        this.valid = valid;
        this.expireTime = expireTime;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() >= expireTime;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void show(Activity activity, IRewardAdStatusListener listener) {
        Log.i("RewardAd", "playing reward video" + (mute ? " muted" : ""));
        listener.onAdShown();
        listener.onAdCompleted();
        listener.onRewarded();
        listener.onAdClosed();
    }
}
