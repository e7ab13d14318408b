/*
 * Scales dp by screen density and rounds: 20 dp at 1.5 gives 30.
 */
package com.beldeno.ad.ad;

import android.content.Context;

public class UIUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
