/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): signs connections for
 * one account.
 */
package com.amazon.identity.auth.device.api;

import java.net.HttpURLConnection;

public class AuthenticationMethod {
    private final String mAccount;
    private final AuthenticationType mType;

    AuthenticationMethod(final String account, final AuthenticationType type) {
        mAccount = account;
        mType = type;
    }

    /** An OAuth connection carries the account's access token; nothing is added without an account. */
    void sign(final HttpURLConnection connection) {
        if (mAccount != null && mAccount.equals(StandInAccount.getAccount()) && mType == AuthenticationType.OAuth) {
            connection.setRequestProperty("Authorization", "Bearer " + StandInAccount.AT);
        }
    }
}
