/*
 * Robolectric tests of the application class: starting it must send a launch report carrying the
 * app id and device id, a config value keeps its default until a fetched config has been announced
 * to Unity, and the JSON message helper puts its two arguments under method and params.
 */
package com.obnonix.wars;

import static org.junit.Assert.*;

import com.bytedance.applog.AppLog;
import com.umeng.cconfig.UMRemoteConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameUnityAppTest {
    @Test
    public void appStartsEventReporting() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameUnityApp);
        // The second line under the RBB tag (index 1) is taken as the launch report, so this
        // depends on exactly one RBB line being logged before it.
        JSONObject launch = new JSONObject(ShadowLog.getLogsForTag("RBB").get(1).msg);
        assertEquals("229013", launch.getJSONObject("header").getString("aid"));
        // AppLog puts the device id it kept in SharedPreferences into every report header, so the
        // header value must equal getDid().
        assertEquals(AppLog.getDid(), launch.getJSONObject("header").getString("device_id"));
    }

    @Test
    public void configValueIsDefaultUntilFetchedConfigReachesUnity() {
        assertEquals("classic", GameUnityApp.GetConfigValue("game_mode"));
        // A key with no default gives null rather than an empty string.
        assertNull(GameUnityApp.GetConfigValue("no_such_key"));
        UMRemoteConfig.getInstance().handlerMessage(1,
                "{\"cc\":[{\"k\":\"game_mode\",\"v\":\"ranked\"}],\"ts\":\"1700000000000\"}", null);
        // The first Unity line is the updateConfig message for UnityMessage.OnMessage, with empty
        // params, so no other Unity message may come before it.
        assertEquals("UnityMessage.OnMessage: {\"method\":\"updateConfig\",\"params\":\"\"}",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
        // The fetched value is read only after Unity has been told to update.
        assertEquals("ranked", GameUnityApp.GetConfigValue("game_mode"));
    }

    @Test
    public void jsonMessageCarriesMethodAndParams() throws Exception {
        JSONObject message = new JSONObject(GameUnityApp.getJsonMessage("a", "b"));
        assertEquals("a", message.getString("method"));
        assertEquals("b", message.getString("params"));
    }
}
