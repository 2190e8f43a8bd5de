package com.amazon.shoptv.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.shoptv.platform.util.AbortableCountdownLatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

/**
 * Read-Write interface into the current platform preferences. Writes are
 * persisted to local disk as part of the {@link SharedPreferences} mechanism.
 *
 * Most initialization is done asynchronously, so it is safe to call methods as
 * soon as the class is referenced. Methods for reading and writing preferences
 * will block until the preferences are available.
 *
 */
public abstract class Preferences implements ApplicationComponent {
    /**
     * Joins collection entries into one stored string. getStrings splits on it, so an entry
     * containing a comma comes back as several entries.
     */
    private static final String STRING_COLLECTION_DELINIATOR = ",";

    @SuppressWarnings("unused")
    private static final String TAG = "Preferences";

    @Inject
    Context mContext;

    SharedPreferences mSettings;
    /**
     * Counted down once SharedPreferences is loaded, and every read and write waits on it.
     */
    private AbortableCountdownLatch mRead;

    protected Preferences() {
        // Starts closed, so every accessor blocks until start() or reload() has finished a
        // background load.
        mRead = new AbortableCountdownLatch(1);
    }

    /**
     * Get the name of the store as used by
     * {@link Context#getSharedPreferences(String, int)}. When creating your own
     * Preferences you should override this method to return your preferences
     * store name.
     *
     * @return the name of the store used by
     *         {@link Context#getSharedPreferences(String, int)}
     */
    protected abstract String getStoreName();

    @Override
    public void start() {
        // A count of zero means an earlier load has already finished.
        if (mRead.getCount() == 0) {
            throw new IllegalStateException(
                    "Preferences have already been started. You can only call .start() once per application");
        }
        loadInBackground();
    }

    public synchronized void shutdown() {
    }

    /**
     * Force a reload of the preferences. This function is NOT thread-safe with
     * regards to reading or writing values from a previous read, so care must
     * be taken to ensure that it is not called while any other action is happening.
     * Generally speaking this should only be used for unit testing
     */
    protected synchronized void reload() {
        // The old latch is aborted before being replaced, so threads blocked on it are not left
        // waiting on a latch that no load will count down.
        if (mRead != null) {
            mRead.abort();
        }
        mRead = new AbortableCountdownLatch(1);
        // Cleared so the previous store is not used after the reload begins.
        mSettings = null;
        loadInBackground();
    }

    private void loadInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String storeName = getStoreName();
                // The store is assigned before countDown, so threads released by the latch find
                // mSettings set.
                mSettings = mContext.getSharedPreferences(storeName, Context.MODE_PRIVATE);
                mRead.countDown();
            }
        }).start();
    }

    /**
     * Gets the current state of the boolean preference.
     *
     * @param preference the preference to read.
     * @param defaultValue the value to return if the preference is unset.
     * @return the value or default.
     */
    public boolean getBoolean(Preference preference, boolean defaultValue) {
        // Every accessor follows the same order: wait for the load, reject a Preference whose
        // declared type differs, then access by the constant's name.
        await();
        ensureMatch(preference, PlatformType.BOOLEAN);
        return mSettings.getBoolean(preference.name(), defaultValue);
    }

    /**
     * Gets the current state of the integer preference.
     *
     * @param preference the preference to read.
     * @param defaultValue the value to return if the preference is unset.
     * @return the value or default.
     */
    public int getInt(Preference preference, int defaultValue) {
        await();
        ensureMatch(preference, PlatformType.INT);
        return mSettings.getInt(preference.name(), defaultValue);
    }

    /**
     * Gets the current state of the long preference.
     *
     * @param preference the preference to read.
     * @param defaultValue the value to return if the preference is unset.
     * @return the value or default.
     */
    public long getLong(Preference preference, long defaultValue) {
        await();
        ensureMatch(preference, PlatformType.LONG);
        return mSettings.getLong(preference.name(), defaultValue);
    }

    /**
     * Gets the current state of the float preference.
     *
     * @param preference the preference to read.
     * @param defaultValue the value to return if the preference is unset.
     * @return the value or default.
     */
    public float getFloat(Preference preference, float defaultValue) {
        await();
        ensureMatch(preference, PlatformType.FLOAT);
        return mSettings.getFloat(preference.name(), defaultValue);
    }

    /**
     * Gets the current state of the string preference.
     *
     * @param preference the preference to read.
     * @param defaultValue the value to return if the preference is unset.
     * @return the value or default.
     */
    public String getString(Preference preference, String defaultValue) {
        await();
        ensureMatch(preference, PlatformType.STRING);
        return mSettings.getString(preference.name(), defaultValue);
    }

    /**
     * Gets the current state of the string collection preference.
     *
     * @param preference the preference to read.
     * @return the value or default.
     */
    public Collection<String> getStrings(Preference preference) {
        await();
        ensureMatch(preference, PlatformType.STRING_COLLECTION);
        // SharedPreferences docs claim to return null but the implementation returns defValue instead
        final String collection = mSettings.getString(preference.name(), "");
        if (collection == null || collection.isEmpty()) {
            // Unset and empty both give a new mutable list. A non-empty value gives a fixed-size
            // list from Arrays.asList, on which add and remove fail. For example, "a,b" gives [a,
            // b], and split drops trailing empties, so "a,," gives [a].
            return new ArrayList<String>();
        } else {
            return Arrays.asList(collection.split(STRING_COLLECTION_DELINIATOR));
        }
    }

    /**
     * Get the current state of the enum preference
     *
     * @param preference the preference to read
     * @param defaultValue the value to return if the preference is unset.
     *        While this is required it's only used as a way to pull in the concrete implementation
     * @return the value, or default if the stored value is unset or cannot be parsed.
     */
    public <T extends Enum<?>> T getEnum(Preference preference, T defaultValue) {
        await();
        ensureMatch(preference, PlatformType.ENUM);

        // The default must be exactly the preference's enum class, so a constant with its own
        // body, whose class is a subclass, fails this check.
        if (!preference.getConcreteType().equals(defaultValue.getClass())) {
            throw new IllegalArgumentException("Default value is not of the same type as the preference");
        }

        // Enum values are stored as their name() string.
        String enumValue = mSettings.getString(preference.name(), null);
        if (enumValue != null) {
            try {
                // An unknown stored name, for example from a renamed or removed constant, keeps
                // the default instead of throwing.
                defaultValue = (T) Enum.valueOf((Class) preference.getConcreteType(), enumValue);
            } catch (Exception ex) {
                // Keep the default on failure
            }
        }

        return defaultValue;
    }

    /**
     * Persist a preference value.
     *
     * @param preference the preference to write.
     * @param value the value to write.
     */
    public void setPreference(Preference preference, boolean value) {
        await();
        ensureMatch(preference, PlatformType.BOOLEAN);
        // apply() writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        mSettings.edit().putBoolean(preference.name(), value).apply();
    }

    /**
     * Persist a preference value.
     *
     * @param preference the preference to write.
     * @param value the value to write.
     */
    public void setPreference(Preference preference, int value) {
        await();
        ensureMatch(preference, PlatformType.INT);
        mSettings.edit().putInt(preference.name(), value).apply();
    }

    /**
     * Persist a preference value.
     *
     * @param preference the preference to write.
     * @param value the value to write.
     */
    public void setPreference(Preference preference, float value) {
        await();
        ensureMatch(preference, PlatformType.FLOAT);
        mSettings.edit().putFloat(preference.name(), value).apply();
    }

    /**
     * Persist a preference value.
     *
     * @param preference the preference to write.
     * @param value the value to write.
     */
    public void setPreference(Preference preference, long value) {
        await();
        ensureMatch(preference, PlatformType.LONG);
        mSettings.edit().putLong(preference.name(), value).apply();
    }

    /**
     * Persist a preference value.
     *
     * @param preference the preference to write
     * @param value the value to write
     */
    public void setPreference(Preference preference, String value) {
        await();
        ensureMatch(preference, PlatformType.STRING);
        mSettings.edit().putString(preference.name(), value).apply();
    }

    /**
     * Persist a preference value
     *
     * @param preference the preference to write
     * @param values the values to write
     */
    public void setPreference(Preference preference, Collection<String> values) {
        await();
        ensureMatch(preference, PlatformType.STRING_COLLECTION);
        final StringBuilder collection = new StringBuilder();
        // A null collection stores "", which reads back as empty. Empty entries only survive where
        // split keeps them: ["a", ""] reads back as [a], while ["", "a"] reads back as ["", a].
        if (values != null) {
            for (String entry : values) {
                if (collection.length() > 0) {
                    collection.append(STRING_COLLECTION_DELINIATOR);
                }
                collection.append(entry);
            }
        }
        mSettings.edit().putString(preference.name(), collection.toString()).apply();

    }

    /**
     * Writes asynchronously by default. Use the three-argument form when the value must reach disk
     * before returning.
     */
    public <T extends Enum> void setPreference(Preference preference, T value) {
        setPreference(preference, value, false);
    }

    /**
     * Write the current value of an enum preference.
     *
     * @param preference the preference to write
     * @param value the value to write
     * @param sync whether or not to call
     *        {@link SharedPreferences.Editor#commit()} and block persistence to
     *        complete
     */
    @SuppressWarnings("unchecked")
    public <T extends Enum> void setPreference(Preference preference, T value, boolean sync) {
        await();
        ensureMatch(preference, PlatformType.ENUM);
        // Exact class match, as in getEnum, so a value written here can be read back with a
        // default of the same class.
        if (!preference.getConcreteType().equals(value.getClass())) {
            throw new IllegalArgumentException("Value is not of type " + preference.getType());
        }

        SharedPreferences.Editor editor = mSettings.edit().putString(preference.name(), value.name());

        if (sync) {
            // commit() blocks until the value is on disk, as the Preference docs ask for enum
            // writes.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    private void ensureMatch(Preference preference, PlatformType type) {
        // Fails fast when a caller uses the wrong accessor, instead of letting SharedPreferences
        // throw ClassCastException or miss a value stored under another type.
        if (preference.getType() != type) {
            throw new IllegalArgumentException(preference.name() + " is of type " + preference.getType()
                    + " not "
                    + type);
        }
    }

    private void await() {
        try {
            mRead.await();
        } catch (InterruptedException e) {
            // An interruption while waiting for the load reaches the caller as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
