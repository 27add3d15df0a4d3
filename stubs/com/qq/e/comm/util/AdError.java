// Part of the stand-in for the GDT (Tencent) ad SDK (com.qq.e), which no registry serves: an ad error
// (code and message) handed to SplashADListener.onNoAD.
package com.qq.e.comm.util;

public class AdError {
    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
