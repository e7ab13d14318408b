/*
 * Holds two helpers. One reports whether this package's process is listed as foreground; the other
 * hides the status and navigation bars through ImmersionBar.
 */
package com.beldeno.ad.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AdAppUtil {

    /** True when this app's process is the foreground one. */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list is treated as not foreground.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only a process whose name equals the package name is checked, and the first match
            // decides; SplashUtilsTest feeds exactly one such entry.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // When no process has that name, the app counts as not foreground.
        return false;
    }

    public static void setHideBar_StatusAndNavigation(Activity activity) {
        //隐藏状态栏和导航栏
        try {
            // An exception here is caught, so onCreate carries on without the bars hidden.
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
