// Stand-in for the ad SDK's native ad: what the plug-in reads of one ad.
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
    String getTitle();

    String getLabel();

    /** 103 is an app-download ad. */
    int getCreativeType();

    List<ImageInfo> getImageInfos();
}
