/*
 * Checks under Robolectric what MarSdkWrapper passes between the game and the MAR SDK, with stubs
 * in place of both. The SDK stubs log under the MARSDK tag, and the bridge stub logs each script
 * under its own tag, so every test reads ShadowLog to see what each side was told. Each test
 * starts from a newly set-up AppActivity, and relies on Robolectric clearing the log between
 * tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.mar.sdk.platform.MARPlatform;
import com.mar.sdk.verify.UToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarSdkWrapperTest {

    private Intent launcher;
    /**
     * Kept so that a test can drive further lifecycle steps after setup.
     */
    private ActivityController<AppActivity> controller;

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so MarSdkWrapper.init has run before every test;
        // the stub's init reinstalls the listener and clears the video flag.
        controller = Robolectric.buildActivity(AppActivity.class, launcher).setup();
    }

    /**
     * Messages under one tag in the order they were logged; empty if nothing was logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the game was told, in order. */
    private static List<String> scripts() {
        // Works because the bridge stub logs every evalString argument under this tag instead of
        // running it.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Throws IndexOutOfBoundsException when no script was sent, so use it only after a call that
     * must have answered the game.
     */
    private static String lastScript() {
        return scripts().get(scripts().size() - 1);
    }

    @Test
    public void launcherStartsAppActivityAndInitsTheSdk() {
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        // No stub logs this line, so it shows that the wrapper got the stub's init answer of code
        // 1; no toast means the success branch ran.
        assertTrue(logs("MARSDK").contains("init result.code:1;msg:init success"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycleReachesTheSdkAndStopAsksTheGameToSave() {
        AppActivity activity = controller.get();
        // These three callbacks are called by hand because the controller has no step that drives
        // them.
        activity.onConfigurationChanged(new Configuration());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        shadowOf(activity).callOnActivityResult(1, 0, null);
        controller.newIntent(new Intent()).pause().stop().restart().destroy();
        List<String> sdk = logs("MARSDK");
        // Each name is a line logged by the MARSDK stub when its method is called; the SDK spells
        // onRequestPermissionResult without the s that the activity's name has.
        for (String name : new String[] {"onStart", "onResume", "onConfigurationChanged", "onRequestPermissionResult",
                "onActivityResult", "onNewIntent", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(name, sdk.contains(name));
        }
        // Expects the save request to be the last script, so restart and destroy, which run after
        // stop, must send the game nothing newer.
        assertEquals("cc.GameSDK.saveUserData()", lastScript());
    }

    @Test
    public void loginRequestsAdsSubmitsUserDataAndTellsTheGame() {
        MarSdkWrapper.login();
        // The stub logs the data type of each submitExtraData call; login is expected to submit
        // type 3.
        assertTrue(logs("MARSDK").contains("extra data type:3"));
        assertEquals("cc.GameSDK.loginSuccess()", lastScript());
    }

    @Test
    public void sdkAnswersThatFailShowToasts() {
        // Feeds the wrapper's own listener codes that the stub never sends (init 2, login 5), to
        // reach the failure branches.
        MARPlatform.getInstance().getInitListener().onInitResult(2, "");
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
        MARPlatform.getInstance().getInitListener().onLoginResult(5, null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        MARPlatform.getInstance().getInitListener().onSwitchAccount(new UToken());
        assertEquals("切换账号并登录成功", ShadowToast.getTextOfLatestToast());
        // None of these three answers may send the game a script.
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void rechargePaysAndHandsTheResultToTheGame() {
        // A full order with every field the wrapper reads; the stub keeps only productId and
        // price, and it answers unpaid.
        MarSdkWrapper.recharge("{\"productId\":\"gem\",\"productName\":\"Gem\",\"productDesc\":\"A gem\",\"price\":6,"
                + "\"serverId\":\"1\",\"serverName\":\"S1\",\"roleId\":\"r\",\"roleName\":\"R\",\"extension\":\"x\"}");
        // The stub's JSON answer reaches the game escaped inside a quoted string literal.
        assertEquals("cc.GameSDK.rechargeResult(\"{\\\"productId\\\":\\\"gem\\\",\\\"price\\\":6,\\\"paid\\\":false}\")",
                lastScript());
    }

    @Test
    public void rechargeSendsNothingForAMissingFieldOrAResultThatIsNotJson() {
        // The first order lacks the other fields, the second is not JSON, and the direct
        // onPayResult carries text that is not JSON; none of the three may reach the game.
        MarSdkWrapper.recharge("{\"productId\":\"gem\",\"price\":6}");
        MarSdkWrapper.recharge("not json");
        MARPlatform.getInstance().getInitListener().onPayResult(0, "paid");
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void deliveredCompleteReachesTheSdk() {
        // The stub logs the order info it receives, so this checks that the string arrives
        // unchanged.
        MarSdkWrapper.deliveredComplete("order-1");
        assertTrue(logs("MARSDK").contains("prop delivered:order-1"));
    }

    @Test
    public void saveWritesSlotOneAndLoadReadsItBack() {
        MarSdkWrapper.loadUserData();
        // Slot 1 starts empty, and the wrapper is expected to report that as -1.
        assertEquals("cc.GameSDK.loadUserDataResult(-1)", lastScript());
        MarSdkWrapper.saveUserData("{\"level\":3}");
        MarSdkWrapper.loadUserData();
        // JSON comes back as a bare literal, while plain text such as abc comes back quoted; both
        // round-trip through the stub's in-memory map.
        assertEquals("cc.GameSDK.loadUserDataResult({\"level\":3})", lastScript());
        MarSdkWrapper.saveUserData("abc");
        MarSdkWrapper.loadUserData();
        assertEquals("cc.GameSDK.loadUserDataResult(\"abc\")", lastScript());
    }

    @Test
    public void videoAdNeedsTheAdsThatLoginBrings() {
        MarSdkWrapper.showVideoAd();
        // Before login the video flag is still false from init, so the wrapper answers -1.
        assertEquals("cc.GameSDK.showVideoAdResult(-1)", lastScript());
        // Login is expected to request the ad control info, whose stub sets the flag; the stub's
        // showVideo then answers code 100 with "1", which reaches the game as 1.
        MarSdkWrapper.login();
        MarSdkWrapper.showVideoAd();
        assertEquals("cc.GameSDK.showVideoAdResult(1)", lastScript());
    }

    @Test
    public void umEventSendsTheKeysItCouldRead() {
        MarSdkWrapper.umEvent("level", "{\"id\":\"5\",\"mode\":2}");
        MarSdkWrapper.umEvent("start", "");
        MarSdkWrapper.umEvent("broken", "{\"id\":\"5\",\"mode\":}");
        // Expected results: values of a JSON object are sent as strings; an empty string gives no
        // keys; unparsable JSON gives an empty map, but the event is still sent.
        assertTrue(logs("MARSDK").containsAll(List.of("event level:{id=5, mode=2}", "event start:{}", "event broken:{}")));
    }

    @Test
    public void backShowsTheExitDialogAndStayStays() {
        // Back reaches the wrapper, which shows a confirmation dialog instead of finishing.
        controller.get().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
        // The positive button is the one that stays; idling the main looper lets the dismissal run
        // before the checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(controller.get().isFinishing());
    }
}
