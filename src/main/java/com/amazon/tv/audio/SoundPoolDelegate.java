/*
 * Wraps one SoundPool that plays on the alarm stream and allows two sounds at once. Each interface
 * call is passed straight to that pool, with fixed values filled in for the arguments the
 * interface leaves out.
 */
package com.amazon.tv.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Delegate for the SoundPool object to simplify the interface.
 */
public final class SoundPoolDelegate implements ISoundPool  {

	private SoundPool mSoundPool;

	public SoundPoolDelegate() {
		mSoundPool = new SoundPool(2, /* concurrent streams */
				AudioManager.STREAM_ALARM, 0);
	}

	public final int load(Context context, int resourceId) {
		return mSoundPool.load(context, resourceId, 1);
	}

	public final int play(int sampleId, float leftVolume, float rightVolume) {
		// Uses priority 255, no looping and normal playback rate. SoundPool returns stream id 0
		// when playback fails.
		return mSoundPool.play(sampleId, leftVolume, rightVolume, 255, 0, 1);
	}

	public final void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
		mSoundPool.setOnLoadCompleteListener(listener);

	}

	public final void release() {
		mSoundPool.release();
	}

	public final boolean unload(int sampleID) {
		return mSoundPool.unload(sampleID);
	}
}
