package com.beldeno.ad.ad;

/**
 * Process-wide store of loaded ads, by ad type. No ad type is cached yet, so init has nothing to
 * set up.
 */
public class CacheADManager {
    public static void init() {
    }
}
