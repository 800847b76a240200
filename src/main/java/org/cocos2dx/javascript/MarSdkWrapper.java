/*
 * Bridges a Cocos2d-x JavaScript game to the MAR SDK for login, payment, cloud saves, video ads
 * and analytics events. init stores the activity in the shared static context and registers one
 * listener whose callbacks report results back to the script side. All script-bound results go
 * through callGameMethod, which evaluates cc.GameSDK calls on the GL thread, after toScriptLiteral
 * has turned raw SDK text into a JavaScript literal. init must run before any other method, since
 * every SDK call and every script callback reads context. The lifecycle methods forward activity
 * events to MARSDK.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Toast;

import com.mar.sdk.MARCloudCallBack;
import com.mar.sdk.MARSDK;
import com.mar.sdk.PayParams;
import com.mar.sdk.SDKParams;
import com.mar.sdk.UserExtraData;
import com.mar.sdk.gg.MARGgPlatform;
import com.mar.sdk.gg.control.MggControl;
import com.mar.sdk.log.Log;
import com.mar.sdk.platform.MARExitListener;
import com.mar.sdk.platform.MARInitListener;
import com.mar.sdk.platform.MARPlatform;
import com.mar.sdk.verify.UGameArchive;
import com.mar.sdk.verify.UToken;

import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MarSdkWrapper {

    /**
     * Shared by every SDK call, toast, dialog and script callback, so it stays null, and those
     * calls fail, until init has run.
     */
    public static AppActivity context;

    public static void deliveredComplete(String orderInfo){
        MARPlatform.getInstance().setPropDeliveredComplete(orderInfo);
    }

    /**
     * The activity must be stored before initSdk, because the listener and every later call read
     * context.
     */
    public static void init(AppActivity appActivity){
        context = appActivity;
        initSdk();
    }

    public static void initSdk(){
        MARPlatform.getInstance().init(context,new MARInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d("MARSDK", "init result.code:"+code+";msg:"+msg);
                // Only code 2 gets handling here. Every other code is only logged.
                switch (code){
                    case 2:
                        // 初始化失败
                        Toast.makeText(context,"初始化失败",Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, UToken uToken) {
                switch (code) {
                    // Ad control info is requested only for game types 1 or 3, and only while the
                    // free flag is unset. User data is submitted and the script is told in every
                    // successful login.
                    case 4:
                        // 登录成功
                        if (MARSDK.getInstance().getGameType() == 1 || MARSDK.getInstance().getGameType() == 3) {
                            if (!MggControl.getInstance().getFreeFlag()) {
                                MggControl.getInstance().reqAdControlInfo();
                            }
                        }

                        submitUserData();

                        callGameMethod("loginSuccess","");

                        break;
                    // Code 5 only logs and toasts, so the script gets no login failure call.
                    case 5:
                        Log.d("MARSDK", "login failed from sdk.");
                        Toast.makeText(context,"登录失败",Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d("MARSDK", "pay result result.code:"+code+";msg:"+msg);

                // The payment message is parsed only to check that it is JSON. If the check fails,
                // the exception is logged and rechargeResult is never called. Otherwise the
                // message is passed as a quoted string, not as an object.
                try {
                    new JSONObject(msg);

                    callGameMethod("rechargeResult",JSONObject.quote(msg));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(int code, String msg) {
                System.out.println("===>>MARSDK onResult --- result.code:"+code+";msg:"+msg);
                switch (code){
                    // Only code 100 reaches the script. Its message is converted by
                    // toScriptLiteral, so JSON text arrives as a value and plain text as a string.
                    case 100:
                        callGameMethod("showVideoAdResult",toScriptLiteral(msg));
                        break;
                }
            }

            @Override
            public void onSwitchAccount(UToken switchedUToken) {
                // 切换账号的回调
                Toast.makeText(context,"切换账号并登录成功",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRedeemResult(String result) {
                Log.d("MARSDK", "redeem result result msg:"+result);
            }
        });
    }

    public static void login(){
        MARPlatform.getInstance().login(context);
    }

    public static void onBackPressed(){
        // The SDK is notified first. The confirmation dialog appears only when the SDK's exit flow
        // calls onGameExit.
        MARSDK.getInstance().onBackPressed();
        MARPlatform.getInstance().exitSDK(new MARExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("退出确认");
                builder.setMessage("主公，现在还早，要不要再玩\u2f00会？");


                builder.setCancelable(true);

                // The positive button has no action, so pressing it only closes the dialog and the
                // game keeps running.
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setNeutralButton("\u2f00会再玩", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The neutral button finishes the activity and then ends the whole
                        // process.
                        context.finish();
                        System.exit(0);
                    }
                });

                builder.show();
            }
        });
    }

    public static void recharge(String jsonString){
        // Every listed key must be present and price must be an int. Otherwise getString or getInt
        // throws, the exception is only logged, and pay is never called.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            PayParams payParams = new PayParams();
            payParams.setProductId(jsonObject.getString("productId"));
            payParams.setProductName(jsonObject.getString("productName"));
            payParams.setProductDesc(jsonObject.getString("productDesc"));
            payParams.setPrice(jsonObject.getInt("price"));
            payParams.setServerId(jsonObject.getString("serverId"));
            payParams.setServerName(jsonObject.getString("serverName"));
            payParams.setRoleId(jsonObject.getString("roleId"));
            payParams.setRoleName(jsonObject.getString("roleName"));
            payParams.setExtension(jsonObject.getString("extension"));
            MARPlatform.getInstance().pay(context,payParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void loadUserData(){
        System.out.println("==>>MARSDK loadUserData");
        MARPlatform.getInstance().getGameArchive(1,new MARCloudCallBack(){
            @Override
            public void onCloudResult(UGameArchive ugameArchive) {
                int status = ugameArchive.getStatus();
                // Starts as "-1" so that a status other than 200, or a null archive, still reports
                // something. toScriptLiteral turns "-1" into the number -1.
                String data = "-1";

                switch (status){
                    case 200:
                        data = ugameArchive.getGameArchive();
                        if(data == null){
                            data = "-1";
                        }
                        break;
                }

                // Called once for every cloud result, whether it succeeded or failed, so the
                // script can always resume.
                callGameMethod("loadUserDataResult",toScriptLiteral(data));

                Log.d("MARSDK","demo getGameArchive:"+data);
            }
        });
    }

    public static void saveUserData(String data){
        System.out.println("===>>MARSDK saveUserData");
        // Only the status is logged. The script gets no callback for a save.
        MARPlatform.getInstance().updateGameArchive(data,1,new MARCloudCallBack(){
            @Override
            public void onCloudResult(UGameArchive ugameArchive) {
                int status = ugameArchive.getStatus();

                Log.d("MARSDK","demo updateGameArchive:"+status);
            }
        });
    }

    public static void showVideoAd(){
        boolean videoFlag = MARGgPlatform.getInstance().getVideoFlag();

        // When the flag is unset, the script gets -1 at once through the same showVideoAdResult
        // method used for ad results. It is passed raw because it is already a literal.
        if(videoFlag){
            MARGgPlatform.getInstance().showVideo();
        }else{
            callGameMethod("showVideoAdResult","-1");
        }

    }

    public static void umEvent(String event,String data){
        SDKParams sdkParams = new SDKParams();

        // data must be non-null. An empty string skips parsing and sends the event with no
        // parameters.
        if(data.length() > 0){
            try{
                JSONObject jsonObject = new JSONObject(data);

                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()){
                    String key = keys.next();
                    sdkParams.put(key,jsonObject.getString(key));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        MARPlatform.getInstance().UmCustomEvent(event,sdkParams);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent){
        MARSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    public static void onConfigurationChanged(Configuration configuration){
        MARSDK.getInstance().onConfigurationChanged(configuration);
    }

    public static void onDestroy(){
        MARSDK.getInstance().onDestroy();
    }

    public static void onNewIntent(Intent intent){
        MARSDK.getInstance().onNewIntent(intent);
    }

    public static void onPause(){
        MARSDK.getInstance().onPause();
    }

    public static void onRequestPermissionsResult(int requestCode, String [] permissions, int [] grantResults){
        MARSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public static void onRestart(){
        MARSDK.getInstance().onRestart();
    }

    public static void onResume(){
        MARSDK.getInstance().onResume();
    }

    public static void onStart(){
        MARSDK.getInstance().onStart();
    }

    public static void onStop(){
        MARSDK.getInstance().onStop();
        // After forwarding the stop, the script is asked to call its saveUserData with no
        // arguments.
        callGameMethod("saveUserData","");
    }

    public static void submitUserData(){
        UserExtraData data = new UserExtraData();
        // Only the data type is set. No role or server fields are filled in.
        data.setDataType(3);
        MARPlatform.getInstance().submitExtraData(data);
    }

    /**
     * Converts SDK text into an expression that can be spliced into evalString. For example
     * "{\"a\":1}" stays an object, "42" becomes 42, "-1" becomes -1, "abc" is quoted as "\"abc\"",
     * and null becomes the literal null.
     */
    private static String toScriptLiteral(String data){
        if(data == null){
            return "null";
        }
        try {
            Object value = new JSONTokener(data).nextValue();
            // A value that parses as a plain string or as JSON null falls through to quoting, so
            // the whole input text is quoted.
            if(value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof Number || value instanceof Boolean){
                return value.toString();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Also reached after a parse failure, so text that is not valid JSON is still passed as a
        // quoted string.
        return JSONObject.quote(data);
    }

    /**
     * data is inserted without conversion, so it must already be a valid JavaScript expression or
     * empty. For example, "" gives cc.GameSDK.loginSuccess().
     */
    public static void callGameMethod(String method,String data){
        // SDK callbacks may arrive on any thread, so the evaluation is queued onto the GL thread,
        // where the script engine runs.
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.GameSDK." + method + "(" + data + ")");
            }
        });
    }
}
