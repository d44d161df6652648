// Stand-in for AppLovin MAX (not served): each load fills at once; a shown ad closes at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.*;

public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }
    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public boolean isReady() { return ready; }

    public void loadAd() {
        ready = true;
        listener.onAdLoaded(this);
    }

    public void showAd() {
        ready = false;
        listener.onAdDisplayed(this);
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(this, null);
        }
        listener.onAdHidden(this);
    }

    public String getNetworkName() { return "AppLovin"; }
    public String getAdUnitId() { return adUnitId; }
    public MaxAdFormat getFormat() { return listener instanceof MaxRewardedAdListener ? MaxAdFormat.REWARDED : MaxAdFormat.INTER; }
    public String getPlacement() { return null; }
    public String getCreativeId() { return null; }
    /**
     * Fixed at zero, unlike real MAX ads, which report estimated revenue for each impression.
     */
    public double getRevenue() { return 0; }
}
