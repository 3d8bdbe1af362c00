/*
 * Loads and shows a rewarded video ad, then delivers a reward into the Unity game. The class
 * extends Activity, but onCreate adds nothing and all the work is done through static members.
 * openVideo, debounced by isFastClick, records the reward type and starts a RewardAdLoader request
 * on the UI thread. When the result passes checkAdMap and init is false, the first valid ad is
 * shown muted. Its onRewarded callback calls Success, which turns the stored rewardNum into one
 * UnityPlayer.UnitySendMessage call and a toast.
 */
package com.zenbevio.www;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.Map;

public class RewardActivity extends Activity {
    private static final String TAG = "test";

    /**
     * Replaced by a new loader on every accepted request; the static field keeps the latest one
     * referenced.
     */
    private static RewardAdLoader rewardAdLoader;   // 激励广告
    /**
     * The single slot requested, also used as the key into the result map.
     */
    private static String videoID = AdIds.rewardAdId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Passed unchanged as the first argument of loadAds.
     */
    private static int deviceType = 4;
    /**
     * Read by Success only when onRewarded fires, so an accepted openVideo in the meantime changes
     * which reward is delivered.
     */
    private static int rewardNum = 0;//奖励类型
    /**
     * Status values 1 to 4, 6 and 7 map to Unity messages in Success; any other value still gets
     * the toast but sends nothing.
     */
    public static void openVideo(int status,boolean init){
        Log.e(TAG,"video"+status);
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rejected calls return here before rewardNum or the loader are touched.
                if (isFastClick()) {
                    return;
                }
                // Only an accepted call picks the reward type.
                rewardNum = status;
                loadAd(init);
            }
        });
    }
    private static void loadAd(boolean init) {
        HiAd.getInstance(MainActivity.activity).enableUserInfo(true);//应用可通过enableUserInfo方法向华为广告SDK 设置用户个人信息。通知SDK是否可以收集设备信息，以及是否可以使用设备信息进行个性化广告推荐。
        rewardAdLoader = new RewardAdLoader(MainActivity.activity, new String[]{videoID});//广告容器
        rewardAdLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> ad) {//广告返回结果回调
                // With init true the request is still made, but its result is only logged and no
                // ad is shown.
                if (checkAdMap(ad) && !init) {//判断广告是否正常返回
                    addRewardAdView(ad.get(videoID));
                } else {
                    Log.e(TAG, "video onAdsLoaded" + (ad == null ? null : ad.size()));
                }
            }
            @Override
            public void onAdFailed(int errorCode) {//请求广告失败
                Log.e(TAG,"video onAdFailed" + errorCode);

            }
        });
        // The reply arrives through the listener above; test mode follows PayConstants.isTest.
        rewardAdLoader.loadAds(deviceType,PayConstants.isTest);
    }
    /**
     * Returns false if the activity is destroyed or finishing, or if the map is null or empty; a
     * map without videoID still passes, and addRewardAdView then gets null.
     */
    private static boolean checkAdMap(Map<String, List<IRewardAd>> ad) {//判断广告是否正常返回
        if (MainActivity.activity.isDestroyed() || MainActivity.activity.isFinishing()) {
            Log.e(TAG,"video Activity 销毁，则不展示广告" + MainActivity.activity.isDestroyed() +", activity.isFinishing:" + MainActivity.activity.isFinishing());
            return false;
        }
        if (ad == null || ad.isEmpty()) {
            Log.e(TAG,"video 广告列表为空" + (ad == null ? null : ad.size()));
            return false;
        }
        return true;

    }

    private static void addRewardAdView(List<IRewardAd> rewardAdList) {//展示广告view
        if ((rewardAdList != null && !rewardAdList.isEmpty())) {
            Log.e(TAG, "video ad.id:" + videoID +", ad.size:" + rewardAdList.size());
            // Only the first ad of the list is considered; the others are ignored.
            IRewardAd rewardAd = rewardAdList.get(0);
            if (rewardAd == null) {
                    return;
                }
            // An expired or invalid ad is dropped without a log entry, so the player gets no
            // reward and no message.
            if (rewardAd.isExpired() || !rewardAd.isValid()) {
                    return;
                }
            rewardAd.setMute(true);//静音播放
            // The reward is tied to onRewarded alone; completing or closing the ad without that
            // callback delivers nothing.
            rewardAd.show(MainActivity.activity, new IRewardAdStatusListener() {
                    @Override
                    public void onRewarded() {
                        Log.e(TAG, "video onRewarded");
                        Success();
                    }

                    @Override
                    public void onAdShown() {
                        Log.e(TAG, "video onAdShown");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "video onAdClicked");
                    }

                    @Override
                    public void onAdCompleted() {
                        Log.e(TAG, "video onAdCompleted");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.e(TAG, "video onAdClosed");
                    }

                    @Override
                    public void onAdError(int errorCode, int errorMessage) {
                        Log.e(TAG, "video onAdError" + errorCode + "\n" + errorMessage);
                    }
                });
        } else {
            Log.e(TAG, "video rewardAdList is empty");
        }
    }



    /**
     * Example: with rewardNum 2, "unlockLevel" goes to the "ModrenDayLevelManager" object; 5 has
     * no case and falls to default, so only the toast appears.
     */
    private static void Success() {
        switch (rewardNum)
        {
            case 1:
                UnityPlayer.UnitySendMessage("ScoreManager", "getCoin", "");//广告结束，Unity方法调用
                break;
            case 2:
                UnityPlayer.UnitySendMessage("ModrenDayLevelManager", "unlockLevel", "");//广告结束，Unity方法调用
                break;
            case 3:
                UnityPlayer.UnitySendMessage("ModrenNightLevelManager (1)", "unlockLevel", "");//广告结束，Unity方法调用
                break;
            case 4:
                UnityPlayer.UnitySendMessage("InventoryManager", "freeUseWeapon", "");//广告结束，Unity方法调用
                break;
            case 6:
                UnityPlayer.UnitySendMessage("GameManager", "tongguan2", "");//广告结束，Unity方法调用
                break;
            case 7:
                UnityPlayer.UnitySendMessage("GameManager", "over", "");//广告结束，Unity方法调用
                break;
            default:
                break;
        }
        Toast.makeText(MainActivity.activity,"成功下发奖励.", Toast.LENGTH_SHORT).show();
    }

    private static final long CLICK_INTERVAL = 500;
    private static long mLastClickTime = 0L;
    /**
     * Returns true within 500 ms of the last accepted call, and rejected calls do not move
     * mLastClickTime. Example: taps at T, T+300, T+600 and T+900 ms are accepted, rejected,
     * accepted and rejected. The first call is always accepted because mLastClickTime starts at 0.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }
}
