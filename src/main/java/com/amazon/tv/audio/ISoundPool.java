/*
 * Declares the SoundPool operations the audio player needs, so it can load, play, unload and
 * release sounds through one type.
 */
package com.amazon.tv.audio;

import android.content.Context;
import android.media.SoundPool;

/**
 * Interface encapsulation for using a SoundPool object
 */
public interface ISoundPool {
  int load(Context context, int resourceId);
  int play(int sampleId, float leftVolume, float rightVolume);
  void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener);
  void release();
  boolean unload(int sampleID);
}
