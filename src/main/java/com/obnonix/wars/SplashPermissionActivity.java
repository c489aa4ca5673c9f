/*
 * Unity launch activity that starts the ad SDK through GameUnityApp, asks the ad SDK to request
 * any permissions it needs, and passes resume and pause on to AppLog. It keeps itself in a static
 * instance, so callers reach it through getInstance. Through that instance they use logEvent,
 * setCustomHeader and getConfigVersion to send analytics events, set header fields and read A/B
 * values. These calls rely on the AppLog setup that GameUnityApp performs in the Application's
 * onCreate.
 */
package com.obnonix.wars;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class SplashPermissionActivity extends UnityPlayerActivity {
	public static final String EXTRA_MSG_ID = "id";
	public static final String EXTRA_MSG_URI = "uri";
	public static final String PERMISSION_NAMES = "PermissionNames";
	/**
	 * Set in onCreate only after the brought-to-front check, so a duplicate launch that finishes
	 * leaves it pointing at the earlier activity.
	 */
	private static SplashPermissionActivity instance;
	//请求权限码
	private static final int PERMISSIONS_REQUEST_CODE = 15887;
	private String[] permissionNames = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION
	};
	private String gameActivityName = "com.unity3d.player.UnityPlayerActivity";

	private static final String TAG = "RBB";
	private static final String firstRequestTAG = "firstRequested";
	private boolean isWaitForSettings=false;
	private boolean isRetry=false;

	private int currentScore = 0;
	private String currentNickName = "";
	private int currentLevel = 0;
	/**
	 * -1 means no scene; setCustomHeader sends the scene fields only when both values are
	 * positive.
	 */
	private int scene_id = -1;
	private int scene_lev = -1;

	private boolean isSDKInited = false;



	public static SplashPermissionActivity getInstance() {
		return instance;
	}
	/**
	 * Joins elements with the separator, adding it only once the builder is non-empty, so leading
	 * elements whose toString is empty get no separator: ["", "a"] with "," yields "a".
	 */
	private String getStringFromArray(Object[] array, String seperator) {
		StringBuilder sb = new StringBuilder();
		for (Object e : array) {
			if(sb.length() > 0) {
				sb.append(seperator);
			}
			sb.append(e.toString());
		}
		return sb.toString();
	}

	/**
	 * Same joining for ints, e.g. {1, 2, 3} with "," gives "1,2,3"; an empty array gives an empty
	 * string.
	 */
	private String getStringFromArray(int[] array, String seperator) {
		StringBuilder sb = new StringBuilder();
		for (int e : array) {
			if(sb.length() > 0) {
				sb.append(seperator);
			}
			sb.append(e);
		}
		return sb.toString();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This launch only brought an existing task forward, so the new copy finishes at once,
		// before it sets instance or touches any SDK.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.i("Unity", "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
			finish();
			return;
		}
		instance = this;

		Log.d(TAG, "activity oncreate");

		if (!isSDKInited) {
			((GameUnityApp) getApplication()).initADSDK();
			isSDKInited = true;
		}
		TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the new intent so later getIntent calls see it instead of the one that created
		// the activity.
		this.setIntent(intent);
	}


	@Override
	protected void onResume() {
		super.onResume();
		AppLog.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		AppLog.onPause(this);
	}

	public void logEvent(String event, String jsonparams) {
		try {
			// A null payload becomes an empty JSON object; a string that fails to parse is caught
			// and logged under JRTT, and no event is sent.
			AppLog.onEventV3(event,jsonparams!=null?new JSONObject(jsonparams):new JSONObject());
		} catch (Exception e) {
			Log.e("JRTT", e.getMessage());
		}
	}

	public void setCustomHeader(int lev, int scene_id, int scene_lev) {
		this.currentLevel = lev;
		this.scene_id = scene_id;
		this.scene_lev = scene_lev;
		HashMap<String, Object> customHeader = new HashMap<>();
		customHeader.put("lev", lev);
		// Example: (3, 5, 2) sends lev, scene_id and scene_lev, while (3, -1, 2) sends only lev=3;
		// the fields above are stored either way.
		if(scene_id > 0 && scene_lev > 0)
		{
			customHeader.put("scene_id", scene_id);
			customHeader.put("scene_lev", scene_lev);
		}

		AppLog.setHeaderInfo(customHeader);
	}

	public String getConfigVersion(String key, String defaultValue)
	{
		// Returns AppLog's A/B value for the key, or defaultValue as the fallback.
		return AppLog.getAbConfig(key, defaultValue);
	}
}
