package com.zenbevio.www;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity. It hands itself to the ad classes and builds their containers once.
 */
public class MainActivity extends UnityPlayerActivity {
    public static Activity activity;
    public static int sceneNum;   //当前场景，由游戏设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        NativeBanner.Init();
        NativeIcon.Init();
        NativeInsertActivity.Init();
    }
}
