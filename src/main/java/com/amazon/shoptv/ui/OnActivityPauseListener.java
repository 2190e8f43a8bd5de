package com.amazon.shoptv.ui;

/**
 * Callback for activity pause events
 */
public interface OnActivityPauseListener {
    /**
     * Notification that activity is paused or destroyed
     */
    void onActivityPausedOrDestroyed();
}
