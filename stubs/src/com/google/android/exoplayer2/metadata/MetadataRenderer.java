/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): hands a stream's timed metadata to its
 * outputs, in order, once the playback position reaches each one.
 */
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataRenderer {

    /** Receives metadata as playback reaches it. */
    public interface Output {
        void onMetadata(Metadata metadata);
    }

    private final CopyOnWriteArraySet<Output> mOutputs = new CopyOnWriteArraySet<>();
    private int mNext;

    public void addOutput(Output output) {
        mOutputs.add(output);
    }

    public void removeOutput(Output output) {
        mOutputs.remove(output);
    }

    public void clearOutputs() {
        mOutputs.clear();
    }

    /** Continues from the first metadata at or after the position. */
    public void seek(Timeline timeline, long positionMs) {
        mNext = 0;
        while (mNext < timeline.metadata.size() && timeline.metadataTimesMs.get(mNext) < positionMs) {
            mNext++;
        }
    }

    /** Sends every metadata that is due by the position and returns them. */
    public List<Metadata> render(Timeline timeline, long positionMs) {
        List<Metadata> sent = new ArrayList<>();
        while (mNext < timeline.metadata.size() && timeline.metadataTimesMs.get(mNext) <= positionMs) {
            Metadata metadata = timeline.metadata.get(mNext++);
            for (Output output : mOutputs) {
                output.onMetadata(metadata);
            }
            sent.add(metadata);
        }
        return sent;
    }

    public long nextTimeMs(Timeline timeline) {
        return mNext < timeline.metadata.size() ? timeline.metadataTimesMs.get(mNext) : C.TIME_UNSET;
    }
}
