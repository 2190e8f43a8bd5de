/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): the device's account
 * registry, holding the one test customer (see StandInAccount).
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;

public class MAPAccountManager {
    public MAPAccountManager(final Context context) {
    }

    /** The registered account, or null when none is. */
    public String getAccount() {
        return StandInAccount.getAccount();
    }
}
