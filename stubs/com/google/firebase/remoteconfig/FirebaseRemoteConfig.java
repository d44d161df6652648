// Stand-in for Firebase Remote Config (not served): no server, so defaults only.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() { return instance; }
    /**
     * Applied at once here; Firebase applies defaults asynchronously.
     */
    public void setDefaultsAsync(Map<String, Object> defaults) { this.defaults.putAll(defaults); }
    public String getString(String key) { return String.valueOf(defaults.getOrDefault(key, "")); }
}
