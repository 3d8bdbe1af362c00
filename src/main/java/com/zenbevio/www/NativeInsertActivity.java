/*
 * Despite its name, this class is not an Activity: it shows a native interstitial ad inside an
 * AlertDialog over MainActivity.activity. Init inflates the layout, creates a non-cancelable
 * dialog and finds the ad container in it. openNative starts a request on the UI thread, and the
 * listener passes the list for curNativeAdId to addNativeAdView. That method renders the first ad,
 * but only for the creative types createNativeView accepts, then shows and sizes the dialog and
 * may close the banner. destroy and destroyAd dismiss the dialog, clear the container and may
 * reopen the banner, so the two classes share display state through static fields.
 */
package com.zenbevio.www;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.zenbevio.www.util.NativeViewFactory;

import java.util.List;
import java.util.Map;

public class NativeInsertActivity {
    /**
     * Made non-cancelable by Init, so the back key does not close it; closing goes through
     * destroyAd.
     */
    public static AlertDialog dialog;
    public static String TAG = "test";
    public static LinearLayout nativeAdContainer;    //展示广告的容器
    static INativeAd lastNativeAd; //单个原生广告结果
    /**
     * The same first AdIds entry that NativeBanner and NativeIcon use.
     */
    public static String curNativeAdId = AdIds.nativeAdIds[0].adId;   //原生插屏广告ID
    /**
     * True from a successful show until destroyAd runs; a failed load does not change it.
     */
    public static boolean nativeSuc = false;

    /**
     * Must run before any result arrives; the inflated layout has to contain
     * native_interstitial_ad_container, or later calls dereference null.
     */
    public static void Init(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.activity);
        View view = View.inflate(MainActivity.activity,R.layout.activity_native_interstitial,null);//加载布局
        dialog = builder.create();//创建弹窗
        dialog.setView(view);//设置弹窗内容
        dialog.setCancelable(false);//不可取消
        nativeAdContainer = view.findViewById(R.id.native_interstitial_ad_container);//展示广告的容器
    }
    /**
     * Unlike the banner and icon, this does not close other overlays first; the banner is handled
     * in addNativeAdView once an ad is shown.
     */
    public static void openNative(){
        Log.e("openNative","test");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }
    private static void loadAd() {
        HiAd.getInstance(MainActivity.activity).enableUserInfo(true);//应用可通过enableUserInfo方法向华为广告SDK 设置用户个人信息。通知SDK是否可以收集设备信息，以及是否可以使用设备信息进行个性化广告推荐。
        NativeAdLoader loader = new NativeAdLoader(MainActivity.activity, new String[]{curNativeAdId});//广告容器
        loader.enableDirectReturnVideoAd(true); //在广告中直接返回视频贴片广告
        loader.setListener(new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> ad) {//广告返回结果回调
                if (!checkAdMap(ad)) {//判断广告是否正常返回
                    Log.e(TAG, "NativeAdListener.onAdsLoaded, ad.size:" + (ad == null ? null : ad.size()));
                } else {
                    addNativeAdView(ad.get(curNativeAdId));
                }
            }
            @Override
            public void onAdFailed(int errorCode) {//请求广告失败
                Log.e(TAG, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
            }
        });
        loader.loadAds(4,PayConstants.isTest);
    }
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

    private static void addNativeAdView(List<INativeAd> nativeAdList) {//展示广告view
        if (nativeAdList == null|| nativeAdList.isEmpty()) {
            Log.d(TAG, "addNativeAdView, nativeAdList is empty");
            return;
        }
        INativeAd nativeAd = nativeAdList.get(0);
        // Recorded before the image check, so destroy will call destroyAd even if this ad is never
        // shown.
        lastNativeAd = nativeAd;
        Log.d(TAG, "addNativeAdView, ad.id:" + curNativeAdId + ", ad.size:" + (nativeAdList != null ? nativeAdList.size() : 0));
        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            Log.e(TAG, "nativeAd == null || nativeAd.getImageInfos() == null ||");
            return;
        }
        View adRootView = createNativeView(nativeAd);
        Log.d(TAG,"添加view0-----");
        if (adRootView != null) {
            Log.e(TAG, "adRootView不为空");
            // Clears the view of the previous ad so the container holds only the new one.
            nativeAdContainer.removeAllViews();
            Log.d(TAG,"添加view1-----"+adRootView);
            nativeAdContainer.addView(adRootView);
            // The dialog is shown before its window attributes are changed to WRAP_CONTENT, so it
            // takes the size of the ad view.
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//获得当前窗体宽高 start
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽高
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);  //end  设置弹窗尺寸。
            // The banner is removed only when PayConstants.adStatus is 0; destroyAd reopens it
            // under the same value when MainActivity.sceneNum is 3.
            if (PayConstants.adStatus == 0){//插页广告展示时隐藏Banner
                NativeBanner.destroy();
            }
            nativeSuc = true;
        } else {
            Log.e(TAG, "adRootView为空");
            // Dismissing a dialog that is not showing has no effect, so this also covers a first
            // load that fails.
            dialog.dismiss();//关闭弹窗
        }
    }


    /**
     * Only creative types 103 and 3 are rendered. Example: an ad whose getCreativeType() is 2 gets
     * null here, so addNativeAdView dismisses the dialog and nativeSuc keeps its old value.
     */
    private static View createNativeView(INativeAd nativeAdInfo) {
        if (nativeAdInfo.getCreativeType() == 103 || nativeAdInfo.getCreativeType() ==3) {
            Log.e(TAG, "进入/大图文广告，103：应用下载类，需要有下载按钮");
            return NativeViewFactory.createBigImgAdView(nativeAdInfo, nativeAdContainer);
        }  else {
            return null;
        }
    }
    /**
     * This does nothing until an ad list has been received and lastNativeAd is set.
     */
    public static void destroy(){
        if (lastNativeAd != null){
            destroyAd();
        }
    }
    /**
     * Public and skips the lastNativeAd check; a non-null container means Init has run, and Init
     * also created dialog.
     */
    public static void destroyAd(){
        if (nativeAdContainer != null){
            dialog.dismiss();
            nativeAdContainer.removeAllViews();
            if (PayConstants.adStatus == 0 && MainActivity.sceneNum == 3){
                // Reopens the banner at its last gravity; openNative posts to the UI thread and
                // also closes any icon overlay.
                NativeBanner.openNative(NativeBanner.nGravity);
            }
            nativeSuc = false;
        }
    }
}
