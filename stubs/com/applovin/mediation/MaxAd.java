// Stand-in for AppLovin MAX (not served).
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
    String getAdUnitId();
    MaxAdFormat getFormat();
    String getPlacement();
    String getCreativeId();
    double getRevenue();
}
