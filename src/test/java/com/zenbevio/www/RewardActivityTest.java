/*
 * Covers RewardActivity.openVideo(status, init). The status picks the Unity message sent after the
 * reward: 1 gives ScoreManager.getCoin and 7 gives GameManager.over. With init true the call only
 * loads the ad, and a call that comes too soon after the last accepted one is dropped. Unity
 * messages are read back from the log under the tag Unity.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.openalliance.ad.inter.AdServer;
import com.huawei.openalliance.ad.inter.data.RewardAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
    /** More than the 500 ms in which a second call is dropped; the plug-in reads the real clock. */
    private static final long PAST_CLICK_INTERVAL = 600;

    @Before
    public void setUp() throws InterruptedException {
        Game.start();
        // Game.start does not reset the time of the last accepted call, so without this wait a
        // call left over from an earlier test could get the first call here dropped.
        Thread.sleep(PAST_CLICK_INTERVAL);
    }

    private static List<String> unityMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardedVideoSendsTheGameTheMessageThatStatusPicks() throws InterruptedException {
        // Long.MAX_VALUE as expiry means the ad never expires.
        AdServer.put(AdIds.rewardAdId, new RewardAd(true, Long.MAX_VALUE));

        RewardActivity.openVideo(1, false);
        Game.settle();
        assertEquals(List.of("UnitySendMessage ScoreManager.getCoin()"), unityMessages());
        // A toast appears only when a reward has been given.
        assertEquals("成功下发奖励.", ShadowToast.getTextOfLatestToast());

        Thread.sleep(PAST_CLICK_INTERVAL);
        RewardActivity.openVideo(7, false);
        Game.settle();
        assertEquals(List.of("UnitySendMessage ScoreManager.getCoin()", "UnitySendMessage GameManager.over()"),
                unityMessages());
    }

    @Test
    public void aCallWithin500msOfTheLastAcceptedOneIsDroppedWithItsStatus() {
        AdServer.put(AdIds.rewardAdId, new RewardAd(true, Long.MAX_VALUE));

        RewardActivity.openVideo(1, false);
        // The second call arrives at once, so it is dropped and status 2 sends nothing.
        RewardActivity.openVideo(2, false);
        Game.settle();

        assertEquals(List.of("UnitySendMessage ScoreManager.getCoin()"), unityMessages());
    }

    @Test
    public void initOnlyRequestsTheAd() {
        AdServer.put(AdIds.rewardAdId, new RewardAd(true, Long.MAX_VALUE));

        RewardActivity.openVideo(1, true);
        Game.settle();

        assertEquals(List.of(), unityMessages());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noAdAnExpiredAdOrAnInvalidAdGivesNoReward() throws InterruptedException {
        // The three cases are no ad at all, which the server answers with NO_AD, an expiry of 0
        // that is already past, and an ad that is not valid.
        RewardAd[] unplayable = {null, new RewardAd(true, 0), new RewardAd(false, Long.MAX_VALUE)};
        for (RewardAd ad : unplayable) {
            AdServer.clear();
            if (ad != null) {
                AdServer.put(AdIds.rewardAdId, ad);
            }
            RewardActivity.openVideo(1, false);
            Game.settle();
            // Waits so that the next case is not dropped as a call that came too soon.
            Thread.sleep(PAST_CLICK_INTERVAL);
        }

        assertEquals(List.of(), unityMessages());
        assertNull(ShadowToast.getLatestToast());
        // Only the no-ad case shows up as a failed load; the other two arrive as ads and give no
        // reward.
        assertTrue(ShadowLog.getLogsForTag("test").stream().anyMatch(log -> log.msg.equals("video onAdFailed" + AdServer.NO_AD)));
    }
}
