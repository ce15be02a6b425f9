/*
 * Stand-in for the TradPlus ad SDK, which no registry serves: no network, ads are ready once
 * loaded.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.TPInterstitial;

/** A rewarded ad: played through, it grants its reward before it closes. */
public class TPReward extends TPInterstitial {
    public TPReward(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdListener(RewardAdListener listener) {
        super.setAdListener(listener);
    }

    @Override
    protected void onPlayed(TPAdInfo adInfo) {
        ((RewardAdListener) listener).onAdReward(adInfo);
    }
}
