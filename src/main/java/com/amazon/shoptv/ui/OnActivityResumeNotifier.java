package com.amazon.shoptv.ui;

/**
 * Add listeners to get Activity resume notification
 */
public interface OnActivityResumeNotifier {

    /**
     * Add a listener to get Activity resume notification
     *
     * @param listener OnActivityResumeListener to receive callback when Activity is resumed
     */
    void addListener(OnActivityResumeListener listener);
}
