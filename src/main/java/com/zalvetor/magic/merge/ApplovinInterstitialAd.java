/*
 * Owns one AppLovin MAX interstitial, loads it on creation and keeps reloading it: after each
 * close, after a failed display and, with a growing delay, after a failed load.
 * createInterstitialAd must run first, because showApplovinInterAd and loadAd use the ad object
 * without a null check, while isApplovinInterAdLoaded reports a missing ad as not ready.
 */
package com.zalvetor.magic.merge;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class ApplovinInterstitialAd implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed loads to size the retry delay; onAdLoaded resets it to zero.
     */
    private int retryAttempt;

    public void showApplovinInterAd()
    {
        interstitialAd.showAd();
    }

    public boolean isApplovinInterAdLoaded()
    {
        if(interstitialAd == null)
        {
            return false;
        }

        return interstitialAd.isReady();
    }

    public void createInterstitialAd(MainUnityActivity activity)
    {
        try
        {
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID",activity);
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }
        catch (Exception e)
        {

        }
    }

    public void loadAd()
    {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(MainActivity.TAG, "Applovin Inter Ad Load");
        retryAttempt=0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Revenue is tracked and a new load is started before MainUnityActivity is told the ad
        // closed, so the next ad is already loading.
        MainUnityActivity.trackAdRevenue(ad);

        interstitialAd.loadAd();
        MainUnityActivity.onInterAdApplovinClose();

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Delay is 2^min(6, attempts) seconds: the first failure waits 2000 ms, the second 4000
        // ms, and the sixth and later ones 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {

                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitialAd.loadAd();
    }
}
