/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): a selector that keeps which track groups
 * each renderer was offered.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector {

    public static final class MappedTrackInfo {
        private final TrackGroupArray[] mRendererTrackGroups;

        MappedTrackInfo(TrackGroupArray[] rendererTrackGroups) {
            mRendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return mRendererTrackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return mRendererTrackGroups[rendererIndex];
        }
    }

    private volatile MappedTrackInfo mCurrentMappedTrackInfo;

    /** Null until a player has mapped a stream's tracks. */
    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return mCurrentMappedTrackInfo;
    }

    void setCurrentMappedTrackInfo(MappedTrackInfo info) {
        mCurrentMappedTrackInfo = info;
    }
}
