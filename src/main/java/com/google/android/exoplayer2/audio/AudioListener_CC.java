package com.google.android.exoplayer2.audio;

/**
 * Static bodies of the default methods of {@link AudioListener}.
 */
public final class AudioListener_CC {
  /**
   * Both defaults do nothing, and the listener argument is unused.
   */
  public static void $default$onAudioSessionId(AudioListener audioListener, int audioSessionId) {}
  public static void $default$onVolumeChanged(AudioListener audioListener, float volume) {}
}
