/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): the one account
 * registered on the device. A plain stand-in: one test customer, US preferred marketplace, and
 * the sign-in cookies the backend stand-in accepts.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.content.Intent;

public final class StandInAccount {

    /** Sent to the app when the account is registered (sign-in) or removed (sign-out). */
    static final String ACTION_ACCOUNT_ADDED = "com.amazon.dcp.sso.action.account.added";
    static final String ACTION_ACCOUNT_REMOVED = "com.amazon.dcp.sso.action.account.removed";

    static final String DIRECTED_ID = "amzn1.account.STANDINTESTCUSTOMER";
    static final String NAME = "Test Customer";
    static final String PREFERRED_MARKETPLACE = "ATVPDKIKX0DER";
    static final String SESSION_ID = "131-0000001-0000001";
    static final String UBID = "132-0000001-0000001";
    static final String X = "standin-x-0000001";
    static final String AT = "Atza|standin-at-0000001";

    private static volatile boolean sSignedIn = true;

    private StandInAccount() {
    }

    /** The registered account's id, or null when signed out. */
    static String getAccount() {
        return sSignedIn ? DIRECTED_ID : null;
    }

    /** Registers or removes the test customer, as the device's account settings do. */
    public static void setSignedIn(final Context context, final boolean signedIn) {
        if (sSignedIn != signedIn) {
            sSignedIn = signedIn;
            context.sendBroadcast(new Intent(signedIn ? ACTION_ACCOUNT_ADDED : ACTION_ACCOUNT_REMOVED)
                    .setPackage(context.getPackageName()));
        }
    }
}
