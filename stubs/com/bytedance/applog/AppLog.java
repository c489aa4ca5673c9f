// Small working replacement for the event-reporting and A/B client, whose server can't be had: the ids
// the server would assign are made once and kept in SharedPreferences; each report is one JSON line
// uploaded through the config's logger; A/B values are read where the server's answer would be kept.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

public class AppLog {
    private static final String TAG = "AppLog";
    private static Context context;
    private static InitConfig config;
    private static String did;
    private static String ssid;
    private static HashMap<String, Object> headerInfo = new HashMap<>();
    private static final HashMap<String, Long> resumedAt = new HashMap<>();

    public static void init(Context context, InitConfig config) {
        AppLog.context = context.getApplicationContext();
        AppLog.config = config;
        SharedPreferences prefs = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        did = keptId(prefs, "device_id");
        ssid = keptId(prefs, "ssid");
        if (config.autoStart) {
            onEventV3("launch", new JSONObject());
        }
    }

    private static String keptId(SharedPreferences prefs, String name) {
        if (!prefs.contains(name)) {
            prefs.edit().putString(name, UUID.randomUUID().toString()).apply();
        }
        return prefs.getString(name, null);
    }

    public static String getDid() {
        return did;
    }

    public static String getSsid() {
        return ssid;
    }

    public static void setHeaderInfo(HashMap<String, Object> custom) {
        headerInfo = new HashMap<>(custom);
    }

    public static void onResume(Context page) {
        resumedAt.put(page.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static void onPause(Context page) {
        String name = page.getClass().getName();
        Long start = resumedAt.remove(name);
        if (start == null) {
            Log.w(TAG, "onPause without onResume: " + name);
            return;
        }
        try {
            onEventV3("page", new JSONObject().put("page", name).put("duration", SystemClock.elapsedRealtime() - start));
        } catch (JSONException ignored) {
        }
    }

    public static String getAbConfig(String key, String defaultValue) {
        if (config == null || !config.abEnable) {
            return defaultValue;
        }
        return context.getSharedPreferences("applog_ab", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void onEventV3(String event, JSONObject params) {
        if (config == null) {
            Log.w(TAG, "not initialised, event dropped: " + event);
            return;
        }
        try {
            JSONObject header = new JSONObject().put("aid", config.aid).put("channel", config.channel)
                    .put("device_id", did).put("ssid", ssid).put("custom", new JSONObject(headerInfo));
            // Each event goes out only as a call to the app's logger, whereas the real AppLog
            // sends events to its server and passes the logger only its own log messages.
            config.logger.log(new JSONObject().put("event", event).put("params", params).put("header", header).toString(), null);
        } catch (JSONException e) {
            Log.e(TAG, "event dropped: " + event, e);
        }
    }
}
