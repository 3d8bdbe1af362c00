// Stand-in for the ad SDK's native ad view: a layout that binds an ad, and accepts a download
// button only for an app-download ad (creative type 103).
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.NativeAd;

public class PPSNativeView extends LinearLayout {
    private INativeAd nativeAd;

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(INativeAd ad) {
        nativeAd = ad;
    }

    public boolean register(AppDownloadButton button) {
        if (nativeAd == null || nativeAd.getCreativeType() != 103) {
            return false;
        }
        button.appPackage = nativeAd instanceof NativeAd ? ((NativeAd) nativeAd).appPackage : null;
        return true;
    }
}
