// Stand-in for the MAR SDK: the game is not ad-free, and the ad control info makes a video available.
package com.mar.sdk.gg.control;

import com.mar.sdk.gg.MARGgPlatform;

public class MggControl {

    private static final MggControl instance = new MggControl();

    public static MggControl getInstance() {
        return instance;
    }

    public boolean getFreeFlag() {
        return false;
    }

    public void reqAdControlInfo() {
        MARGgPlatform.getInstance().setVideoFlag(true);
    }
}
