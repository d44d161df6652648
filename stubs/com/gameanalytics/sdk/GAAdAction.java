// Stand-in for GameAnalytics (not served).
package com.gameanalytics.sdk;

public enum GAAdAction {
    Show, Loaded, Clicked, FailedShow, RewardReceived
}
