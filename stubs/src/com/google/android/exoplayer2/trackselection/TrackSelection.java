/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the track chosen from a group.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public class TrackSelection {

    /** Chooses among the tracks of a group that the selector allows. */
    public interface Factory {
        TrackSelection createTrackSelection(TrackGroup group, int[] tracks);
    }

    protected final TrackGroup mGroup;
    protected int mSelectedIndex;

    public TrackSelection(TrackGroup group, int selectedIndex) {
        mGroup = group;
        mSelectedIndex = selectedIndex;
    }

    public Format getSelectedFormat() {
        return mGroup.getFormat(mSelectedIndex);
    }
}
