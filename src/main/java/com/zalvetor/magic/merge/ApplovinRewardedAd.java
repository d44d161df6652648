/*
 * Wraps the AppLovin MAX rewarded ad for one unit, reports each stage to GameAnalytics, and
 * reloads after a close, a failed display and a failed load. createRewardedAd must run before
 * showApplovinMaxRewardedAd or loadAd, which use the ad without a null check. When the user earns
 * the reward, the ad goes to MainUnityActivity.mainActivityInstance.AddWatchSuccess. On close, a
 * fresh load is started before MainUnityActivity.onRewardedApplovinAdClose is called.
 */
package com.zalvetor.magic.merge;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplovinRewardedAd implements MaxRewardedAdListener {

    private MaxRewardedAd rewardedAdApplovin;

    /**
     * Counts consecutive load failures to drive the retry delay; onAdLoaded resets it to zero.
     */
    private int retryAttemptRewardedAd;


    public void showApplovinMaxRewardedAd()
    {
        rewardedAdApplovin.showAd();
        // The Show event is recorded as soon as showAd is requested, not when the display callback
        // arrives.
        GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, "ApplovinMax", "YOUR_REWARDED_AD_UNIT_ID");
    }

    public boolean isApplovinRewardedAdLoaded()
    {
        if(rewardedAdApplovin == null)
        {
            return false;
        }

        return rewardedAdApplovin.isReady();
    }

    public void createRewardedAd(MainUnityActivity activity)
    {
        try
        {
            rewardedAdApplovin = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
            rewardedAdApplovin.setListener(this);
            rewardedAdApplovin.loadAd();
        }
        catch (Exception e)
        {

        }
    }


    public void loadAd()
    {
        rewardedAdApplovin.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(MainActivity.TAG, "Applovin Rewarded Ad Load");
        retryAttemptRewardedAd=0;

        GameAnalytics.addAdEvent(GAAdAction.Loaded, GAAdType.RewardedVideo, "ApplovinMax", "YOUR_REWARDED_AD_UNIT_ID");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

        // Impression data combines the country from the AppLovin SDK configuration, looked up
        // through MainUnityActivity.instance, with the network, unit, format, placement, creative
        // and revenue of the displayed ad.
        JSONObject impressionData = new JSONObject();

        try {
            impressionData.put("country", AppLovinSdk.getInstance(MainUnityActivity.instance).getConfiguration().getCountryCode());
            impressionData.put("network_name", ad.getNetworkName());
            impressionData.put("adunit_id", ad.getAdUnitId());
            impressionData.put("adunit_format", ad.getFormat().getLabel());
            impressionData.put("placement", ad.getPlacement());
            impressionData.put("creative_id", ad.getCreativeId());
            impressionData.put("revenue", ad.getRevenue());
        } catch (JSONException e) {
        }

        // If a put throws, the fields added before it are still sent, because the catch leaves the
        // partly filled object in place.
        GameAnalytics.addImpressionMaxEvent(AppLovinSdk.VERSION, impressionData);

       // Impression sent when a user sees (views) an ad.
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.RewardedVideo, "ApplovinMax", "YOUR_REWARDED_AD_UNIT_ID");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        rewardedAdApplovin.loadAd();
        MainUnityActivity.onRewardedApplovinAdClose();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(Utility.LOG_TAG, "Applovin Ad Load Failed");

        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo, "ApplovinMax", "YOUR_REWARDED_AD_UNIT_ID");

        retryAttemptRewardedAd++;
        // Same back-off as the interstitial, 2^min(6, failures) seconds: 2 s after the first
        // failure, 8 s after the third, and 64 s from the sixth onward.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttemptRewardedAd ) ) );

        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {

                rewardedAdApplovin.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        rewardedAdApplovin.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward reaches MainUnityActivity before GameAnalytics logs RewardReceived;
        // mainActivityInstance must be set by then.
        MainUnityActivity.mainActivityInstance.AddWatchSuccess(ad);
        GameAnalytics.addAdEvent(GAAdAction.RewardReceived, GAAdType.RewardedVideo, "ApplovinMax", "YOUR_REWARDED_AD_UNIT_ID");
    }
}
