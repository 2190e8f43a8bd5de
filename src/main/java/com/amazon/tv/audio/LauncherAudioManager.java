package com.amazon.tv.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;

import java.lang.ref.WeakReference;

/**
 * Owns a dedicated "sound" handler thread; playback requests are posted to mHandler, so SoundPool
 * calls run on that thread and not on the caller's.
 */
public final class LauncherAudioManager {

	final Context mContext;

	private final SoundPoolSystemPlayer mSoundPoolSystemPlayer;
	public final Handler mHandler;

	private final HandlerThread mHandlerThread = new HandlerThread("sound");

	public LauncherAudioManager(final Context context) {
		mContext = context;

		// alarm stream at its maximum, system stream at a quarter of its maximum
		new AsyncTask() {
      @Override
      protected final Object doInBackground(Object[] infos) {
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
				int stream = AudioManager.STREAM_ALARM;
				int maxVolume = am.getStreamMaxVolume(stream);
				am.setStreamVolume(stream, maxVolume, 0);

				stream = AudioManager.STREAM_SYSTEM;
				maxVolume = am.getStreamMaxVolume(stream);
				float multi = 0.25f;
				// The cast truncates: a maximum of 15 gives (int)(15 * 0.25) = 3, and any maximum
				// below 4 gives 0.
				am.setStreamVolume(stream, (int) (maxVolume * multi), 0);

				return null;
      }
    }.executeOnExecutor(AsyncTaskManager.getExecutor(TaskType.LONG_LIVED));

		mSoundPoolSystemPlayer = new SoundPoolSystemPlayer(context, new int[]{
			SoundIdUtils.getNavSelectSoundId(),
			SoundIdUtils.getBackNavSoundId(),
			SoundIdUtils.getSystemErrorId()
		});

		// set up handler thread
		mHandlerThread.start();
		mHandler = new SoundEffectHandler(mContext, mSoundPoolSystemPlayer, mHandlerThread.getLooper());
	}

	/**
	 * Plays a back navigation sound at a low fixed volume (50 of [0,1000]) if system sound effects are enabled.
	 */
	public final void playBackNavigationSound() {
		final int soundId = SoundIdUtils.getBackNavSoundId();
		if (isSystemSoundEnabled()) {
			// Clamped to the handler's [0,1000] range; 50 plays at 50 / 1000 = 0.05 SoundPool
			// volume.
			int volume = Math.max(0, Math.min(1000, 50));
			Message msg = mHandler.obtainMessage(SoundEffectHandler.MSG_PLAY_SOUNDPOOL_EFFECT, soundId, volume);
			mHandler.sendMessage(msg);
		}
	}

	private boolean isSystemSoundEnabled(){
		// A missing setting counts as 1, so sounds play unless the setting is explicitly off.
		return (Settings.System.getInt(mContext.getContentResolver(),
			Settings.System.SOUND_EFFECTS_ENABLED, 1) == 1);
	}

	/**
	 * A message with what > 0 is a play request whose what is the attempt number. It holds only
	 * weak references, so a collected player ends any retries.
	 */
	private static class SoundEffectHandler extends Handler {

		private static final String TAG = SoundEffectHandler.class.getSimpleName();

		// Handler Msg Types + params
		public static final int MSG_PLAY_SOUNDPOOL_EFFECT = 1; // int: sound resource id, int:volume [0,1000]
		public static final int MSG_CLEANUP = -1;

		private final WeakReference<Context> mContext;
		private final WeakReference<SoundPoolSystemPlayer> mSoundPoolSystemPlayer;

		public SoundEffectHandler(final Context context, final SoundPoolSystemPlayer soundPoolPlayer, final Looper looper) {
			super(looper);
			mContext = new WeakReference<Context>(context);
			mSoundPoolSystemPlayer = new WeakReference<SoundPoolSystemPlayer>(soundPoolPlayer);
		}

		@Override
		public void handleMessage(final Message msg) {
			if (msg.what > 0) {
				final int resId = msg.arg1;
				final int vol = msg.arg2;
				boolean complete = false;

				final SoundPoolSystemPlayer player = mSoundPoolSystemPlayer.get();
				if ( player == null ) {
					// the player has already been cleaned up, nothing left to retry
					complete = true;
				} else {

					// A null SoundPool has been released; treat the request as done so it isn't retried.
					if (player.mSoundPool == null) {
						complete = true;
					} else {

						// first, figure out if the sound is loaded given the resource id
						int soundId = player.loadSoundResource(resId);
						// A negative id means the load has not completed yet, so the request stays
						// incomplete and is retried.
						if (soundId >= 0) {
							final float volume = (float)vol / DEFAULT_VOLUME_VOLUME_MULTIPLIER;

							int streamId = player.mSoundPool.play(soundId, volume, volume);
							if (streamId == 0) {
								Log.e(SoundPoolSystemPlayer.class.getSimpleName(), "Failed to play sound with id " + player.mContext.getResources().getResourceName(resId));
							}
							complete = (streamId != 0);
						}
					}
				}

				if (!complete) {
					// The first attempt is 1, so up to five retries follow, each 100 ms after the
					// previous one: about 500 ms in all.
					int nextIdx = msg.what + 1;

					if (nextIdx > MAX_PLAY_ATTEMPTS) {
						final Context context = mContext.get();
						Log.e(TAG, "Reached max play attempts in runnable attempting to play file: " + ( context == null ? null: context.getResources().getResourceName(msg.arg1)));
					} else {
						// A copy is sent because the original message is recycled once
						// handleMessage returns.
						Message nextMsg = Message.obtain(msg);
						nextMsg.what = nextIdx;
						sendMessageDelayed(nextMsg, RETRY_DELAY_MILLIS);
					}
				}

			} else if (msg.what == MSG_CLEANUP) {

				final SoundPoolSystemPlayer player = mSoundPoolSystemPlayer.get();
				if ( player == null ) {
					Log.w(TAG, "SoundPoolSystemPlayer was not cleaned up, may have leaked resources");
				} else {
					player.cleanup();

					// Quitting the looper ends the sound thread, so later messages are not
					// handled.
					final Looper looper = getLooper();
					if ( looper != null ) {
						looper.quit();
					}
				}

			} else {
				Log.wtf(TAG, "Received invalid msg type in SoundEffectHandler");
			}
		}

		private static final float DEFAULT_VOLUME_VOLUME_MULTIPLIER = 1000;
		private static final int MAX_PLAY_ATTEMPTS = 6; // this many times with retry intervals will cause timeout
		private static final int RETRY_DELAY_MILLIS = 100; // ~at 30 FPS this is a 3 frame wait, this maxes out at 600ms
	}
}
