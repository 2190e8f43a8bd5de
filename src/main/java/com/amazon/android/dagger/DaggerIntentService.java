package com.amazon.android.dagger;

import android.app.IntentService;

public abstract class DaggerIntentService extends IntentService
        implements DaggerInjectingProvider {
    private DaggerInjectingModule mModule;

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public DaggerIntentService(String name) {
        super(name);
    }

    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    /**
     * The module constructor injects this service and sets mModule. It blocks until
     * DaggerRoot.start has run.
     */
    @Override
    public void onCreate() {
        //
        // This will set the injecting module
        //
        new DaggerServiceModule(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Releases the module and its graph when the service ends. getInjectingModule() returns
        // null afterwards.
        mModule = null;
        super.onDestroy();
    }

    public void setInjectingModule(DaggerInjectingModule injector) {
        mModule = injector;
    }
}
