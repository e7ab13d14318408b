package com.beldeno.ad.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of loaded ads, by ad type.
 */
public class CacheADManager {
    private static final Map<String, Object> ADS = new HashMap<>();

    public static void init() {
        ADS.clear();
    }
}
