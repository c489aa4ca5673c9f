/*
 * Application subclass that, at process start, sets up UMRemoteConfig with auto-update off and XML
 * defaults, registers a status listener and initializes it, then starts the AppLog analytics SDK.
 * Fetched remote values are activated in the listener, and once activation completes an
 * updateConfig JSON message goes to the Unity side through SendMessageToUnity. The ad SDK is not
 * started here: initADSDK waits for the activity to call it, while GetConfigValue serves remote
 * config reads from Java callers.
 */
package com.obnonix.wars;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUnityApp extends MultiDexApplication {

    /**
     * Log tag that the AppLog logger below also uses, so app and SDK output can be filtered
     * together.
     */
    final String TAG = "RBB";
    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "app oncreate");
        //友盟初始化
        UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(false)
                .build());
        // Looks the defaults XML up by name at runtime; getIdentifier returns 0 when no such
        // resource exists.
        UMRemoteConfig.getInstance().setDefaults(getResources().getIdentifier("cloud_config_parms", "xml", getPackageName()));
        // Two-stage handling: a finished fetch does not change the values in use, so
        // onFetchComplete activates them, and onActiveComplete then tells Unity that the active
        // values changed.
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                Log.i("UMENG_CC","fetched!");
                UMRemoteConfig.getInstance().activeFetchConfig();
            }

            @Override
            public void onActiveComplete() {
                // Sends {"method":"updateConfig","params":""} to Unity, which can then reread
                // values through GetConfigValue.
                SendMessageToUnity(GameUnityApp.getJsonMessage("updateConfig",""));
            }
        });
        UMRemoteConfig.getInstance().init(this);
        //初始化上报
        initSDK();
    }
    /**
     * Builds the AppLog init config with the console logger, A/B testing and automatic start
     * enabled, then initializes AppLog against this Application.
     */
    private void initSDK() {
        final InitConfig config = new InitConfig("229013", "jrtt");
        config.setUriConfig(0);

        //在控制台日志里输出SDK日志，便于debug
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable e) {
                Log.d(TAG, msg, e);
            }
        });
        config.setEnablePlay(true);
        config.setAbEnable(true);//支持ab test
        config.setAutoStart(true);//sdk启动时自动开启onstart事件上报
        AppLog.init(this, config);

        // Logs the ssid and device id that AppLog reports right after init.
        Log.d(TAG, AppLog.getSsid() + "||" + AppLog.getDid());
    }

    /**
     * Package-private and not called from onCreate; SplashPermissionActivity calls it from its own
     * onCreate, so the ad SDK starts with the activity rather than with the process.
     */
    void initADSDK() {
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("5144452")
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("红蓝对抗赛")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程
                        .customController(getController())
                        .build());
    }

    /**
     * Wraps a method name and a string payload in one JSON object, e.g. ("updateConfig", "") gives
     * {"method":"updateConfig","params":""}; on JSONException it returns an empty string instead.
     */
    public static String getJsonMessage(String method, String params){
        JSONObject jsonMsg = new JSONObject();
        try {
            jsonMsg.put("method", method);
            jsonMsg.put("params", params);
            return jsonMsg.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static void SendMessageToUnity(String strJson){
        // UnitySendMessage invokes OnMessage on the GameObject named UnityMessage with the string
        // as its argument, so the Unity scene must contain that object.
        UnityPlayer.UnitySendMessage("UnityMessage","OnMessage",strJson);
    }
    public static String GetConfigValue(String key){
        // Reads the currently active remote value, so newly fetched values show up only after the
        // activation started in onFetchComplete.
        return UMRemoteConfig.getInstance().getConfigValue(key);
    }
    private static TTCustomController getController() {
        return new MyTTCustomController();
    }
    /**
     * Every override returns the superclass result, so the ad SDK gets TTCustomController's
     * default answers for location, phone state, Wi-Fi state, external write access and alist.
     */
    private static class MyTTCustomController extends TTCustomController {

        @Override
        public boolean isCanUseLocation() {
            return super.isCanUseLocation();
        }

        @Override
        public TTLocation getTTLocation() {
            return super.getTTLocation();
        }

        @Override
        public boolean alist() {
            return super.alist();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return super.isCanUsePhoneState();
        }

        @Override
        public String getDevImei() {
            return super.getDevImei();
        }

        @Override
        public boolean isCanUseWifiState() {
            return super.isCanUseWifiState();
        }

        @Override
        public boolean isCanUseWriteExternal() {
            return super.isCanUseWriteExternal();
        }
    }
}
