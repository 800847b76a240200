/*
 * Hosts the game in a Cocos2dxActivity and passes each lifecycle callback on to MarSdkWrapper, so
 * the MAR SDK sees the same events as the activity. Every override runs the superclass step first
 * and the wrapper call second. In onCreate, that order means MarSdkWrapper.init receives this
 * activity only after the superclass has created it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarSdkWrapper.init(this);
    }

    /**
     * Back never calls super, so the activity's default finish does not run here; what back does
     * is left entirely to MarSdkWrapper.
     */
    @Override
    public void onBackPressed() {
        MarSdkWrapper.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MarSdkWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MarSdkWrapper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MarSdkWrapper.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MarSdkWrapper.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MarSdkWrapper.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MarSdkWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MarSdkWrapper.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MarSdkWrapper.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MarSdkWrapper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MarSdkWrapper.onStop();
    }
}
