/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): the signed-in
 * customer's attributes (name, preferred marketplace).
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Future;

public class CustomerAttributeStore {
    static final String VALUE_KEY = "value_key";
    static final String USERNAME = "com.amazon.dcp.sso.property.username";
    static final String PREFERRED_MARKETPLACE = "PFM";

    private static final CustomerAttributeStore INSTANCE = new CustomerAttributeStore();

    public static CustomerAttributeStore getInstance(final Context context) {
        return INSTANCE;
    }

    /**
     * Answers USERNAME or PREFERRED_MARKETPLACE of the registered account under "value_key";
     * another account or key is an error.
     */
    public Future<Bundle> getAttribute(final String account, final String key, final Callback callback) {
        if (account == null || !account.equals(StandInAccount.getAccount())) {
            return StandInResult.error(1, "No such account", callback);
        }
        final String value;
        if (USERNAME.equals(key)) {
            value = StandInAccount.NAME;
        } else if (PREFERRED_MARKETPLACE.equals(key)) {
            value = StandInAccount.PREFERRED_MARKETPLACE;
        } else {
            return StandInResult.error(2, "No such attribute: " + key, callback);
        }
        final Bundle result = new Bundle();
        result.putString(VALUE_KEY, value);
        return StandInResult.success(result, callback);
    }

    public static String getValueOrAttributeDefault(final Bundle result) {
        return result == null ? null : result.getString(VALUE_KEY);
    }
}
