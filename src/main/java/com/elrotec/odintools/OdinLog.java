/*
 * Logs a throwable as a warning under the "Odin" tag through one shared instance.
 */
package com.elrotec.odintools;

import android.util.Log;

public class OdinLog {

    private static final OdinLog INSTANCE = new OdinLog();

    public static OdinLog getInstance() {
        return INSTANCE;
    }

    public void w(Throwable t) {
        Log.w("Odin", t);
    }
}
