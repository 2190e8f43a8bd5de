package com.amazon.shoptv.application;

import android.app.IntentService;

public abstract class DaggerIntentService extends IntentService
{
    /**
     * Creates an IntentService with an intent service name.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public DaggerIntentService(String name)
    {
        super(name);
        // Runs during construction, so field initializers declared in the subclass have not run
        // yet when injectIntentService is called.
        injectIntentService();
    }

    public abstract void injectIntentService();
}
