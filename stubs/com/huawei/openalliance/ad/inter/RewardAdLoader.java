// Stand-in for the ad SDK's reward ad loader: it asks the stand-in AdServer for the slots' reward ads.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

public class RewardAdLoader {
    private final String[] slotIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean isTest) {
        AdServer.request(slotIds, IRewardAd.class, ads -> listener.onAdsLoaded(ads), code -> listener.onAdFailed(code));
    }
}
