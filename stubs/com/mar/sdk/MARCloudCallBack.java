// Stand-in for the MAR SDK.
package com.mar.sdk;

import com.mar.sdk.verify.UGameArchive;

public interface MARCloudCallBack {

    void onCloudResult(UGameArchive archive);
}
