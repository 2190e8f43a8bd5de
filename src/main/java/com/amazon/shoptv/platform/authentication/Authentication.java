package com.amazon.shoptv.platform.authentication;

import android.content.Context;

import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleChangedEvent;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.util.EventNotifierBase;
import com.amazon.shoptv.platform.web.WebPlatform;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The authentication class is responsible for managing the OAuth and cookie information that require login.
 * 
 */
@Singleton
public class Authentication extends EventNotifierBase<AccountChangedEvent> implements LocaleChangedEvent
{
    static final boolean DEBUG = true;

    static final String TAG = "AmazonSSOAuthentication";

    @Inject
    Context mContext;

    @Inject
    Settings mSettings;

    @Inject
    LocaleManager mLocale;

    @Inject
    WebPlatform mWebPlatform;

    @Inject
    MAPClient mMAPClient;

    /**
     * Created in start(), so start() must run before reload() or any locale or account event.
     */
    private AmazonSSOCookieSynchronizer mCookieSyncer;
    /**
     * Makes each factory rebuild and its cookie refresh request one step.
     */
    private final Object mLock;

    /**
     * Create an instance of the Authentication component.
     */
    Authentication()
    {
        mLock = new Object();
    }

    public void start()
    {
        // Initialize the MAP SDK
        mMAPClient.initialize(mContext);
        // The MAP SDK is initialized first, because the synchronizer takes its token manager from
        // it. The synchronizer must exist before the locale listener and reload() use it.
        mCookieSyncer = new AmazonSSOCookieSynchronizer(this, mSettings, mWebPlatform, mMAPClient.getTokenManager());

        // Listen to locale events
        mLocale.getNotifier().register(this);

        // Go ahead and load up all the data we need
        reload(true);
    }

    /**
     * Get the current account username
     * 
     * @return the username, or null if not set
     */
    public String getAccount()
    {
        return mMAPClient.getAccountManager().getAccount();
    }

    /**
     * Opens up an authenticated connection
     * 
     * @return the SignedConnection object that provides the HttpURLConnection.
     */
    public SignedConnection getConnection()
    {
        // Each URL is opened through MAPClient when requested, so it uses the factory from the
        // latest reload().
        final SignedConnection connection = new SignedConnection(new SignedConnection.ConnectionCallback()
        {
            @Override
            public HttpURLConnection openSignedConnection(final String url) throws IOException
            {
                return mMAPClient.getAuthenticatedConnection(url);
            }
        });
        return connection;
    }

    /**
     * This method is called when the account has changed via the intent service.
     */
    public void accountChanged()
    {
        // The reload comes first, so notified listeners see the new account's factory. The cookie
        // sync runs asynchronously and may still be pending.
        reload(true);
        sendNotification(true);
    }

    /*
     * Account notification event
     */
    @Override
    public void onEventNotification(final AccountChangedEvent listener)
    {
        listener.onAccountChanged();
    }

    /**
     * Callback that is called when the locale has changed.
     * 
     * @param newLocale
     *            the newly selected locale.
     */
    @Override
    public void onLocaleChanged(final Locale newLocale)
    {
        // A locale change reloads and forces a cookie sync, but sends no account notification.
        reload(true);
    }

    /**
     * Reload the authentication factory and the SSO cookies
     * 
     * @param forceRefreshLwa
     *            set to <code>true</code> if we want to force a refresh
     */
    public void reload(final boolean forceRefreshLwa)
    {
        // Rebuilds the factory for the current account and queues a cookie sync. The flag is only
        // passed on as the sync's force value.
        synchronized (mLock)
        {
            mMAPClient.reload();
            mCookieSyncer.refresh(forceRefreshLwa);
        }
    }
}
