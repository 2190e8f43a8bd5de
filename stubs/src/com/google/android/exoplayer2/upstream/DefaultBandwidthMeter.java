/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): estimates the download speed from the
 * transfers its data sources report, as a running average.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    private static final long INITIAL_BITRATE_ESTIMATE = 1_000_000;

    private long mBitrateEstimate = INITIAL_BITRATE_ESTIMATE;

    @Override
    public synchronized long getBitrateEstimate() {
        return mBitrateEstimate;
    }

    synchronized void onTransfer(long bytes, long elapsedMs) {
        if (elapsedMs > 0 && bytes > 0) {
            mBitrateEstimate = (mBitrateEstimate + bytes * 8000 / elapsedMs) / 2;
        }
    }
}
