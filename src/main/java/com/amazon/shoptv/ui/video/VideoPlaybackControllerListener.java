package com.amazon.shoptv.ui.video;

/**
 * Listener to observe the playback controller's visibility change.
 */
public interface VideoPlaybackControllerListener {

    /**
     * Invoked when the controller has been shown.
     */
    void onControllerShown();

    /**
     * Invoked when the controller has been hidden.
     */
    void onControllerHidden();
}
