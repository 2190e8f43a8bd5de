package com.amazon.shoptv.ui.dp;

/**
 * Listeners for video playing event in full screen.
 */
public interface DetailVideoActivityListener {
    /**
     * Full screen video's destruction event.
     * @param time the latest time point that the video has been played.
     */
    void videoDestroyed(int time);
}
