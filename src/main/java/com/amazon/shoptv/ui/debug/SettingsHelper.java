package com.amazon.shoptv.ui.debug;

import com.amazon.shoptv.platform.Settings;

/**
 * Class that gives access to the app settings.
 */
public final class SettingsHelper {
    /** The app settings interface. */
    Settings mSettings;

    /**
     * Creates an instance of {@link SettingsHelper}.
     *
     * @param settings The app settings.
     */
    public SettingsHelper(Settings settings) {
        // Holds a reference only. Callers read the package-private field directly.
        mSettings = settings;
    }
}
