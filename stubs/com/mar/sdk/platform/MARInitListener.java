// Stand-in for the MAR SDK.
package com.mar.sdk.platform;

import com.mar.sdk.verify.UToken;

public interface MARInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onResult(int code, String msg);

    void onSwitchAccount(UToken token);

    void onRedeemResult(String result);
}
