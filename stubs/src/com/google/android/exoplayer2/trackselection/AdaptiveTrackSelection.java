/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): chooses the highest bitrate that fits in
 * three quarters of the measured download speed (the lowest when none fits).
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection extends TrackSelection {

    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter mBandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            mBandwidthMeter = bandwidthMeter;
        }

        @Override
        public TrackSelection createTrackSelection(TrackGroup group, int[] tracks) {
            // Chosen once here; ExoPlayer's adaptive selection keeps switching tracks during
            // playback as the bandwidth estimate changes.
            long allowed = mBandwidthMeter.getBitrateEstimate() * 3 / 4;
            int best = -1;
            int lowest = tracks[0];
            for (int track : tracks) {
                int bitrate = group.getFormat(track).bitrate;
                if (bitrate <= allowed && (best < 0 || bitrate > group.getFormat(best).bitrate)) {
                    best = track;
                }
                if (bitrate < group.getFormat(lowest).bitrate) {
                    lowest = track;
                }
            }
            return new AdaptiveTrackSelection(group, best < 0 ? lowest : best);
        }
    }

    private AdaptiveTrackSelection(TrackGroup group, int selectedIndex) {
        super(group, selectedIndex);
    }
}
