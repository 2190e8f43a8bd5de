package com.amazon.tv.util;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Base class for storing settings to SharedPreferences.  Typically these calls should live in a
 * Singleton, but extending this class is optional and you may implement SharedPreferences
 * calls elsewhere in the code if needed.
 */
public abstract class SettingsBase {
	private static final String TAG = SettingsBase.class.getSimpleName();

	/**
	 * Also the lock for reads, so subclasses sharing one SharedPreferences object serialize their
	 * reads on it.
	 */
	protected SharedPreferences mPrefs;

	/**
	 * Initialize mPrefs
	 * @param prefs SharedPreferences to init
	 */
	public final void init(SharedPreferences prefs) {
		mPrefs = prefs;
	}

	/**
	 * Get boolean preference setting from SharedPreferences
	 * @param key key to get
	 * @param defaultValue default value to be used if nothing in SharedPreferences
	 * @return stored boolean, or defaultValue
	 */
	protected final boolean getBoolean(String key, boolean defaultValue) {
		// Before init() the default comes back and an error is logged.
		if (mPrefs == null) {
			Log.e(TAG, "getBoolean: missing mPrefs; was init() never called?");
		} else {
			synchronized(mPrefs) {
				defaultValue = mPrefs.getBoolean(key, defaultValue);
			}
		}
		return defaultValue;
	}

	/**
	 * Get int preference setting from SharedPreferences
	 * @param key key to get
	 * @param defaultValue value used if nothing in SharedPreferences
	 * @return stored int, or defaultValue
	 */
	protected final int getInt(String key, int defaultValue) {
		// Unlike getBoolean, a missing mPrefs returns the default without logging.
		if (mPrefs != null) {
			synchronized(mPrefs) {
				defaultValue = mPrefs.getInt(key, defaultValue);
			}
		}
		return defaultValue;
	}
}
