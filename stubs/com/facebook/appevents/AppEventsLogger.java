// Stand-in for Facebook's app events (an AAR only): logs each event.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }
    public void logEvent(String eventName, Bundle parameters) { Log.d("AppEvents", eventName + " " + parameters); }
}
