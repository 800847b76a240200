// Stand-in for the MAR SDK: sign-in always succeeds, billing answers unpaid, the cloud archive
// lives in memory while the process lives, and exit has no screen of its own.
package com.mar.sdk.platform;

import android.app.Activity;

import com.mar.sdk.MARCloudCallBack;
import com.mar.sdk.PayParams;
import com.mar.sdk.SDKParams;
import com.mar.sdk.UserExtraData;
import com.mar.sdk.gg.MARGgPlatform;
import com.mar.sdk.log.Log;
import com.mar.sdk.verify.UGameArchive;
import com.mar.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MARPlatform {

    private static final int INIT_SUCCESS = 1;
    private static final int LOGIN_SUCCESS = 4;
    private static final int PAY_FAILED = 11;

    private static final MARPlatform instance = new MARPlatform();

    private final Map<Integer, String> archives = new HashMap<>();
    private MARInitListener initListener;

    public static MARPlatform getInstance() {
        return instance;
    }

    public MARInitListener getInitListener() {
        return initListener;
    }

    /** Starts a new session: the ad control info of an earlier one is gone. */
    public void init(Activity activity, MARInitListener listener) {
        initListener = listener;
        MARGgPlatform.getInstance().setVideoFlag(false);
        listener.onInitResult(INIT_SUCCESS, "init success");
    }

    public void login(Activity activity) {
        initListener.onLoginResult(LOGIN_SUCCESS, new UToken());
    }

    public void pay(Activity activity, PayParams params) {
        try {
            JSONObject order = new JSONObject()
                    .put("productId", params.getProductId())
                    .put("price", params.getPrice())
                    .put("paid", false);
            initListener.onPayResult(PAY_FAILED, order.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setPropDeliveredComplete(String orderInfo) {
        Log.d("MARSDK", "prop delivered:" + orderInfo);
    }

    public void exitSDK(MARExitListener listener) {
        listener.onGameExit();
    }

    public void getGameArchive(int slot, MARCloudCallBack callBack) {
        callBack.onCloudResult(new UGameArchive(200, archives.get(slot)));
    }

    public void updateGameArchive(String data, int slot, MARCloudCallBack callBack) {
        archives.put(slot, data);
        callBack.onCloudResult(new UGameArchive(200, data));
    }

    public void UmCustomEvent(String event, SDKParams params) {
        Log.d("MARSDK", "event " + event + ":" + params);
    }

    public void submitExtraData(UserExtraData data) {
        Log.d("MARSDK", "extra data type:" + data.getDataType());
    }
}
