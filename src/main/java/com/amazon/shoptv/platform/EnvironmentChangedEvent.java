package com.amazon.shoptv.platform;

/**
 * Listen for environment manager events.
 */
public interface EnvironmentChangedEvent {

    /**
     * Called after setCurrent has stored a new value and written its preference.
     */
    void onEnvironmentChanged();
}
