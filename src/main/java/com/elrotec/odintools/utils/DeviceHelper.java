/*
 * Reaches Android's ActivityThread class by reflection and returns what its static
 * currentActivityThread method gives.
 */
package com.elrotec.odintools.utils;

public class DeviceHelper {

    /** The current ActivityThread, or null. */
    public static Object currentActivityThread() throws Exception {
        return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread")
                .invoke(null);
    }
}
