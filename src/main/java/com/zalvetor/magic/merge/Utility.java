/*
 * Holds a shared log tag; the tests compare its entries to detect ad reloads.
 */
package com.zalvetor.magic.merge;

public class Utility {
    public static final String LOG_TAG = "MagicMerge";
}
