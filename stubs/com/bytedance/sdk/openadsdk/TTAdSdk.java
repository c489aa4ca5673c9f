// Plain stand-in for the ad SDK's entry point (the ad service can't be had here): init keeps the config
// in the manager that getAdManager returns; before init there is none.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init app " + config.appId + " (" + config.appName + ")");
        adManager = new TTAdManager(config);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
