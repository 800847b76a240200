// Stand-in for the MAR SDK: no ad is shown; a video comes with the ad control info, and showing
// it reports the video watched.
package com.mar.sdk.gg;

import com.mar.sdk.platform.MARPlatform;

public class MARGgPlatform {

    private static final MARGgPlatform instance = new MARGgPlatform();

    private boolean videoFlag;

    public static MARGgPlatform getInstance() {
        return instance;
    }

    public boolean getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(boolean videoFlag) {
        this.videoFlag = videoFlag;
    }

    public void showVideo() {
        MARPlatform.getInstance().getInitListener().onResult(100, "1");
    }
}
