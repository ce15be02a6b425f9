/*
 * Stand-in for the TradPlus ad SDK, which no registry serves: no network, ads are ready once
 * loaded.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPInterstitial {
    protected InterstitialAdListener listener;
    private final TPAdInfo adInfo = new TPAdInfo();
    private boolean ready;

    public TPInterstitial(Activity activity, String unitId) {
        adInfo.amount = "0.01";
        adInfo.currencyName = "USD";
        adInfo.ecpm = "10.0";
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Ready on the main thread, as a real ad's load answers there. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(adInfo);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays a ready ad through; it is used up until loaded again. */
    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdImpression(adInfo);
        listener.onAdVideoStart(adInfo);
        listener.onAdVideoEnd(adInfo);
        onPlayed(adInfo);
        listener.onAdClosed(adInfo);
    }

    protected void onPlayed(TPAdInfo adInfo) {
    }
}
