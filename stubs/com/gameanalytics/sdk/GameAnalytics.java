// Stand-in for GameAnalytics (not served): logs events; remote configs hold only what tests put.
package com.gameanalytics.sdk;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GameAnalytics {
    public static final Map<String, String> remoteConfigs = new HashMap<>();

    /**
     * Writes each event to Logcat only; the real SDK needs GameAnalytics.initialize and sends
     * events to its servers.
     */
    private static void log(Object... fields) { Log.d("GameAnalytics", TextUtils.join(" ", fields)); }
    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement) { log("ad", action, type, sdkName, placement); }
    public static void addImpressionMaxEvent(String version, JSONObject impressionData) { log("impression", version, impressionData); }
    public static void addBusinessEvent(String currency, int amount, String itemType, String itemId, String cartType) { log("business", currency, amount, itemType, itemId, cartType); }
    public static void addProgressionEvent(GAProgressionStatus status, String progression) { log("progression", status, progression); }
    public static void addResourceEvent(GAResourceFlowType flowType, String currency, float amount, String itemType, String itemId) { log("resource", flowType, currency, amount, itemType, itemId); }
    public static void addDesignEvent(String eventId) { log("design", eventId); }
    public static String getRemoteConfigsValueAsString(String key, String defaultValue) { return remoteConfigs.getOrDefault(key, defaultValue); }
}
