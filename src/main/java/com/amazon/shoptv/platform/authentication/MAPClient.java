package com.amazon.shoptv.platform.authentication;

import android.content.Context;

import com.amazon.identity.auth.device.api.AuthenticatedURLConnection;
import com.amazon.identity.auth.device.api.AuthenticationMethod;
import com.amazon.identity.auth.device.api.AuthenticationMethodFactory;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPInit;
import com.amazon.identity.auth.device.api.TokenManagement;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Simple wrapper around the MAP SDK
 * 
 */
@Singleton
public class MAPClient
{
    /**
     * Rebuilt by reload() for the current account. It stays null until initialize() runs.
     */
    private AuthenticationMethodFactory mFactory;
    private MAPAccountManager mAccountManager;
    private Context mContext;

    /**
     * Does nothing itself. initialize() must run before any other method, since it sets every
     * field.
     */
    @Inject
     MAPClient()
    {
    }

    public MAPClient(final Context context)
    {
        initialize(context);
    }

    /**
     * Initialize the MAP SDK
     * 
     * @param context
     *            the context
     */
    public void initialize(final Context context)
    {
        mContext = context;
        // The SDK is set up before the account manager and factory are created from the same
        // context.
        MAPInit.getInstance(context);
        mAccountManager = new MAPAccountManager(context);
        reload();
    }

    /**
     * Get the account manager.
     * 
     * @return the account manager
     */
    public MAPAccountManager getAccountManager()
    {
        return mAccountManager;
    }

    /**
     * Get the token manager
     * 
     * @return the token manager
     */
    public TokenManagement getTokenManager()
    {
        // Builds a new TokenManagement on each call; the cookie synchronizer keeps the one it was
        // given.
        return new TokenManagement(mContext);
    }

    /**
     * Get the authenticated connection
     * 
     * @param url
     *            the url we want to connect to
     * @return the HttpURLConnection object
     * @throws IOException
     *             if something goes wrong during the authentication process.
     */
    public HttpURLConnection getAuthenticatedConnection(final String url) throws IOException
    {
        // Uses the factory from the latest reload(), so the connection is signed for the account
        // that was current then.
        final AuthenticationMethod oauth = mFactory
                .newAuthenticationMethod(AuthenticationType.ADPAuthenticator);
        return AuthenticatedURLConnection.openConnection(new URL(url), oauth);
    }

    /**
     * Reload the credentials from the account system and create a new authentication factory.
     */
    public void reload()
    {
        // Reads the account at call time. Needs mAccountManager, which only initialize() sets.
        mFactory = new AuthenticationMethodFactory(mContext, mAccountManager.getAccount());
    }

    /**
     * Get the preferred marketplace (PFM) of the current account.
     *
     * @param callback
     *            receives the attribute bundle, read with CustomerAttributeStore.getValueOrAttributeDefault
     */
    public void getPfm(final Callback callback)
    {
        CustomerAttributeStore.getInstance(mContext).getAttribute(mAccountManager.getAccount(), "PFM", callback);
    }
}
