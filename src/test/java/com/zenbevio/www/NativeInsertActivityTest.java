/*
 * Drives the interstitial through openNative, its close button and destroy, with one native ad on
 * the slot per test. The creative type picks the path: 103 shows the dialog with a visible
 * download button, 3 leaves that button gone, and 2 shows no dialog at all.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.AdServer;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeInsertActivityTest {
    @Before
    public void setUp() {
        Game.start();
    }

    /**
     * The image is a real PNG file, so the background image load can finish.
     */
    private static void putAd(int creativeType) throws Exception {
        AdServer.put(AdIds.nativeAdIds[0].adId,
                new NativeAd("Title", "Label", creativeType, List.of(new ImageInfo(Game.imageUrl())), "com.example.offered"));
    }

    /**
     * Settles after the click so any work posted by the close runs before the asserts.
     */
    private static void close() {
        NativeInsertActivity.nativeAdContainer.findViewById(R.id.close_iv).performClick();
        Game.settle();
    }

    @Test
    public void appDownloadAdShowsTheDialogWithItsTitleLabelImageAndButton() throws Exception {
        putAd(103);

        NativeInsertActivity.openNative();
        Game.settle();

        assertTrue(NativeInsertActivity.dialog.isShowing());
        View ad = NativeInsertActivity.nativeAdContainer;
        assertEquals("Title", ((TextView) ad.findViewById(R.id.ad_title_tv)).getText().toString());
        assertEquals("Label", ((TextView) ad.findViewById(R.id.ad_label_tv)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_download_btn).getVisibility());
        ImageView image = ad.findViewById(R.id.ad_img_iv);
        // The bitmap is decoded off the UI thread and then posted, so this polls the looper
        // instead of idling it once.
        Game.settle(() -> image.getDrawable() != null);
        close();
        assertFalse(NativeInsertActivity.dialog.isShowing());
    }

    @Test
    public void bannerHidesWhileTheDialogShowsAndComesBackWhereItWasOnlyInScene3() throws Exception {
        putAd(3);
        NativeBanner.openNative(Gravity.TOP);
        Game.settle();

        MainActivity.sceneNum = 3;
        NativeInsertActivity.openNative();
        Game.settle();
        // While the dialog shows, the banner window is removed.
        assertNull(Game.window(NativeBanner.nativeAdContainer));
        assertEquals(View.GONE, NativeInsertActivity.nativeAdContainer.findViewById(R.id.ad_download_btn).getVisibility());
        close();
        assertEquals(Gravity.TOP, Game.window(NativeBanner.nativeAdContainer).gravity);

        // In any scene other than 3, closing the dialog leaves the banner removed.
        MainActivity.sceneNum = 1;
        NativeInsertActivity.openNative();
        Game.settle();
        close();
        assertNull(Game.window(NativeBanner.nativeAdContainer));
    }

    @Test
    public void otherCreativeTypeShowsNoDialogAndDestroyBeforeAnAdDoesNothing() throws Exception {
        putAd(2);
        MainActivity.sceneNum = 3;

        // Destroy before any ad has been received must not attach the banner, even in scene 3.
        NativeInsertActivity.destroy();
        Game.settle();
        assertNull(Game.window(NativeBanner.nativeAdContainer));

        NativeInsertActivity.openNative();
        Game.settle();
        assertFalse(NativeInsertActivity.dialog.isShowing());
        // Game.start sets lastNativeAd to null, so a non-null value shows the ad arrived and was
        // kept although no dialog showed.
        assertNotNull(NativeInsertActivity.lastNativeAd);
    }
}
