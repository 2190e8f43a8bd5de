package com.amazon.shoptv.platform.authentication;

import android.content.Intent;

import com.amazon.android.dagger.DaggerIntentService;

import javax.inject.Inject;

/**
 * Each start calls Authentication.accountChanged() on the IntentService worker thread.
 */
public class AmazonSSOService extends DaggerIntentService
{
    @Inject
    Authentication mAuthentication;

    @Inject
    AccountChangedService mAccountChangedService;

    public AmazonSSOService()
    {
        super("AmazonSSOAuthentication");
    }

    @Override
    protected void onHandleIntent(final Intent intent)
    {
        mAuthentication.accountChanged();
    }
}
