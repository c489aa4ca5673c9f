/*
 * Robolectric tests of the launcher activity, each built fully set up in start(). Reports are read
 * back as JSON from lines under the RBB tag. The tests cover the kept static instance, the ad
 * permission request, finishing a relaunch that was brought to front, page sessions, logEvent
 * parameters, the custom report header and A/B config values.
 */
package com.obnonix.wars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashPermissionActivityTest {
    /**
     * Kept so a test can drive later lifecycle steps, such as pause.
     */
    private ActivityController<SplashPermissionActivity> controller;
    private SplashPermissionActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the activity is resumed
        // and AppLog has a resume time for the session test.
        controller = Robolectric.buildActivity(SplashPermissionActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Parses the newest RBB line; with no line logged, get throws IndexOutOfBoundsException.
     */
    private static JSONObject lastReport() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RBB");
        return new JSONObject(logs.get(logs.size() - 1).msg);
    }

    @Test
    public void startKeepsInstanceAndAsksForAdPermissions() {
        assertSame(activity, SplashPermissionActivity.getInstance());
        // TTAdManager lists fine location first, so this holds only when the app's controller
        // allows location and Robolectric has not granted it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void relaunchBroughtToFrontFinishesAndKeepsRunningInstance() {
        Intent relaunch = new Intent(activity, SplashPermissionActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create() runs; a second activity started with the brought-to-front flag must finish
        // there and must leave the static instance pointing at the first one.
        assertTrue(Robolectric.buildActivity(SplashPermissionActivity.class, relaunch).create().get().isFinishing());
        assertSame(activity, SplashPermissionActivity.getInstance());
    }

    @Test
    public void newIntentIsReturnedByGetIntent() {
        Intent intent = new Intent("next");
        activity.onNewIntent(intent);
        assertSame(intent, activity.getIntent());
    }

    @Test
    public void resumeAndPauseReportOneSession() throws Exception {
        // AppLog.onPause pairs this with the resume from setup and sends one "page" report with
        // the time between them.
        controller.pause();
        JSONObject session = lastReport();
        assertEquals("page", session.getString("event"));
        // The page name is the activity's class name, since AppLog keys sessions by
        // page.getClass().getName().
        assertEquals(SplashPermissionActivity.class.getName(), session.getJSONObject("params").getString("page"));
    }

    @Test
    public void logEventSendsParamsEmptyForNullAndDropsMalformed() throws Exception {
        activity.logEvent("win", "{\"score\":3}");
        assertEquals(3, lastReport().getJSONObject("params").getInt("score"));
        activity.logEvent("lose", null);
        assertEquals("{}", lastReport().getJSONObject("params").toString());
        // A malformed params string sends no report, so the last one is still "lose"; across the
        // whole test only this call may log under JRTT.
        activity.logEvent("bad", "{oops");
        assertEquals("lose", lastReport().getString("event"));
        assertEquals(1, ShadowLog.getLogsForTag("JRTT").size());
    }

    @Test
    public void customHeaderHasSceneOnlyWhenBothPositive() throws Exception {
        // Arguments are level 5, scene id 2 and scene level 3; every later report carries them
        // under header.custom.
        activity.setCustomHeader(5, 2, 3);
        activity.logEvent("win", null);
        JSONObject header = lastReport().getJSONObject("header").getJSONObject("custom");
        assertEquals(5, header.getInt("lev"));
        assertEquals(2, header.getInt("scene_id"));
        assertEquals(3, header.getInt("scene_lev"));
        activity.setCustomHeader(6, -1, -1);
        activity.logEvent("win", null);
        // The exact string shows that the new header replaces the old one rather than merging with
        // it, so scene_id and scene_lev from the first call are gone.
        assertEquals("{\"lev\":6}", lastReport().getJSONObject("header").getJSONObject("custom").toString());
    }

    @Test
    public void configVersionIsKeptAbValueElseDefault() {
        // commit() writes at once, so the value can be read straight after; AppLog reads applog_ab
        // only when the app enabled A/B, and otherwise every key gives the default.
        activity.getSharedPreferences("applog_ab", Context.MODE_PRIVATE).edit().putString("skin", "red").commit();
        assertEquals("red", activity.getConfigVersion("skin", "blue"));
        assertEquals("blue", activity.getConfigVersion("hat", "blue"));
    }
}
