package com.amazon.shoptv.platform;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A @ForLocale Preferences collection for preferences
 * that are specific to a Marketplace and Environment combination.
 *
 * These must be registered to use the Application Component's respective
 * Notifier:Locale, as well as the Environment Notifier.
 * In this way, upon successful onLocaleChange and onEnvironmentChange
 * callbacks, the appropriate preferences file is re-loaded based on
 * the mLocale and mEnvironment instance variables contained within.
 *
 * Usage is the same as Preferences only to register it, the
 * preferences need to be annotated with @ForLocale.
 */

@Singleton
public class LocaleEnvironmentPreferences extends Preferences
        implements EnvironmentChangedEvent, LocaleChangedEvent {
    public LocaleManager mLocaleManager;
    public EnvironmentManager mEnvironmentManager;
    private Environment mEnvironment;
    private Locale mLocale;

    @Inject
    public LocaleEnvironmentPreferences(Context context, LocaleManager localeManager,
                                        EnvironmentManager environmentManager) {
        // All three fields are set before start(), so any store-name lookup during start finds
        // both managers.
        mContext = context;
        mLocaleManager = localeManager;
        mEnvironmentManager = environmentManager;
        start();
    }

    /**
     * Registers with Notifiers for updates, and sets the mLocale
     * and mEnvironment member variable, and returns the appropriate
     * merged preferences file for this Marketplace and Environment.
     * @return The combined environment and locale preferences file.
     */
    @Override
    protected String getStoreName() {
        // Registration happens here, so change callbacks only begin once a store name has been
        // asked for.
        mLocaleManager.getNotifier().register(this);
        mEnvironmentManager.getNotifier().register(this);
        // Only the first lookup reads the managers. Later values arrive through onLocaleChanged
        // and onEnvironmentChanged.
        if (mLocale == null) {
            mLocale = mLocaleManager.getCurrent();
        }
        if (mEnvironment == null) {
            mEnvironment = mEnvironmentManager.getCurrent();
        }

        if (mEnvironment != null && mLocale != null) {
            // Locale and environment names are joined with no separator, e.g. de_DE followed
            // directly by the environment name.
            return "Amazon.ShopTV.Preferences." + mLocale.name() + mEnvironment.name();
        }
        // If either value is still null, for example before the locale manager has configured, one
        // shared store is used for all locales.
        return "Amazon.ShopTV.Preferences.";
    }

    /**
     *  Callback from LocaleManager when a locale change is made;
     *  re-loads preferences.
     *
     * @param locale The current locale.
     */
    @Override
    public void onLocaleChanged(Locale locale) {
        // The locale comes from the notification rather than from the manager.
        mLocale = locale;
        reload();
    }

    /**
     * Callback from EnvironmentManager for environment changes.
     * Reloads the appropriate preferences based on the
     * member variables.
     */
    @Override
    public void onEnvironmentChanged() {
        mEnvironment = mEnvironmentManager.getCurrent();
        reload();
    }
}
