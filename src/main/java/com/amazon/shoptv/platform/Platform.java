/*
 * Application component that starts the platform services in a fixed order and tells PlatformEvent
 * listeners when memory is low. On shutdown it drops all listeners and closes only the locale
 * preferences store.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.dagger.ForLocale;
import com.amazon.shoptv.platform.util.EventNotifierBase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Platform extends EventNotifierBase<PlatformEvent> implements ApplicationComponent {
    @Inject
    LocaleManager mLocale;

    @ForGlobal
    @Inject
    Preferences mPreferencesGlobal;

    @ForLocale
    @Inject
    Preferences mPreferencesLocale;

    @Inject
    EnvironmentManager mEnvironment;

    @Inject
    Settings mSettings;

    public Platform(){}

    @Override
    public void start() {
        // LocaleManager.start reads the saved locale from the ForGlobal store, so that store
        // starts first.
        mPreferencesGlobal.start();
        mLocale.start();
        // This store starts after the locale manager. A locale-named store such as
        // LocalePreferences takes its name from getCurrent, which blocks until LocaleManager.start
        // counts down its latch.
        mPreferencesLocale.start();
        mEnvironment.start();
        mSettings.start();
    }

    public void memoryLow() {
        // Each registered listener is reached through onEventNotification, which calls its
        // onMemoryLow.
        sendNotification(true);
    }

    @Override
    public void onEventNotification(PlatformEvent listener) {
        listener.onMemoryLow();
    }

    public void shutdown() {
        // Listeners are removed before the locale store shuts down; the global store and the other
        // services are not shut down here.
        getNotifier().removeAll();
        mPreferencesLocale.shutdown();
    }
}
