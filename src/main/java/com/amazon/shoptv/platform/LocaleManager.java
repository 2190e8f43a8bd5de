package com.amazon.shoptv.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.util.EventNotifierBase;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Main class that handles the management of the current locale. In order to configure the correct
 * locale of the device/application, will always call LocaleManager/configure().
 */
@Singleton
public class LocaleManager extends EventNotifierBase<LocaleChangedEvent> implements ApplicationComponent {
    //
    // ------------------------------------------ MEMBERS ---------------------------------------------
    //

    /**
     * Defines the tag constant LocaleManager.
     */
    final private static String TAG = "LocaleManager";

    /**
     * Application context.
     */
    @Inject
    Context mContext;

    /**
     * Global preferences handler to keep track of the current user's locale.
     */
    @ForGlobal
    @Inject
    Preferences mPreferences;

    /**
     * Singleton used to provide access to the locale state.
     */
    private enum LocaleState {
        /**
         * An enum singleton holds the state, so every LocaleManager instance in the class loader
         * shares it.
         */
        INSTANCE;

        /**
         * The default locale configured at build time, within the string XML resources.
         */
        private Locale mDefault = null;

        /**
         * The currently active locale.
         */
        private Locale mCurrent = null;

        /**
         * Latch used to ensure that the singleton is fully started before any other locale servicing.
         */
        private CountDownLatch mStarted = new CountDownLatch(1);
    }

    //
    // --------------------------------------------- METHODS ----------------------------------------------
    //

    /**
     * Construction of the locale manager.
     */
    public LocaleManager() {}

    /**
     * Returns the current {@link Locale} used by the application.
     *
     * @return The current {@link Locale}.
     */
    public synchronized Locale getCurrent() {
        // This blocks until start() releases the latch. start() is not synchronized, so it can
        // release the latch while another thread waits here holding this monitor.
        await();
        return LocaleState.INSTANCE.mCurrent;
    }

    /**
     * Resets the current locale to the build-time default.
     *
     * @return True if the locale changed, false otherwise.
     */
    public synchronized boolean reset() {
        await();

        // False means no write happens, because the current locale already equals the default.
        boolean changed = setCurrent(LocaleState.INSTANCE.mDefault);
        if (changed) {
            mPreferences.setPreference(Preference.CURRENT_LOCALE, LocaleState.INSTANCE.mDefault, true);
        }

        return changed;
    }

    /**
     * Sets the passed value as the new current locale.
     *
     * @param locale The locale to set as the new current locale.
     *
     * @return True if the locale changed, false otherwise.
     */
    public synchronized boolean setCurrent(Locale locale) {
        boolean changed = false;

        // The null check runs before await, so a null argument fails even before start().
        if (locale == null) {
            throw new IllegalArgumentException("The locale cannot be null");
        }
        await();

        // Setting the same locale again causes no write, no reconfiguration and no notification.
        if (LocaleState.INSTANCE.mCurrent != locale) {
            LocaleState.INSTANCE.mCurrent = locale;
            // The locale is persisted and applied before listeners run, so onLocaleChanged sees
            // the new locale with resources already reconfigured.
            mPreferences.setPreference(Preference.CURRENT_LOCALE, locale, true);

            // Reconfigure the Platform to the updated locale
            configure(mContext);

            // Notify listeners
            sendNotification(false);
            changed = true;
        }

        return changed;
    }

    /**
     * Follows a change of the device's locale: the matching locale becomes the current one.
     *
     * @return True if the locale changed, false otherwise (also when no locale matches the device's).
     */
    public synchronized boolean changeLocale() {
        final java.util.Locale deviceLocale = Resources.getSystem().getConfiguration().locale;
        for (Locale locale : Locale.values()) {
            if (locale.getLocale().equals(deviceLocale)) {
                return setCurrent(locale);
            }
        }
        return false;
    }

    @Override
    public void onEventNotification(LocaleChangedEvent listener) {
        // This reads the shared state, so each listener gets the locale current at delivery.
        listener.onLocaleChanged(LocaleState.INSTANCE.mCurrent);
    }

    /**
     * The resource value must exactly match a constant name, e.g. "US", because valueOf is
     * case-sensitive and throws on unknown names.
     */
    @Override
    public void start() {
        // Retrieve the build-time default locale
        Locale defaultLocale = Locale.valueOf(mContext.getString(R.string.default_locale));
        if (defaultLocale == null) {
            throw new IllegalArgumentException("The default locale cannot be null");
        }
        LocaleState.INSTANCE.mDefault = defaultLocale;

        // Retrieve the locale from the user's preferences. If current locale hasn't been
        // set yet, fall back to the default locale (for that build).
        Locale currentLocale = mPreferences.getEnum(Preference.CURRENT_LOCALE, LocaleState.INSTANCE.mDefault);
        if (currentLocale == null) {
            currentLocale = defaultLocale;
        }
        // Both fields are set before the latch opens, so waiting callers never see null. The latch
        // must open before configure(), which itself awaits it.
        LocaleState.INSTANCE.mCurrent = currentLocale;

        // Release the latch
        LocaleState.INSTANCE.mStarted.countDown();

        // Ensure the locale resources/language settings are correct
        configure(mContext);
    }

    /**
     * Ensures the current locale is set.
     */
    public synchronized void configure(Context context) {

        // Ensure we're fully initialized
        await();

        final Locale current = LocaleState.INSTANCE.mCurrent;
        final Resources res  = mContext.getResources();
        // This configuration object is changed in place and then applied through
        // updateConfiguration.
        final Configuration config = res.getConfiguration();

        // Update the System property
        java.util.Locale.setDefault(current.getLocale());

        // Update each Resources object so that Resource values using these objects are
        // properly for the new locale. The text files under res/values-xx will be used for xx.
        if (!current.getLocale().equals(config.locale)) {
            // The configuration is updated only when the locale differs, so an unchanged locale
            // causes no resource update.
            config.locale = current.getLocale();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /**
     * Waits for Locale initialization to complete (reading previous user settings, etc).
     */
    private void await() {
        try {
            LocaleState.INSTANCE.mStarted.await();
        } catch (InterruptedException e) {
            // Wrapped unchecked so public methods need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
