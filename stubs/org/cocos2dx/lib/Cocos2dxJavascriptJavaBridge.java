// Stand-in for the Cocos2d-x engine's JavaScript bridge, which the game's real build replaces. It
// has no JS engine: it logs the script, so a run and a test can read what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * The engine's evalString is native and returns an int; this one returns nothing.
     */
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
