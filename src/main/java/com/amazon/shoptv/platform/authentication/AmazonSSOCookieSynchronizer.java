package com.amazon.shoptv.platform.authentication;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.web.WebPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The AmazonSSOCookieSynchronizer is responsible for synchronizing the SSO cookies from the Mobile Authentication
 * Platform with the internal web view.
 */
public class AmazonSSOCookieSynchronizer
{
    /**
     * Ten minutes in milliseconds: 10 * 60,000 = 600,000.
     */
    static final long REFRESH_IF_OLDER_THAN = 10 * (60 * 1000 /* 1 minute */);
    /**
     * Domain, user and retrieval time describe the last successful sync. They are set and reset
     * together in setCookies().
     */
    private String mCookieDomain;
    private String mLastUser;
    private final Authentication mAuthentication;
    private final Settings mSettings;
    private final TokenManagement mTokenManager;
    private final WebPlatform mWebPlatform;
    /**
     * True while a sync is running. It is only read or written under mLock.
     */
    private boolean mInProgress;
    private final Object mLock;
    private final Executor mExecutor;
    /**
     * Measured with SystemClock.elapsedRealtime(). Zero means no successful sync yet.
     */
    long mLastRetrieved;

    /**
     * Create an instance of the AmazonSSOCookieSynchronizer
     * 
     * @param settings
     * @param tokenManager
     */
    public AmazonSSOCookieSynchronizer(final Authentication auth, final Settings settings,
            final WebPlatform platform, final TokenManagement tokenManager)
    {
        mAuthentication = auth;
        mSettings = settings;
        mTokenManager = tokenManager;
        mWebPlatform = platform;
        mCookieDomain = null;
        mLastUser = null;
        mLastRetrieved = 0;
        mInProgress = false;
        mLock = new Object();
        // One thread runs queued syncs in order. The cookie callback may finish on another thread,
        // so shared state stays under mLock.
        mExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Refresh the cookies associated with the accounts
     * 
     * @param force
     *            force a refresh or not
     */
    public void refresh(final boolean force)
    {
        // Runs on the executor, so the caller never waits on the settings latch or the MAP calls.
        mExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                syncCookies(force);
            }
        });
    }

    /**
     * Synchronize the cookies between the MAP account manager and the web view.
     * 
     * @param force
     *            force a refresh or not
     */
    void syncCookies(boolean force)
    {
        synchronized (mLock)
        {
            // A sync in progress with no success for over ten minutes is overridden. Example: last
            // success at 1,000,000 ms, now 1,700,000 ms; 700,000 > 600,000, so a new sync starts.
            if (SystemClock.elapsedRealtime() - mLastRetrieved > REFRESH_IF_OLDER_THAN)
            {
                if (mInProgress)
                {
                    force = true;
                }
            }

            // Otherwise an unforced request is dropped while another sync is running.
            if (mInProgress && !force)
            {
                return;
            }
            mInProgress = true;
        }

        final String user = mAuthentication.getAccount();
        final String domain = mSettings.getString(Setting.AUTH_COOKIE_DOMAIN);
        // Thrown on the executor thread, not to the caller of refresh().
        if (domain == null || domain.equals(""))
        {
            synchronized (mLock)
            {
                mInProgress = false;
            }
            throw new IllegalArgumentException("Cookie domain must be specified");
        }

        // First thing, is to nuke the cookies if there is no user
        if (user == null || user.equals(""))
        {
            // With no signed-in account, all web view cookies and the sync state are cleared.
            setCookies(null, null, null);
            return;
        }

        // Check to see if re-syncing the cookies is unnessesary (for performance reasons)
        if (checkIfSyncUnessesary(user, domain, force))
        {
            synchronized (mLock)
            {
                mInProgress = false;
            }
            return;
        }

        final Bundle options = new Bundle();
        // MAP is always asked for fresh cookies. The force flag only decides whether this request
        // is made.
        options.putBoolean("com.amazon.identity.auth.device.api.cookiekeys.options.forcerefresh", true);
        mTokenManager.getCookies(user, domain, options, new Callback()
        {
            @Override
            public void onSuccess(final Bundle result)
            {
                // An error code inside a success bundle is treated as a failure.
                if (result.containsKey("com.amazon.dcp.sso.ErrorCode"))
                {
                    this.onError(result);
                }
                else
                {
                    setCookies(result.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all"), user, domain);
                }
            }

            @Override
            public void onError(final Bundle result)
            {
                final int errorCode = result.getInt("com.amazon.dcp.sso.ErrorCode", -1);
                final String errorMsg = result.getString("com.amazon.dcp.sso.ErrorMessage");
                Log.e("AmazonSSOAuthentication", "Error synchronizing cookies: (" + errorCode + ") " + errorMsg);
                // On failure, cookies and sync state are cleared, so the next call fetches again
                // instead of skipping.
                setCookies(null, user, domain);
            }
        });
    }

    /**
     * This method checks to see if synchronizing the cookies is unnessesary. If the data is older than 10 minutes, then
     * a refresh is required.
     * 
     * @param user
     *            the user
     * @param domain
     *            the domain
     * @param force
     *            force the cookies to be synced.
     * @return true if we can safely skip re-syncing the cookies, false if we should re-sync them
     */
    private boolean checkIfSyncUnessesary(final String user, final String domain, final boolean force)
    {
        // Skip the sync only if we are not forcing the refresh and the data for this user and domain is recent enough
        return !force && !(mLastUser == null || !mLastUser.equals(user) || mCookieDomain == null
                || !mCookieDomain.equals(domain) || SystemClock.elapsedRealtime() - mLastRetrieved > REFRESH_IF_OLDER_THAN);
    }

    /**
     * Null cookies clear all web cookies and reset state, so the next sync is never skipped.
     * Otherwise it records the user, domain and time. Both paths end the in-progress mark.
     */
    private void setCookies(final String[] cookies, final String user, final String domain)
    {
        synchronized (mLock)
        {
            if (cookies == null)
            {
                mCookieDomain = null;
                mLastUser = null;
                mLastRetrieved = 0;
                mWebPlatform.clearAllCookies();
            }
            else
            {
                mWebPlatform.setCookies(cookies, domain);
                mCookieDomain = domain;
                mLastUser = user;
                mLastRetrieved = SystemClock.elapsedRealtime();
            }
            mInProgress = false;
        }
    }
}
