/*
 * Runs one scripted session under Robolectric and prints state after each step instead of
 * asserting. Each open call only queues a request that the ad server answers on the main looper,
 * so Game.settle() has to follow it before windows() can see the result. The ads are put after
 * Game.start() because start empties the server.
 */
package com.zenbevio.www;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.huawei.openalliance.ad.inter.AdServer;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.NativeAd;
import com.huawei.openalliance.ad.inter.data.RewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start example (mvn test -Dtest=Example): Android launches MainActivity, the ad server gets a
 * few ads, and the game calls the plug-in's entry points in turn. It prints the log lines, the
 * Unity messages and toast among them, and the windows and dialog that show.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        step("Android launches MainActivity");
        Game.start();
        // The reward ad expires an hour (3_600_000 ms) after now, so isExpired stays false for the
        // whole run.
        AdServer.put(AdIds.rewardAdId, new RewardAd(true, System.currentTimeMillis() + 3_600_000));
        // A single app-download ad (type 103) on the one native slot; the server keeps it after
        // answering, so the icon, banner and interstitial requests all get it.
        AdServer.put(AdIds.nativeAdIds[0].adId,
                new NativeAd("Example game", "Ad", 103, List.of(new ImageInfo(Game.imageUrl())), "com.example.offered"));

        step("RewardActivity.openVideo(1, false)");
        RewardActivity.openVideo(1, false);
        Game.settle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        step("NativeIcon.openNative(100, 200)");
        NativeIcon.openNative(100, 200);
        Game.settle();
        windows();

        step("NativeBanner.openNative(Gravity.BOTTOM)");
        NativeBanner.openNative(Gravity.BOTTOM);
        Game.settle();
        windows();

        // In scene 3 the banner, hidden while the dialog shows, comes back after the dialog
        // closes.
        step("MainActivity.sceneNum = 3; NativeInsertActivity.openNative()");
        MainActivity.sceneNum = 3;
        NativeInsertActivity.openNative();
        Game.settle();
        windows();

        step("the player taps the dialog's close button");
        // After this close the banner returns at its BOTTOM gravity, while the icon stays "none"
        // because opening the banner had already removed it.
        NativeInsertActivity.nativeAdContainer.findViewById(R.id.close_iv).performClick();
        Game.settle();
        windows();
    }

    private static void step(String what) {
        System.out.println("\n== " + what);
    }

    private static void windows() {
        System.out.println("banner window: " + describe(NativeBanner.nativeAdContainer));
        System.out.println("icon window: " + describe(NativeIcon.nativeAdContainer));
        System.out.println("interstitial dialog: " + (NativeInsertActivity.dialog.isShowing() ? "showing" : "not showing"));
    }

    /**
     * Prints width x height, gravity and x,y of the overlay window, or "none" while the container
     * has no parent.
     */
    private static String describe(View container) {
        WindowManager.LayoutParams window = Game.window(container);
        return window == null ? "none" : window.width + "x" + window.height
                + " gravity " + window.gravity + " at " + window.x + "," + window.y;
    }
}
