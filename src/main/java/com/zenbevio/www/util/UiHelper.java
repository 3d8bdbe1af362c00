package com.zenbevio.www.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.huawei.openalliance.ad.inter.data.ImageInfo;

import java.io.InputStream;
import java.net.URL;

public class UiHelper {
    /**
     * Loads the image at the ImageInfo's URL off the UI thread and sets it on the view on the UI thread.
     */
    public static void loadImg(ImageInfo imageInfo, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(imageInfo.getUrl()).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.e("test", "loadImg failed: " + imageInfo.getUrl(), e);
            }
        }).start();
    }
}
