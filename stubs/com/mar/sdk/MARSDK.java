// Stand-in for the MAR SDK: the lifecycle calls only log their names.
package com.mar.sdk;

import android.content.Intent;
import android.content.res.Configuration;

import com.mar.sdk.log.Log;

public class MARSDK {

    private static final MARSDK instance = new MARSDK();

    public static MARSDK getInstance() {
        return instance;
    }

    public int getGameType() {
        return 1;
    }

    private void log(String name) {
        Log.d("MARSDK", name);
    }

    public void onBackPressed() {
        log("onBackPressed");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onPause() {
        log("onPause");
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionResult");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onStart() {
        log("onStart");
    }

    public void onStop() {
        log("onStop");
    }
}
