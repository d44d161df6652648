// Stand-in for GameAnalytics (not served).
package com.gameanalytics.sdk;

public enum GAAdType {
    RewardedVideo
}
