package com.amazon.shoptv.platform.authentication;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.amazon.shoptv.platform.ErrorLogger;

import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleChangedEvent;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.EventNotifierBase;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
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

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Cookie name (or name prefix, before the marketplace suffix such as "-main") for each cookie
     * index callers pass to getCookie: 0 session-id, 1 ubid, 2 x, 3 at.
     */
    private static final String[] COOKIE_NAMES = {"session-id=", "ubid-", "x-", "at-"};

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
    public Authentication()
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
        return new SignedConnection(new SignedConnection.ConnectionCallback()
        {
            @Override
            public HttpURLConnection openSignedConnection(final String url) throws IOException
            {
                return mMAPClient.getAuthenticatedConnection(url);
            }
        });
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

    /**
     * Get the MAP cookies of the current account for the auth cookie domain, without forcing a
     * refresh.
     *
     * @param callback receives the cookie strings ("name=value; Domain=...; ...")
     */
    public void getMapCookies(final Callback<String[]> callback)
    {
        getMapCookies(false, callback);
    }

    /**
     * Get the MAP cookies of the current account for the auth cookie domain.
     *
     * @param forceRefresh
     *            set to <code>true</code> to have MAP refresh the cookies
     * @param callback receives the cookie strings ("name=value; Domain=...; ...")
     */
    public void getMapCookies(final boolean forceRefresh, final Callback<String[]> callback)
    {
        final Bundle options = new Bundle();
        options.putBoolean("com.amazon.identity.auth.device.api.cookiekeys.options.forcerefresh", forceRefresh);
        mMAPClient.getTokenManager().getCookies(getAccount(), mSettings.getString(Setting.AUTH_COOKIE_DOMAIN), options,
                new com.amazon.identity.auth.device.api.Callback()
        {
            @Override
            public void onSuccess(final Bundle result)
            {
                callback.onSuccess(result.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all"));
            }

            @Override
            public void onError(final Bundle result)
            {
                callback.onError(new Exception("MAP cookies not available: " + result));
            }
        });
    }

    /**
     * Get the value of one cookie from the cookies returned by getMapCookies.
     *
     * @param index 0 session-id, 1 ubid, 2 x, 3 at
     * @param cookies the cookie strings
     * @return the cookie's value, or null if it is not among the cookies
     */
    public String getCookie(final int index, final String[] cookies)
    {
        if (cookies != null)
        {
            for (final String cookie : cookies)
            {
                if (cookie.startsWith(COOKIE_NAMES[index]))
                {
                    final String pair = cookie.split(";", 2)[0];
                    return pair.substring(pair.indexOf('=') + 1).trim();
                }
            }
        }
        return null;
    }

    /**
     * Get the access token of the current account: its "at" cookie. Blocks until MAP answers.
     *
     * @return the access token, or null if there is none
     */
    public String getAuthToken() throws Exception
    {
        final Bundle result = mMAPClient.getTokenManager().getCookies(getAccount(),
                mSettings.getString(Setting.AUTH_COOKIE_DOMAIN), new Bundle(), null).get();
        return getCookie(3, result.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all"));
    }

    /**
     * Completes the reset latency metrics once the cookies are retrieved; terminates the app on
     * failure.
     */
    static class ResetCallback extends SuccessErrorCallback<String[]> {

      /**
       * Both metrics are completed with the same status whichever way the reset ends.
       */
      ResetCallback(Authentication owner, LatencyMetric metric, LatencyMetric resetMetric) {
        authentication = owner;
        latencyMetric = metric;
        reAuthenticationServiceLatencyMetric = resetMetric;
      }
          /**
           * Both metrics are closed as successes; no cookie data is used here.
           */
          @Override
          public void onSuccess(String[] cookies) {
            authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete
                (reAuthenticationServiceLatencyMetric,
                    LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            Log.i(Authentication.TAG, "Authentication reset success");
          }

          /**
           * A failed reset records both metrics as failures, then ends the whole process with exit
           * status 0.
           */
          @Override
          public void onError(Exception e) {
            authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete
                (latencyMetric,
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
            authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete
                (reAuthenticationServiceLatencyMetric,
                    LatencyMetricStatus.FROM_SERVICE_FAILURE);
            Log.i(Authentication.TAG, "TERMINATING THE APP");
            System.exit(0);
          }

      final Authentication authentication;

      final LatencyMetric latencyMetric;

      final LatencyMetric reAuthenticationServiceLatencyMetric;
    }
}
