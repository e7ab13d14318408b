/*
 * Holds process-wide ad settings in a single AdApp built through Builder. initialize creates the
 * instance only on its first call, so values from a later Builder are ignored. It then turns on
 * debug logging for channel "other". When slot "CSJID" is not "0", it initializes CacheADManager,
 * and then either starts the ad SDK or, when slot "NO_AD" is "true", only logs. getInstance throws
 * until initialize has run.
 */
package com.beldeno.ad.app;

import android.content.Context;

import com.beldeno.ad.ad.CacheADManager;
import com.beldeno.ad.ad.TTAdManagerHolder;
import com.beldeno.ad.utils.LogAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class AdApp {
    /**
     * volatile, so an instance published inside the synchronized initialize is visible to
     * getInstance on other threads without a lock.
     */
    private static volatile AdApp instance;

    private final Context context;
    private final String appName;
    private final String channel;
    private final int splashConfig;
    private final Map<String, String> adSlots;

    private AdApp(Builder builder) {
        this.context = builder.context;
        this.appName = builder.appName;
        this.channel = builder.channel;
        this.splashConfig = builder.splashConfig;
        // Copied into an unmodifiable map, so later addSlot calls on the Builder do not change
        // this instance.
        this.adSlots = Collections.unmodifiableMap(new HashMap<>(builder.adSlots));
    }

    private static String validateNonEmpty(String value) {
        // Null, blank or whitespace-only input becomes "", so appName and channel are never null.
        return value != null && !value.trim().isEmpty() ? value : "";
    }

    public static AdApp getInstance() {
        if (instance == null) throw new IllegalStateException("Call Builder.initialize() first");
        return instance;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public int getSplash() {
            return splashConfig;
    }

    public String getSlotConfig(String slotType) {
        // A missing slot reads as "0", which initialize treats as "no CSJID".
        return adSlots.getOrDefault(slotType, "0");
    }
    public boolean isSlotConfig(String slotType) {
        // parseBoolean ignores case and gives false for anything but "true", so a missing slot
        // means false.
        return Boolean.parseBoolean(adSlots.getOrDefault(slotType,String.valueOf(false)));
    }



    public static class Builder {
        private final Context context;
        private final String appName;
        private final String channel;
        private final int splashConfig;
        private final Map<String, String> adSlots = new LinkedHashMap<>();

        public Builder(Context context, String appName, String channel,int splashConfig) {
            this.context = Objects.requireNonNull(context);
            this.appName = validateNonEmpty(appName);
            this.channel = validateNonEmpty(channel);
            this.splashConfig = splashConfig;
        }

        public Builder addSlot(String slotType, String slotConfig) {
            if (slotType != null) {
                // A null config is stored as "0", the same value a missing slot reads as; a null
                // type is dropped.
                this.adSlots.put(slotType, slotConfig != null ? slotConfig : "0");
            }
            return this;
        }

        /**
         * Repeated calls repeat the debug and SDK steps; TTAdManagerHolder's sInit flag keeps the
         * SDK init to one run.
         */
        public synchronized void initialize() {
            if (instance == null) {
                instance = new AdApp(this);
            }
            try {
                if (getInstance().getChannel()!=null&& getInstance().getChannel().equals("other")) {
                    LogAd.setDebug(true);
                }
            }catch ( Exception e){
                e.printStackTrace();
            }
            if (!getInstance().getSlotConfig("CSJID").equals("0")){
                CacheADManager.init();
                if(!getInstance().isSlotConfig("NO_AD")){
                    LogAd.e("初始化AD");
                initAdSdk();
                }else{
                    TTAdManagerHolder.init_not();
                }
            }else{
                LogAd.e("不初始化AD");
            }
        }
        private void initAdSdk() {
            TTAdManagerHolder.init(context);
        }
    }

}
