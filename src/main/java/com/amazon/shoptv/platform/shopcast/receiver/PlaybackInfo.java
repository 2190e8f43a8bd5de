/*
 * Mutable holder for a video's ASIN, its playback state as a string and its playback time.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

public class PlaybackInfo {
    private long playbackTime;
    private String playbackState;
    private String asin;

    public long getPlaybackTime() {
        return playbackTime;
    }

    public void setPlaybackTime(long playbackTime) {
        this.playbackTime = playbackTime;
    }

    public String getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackState(String playbackState) {
        this.playbackState = playbackState;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    /**
     * Adds a delta to the stored time, e.g. 5000 plus 250 gives 5250. Negative deltas move it
     * back, and long overflow wraps around.
     */
    public void increasePlaybackTime(long time) {
        playbackTime = playbackTime + time;
    }
}
