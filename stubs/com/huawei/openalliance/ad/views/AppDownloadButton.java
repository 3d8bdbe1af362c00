// Stand-in for the ad SDK's download button: refreshStatus() shows "Open" when the ad's app is
// installed, else "Install".
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    String appPackage;

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshStatus() {
        boolean installed;
        try {
            getContext().getPackageManager().getPackageInfo(String.valueOf(appPackage), 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        setText(installed ? "Open" : "Install");
    }
}
