/*
 * Preferences store whose name follows the current locale: for DE the name is
 * "Amazon.ShopTV.Preferences.DE". Reading the store name registers this object with the
 * LocaleManager notifier. On each locale change it switches mLocale and reloads, so values come
 * from the new locale's store. shutdown deregisters before the inherited shutdown.
 */
package com.amazon.shoptv.platform;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalePreferences extends Preferences implements LocaleChangedEvent {
    static final String PREFERENCE_STORE_LOCALE = "Amazon.ShopTV.Preferences.";

    @Inject
    LocaleManager mLocaleManager;

    private Locale mLocale;

    @Override
    protected String getStoreName() {
        mLocaleManager.getNotifier().register(this);
        if (mLocale == null) {
            // Only the first call asks the manager; later names use the locale supplied by
            // onLocaleChanged. getCurrent blocks until LocaleManager.start has released its latch.
            mLocale = mLocaleManager.getCurrent();
        }
        return PREFERENCE_STORE_LOCALE + mLocale.name();
    }

    @Override
    public void onLocaleChanged(Locale newLocale) {
        mLocale = newLocale;
        reload();
    }

    @Override
    public synchronized void shutdown() {
        mLocaleManager.getNotifier().deregister(this);
        super.shutdown();
    }
}
