package com.zenbevio.www;

/**
 * Ad slot ids. These are the ad SDK's published test slots.
 */
public class AdIds {
    public static String rewardAdId = "testx9dtjwj8hp";   //激励广告ID
    public static AdId[] nativeAdIds = {new AdId("testu7m3hc4gvm")};   //原生广告ID

    public static class AdId {
        public final String adId;

        AdId(String adId) {
            this.adId = adId;
        }
    }
}
