package com.amazon.shoptv.platform.authentication;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amazon.android.dagger.DaggerIntentService;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;

import javax.inject.Inject;

/**
 * Each start calls Authentication.accountChanged() on the IntentService worker thread, then
 * AccountChangedService.accountChanged() on the main thread.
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
    public void onCreate()
    {
        super.onCreate();
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(final Intent intent)
    {
        mAuthentication.accountChanged();
        // The newer screens hear of it on the main thread
        new Handler(Looper.getMainLooper()).post(() -> mAccountChangedService.accountChanged());
    }
}
