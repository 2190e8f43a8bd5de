package com.amazon.tv.audio;

import android.content.Context;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * SoundPool simple helper that creates a sound pool, preloads a list of resources and plays them.
 *
 * The constructor loads all of the passed-in resource ids in an AsyncTask.
 *
 * Sounds are mapped from resource -> sound id in a ConcurrentHashMap where the id stored here is
 * a negative sound id until the SoundPool reports that the load is complete.
 */
public final class SoundPoolSystemPlayer {

	/**
	 * Each resource is loaded once; later requests reuse the stored value.
	 */
	protected final ConcurrentHashMap<Integer, Integer> mSoundsLoaded;
	final Context mContext;
	volatile ISoundPool mSoundPool = null;

	public SoundPoolSystemPlayer(Context context, final int[] soundResources) {
		this(context, soundResources, new SoundPoolDelegate());
	}

	/**
	 * Constructor taking the sound pool to use.
	 */
	private SoundPoolSystemPlayer(Context context, final int[] soundResources, final ISoundPool soundPool) {
		if (soundPool == null) {
			throw new IllegalArgumentException("SoundPool cannot be null");
		}

		mContext = context;
		mSoundsLoaded = new ConcurrentHashMap<>();

		mSoundPool = soundPool;

		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// parse our sound map and update the sound id, the sound id after load is what will update
				// from the negative "not loaded" value
				for( Map.Entry<Integer, Integer> entry : mSoundsLoaded.entrySet() ) {
					// during the load operation, ids are stored as negative to signal load, so look for that entry
					if ( entry.getValue() == -sampleId ) {
						entry.setValue(sampleId);
					}
				}
			}
		});
		new AsyncTask() {
			@Override
			protected final Object doInBackground(Object[] infos) {
				// Locking the player serializes preloading with cleanup, so loads do not run
				// against a pool that has been set to null.
				synchronized(SoundPoolSystemPlayer.this) {
					// soundPool may have terminated
					if ( mSoundPool != null ) {
						for (int soundResource : soundResources ) {
							loadSoundResource(soundResource);
						}
					}
				}
				return null;
			}
		}.executeOnExecutor(AsyncTaskManager.getExecutor(TaskType.LONG_LIVED));
    }

	/*
	 * Returns the stored sound id for the resource, starting a load (stored negated) if it isn't known yet.
	 * Returns Integer.MIN_VALUE when the load fails.
	 */
	final synchronized int loadSoundResource(int soundResource) {

		// MIN_VALUE is negative, so the handler treats a failed load as not ready; the resource is
		// not stored, so a retry loads it again.
		int soundId = Integer.MIN_VALUE;

		Integer localSoundId = mSoundsLoaded.get(soundResource);
		if (localSoundId != null) {
			soundId = localSoundId;
		} else {

			try {
				int tmpSoundId = mSoundPool.load(mContext, soundResource);
				// Stored at once, before the load completes, so later requests reuse this entry
				// instead of starting a second load.
				mSoundsLoaded.put(soundResource, -tmpSoundId);

				soundId = -tmpSoundId;
			} catch (Exception e) {
				Log.e("SoundPoolSystemPlayer", "Unable to load sound: ", e);
			}
		}

		return soundId;
	}

	/**
	 * The intent for this is to release resources. Don't expect any synchronous response from it.
	 */
	public final synchronized void cleanup() {
		if ( mSoundPool != null ) {
			for( int soundIdWaitingForLoad : mSoundsLoaded.values() ) {
				mSoundPool.unload(soundIdWaitingForLoad);
			}
			mSoundsLoaded.clear();
			mSoundPool.release();
			// A null pool tells the handler and the preload task that the player is released.
			mSoundPool = null;
		}
	}
}
