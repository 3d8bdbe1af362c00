/*
 * Shows one native banner ad in its own overlay window on top of MainActivity.activity. Init
 * builds a hidden LinearLayout container. openNative runs on the UI thread, removes any banner or
 * NativeIcon overlay, and starts a NativeAdLoader request. The request's listener checks the
 * result map and passes the list for curNativeAdId to addNativeAdView, which renders the first ad
 * into the container and adds the container to the window manager. All state is static, and Init
 * must run before a result arrives because the container is used without a null check.
 */
package com.zenbevio.www;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.zenbevio.www.util.NativeViewFactory;

import java.util.List;
import java.util.Map;

public class NativeBanner {

    public static String TAG = "test";
    /**
     * Created once by Init and reused; destroy detaches it from the window but keeps the object.
     */
    public static LinearLayout nativeAdContainer;    //展示广告的容器
    /**
     * Checked by destroy, which removes the window only after some ad list has been received.
     */
    static INativeAd lastNativeAd; //单个原生广告结果
    /**
     * Read once at class load from the first AdIds entry; it is both the requested slot and the
     * key looked up in the result map.
     */
    public static String curNativeAdId = AdIds.nativeAdIds[0].adId;   //原生广告ID
    /**
     * Gravity flags for the overlay window; stored by openNative and read only when
     * addNativeAdView builds the window parameters.
     */
    public static int nGravity;
    public static boolean bShow = false;
    public static void Init(){
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nativeAdContainer = new LinearLayout(MainActivity.activity);
        nativeAdContainer.setLayoutParams(layoutParams);
        nativeAdContainer.setVisibility(View.GONE);
    }
    /**
     * Closing both overlays before the new request means an icon left by NativeIcon does not stay
     * on screen next to the new banner.
     */
    public static void openNative(int gravity){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeBanner.destroy();
                NativeIcon.destroy();
                NativeBanner.loadAd();//加载广告
                nGravity = gravity;//摆放位置
            }
        });
    }
    private static void loadAd() {
        HiAd.getInstance(MainActivity.activity).enableUserInfo(true);//应用可通过enableUserInfo方法向华为广告SDK 设置用户个人信息。通知SDK是否可以收集设备信息，以及是否可以使用设备信息进行个性化广告推荐。
        NativeAdLoader loader = new NativeAdLoader(MainActivity.activity, new String[]{curNativeAdId});//广告容器
        loader.enableDirectReturnVideoAd(true);
        loader.setListener(new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> ad) {//广告返回结果回调
                if (!checkAdMap(ad)) {//判断广告是否正常返回
                    Log.e(TAG, "NativeAdListener.onAdsLoaded, ad.size:" + (ad == null ? null : ad.size()));
                } else {
                    // A map that passed checkAdMap can still lack curNativeAdId, so this may pass
                    // null, which addNativeAdView rejects.
                    addNativeAdView(ad.get(curNativeAdId));
                }
            }
            @Override
            public void onAdFailed(int errorCode) {//请求广告失败
                Log.e(TAG, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
            }
        });
        // The reply comes back through the listener set above; test mode follows
        // PayConstants.isTest, not anything in this class.
        loader.loadAds(4,PayConstants.isTest);
    }
    /**
     * If either check fails, onAdsLoaded only logs, so nothing is attached and bShow keeps its
     * value.
     */
    private static boolean checkAdMap(Map<String, List<INativeAd>> ad) {//判断广告是否正常返回
        if (MainActivity.activity.isDestroyed() || MainActivity.activity.isFinishing()) {
            Log.e(TAG, "checkAdMap failed, activity.isDestoryed:" + MainActivity.activity.isDestroyed() + ", activity.isFinishing:" + MainActivity.activity.isFinishing());
            return false;
        }
        if (ad == null || ad.isEmpty()) {
            Log.e(TAG, "checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
            return false;
        }
        return true;

    }
    /**
     * Only the first ad is used, and it must carry at least one image. lastNativeAd is recorded even
     * when the image check fails.
     */
    private static void addNativeAdView(List<INativeAd> nativeAdList) {//展示广告view
        if (nativeAdList == null|| nativeAdList.isEmpty()) {
            Log.d(TAG, "addNativeAdView, nativeAdList is empty");
            return;
        }
        INativeAd nativeAd = nativeAdList.get(0);
        lastNativeAd = nativeAd;
        Log.d(TAG, "addNativeAdView, ad.id:" + curNativeAdId + ", ad.size:" + (nativeAdList == null ? 0 : nativeAdList.size()));
        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            Log.e(TAG, "nativeAd == null || nativeAd.getImageInfos() == null ||");
            return;
        }
        View adRootView = createNativeView(nativeAd);
        Log.d(TAG,"添加view0-----");
        if (adRootView != null) {
            Log.e(TAG, "adRootView不为空");
            // The result of an earlier open may have attached the container already.
            destroy();
            nativeAdContainer.removeAllViews();
            Log.d(TAG,"添加view1-----"+adRootView);
            nativeAdContainer.addView(adRootView);

            // Init left the container GONE, so it has to be made visible before it goes into the
            // window.
            nativeAdContainer.setVisibility(View.VISIBLE);
            // Example: an nGravity of Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL puts this 800 by
            // 100 pixel strip in the centre of the bottom edge; FLAG_NOT_FOCUSABLE keeps key input
            // with the activity window underneath.
            WindowManager.LayoutParams  layoutParams= new WindowManager.LayoutParams ();
            layoutParams.width = 800;
            layoutParams.height = 100;
            layoutParams.gravity = nGravity;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // Stored for destroy, which removes the container through this same manager; it is
            // fetched again on every show.
            mWindowManager=(WindowManager)MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.addView(nativeAdContainer,layoutParams);
            // Set only after addView returns, so a throwing addView leaves destroy with nothing to
            // remove.
            bShow = true;
        } else {
            Log.e(TAG, "adRootView为空");
        }
    }

    /**
     * Typed as ViewManager because destroy needs only removeView; null until the first banner is
     * shown.
     */
    public static ViewManager mWindowManager;

    private static View createNativeView(INativeAd nativeAdInfo) {
        return NativeViewFactory.createBannerAdView(nativeAdInfo, nativeAdContainer);
    }

    /**
     * This removes the overlay only while it is attached. bShow is cleared
     * first, so a repeated call does nothing. The container stays for reuse.
     */
    public static void destroy(){
        if (bShow){
            bShow = false;
            if (lastNativeAd != null && nativeAdContainer != null && mWindowManager != null){
                nativeAdContainer.removeAllViews();
                mWindowManager.removeView(nativeAdContainer);
            }
        }
    }
}
