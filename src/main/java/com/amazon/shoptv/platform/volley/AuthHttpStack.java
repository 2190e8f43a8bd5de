/*
 * Volley HTTP stack whose connections are opened through AuthenticatedURLConnection with a single
 * AuthenticationMethod, fixed at construction, so every request it carries is sent authenticated.
 * The context-based constructor builds that method from a factory for the given account and
 * authentication type.
 */
package com.amazon.shoptv.platform.volley;

import android.content.Context;

import com.amazon.identity.auth.device.api.AuthenticatedURLConnection;
import com.amazon.identity.auth.device.api.AuthenticationMethod;
import com.amazon.identity.auth.device.api.AuthenticationMethodFactory;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class AuthHttpStack extends HurlStack {

    private final AuthenticationMethod mAuthenticationMethod;

    public AuthHttpStack(Context context, AuthenticationType type, String account) {
        this(new AuthenticationMethodFactory(context, account).newAuthenticationMethod(type));
    }

    public AuthHttpStack(AuthenticationMethod authenticationMethod) {
        mAuthenticationMethod = authenticationMethod;
    }

    @Override
    protected HttpURLConnection createConnection(final URL url) throws IOException {
        // The cast requires the URL to open an HTTPS connection; a plain http URL would fail here
        // with ClassCastException.
        return (HttpsURLConnection) AuthenticatedURLConnection.openConnection(url, mAuthenticationMethod);
    }
}
