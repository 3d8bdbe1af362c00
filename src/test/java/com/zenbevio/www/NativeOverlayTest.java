/*
 * Covers the banner and icon overlays, which are windows attached when an ad arrives: the banner
 * is 800x100 and placed by gravity, the icon is 300x300 at the given x,y. The tests show that at
 * most one overlay is attached at a time, that the last open made before the answer decides the
 * position, and that no ad, or an ad whose image list is empty, attaches nothing. Game.window
 * returns null while a container has no parent.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.zenbevio.www.Game.window;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.huawei.openalliance.ad.inter.AdServer;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeOverlayTest {
    @Before
    public void setUp() throws Exception {
        Game.start();
    }

    /**
     * Creative type 3 with no app package, so the ad offers no download.
     */
    private static void putAd(List<ImageInfo> images) {
        AdServer.put(AdIds.nativeAdIds[0].adId, new NativeAd("title", "label", 3, images, null));
    }

    /**
     * Polls until the background image load has set the drawable, then checks that the close
     * button detaches the window.
     */
    private static void assertImageLoadedAndCloseRemoves(View container) throws InterruptedException {
        ImageView image = container.findViewById(R.id.ad_img_iv);
        Game.settle(() -> image.getDrawable() != null);
        container.findViewById(R.id.close_iv).performClick();
        Game.settle();
        assertNull(window(container));
    }

    @Test
    public void bannerShowsTheAdImageIn800x100PlacedByGravityAndCloseRemovesIt() throws Exception {
        putAd(List.of(new ImageInfo(Game.imageUrl())));

        NativeBanner.openNative(Gravity.BOTTOM);
        Game.settle();

        WindowManager.LayoutParams window = window(NativeBanner.nativeAdContainer);
        assertEquals(800, window.width);
        assertEquals(100, window.height);
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertImageLoadedAndCloseRemoves(NativeBanner.nativeAdContainer);
    }

    @Test
    public void iconShowsTheAdImageIn300x300AtXYAndCloseRemovesIt() throws Exception {
        putAd(List.of(new ImageInfo(Game.imageUrl())));

        NativeIcon.openNative(120, 340);
        Game.settle();

        WindowManager.LayoutParams window = window(NativeIcon.nativeAdContainer);
        assertEquals(300, window.width);
        assertEquals(300, window.height);
        assertEquals(120, window.x);
        assertEquals(340, window.y);
        assertImageLoadedAndCloseRemoves(NativeIcon.nativeAdContainer);
    }

    @Test
    public void onlyOneOverlayIsAttachedAndASecondOpenReplacesTheFirst() throws Exception {
        putAd(List.of(new ImageInfo(Game.imageUrl())));

        NativeBanner.openNative(Gravity.TOP);
        Game.settle();
        // Opening the icon removes the banner.
        NativeIcon.openNative(0, 0);
        Game.settle();
        assertNull(window(NativeBanner.nativeAdContainer));
        assertNotNull(window(NativeIcon.nativeAdContainer));

        // Opening the icon again moves it, so x becomes 50.
        NativeIcon.openNative(50, 60);
        Game.settle();
        assertEquals(50, window(NativeIcon.nativeAdContainer).x);

        NativeBanner.openNative(Gravity.TOP);
        Game.settle();
        assertNull(window(NativeIcon.nativeAdContainer));
        assertNotNull(window(NativeBanner.nativeAdContainer));
    }

    @Test
    public void twoOpensBeforeTheFirstAdArrivesShowTheLastOne() throws Exception {
        putAd(List.of(new ImageInfo(Game.imageUrl())));

        // Both requests are queued before the looper runs; the answer to each arrives after the
        // second open, so the second gravity, BOTTOM, is the one shown.
        NativeBanner.openNative(Gravity.TOP);
        NativeBanner.openNative(Gravity.BOTTOM);
        Game.settle();
        assertEquals(Gravity.BOTTOM, window(NativeBanner.nativeAdContainer).gravity);

        NativeIcon.openNative(10, 20);
        NativeIcon.openNative(30, 40);
        Game.settle();
        assertEquals(30, window(NativeIcon.nativeAdContainer).x);
    }

    @Test
    public void noAdOrAnAdWithoutImageAttachesNothingAndTheNextOpenStillWorks() throws Exception {
        // The server is empty, so both requests end in onAdFailed with NO_AD.
        NativeBanner.openNative(Gravity.TOP);
        NativeIcon.openNative(0, 0);
        Game.settle();
        assertNull(window(NativeBanner.nativeAdContainer));
        assertNull(window(NativeIcon.nativeAdContainer));

        // Once each overlay has shown and closed, an ad without image must leave nothing to remove.
        putAd(List.of(new ImageInfo(Game.imageUrl())));
        NativeBanner.openNative(Gravity.TOP);
        Game.settle();
        NativeIcon.openNative(0, 0);
        Game.settle();
        NativeIcon.destroy();
        Game.settle();
        AdServer.clear();
        // An empty image list still makes a NativeAd, so the server answers with it rather than
        // failing; only the missing image can keep the overlay off.
        putAd(List.of());
        NativeBanner.openNative(Gravity.TOP);
        Game.settle();
        NativeIcon.openNative(0, 0);
        Game.settle();
        // Opening the banner again after the image-less icon open must still attach nothing.
        NativeBanner.openNative(Gravity.TOP);
        Game.settle();

        assertNull(window(NativeBanner.nativeAdContainer));
        assertNull(window(NativeIcon.nativeAdContainer));
    }
}
