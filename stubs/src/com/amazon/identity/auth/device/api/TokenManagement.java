/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): the account's sign-in
 * cookies (session-id, ubid, x, at) for a cookie domain.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Future;

public class TokenManagement {
    static final String COOKIES_KEY = "com.amazon.identity.auth.device.api.cookiekeys.all";

    public TokenManagement(final Context context) {
    }

    /** Set-Cookie strings of the registered account for the domain, under COOKIES_KEY. */
    public Future<Bundle> getCookies(final String account, final String domain, final Bundle options,
                                     final Callback callback) {
        if (account == null || !account.equals(StandInAccount.getAccount())) {
            return StandInResult.error(1, "No such account", callback);
        }
        final String attributes = "; Domain=" + domain + "; Path=/";
        final Bundle result = new Bundle();
        result.putStringArray(COOKIES_KEY, new String[] {
                "session-id=" + StandInAccount.SESSION_ID + attributes,
                "ubid-main=" + StandInAccount.UBID + attributes,
                "x-main=" + StandInAccount.X + attributes,
                "at-main=" + StandInAccount.AT + attributes});
        return StandInResult.success(result, callback);
    }
}
