/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): opens a connection
 * signed for the account.
 */
package com.amazon.identity.auth.device.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AuthenticatedURLConnection {
    private AuthenticatedURLConnection() {
    }

    public static HttpURLConnection openConnection(final URL url, final AuthenticationMethod method) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        method.sign(connection);
        return connection;
    }
}
