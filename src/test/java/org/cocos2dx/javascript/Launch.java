/*
 * Starts the app under Robolectric the way the launcher would: the launch intent read from the
 * manifest drives AppActivity through create, start and resume.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: Android opens the launcher activity, whose log goes to stdout. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // Set first, so lines logged during onCreate also reach stdout.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(AppActivity.class, launcher).setup();
    }
}
