/*
 * Extends the Unity player activity into an abstract base that exposes the running activity
 * through a static field and declares the hooks a concrete subclass must supply: Google Play Games
 * sign-in, analytics and GameAnalytics events, in-app product price and currency lookups,
 * interstitial and rewarded ads, log and exception reporting, Firebase and remote-config reads,
 * and a mediation debugger. The field is set only between onCreate and onDestroy, so code that
 * reaches the activity statically must check it for null.
 */
package com.unity3d.player;

import android.os.Bundle;

import java.util.HashMap;

public abstract class OverrideUnityActivity extends UnityPlayerActivity {

    /**
     * Static handle to the running activity; null before the first onCreate and after onDestroy.
     */
    public static OverrideUnityActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned after super.onCreate so the Unity player is already set up before anything can
        // reach the activity through this field.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared after teardown so static callers see null instead of a destroyed activity.
        instance = null;
    }

    protected abstract void loginGooglePlayGames();
    protected abstract void logoutGooglePlayGames();
    protected abstract void initGooglePlayGames();
    protected abstract void logEvent(String eventName);
    protected abstract void logEventWithParameters(String eventName, HashMap<String, String> parametersMap );
    protected abstract void purchaseProduct(String productId);
    protected abstract String getIapProductPrice(String productId);
    protected abstract String getIapProductCurrencyCode(String productId);
    protected abstract void logBusinessEventGA(String eventName, int amount, String Currency, String BusinessId, String ItemType, String PurchaseAmount);
    protected abstract void logProgressionEventGA(String eventName, String levelProgression);
    protected abstract void logResourceEventGA(String eventName, String resourceCurrency, float amount, String ItemType, String ItemId);
    protected abstract void showTostMessgae();
    protected abstract void logDesignEventGA(String eventName);
    protected abstract void loadInterAd();
    protected abstract void showAd();

    protected abstract  boolean isInterAdLoaded();

    protected abstract void loadRewardedAd();
    protected abstract void showRewardedAd();

    protected abstract  boolean isRewardedAdLoaded();

    protected abstract void onExpectionRecivied(String exception);
    protected abstract void OnLogRecivied(String log);
    protected abstract void trackEvent(String name);
    protected abstract void logEventWithParametersFacebook(String name,  HashMap<String,String> parametersMap);

    protected abstract boolean isFirebaseInit(boolean makeTrue);

    protected abstract String getValueFromGARemoteConfig(String keyValue);
    protected abstract String getValueFromRemoteConfig(String keyValue);

    protected abstract void showMediationDebugger();

}
