/*
 * Checks that launching MainActivity through Game.start stores the activity statically and that
 * each ad class builds its container on that same activity, with the interstitial dialog created
 * but not yet showing.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startHandsTheActivityToTheAdClassesAndBuildsTheirContainers() {
        MainActivity activity = Game.start();

        assertSame(activity, MainActivity.activity);
        assertSame(activity, NativeBanner.nativeAdContainer.getContext());
        assertSame(activity, NativeIcon.nativeAdContainer.getContext());
        assertNotNull(NativeInsertActivity.nativeAdContainer);
        assertFalse(NativeInsertActivity.dialog.isShowing());
    }
}
