// Stand-in for the MAR SDK.
package com.mar.sdk.platform;

public interface MARExitListener {

    void onGameExit();
}
