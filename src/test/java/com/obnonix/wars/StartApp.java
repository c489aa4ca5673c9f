/*
 * Builds the launcher activity through a full Robolectric setup with log output on standard
 * output; nothing is asserted, so a run only shows what is logged.
 */
package com.obnonix.wars;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start, not a test: the app and its launcher activity in Robolectric, log on the console. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void logToConsole() {
        // Set in @BeforeClass so that it is in place before the activity is built.
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void start() {
        // Passes as long as setup throws nothing.
        Robolectric.buildActivity(SplashPermissionActivity.class).setup();
    }
}
