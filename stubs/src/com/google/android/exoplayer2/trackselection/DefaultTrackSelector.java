/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): chooses each renderer's track from the
 * offered groups under its parameters: a video size cap, forcing the highest bitrate, disabled
 * renderers and per-renderer overrides. Video goes to the adaptive selection, audio and metadata
 * take their first track, captions play only when an override picks one. Changing the parameters
 * makes the player choose again.
 */
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackSelector extends MappingTrackSelector {

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int trackIndex;

        public SelectionOverride(int groupIndex, int trackIndex) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
        }
    }

    public static final class Parameters {
        final int maxVideoWidth;
        final int maxVideoHeight;
        final boolean forceHighestSupportedBitrate;
        final SparseBooleanArray rendererDisabled;
        final SparseArray<SelectionOverride> overrides;
        final SparseArray<TrackGroupArray> overrideGroups;

        Parameters(ParametersBuilder builder) {
            maxVideoWidth = builder.mMaxVideoWidth;
            maxVideoHeight = builder.mMaxVideoHeight;
            forceHighestSupportedBitrate = builder.mForceHighestSupportedBitrate;
            rendererDisabled = builder.mRendererDisabled.clone();
            overrides = builder.mOverrides.clone();
            overrideGroups = builder.mOverrideGroups.clone();
        }
    }

    public static final class ParametersBuilder {
        private int mMaxVideoWidth = Integer.MAX_VALUE;
        private int mMaxVideoHeight = Integer.MAX_VALUE;
        private boolean mForceHighestSupportedBitrate;
        private SparseBooleanArray mRendererDisabled = new SparseBooleanArray();
        private SparseArray<SelectionOverride> mOverrides = new SparseArray<>();
        private SparseArray<TrackGroupArray> mOverrideGroups = new SparseArray<>();

        ParametersBuilder(Parameters parameters) {
            if (parameters != null) {
                mMaxVideoWidth = parameters.maxVideoWidth;
                mMaxVideoHeight = parameters.maxVideoHeight;
                mForceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
                mRendererDisabled = parameters.rendererDisabled.clone();
                mOverrides = parameters.overrides.clone();
                mOverrideGroups = parameters.overrideGroups.clone();
            }
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            mMaxVideoWidth = maxVideoWidth;
            mMaxVideoHeight = maxVideoHeight;
            return this;
        }

        public ParametersBuilder setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
            mForceHighestSupportedBitrate = forceHighestSupportedBitrate;
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            mRendererDisabled.put(rendererIndex, disabled);
            return this;
        }

        /** The override holds while the renderer is offered these same groups. */
        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            mOverrides.put(rendererIndex, override);
            mOverrideGroups.put(rendererIndex, groups);
            return this;
        }

        public Parameters build() {
            return new Parameters(this);
        }
    }

    private final TrackSelection.Factory mAdaptiveTrackSelectionFactory;
    private volatile Parameters mParameters = new ParametersBuilder(null).build();
    private Runnable mInvalidationListener;

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        mAdaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(mParameters);
    }

    public void setParameters(ParametersBuilder builder) {
        setParameters(builder.build());
    }

    public void setParameters(Parameters parameters) {
        mParameters = parameters;
        if (mInvalidationListener != null) {
            mInvalidationListener.run();
        }
    }

    /** The player that asks this selector, told when the choice must be made again. */
    public void setInvalidationListener(Runnable listener) {
        mInvalidationListener = listener;
    }

    /**
     * No renderer format support is checked here, unlike ExoPlayer, which only selects tracks its
     * renderers report they can play.
     */
    public TrackSelectionArray selectTracks(TrackGroupArray[] rendererTrackGroups, int[] rendererTypes) {
        setCurrentMappedTrackInfo(new MappedTrackInfo(rendererTrackGroups));
        Parameters parameters = mParameters;
        TrackSelection[] selections = new TrackSelection[rendererTrackGroups.length];
        for (int i = 0; i < rendererTrackGroups.length; i++) {
            TrackGroupArray groups = rendererTrackGroups[i];
            SelectionOverride override = parameters.overrides.get(i);
            if (parameters.rendererDisabled.get(i) || groups.length == 0) {
                continue;
            }
            // Groups are matched by identity here and each renderer holds one override, whereas
            // ExoPlayer keys overrides by equal TrackGroupArray contents and keeps several per
            // renderer.
            if (override != null && parameters.overrideGroups.get(i) == groups) {
                selections[i] = new TrackSelection(groups.get(override.groupIndex), override.trackIndex);
            } else if (rendererTypes[i] == C.TRACK_TYPE_VIDEO) {
                selections[i] = selectVideo(groups.get(0), parameters);
            } else if (rendererTypes[i] != C.TRACK_TYPE_TEXT) {
                // ExoPlayer scores audio tracks by language, default flag, channel count and
                // bitrate instead of taking the first.
                selections[i] = new TrackSelection(groups.get(0), 0);
            }
        }
        return new TrackSelectionArray(selections);
    }

    private TrackSelection selectVideo(TrackGroup group, Parameters parameters) {
        List<Integer> allowed = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            if (group.getFormat(i).width <= parameters.maxVideoWidth && group.getFormat(i).height <= parameters.maxVideoHeight) {
                allowed.add(i);
            }
        }
        // Here no video is selected when nothing fits the cap, while ExoPlayer by default still
        // picks a track that exceeds it.
        if (allowed.isEmpty()) {
            return null;
        }
        if (parameters.forceHighestSupportedBitrate) {
            int best = allowed.get(0);
            for (int i : allowed) {
                if (group.getFormat(i).bitrate > group.getFormat(best).bitrate) {
                    best = i;
                }
            }
            return new TrackSelection(group, best);
        }
        int[] tracks = new int[allowed.size()];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = allowed.get(i);
        }
        return mAdaptiveTrackSelectionFactory.createTrackSelection(group, tracks);
    }
}
