// Stand-in for PushManager of the push SDK (the push service is not rebuilt): initialize does nothing more.
package com.igexin.sdk;

import android.content.Context;

/** Push entry point that starts no service. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; the real SDK starts its push service.
     */
    public void initialize(Context context) {
    }
}
