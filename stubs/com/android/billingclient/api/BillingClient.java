// Stand-in for Google Play Billing (a service): unpaid, no products, unless a test's call sets them.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.*;

public class BillingClient {
    private static final String[] UNKNOWN = {"", ""};
    private final Map<String, String[]> products = new HashMap<>();
    private boolean paid;

    public void setPaid(boolean paid) { this.paid = paid; }
    public void addProduct(String productId, String formattedPrice, String currencyCode) { products.put(productId, new String[] {formattedPrice, currencyCode}); }
    /**
     * Answers at once; the real launchBillingFlow returns a BillingResult and reports purchases
     * later.
     */
    public boolean launchBillingFlow(Activity activity, String productId) { return paid && products.containsKey(productId); }
    public String getFormattedPrice(String productId) { return products.getOrDefault(productId, UNKNOWN)[0]; }
    public String getPriceCurrencyCode(String productId) { return products.getOrDefault(productId, UNKNOWN)[1]; }
}
