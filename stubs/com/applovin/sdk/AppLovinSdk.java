// Stand-in for the AppLovin SDK (not served).
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class AppLovinSdk {
    public static final String VERSION = "stand-in";

    public static AppLovinSdk getInstance(Context context) { return new AppLovinSdk(); }
    public AppLovinSdk getConfiguration() { return this; }
    public String getCountryCode() { return Locale.getDefault().getCountry(); }
    /**
     * Only logs; the real SDK opens the debugger screen.
     */
    public void showMediationDebugger() { Log.d("AppLovin", "mediation debugger shown"); }
}
