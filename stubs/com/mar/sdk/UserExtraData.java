// Stand-in for the MAR SDK.
package com.mar.sdk;

public class UserExtraData {

    private int dataType;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
