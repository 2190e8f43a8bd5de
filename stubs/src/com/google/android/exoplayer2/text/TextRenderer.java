/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the caption renderer. This player decodes
 * no caption track, so its outputs only hear that the captions are cleared (on seek and stop).
 */
package com.google.android.exoplayer2.text;

import java.util.List;

public final class TextRenderer {

    /** Receives the captions to show. */
    public interface Output {
        void onCues(List<Cue> cues);
    }

    private TextRenderer() {}
}
