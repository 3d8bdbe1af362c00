/*
 * Static switches read globally; Game.start resets adStatus to 0 each launch.
 */
package com.zenbevio.www;

public class PayConstants {
    public static boolean isTest = true;   //请求测试广告
    public static int adStatus = 0;   //0：展示插屏时隐藏Banner
}
