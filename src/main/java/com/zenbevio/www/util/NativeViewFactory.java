/*
 * Builds the views for native ads. Each method inflates a layout with the container's context,
 * registers the ad on the PPSNativeView root, loads the ad's first image and sets the close icon
 * to call a static destroy method on the class that shows that ad type. The big-image variant also
 * fills in the title and label, and shows a download button only when the native view accepts it.
 * No state is kept between calls.
 */
package com.zenbevio.www.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.zenbevio.www.NativeBanner;
import com.zenbevio.www.NativeIcon;
import com.zenbevio.www.NativeInsertActivity;
import com.zenbevio.www.R;

/**
 * Native View Factory
 */
public class NativeViewFactory {

    /**
     * big image
     *
     * @param ad        native ad to show
     * @param container view whose context is used to inflate the layout
     * @return the inflated ad view
     */
    public static View createBigImgAdView(INativeAd ad, ViewGroup container) {
        // The layout is inflated with a null parent, so the container only supplies the context
        // and the caller must attach the returned view itself.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_big_img_for_native_interstitial, null);
        PPSNativeView nativeView = rootView.findViewById(R.id.ad_root_layout);
        nativeView.register(ad);
        TextView titleTv = rootView.findViewById(R.id.ad_title_tv);
        ImageView imageView = rootView.findViewById(R.id.ad_img_iv);
        TextView labelTv = rootView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadBtn = rootView.findViewById(R.id.ad_download_btn);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        titleTv.setText(ad.getTitle());
        labelTv.setText(ad.getLabel());
        // register returns whether the button was accepted. If it was, the button is shown and its
        // status is refreshed to match the ad. Otherwise it is set to GONE so that it takes up no
        // space.
        boolean downloadBtnRegistered = nativeView.register(downloadBtn);
        if (downloadBtnRegistered) {
            downloadBtn.setVisibility(View.VISIBLE);
            downloadBtn.refreshStatus();
        } else {
            downloadBtn.setVisibility(View.GONE);
        }
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeInsertActivity.destroyAd();
            }
        });
        // Only the first image info is shown, so the ad must carry at least one image.
        UiHelper.loadImg(ad.getImageInfos().get(0), imageView);
        return rootView;
    }

    /**
     * icon ad view
     */
    public static View createIconAdView(INativeAd ad, ViewGroup container) {
        // This is the big-image steps without title, label or download button: only the image and
        // the close icon are bound.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_icon, null);
        PPSNativeView nativeView = rootView.findViewById(R.id.ad_root_layout);
        nativeView.register(ad);

        ImageView imageView = rootView.findViewById(R.id.ad_img_iv);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the icon leaves teardown to NativeIcon instead of removing the view
                // here.
                NativeIcon.destroy();
            }
        });
        UiHelper.loadImg(ad.getImageInfos().get(0), imageView);
        return rootView;
    }

    /**
     * banner ad view
     */
    public static View createBannerAdView(INativeAd ad, ViewGroup container) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_banner, null);
        PPSNativeView nativeView = rootView.findViewById(R.id.ad_root_layout);
        nativeView.register(ad);

        ImageView imageView = rootView.findViewById(R.id.ad_img_iv);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the icon, closing leaves teardown to NativeBanner.
                NativeBanner.destroy();
            }
        });
        UiHelper.loadImg(ad.getImageInfos().get(0), imageView);
        return rootView;
    }
}
