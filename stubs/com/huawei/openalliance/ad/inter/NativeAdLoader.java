// Stand-in for the ad SDK's native ad loader: it asks the stand-in AdServer for the slots' native ads.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

public class NativeAdLoader {
    private final String[] slotIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds;
    }

    /** The stand-in server keeps no video ads, so this changes nothing. */
    public void enableDirectReturnVideoAd(boolean enable) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean isTest) {
        AdServer.request(slotIds, INativeAd.class, ads -> listener.onAdsLoaded(ads), code -> listener.onAdFailed(code));
    }
}
