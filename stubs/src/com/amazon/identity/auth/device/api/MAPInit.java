/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): library set-up. The
 * stand-in has nothing to set up.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;

public final class MAPInit {
    private static final MAPInit INSTANCE = new MAPInit();

    private MAPInit() {
    }

    public static MAPInit getInstance(final Context context) {
        return INSTANCE;
    }
}
