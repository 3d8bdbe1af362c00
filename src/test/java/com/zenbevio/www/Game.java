package com.zenbevio.www;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.huawei.openalliance.ad.inter.AdServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Plays the game's part: Android launches MainActivity, then the game calls the plug-in. */
final class Game {
    private Game() {
    }

    /** Launches MainActivity as Android does, with no ads on the server and no overlay left from before. */
    static MainActivity start() {
        AdServer.clear();
        NativeBanner.bShow = false;
        NativeIcon.bShow = false;
        NativeInsertActivity.lastNativeAd = null;
        MainActivity.sceneNum = 0;
        PayConstants.adStatus = 0;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A file: URL of a small PNG, as an ad's image. */
    static String imageUrl() throws Exception {
        File file = File.createTempFile("ad-image", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    /** Runs the main looper until done holds, waiting for work off the UI thread; at most about 5 s. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("not settled");
    }

    /** The overlay window's parameters, or null when the container is in no window. */
    static WindowManager.LayoutParams window(View container) {
        return container.getParent() == null ? null : (WindowManager.LayoutParams) container.getLayoutParams();
    }

    /** Lets the ad server answer the requests made so far. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
