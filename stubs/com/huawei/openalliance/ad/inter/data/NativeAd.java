// Stand-in for a native ad that the ad SDK's server sends; the example and tests put these in AdServer.
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public class NativeAd implements INativeAd {
    private final String title;
    private final String label;
    private final int creativeType;
    private final List<ImageInfo> imageInfos;
    /** The package of the app that an app-download ad offers, else null. */
    public final String appPackage;

    public NativeAd(String title, String label, int creativeType, List<ImageInfo> imageInfos, String appPackage) {
        this.title = title;
        this.label = label;
        this.creativeType = creativeType;
        this.imageInfos = imageInfos;
        this.appPackage = appPackage;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getCreativeType() {
        return creativeType;
    }

    @Override
    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }
}
