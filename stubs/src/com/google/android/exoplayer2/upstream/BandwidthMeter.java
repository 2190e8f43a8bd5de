/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): estimates the download speed.
 */
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    /** Bits per second. */
    long getBitrateEstimate();
}
