/*
 * Clears the static state of AdApp, TTAdManagerHolder, TTAdSdk and ADConstants through reflection.
 * It also builds AdApp from name/value slot pairs and reads fields by name. Tests call reset
 * before build so that each one starts with no AdApp instance and an uninitialised holder.
 */
package com.beldeno.ad;

import com.beldeno.ad.ad.TTAdManagerHolder;
import com.beldeno.ad.app.ADConstants;
import com.beldeno.ad.app.AdApp;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import android.content.Context;

import java.lang.reflect.Field;

/** The library keeps process-wide state by design: the tests reset it here. */
public final class TestState {
    public static void reset() throws Exception {
        set(AdApp.class, "instance", null);
        set(TTAdManagerHolder.class, "sInit", false);
        set(TTAdManagerHolder.class, "sStart", false);
        set(TTAdManagerHolder.class, "adInitState", 0);
        set(TTAdManagerHolder.class, "adSuccess", null);
        set(TTAdSdk.class, "sConfig", null);
        ADConstants._isShow = false;
    }

    /** Builds AdApp as a host app does, with slots given as name, value pairs. */
    public static void build(Context context, String channel, int splash, String... slots) {
        AdApp.Builder builder = new AdApp.Builder(context, "Test", channel, splash);
        // Slots are read as pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
        // name.
        for (int i = 0; i < slots.length; i += 2) builder.addSlot(slots[i], slots[i + 1]);
        builder.initialize();
    }

    public static Object get(Object owner, String name) throws Exception {
        // A Class reads a static field of that class; any other object reads an instance field
        // declared on its own class, not a superclass.
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The null target means only static fields can be set.
        f.set(null, value);
    }
}
