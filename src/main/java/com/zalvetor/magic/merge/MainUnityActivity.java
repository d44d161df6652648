/*
 * Connects the Unity game to native Android services: Unity calls the overridden
 * OverrideUnityActivity hooks, and this class passes them on to Firebase, Facebook and
 * GameAnalytics analytics, AppLovin ads, Play Games sign-in, billing and remote config. Results
 * that are not return values go back to Unity as UnitySendMessage calls to the NativeBridge game
 * object, each with a string payload. onCreate builds every service object, so a hook called
 * before it would hit a null field. Static members let other classes report ad closes or log ad
 * revenue through the shared mainActivityInstance.
 */
package com.zalvetor.magic.merge;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.AppEventsLogger;
import com.gameanalytics.sdk.*;
import com.google.android.gms.games.*;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.player.OverrideUnityActivity;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class MainUnityActivity extends OverrideUnityActivity {

    /**
     * Unity delivers each message to the game object with this exact name.
     */
    private static final String UNITY_GAME_OBJECT = "NativeBridge";

    /**
     * Set in onCreate for the static trackAdRevenue, and null until the first onCreate.
     */
    public static MainUnityActivity mainActivityInstance;

    private ApplovinInterstitialAd interstitialAd;
    ApplovinRewardedAd rewardedAd;
    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger facebookLogger;
    private GamesSignInClient signInClient;
    BillingClient billingClient;
    private boolean firebaseInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivityInstance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        facebookLogger = AppEventsLogger.newLogger(this);
        signInClient = PlayGames.getGamesSignInClient(this);
        billingClient = new BillingClient();
        interstitialAd = new ApplovinInterstitialAd();
        // Both ad wrappers exist only after these lines, so every ad hook below depends on
        // onCreate having run.
        interstitialAd.createInterstitialAd(this);
        rewardedAd = new ApplovinRewardedAd();
        rewardedAd.createRewardedAd(this);
    }

    /**
     * A one-way call with no reply; hooks that have no payload pass an empty string as the
     * message.
     */
    private static void sendToUnity(String methodName, String message) {
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, methodName, message);
    }

    /**
     * Copies each entry as a String value, so {k=v} becomes Bundle[{k=v}]; an empty map gives an
     * empty Bundle, and a null map throws NullPointerException.
     */
    private static Bundle toBundle(HashMap<String, String> parametersMap) {
        Bundle bundle = new Bundle();
        for (String key : parametersMap.keySet()) {
            bundle.putString(key, parametersMap.get(key));
        }
        return bundle;
    }

    public static void onInterAdApplovinClose() {
        sendToUnity("OnInterAdClosed", "");
    }

    public static void onRewardedApplovinAdClose() {
        sendToUnity("OnRewardedAdClosed", "");
    }

    /**
     * Revenue is logged before Unity hears of the reward, so ad_impression is sent first.
     */
    public void AddWatchSuccess(MaxAd ad) {
        trackAdRevenue(ad);
        sendToUnity("OnRewardedAdWatchSuccess", "");
    }

    /**
     * Reaches firebaseAnalytics through mainActivityInstance, so it needs onCreate to have run;
     * the currency is always USD and the format is the ad's label, such as INTER or REWARDED.
     */
    public static void trackAdRevenue(MaxAd ad) {
        Bundle params = new Bundle();
        params.putString("ad_platform", "appLovin");
        params.putString("ad_source", ad.getNetworkName());
        params.putString("ad_format", ad.getFormat().getLabel());
        params.putString("ad_unit_name", ad.getAdUnitId());
        params.putDouble("value", ad.getRevenue());
        params.putString("currency", "USD");
        mainActivityInstance.firebaseAnalytics.logEvent("ad_impression", params);
    }

    @Override
    protected void loginGooglePlayGames() {
        // Sends signIn()'s boolean as "true" or "false" on the same Unity method that
        // initGooglePlayGames uses.
        sendToUnity("OnGooglePlayGamesLogin", String.valueOf(signInClient.signIn()));
    }

    @Override
    protected void logoutGooglePlayGames() {
        signInClient.signOut();
        // Reports the state after sign-out through the same login callback.
        initGooglePlayGames();
    }

    @Override
    protected void initGooglePlayGames() {
        sendToUnity("OnGooglePlayGamesLogin", String.valueOf(signInClient.isAuthenticated()));
    }

    @Override
    protected void logEvent(String eventName) {
        firebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    protected void logEventWithParameters(String eventName, HashMap<String, String> parametersMap) {
        firebaseAnalytics.logEvent(eventName, toBundle(parametersMap));
    }

    @Override
    protected void purchaseProduct(String productId) {
        // The boolean from launchBillingFlow picks the callback, and the product id is the
        // payload, so a refused purchase of "a" gives OnPurchaseFailed("a").
        sendToUnity(billingClient.launchBillingFlow(this, productId) ? "OnPurchaseSuccess" : "OnPurchaseFailed", productId);
    }

    @Override
    protected String getIapProductPrice(String productId) {
        return billingClient.getFormattedPrice(productId);
    }

    @Override
    protected String getIapProductCurrencyCode(String productId) {
        return billingClient.getPriceCurrencyCode(productId);
    }

    @Override
    protected void logBusinessEventGA(String eventName, int amount, String Currency, String BusinessId, String ItemType, String PurchaseAmount) {
        // The arguments are reordered for GameAnalytics: Currency, amount, ItemType, BusinessId as
        // the item id, and eventName as the cart type.
        GameAnalytics.addBusinessEvent(Currency, amount, ItemType, BusinessId, eventName);
    }

    @Override
    protected void logProgressionEventGA(String eventName, String levelProgression) {
        // eventName must spell a GAProgressionStatus constant exactly, such as "Complete";
        // otherwise valueOf throws IllegalArgumentException, or NullPointerException for null.
        GameAnalytics.addProgressionEvent(GAProgressionStatus.valueOf(eventName), levelProgression);
    }

    @Override
    protected void logResourceEventGA(String eventName, String resourceCurrency, float amount, String ItemType, String ItemId) {
        // The same rule applies with GAResourceFlowType: "Source" or "Sink", or valueOf throws.
        GameAnalytics.addResourceEvent(GAResourceFlowType.valueOf(eventName), resourceCurrency, amount, ItemType, ItemId);
    }

    @Override
    protected void showTostMessgae() {
        // A Toast needs a thread with a Looper, and this hook can be called from Unity's thread,
        // so the toast is posted to the UI thread.
        runOnUiThread(() -> Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void logDesignEventGA(String eventName) {
        GameAnalytics.addDesignEvent(eventName);
    }

    @Override
    protected void loadInterAd() {
        interstitialAd.loadAd();
    }

    @Override
    protected void showAd() {
        // When no ad is loaded, nothing is shown and no close callback reaches Unity.
        if (isInterAdLoaded()) {
            interstitialAd.showApplovinInterAd();
        }
    }

    @Override
    protected boolean isInterAdLoaded() {
        return interstitialAd.isApplovinInterAdLoaded();
    }

    @Override
    protected void loadRewardedAd() {
        rewardedAd.loadAd();
    }

    @Override
    protected void showRewardedAd() {
        if (isRewardedAdLoaded()) {
            rewardedAd.showApplovinMaxRewardedAd();
        }
    }

    @Override
    protected boolean isRewardedAdLoaded() {
        return rewardedAd.isApplovinRewardedAdLoaded();
    }

    @Override
    protected void onExpectionRecivied(String exception) {
        Log.e(MainActivity.TAG, exception);
    }

    @Override
    protected void OnLogRecivied(String log) {
        Log.d(MainActivity.TAG, log);
    }

    @Override
    protected void trackEvent(String name) {
        facebookLogger.logEvent(name, null);
    }

    @Override
    protected void logEventWithParametersFacebook(String name, HashMap<String, String> parametersMap) {
        facebookLogger.logEvent(name, toBundle(parametersMap));
    }

    @Override
    protected boolean isFirebaseInit(boolean makeTrue) {
        // The OR-assignment makes the flag sticky: calls with false, true, false return false,
        // true, true.
        firebaseInit |= makeTrue;
        return firebaseInit;
    }

    @Override
    protected String getValueFromGARemoteConfig(String keyValue) {
        return GameAnalytics.getRemoteConfigsValueAsString(keyValue, "");
    }

    @Override
    protected String getValueFromRemoteConfig(String keyValue) {
        return FirebaseRemoteConfig.getInstance().getString(keyValue);
    }

    @Override
    protected void showMediationDebugger() {
        AppLovinSdk.getInstance(this).showMediationDebugger();
    }
}
