// Plain stand-in for the ad SDK's manager (the ad service can't be had here): it asks an activity for
// the runtime permissions that the custom controller allows and that are not granted yet.
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public void requestPermissionIfNecessary(Context context) {
        TTCustomController controller = config.customController;
        ArrayList<String> missing = new ArrayList<>();
        boolean[] allowed = {controller.isCanUseLocation(), controller.isCanUsePhoneState(), controller.isCanUseWriteExternal()};
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (int i = 0; i < permissions.length; i++) {
            if (allowed[i] && context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permissions[i]);
            }
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            Log.i("TTAdSdk", "requesting permissions " + missing);
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), 0);
        }
    }
}
