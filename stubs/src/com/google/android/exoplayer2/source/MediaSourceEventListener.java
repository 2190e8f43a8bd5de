/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the listener of a source's loads. This
 * stand-in's sources report none, so it only names the types analytics callbacks carry.
 */
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {

    final class LoadEventInfo {
        private LoadEventInfo() {}
    }

    final class MediaLoadData {
        private MediaLoadData() {}
    }
}
