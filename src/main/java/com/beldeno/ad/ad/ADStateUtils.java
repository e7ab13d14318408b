package com.beldeno.ad.ad;

import android.content.Context;

import com.beldeno.ad.app.AdApp;

/**
 * Whether an ad type is switched on: its slot holds a code id.
 */
public class ADStateUtils {
    private final String adType;

    public ADStateUtils(String adType, Context context) {
        this.adType = adType;
    }

    /** A code id is digits not starting with 0; "0", the value of a missing slot, is off. */
    public boolean regexSwitch() {
        return AdApp.getInstance().getSlotConfig(adType).matches("[1-9][0-9]*");
    }
}
