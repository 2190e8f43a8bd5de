package com.amazon.shoptv.ui;

/**
 * Add listeners to get Activity pause notification
 */
public interface OnActivityPauseNotifier {

    /**
     * Add a listener to get Activity pause notification
     *
     * @param listener OnActivityPauseListener to receive callback when Activity is paused
     */
    void addListener(OnActivityPauseListener listener);
}
