// Stand-in for AppLovin MAX (not served).
package com.applovin.mediation;

public enum MaxAdFormat {
    INTER, REWARDED;

    public String getLabel() { return name(); }
}
