/*
 * Robolectric tests that start MainActivity, follow the intent it fires into MainUnityActivity,
 * and then drive that activity's hooks. The stubs write each service call to Logcat under a tag
 * such as Unity, FirebaseAnalytics or GameAnalytics. The tests read those entries back through
 * ShadowLog to check what reached each service and in what order.
 */
package com.zalvetor.magic.merge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.player.OverrideUnityActivity;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainUnityActivityTest {
    private MainActivity main;
    private Intent started;
    private MainUnityActivity unity;

    @Before
    public void launch() {
        // Reset so that the assertSame on MainActivity.instance cannot pass on a value left over
        // from an earlier run.
        MainActivity.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started = shadowOf(main).getNextStartedActivity();
        // Built from the intent MainActivity fired, so it is created the way the app launches it.
        unity = Robolectric.buildActivity(MainUnityActivity.class, started).setup().get();
    }

    /**
     * Joins the messages under a tag with ";" after removing "NativeBridge.On", so
     * NativeBridge.OnInterAdClosed() becomes InterAdClosed();, and returns "" when there are none.
     */
    private static String logs(String tag) {
        String all = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all += item.msg.replace("NativeBridge.On", "") + ";";
        }
        return all;
    }

    @Test
    public void launchStartsUnityActivityWithAds() {
        assertSame(main, MainActivity.instance);
        assertEquals(MainUnityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
        assertSame(unity, OverrideUnityActivity.instance);
        assertSame(unity, MainUnityActivity.mainActivityInstance);
        assertTrue(unity.isInterAdLoaded() && unity.isRewardedAdLoaded());
    }

    @Test
    public void networkAvailableOnlyWhenConnected() {
        assertTrue(main.isNetworkAvailable());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(main.isNetworkAvailable());
    }

    @Test
    public void adsCloseRewardAndLoadNext() {
        unity.showAd();
        unity.showRewardedAd();
        // A direct hide adds a second RewardedAdClosed on top of the one from showRewardedAd.
        unity.rewardedAd.onAdHidden(null);
        unity.showMediationDebugger();
        assertEquals("InterAdClosed();RewardedAdWatchSuccess();RewardedAdClosed();RewardedAdClosed();", logs("Unity"));
        // There are two impressions, INTER then REWARDED, because the stub derives the format from
        // the listener type.
        assertTrue(logs("FirebaseAnalytics").matches("ad_impression .*INTER.*;ad_impression .*REWARDED.*"));
        // Both ads are loaded again after closing, so each close leads to a new load.
        assertTrue(unity.isInterAdLoaded() && unity.isRewardedAdLoaded());
        assertTrue(logs("AppLovin").endsWith("debugger shown;"));
    }

    @Test
    public void failedLoadRetriesAfterTwoThenFourSeconds() {
        unity.rewardedAd.onAdLoadFailed("id", null);
        unity.rewardedAd.onAdLoadFailed("id", null);
        // The cumulative times are 1999, 2000, 3999 and 4000 ms, so a new load must appear at
        // exactly 2000 and 4000 ms and at no other step.
        for (int wait : new int[] {1999, 1, 1999, 1}) {
            String loads = logs(Utility.LOG_TAG);
            ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
            assertEquals(wait == 1, !loads.equals(logs(Utility.LOG_TAG)));
        }
    }

    @Test
    public void eventsReachTheirServices() {
        HashMap<String, String> params = new HashMap<>(Map.of("k", "v"));
        unity.logBusinessEventGA("e", 9, "USD", "id", "t", "1");
        unity.logProgressionEventGA("Complete", "w");
        unity.logResourceEventGA("Sink", "gold", 5, "t", "id");
        unity.logDesignEventGA("d");
        // The stub logs currency, amount, item type, item id and cart type, so eventName "e" ends
        // up last.
        assertTrue(logs("GameAnalytics").endsWith("USD 9 t id e;progression Complete w;resource Sink gold 5.0 t id;design d;"));
        unity.logEvent("a");
        unity.logEventWithParameters("b", params);
        unity.trackEvent("a");
        unity.logEventWithParametersFacebook("b", params);
        // Firebase's tail matching Facebook's whole log shows that both services got the same two
        // events.
        assertTrue(logs("FirebaseAnalytics").endsWith(logs("AppEvents")));
        assertEquals("a null;b Bundle[{k=v}];", logs("AppEvents"));
        unity.onExpectionRecivied("x");
        unity.OnLogRecivied("y");
        assertTrue(logs(MainActivity.TAG).endsWith("x;y;"));
    }

    @Test
    public void remoteConfigAndFirebaseInit() {
        GameAnalytics.remoteConfigs.put("a", "7");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("b", 8));
        // GameAnalytics gives "7", the Firebase default 8 prints as "8", and the missing key "c"
        // adds "" from both, giving "78".
        assertEquals("78", unity.getValueFromGARemoteConfig("a") + unity.getValueFromRemoteConfig("b")
                + unity.getValueFromGARemoteConfig("c") + unity.getValueFromRemoteConfig("c"));
        assertFalse(unity.isFirebaseInit(false));
        assertTrue(unity.isFirebaseInit(true) && unity.isFirebaseInit(false));
    }

    @Test
    public void playGamesReportsSignIn() {
        unity.initGooglePlayGames();
        unity.loginGooglePlayGames();
        unity.logoutGooglePlayGames();
        unity.initGooglePlayGames();
        // The sequence is: initial state false, sign-in true, sign-out reports false, and a later
        // check stays false.
        assertEquals("false;true;false;false;", logs("Unity").replaceAll("GooglePlayGamesLogin|[()]", ""));
    }

    @Test
    public void purchaseNeedsPaidStoreAndProduct() {
        unity.billingClient.addProduct("a", "$1", "USD");
        unity.purchaseProduct("a");
        unity.billingClient.setPaid(true);
        unity.purchaseProduct("a");
        unity.purchaseProduct("b");
        // Unpaid gives Failed(a), paid with a known product gives Success(a), and an unknown
        // product gives Failed(b).
        assertEquals("Failed(a);Success(a);Failed(b);", logs("Unity").replace("Purchase", ""));
        // Unknown product "b" has an empty price and currency, leaving only "$1USD".
        assertEquals("$1USD", unity.getIapProductPrice("a") + unity.getIapProductCurrencyCode("a")
                + unity.getIapProductPrice("b") + unity.getIapProductCurrencyCode("b"));
    }

    @Test
    public void toastShowsNoInternetFromUnityThread() throws Exception {
        Thread unityThread = new Thread(unity::showTostMessgae);
        unityThread.start();
        // After join, idling the main looper runs the toast that the hook posted from another
        // thread.
        unityThread.join();
        ShadowLooper.idleMainLooper();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
