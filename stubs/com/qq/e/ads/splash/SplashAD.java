// Part of the stand-in for the GDT (Tencent) ad SDK (com.qq.e), which no registry serves.
// Plain stand-in for the splash ad: with no ad network every fetch answers "no ad" by posting
// onNoAD(AdError) to the main thread, so the splash screen goes on to the app.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final int ERROR_NO_AD = 5004; // "no ad to show"

    private final SplashADListener mListener;

    /**
     * Only the listener is kept here; the real SDK also uses the placement id, the skip view and
     * the fetch timeout to load and time the ad.
     */
    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchTimeout) {
        mListener = listener;
    }

    public void fetchAdOnly() {
        answerNoAd();
    }

    public void fetchAndShowIn(ViewGroup container) {
        answerNoAd();
    }

    private void answerNoAd() {
        if (mListener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    mListener.onNoAD(new AdError(ERROR_NO_AD, "没有广告")));
        }
    }
}
