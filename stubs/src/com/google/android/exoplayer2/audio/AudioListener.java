/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the listener of a player's audio events;
 * its default bodies are the tree's AudioListener_CC.
 */
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    default void onAudioSessionId(int audioSessionId) {
        AudioListener_CC.$default$onAudioSessionId(this, audioSessionId);
    }

    default void onVolumeChanged(float volume) {
        AudioListener_CC.$default$onVolumeChanged(this, volume);
    }
}
