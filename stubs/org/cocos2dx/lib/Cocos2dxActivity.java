// Stand-in for the Cocos2d-x engine's activity, which the game's real build replaces. It has no
// GL thread: runOnGLThread runs the task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike the engine's activity, this one sets up no GL view in onCreate.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
