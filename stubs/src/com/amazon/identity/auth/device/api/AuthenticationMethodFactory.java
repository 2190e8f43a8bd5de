/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): makes the
 * authentication methods of one account.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;

public class AuthenticationMethodFactory {
    private final String mAccount;

    public AuthenticationMethodFactory(final Context context, final String account) {
        mAccount = account;
    }

    public AuthenticationMethod newAuthenticationMethod(final AuthenticationType type) {
        return new AuthenticationMethod(mAccount, type);
    }
}
