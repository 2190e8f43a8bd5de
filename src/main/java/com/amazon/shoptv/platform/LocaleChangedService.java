/*
 * Responds to a start from the locale-change receiver by asking the injected LocaleManager to
 * change the locale. injectIntentService fills mLocaleManager from the application component.
 */
package com.amazon.shoptv.platform;

import android.content.Intent;
import android.util.Log;

import com.amazon.shoptv.application.DaggerIntentService;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;

import javax.inject.Inject;

public class LocaleChangedService extends DaggerIntentService {
    private static final String TAG = LocaleChangedService.class.getCanonicalName();

    @Inject
    LocaleManager mLocaleManager;

    public LocaleChangedService() {
        // TAG also serves as the worker name passed to the superclass.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "LocaleChangedService: onHandleIntent");
        // If injection left the manager unset, the intent is dropped with only the log line above.
        if (mLocaleManager != null) {
            mLocaleManager.changeLocale();
        }
    }

    @Override
    public void injectIntentService() {
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }
}
