/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the player. It plays a stream as a clock
 * and decodes nothing: prepare reads the source's description on a worker thread (HLS playlist,
 * progressive container header), then the position advances with SystemClock while ready and
 * playing, listeners hear the states, tracks and sizes, timed metadata (ID3 frames) reaches the
 * metadata outputs as the position passes it, and a stream of known length ends. A live stream's
 * playlist is read again as it asks.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleExoPlayer implements Player {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private static final int[] RENDERER_TYPES =
            {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA};

    /**
     * Every callback and state change runs on the main looper here, while ExoPlayer uses the
     * looper of the thread that built the player and falls back to the main one only when that
     * thread has none.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final DefaultTrackSelector mTrackSelector;
    private final MetadataRenderer mMetadataRenderer = new MetadataRenderer();
    private final CopyOnWriteArraySet<EventListener> mListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> mVideoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<TextRenderer.Output> mTextOutputs = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> mAnalyticsListeners = new CopyOnWriteArraySet<>();
    private final Runnable mTick = this::onTick;
    private final Runnable mRefresh = this::load;

    private ExecutorService mLoader;
    private MediaSource mSource;
    private int mGeneration;
    private volatile Timeline mTimeline;
    private volatile int mState = STATE_IDLE;
    private volatile boolean mPlayWhenReady;
    private volatile long mBasePositionMs;
    private volatile long mBaseRealtimeMs;
    private boolean mFirstFrameRendered;

    SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        mTrackSelector = trackSelector;
        mTrackSelector.setInvalidationListener(this::selectTracks);
    }

    public void prepare(MediaSource mediaSource) {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mSource = mediaSource;
        mTimeline = null;
        mFirstFrameRendered = false;
        mBasePositionMs = 0;
        mBaseRealtimeMs = SystemClock.elapsedRealtime();
        setState(STATE_BUFFERING);
        for (EventListener l : mListeners) l.onLoadingChanged(true);
        for (AnalyticsListener l : mAnalyticsListeners) l.onLoadingChanged(eventTime(), true);
        load();
    }

    private void load() {
        final MediaSource source = mSource;
        final int generation = mGeneration;
        if (source == null) {
            return;
        }
        if (mLoader == null) {
            mLoader = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ExoPlayer:Loader");
                thread.setDaemon(true);
                return thread;
            });
        }
        mLoader.execute(() -> {
            try {
                Timeline timeline = source.load();
                mHandler.post(() -> {
                    if (generation == mGeneration) onLoaded(timeline);
                });
            } catch (IOException | RuntimeException e) {
                mHandler.post(() -> {
                    if (generation == mGeneration) onError(e);
                });
            }
        });
    }

    private void onLoaded(Timeline timeline) {
        boolean first = mTimeline == null;
        settle();
        mTimeline = timeline;
        for (EventListener l : mListeners) {
            // The manifest argument is always null here, while ExoPlayer passes the source's
            // manifest, such as the parsed HLS playlist.
            l.onTimelineChanged(timeline, null, first ? TIMELINE_CHANGE_REASON_PREPARED : TIMELINE_CHANGE_REASON_DYNAMIC);
        }
        for (AnalyticsListener l : mAnalyticsListeners) {
            l.onTimelineChanged(eventTime(), first ? TIMELINE_CHANGE_REASON_PREPARED : TIMELINE_CHANGE_REASON_DYNAMIC);
        }
        if (first) {
            mMetadataRenderer.seek(timeline, mBasePositionMs);
            selectTracks();
            for (EventListener l : mListeners) l.onLoadingChanged(false);
            for (AnalyticsListener l : mAnalyticsListeners) l.onLoadingChanged(eventTime(), false);
            setState(STATE_READY);
        }
        if (timeline.isDynamic) {
            mHandler.postDelayed(mRefresh, timeline.refreshIntervalMs);
        }
        scheduleTick();
    }

    private void onError(Exception e) {
        ExoPlaybackException error = new ExoPlaybackException(e);
        settle();
        mSource = null;
        mHandler.removeCallbacksAndMessages(null);
        for (EventListener l : mListeners) l.onPlayerError(error);
        for (AnalyticsListener l : mAnalyticsListeners) l.onPlayerError(eventTime(), error);
        setState(STATE_IDLE);
    }

    /** Picks tracks from the timeline's groups; the video choice gives the picture size. */
    private void selectTracks() {
        Timeline timeline = mTimeline;
        if (timeline == null) {
            return;
        }
        TrackSelectionArray selections = mTrackSelector.selectTracks(timeline.rendererTrackGroups, RENDERER_TYPES);
        List<TrackGroup> all = new ArrayList<>();
        for (TrackGroupArray groups : timeline.rendererTrackGroups) {
            for (int i = 0; i < groups.length; i++) all.add(groups.get(i));
        }
        TrackGroupArray allGroups = new TrackGroupArray(all.toArray(new TrackGroup[0]));
        for (EventListener l : mListeners) l.onTracksChanged(allGroups, selections);
        for (AnalyticsListener l : mAnalyticsListeners) l.onTracksChanged(eventTime(), allGroups, selections);
        TrackSelection video = selections.get(0);
        Format format = video == null ? null : video.getSelectedFormat();
        if (format != null && format.width > 0 && format.height > 0) {
            // The rotation and pixel ratio are always 0 and 1 here, while ExoPlayer reports the
            // values of the video format being played.
            for (VideoListener l : mVideoListeners) l.onVideoSizeChanged(format.width, format.height, 0, 1f);
            for (AnalyticsListener l : mAnalyticsListeners) {
                l.onVideoSizeChanged(eventTime(), format.width, format.height, 0, 1f);
            }
        }
    }

    private void onTick() {
        Timeline timeline = mTimeline;
        if (timeline == null || mState != STATE_READY) {
            return;
        }
        long position = getCurrentPosition();
        for (Metadata metadata : mMetadataRenderer.render(timeline, position)) {
            for (AnalyticsListener l : mAnalyticsListeners) l.onMetadata(eventTime(), metadata);
        }
        if (!timeline.isDynamic && timeline.durationMs != C.TIME_UNSET && position >= timeline.durationMs) {
            settle();
            setState(STATE_ENDED);
            return;
        }
        scheduleTick();
    }

    /** Wakes up when the next metadata is due or the stream ends, while the clock runs. */
    private void scheduleTick() {
        mHandler.removeCallbacks(mTick);
        Timeline timeline = mTimeline;
        if (timeline == null || mState != STATE_READY || !mPlayWhenReady) {
            return;
        }
        // onRenderedFirstFrame fires as soon as the clock starts running, with no surface set and
        // nothing drawn, while ExoPlayer reports it only once a decoded frame reaches a surface;
        // the analytics call passes a null surface for the same reason.
        if (!mFirstFrameRendered) {
            mFirstFrameRendered = true;
            for (VideoListener l : mVideoListeners) l.onRenderedFirstFrame();
            for (AnalyticsListener l : mAnalyticsListeners) l.onRenderedFirstFrame(eventTime(), null);
        }
        long next = mMetadataRenderer.nextTimeMs(timeline);
        if (!timeline.isDynamic && timeline.durationMs != C.TIME_UNSET) {
            next = next == C.TIME_UNSET ? timeline.durationMs : Math.min(next, timeline.durationMs);
        }
        if (next != C.TIME_UNSET) {
            mHandler.postDelayed(mTick, Math.max(0, next - getCurrentPosition()));
        }
    }

    private void setState(int state) {
        mState = state;
        for (EventListener l : mListeners) l.onPlayerStateChanged(mPlayWhenReady, state);
        for (AnalyticsListener l : mAnalyticsListeners) l.onPlayerStateChanged(eventTime(), mPlayWhenReady, state);
        scheduleTick();
    }

    /** Makes the current position the clock's new base. */
    private void settle() {
        mBasePositionMs = getCurrentPosition();
        mBaseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), getCurrentPosition());
    }

    @Override
    public long getCurrentPosition() {
        long position = mBasePositionMs;
        if (mState == STATE_READY && mPlayWhenReady) {
            position += SystemClock.elapsedRealtime() - mBaseRealtimeMs;
        }
        Timeline timeline = mTimeline;
        if (timeline != null && !timeline.isDynamic && timeline.durationMs != C.TIME_UNSET) {
            position = Math.min(position, timeline.durationMs);
        }
        return position;
    }

    @Override
    public long getDuration() {
        Timeline timeline = mTimeline;
        return timeline == null ? C.TIME_UNSET : timeline.durationMs;
    }

    /** Nothing is read ahead of the position, so the buffered share is the played share. */
    public int getBufferedPercentage() {
        long duration = getDuration();
        return duration == C.TIME_UNSET || duration <= 0 ? 0 : (int) Math.min(100, getCurrentPosition() * 100 / duration);
    }

    public boolean isCurrentWindowDynamic() {
        Timeline timeline = mTimeline;
        return timeline != null && timeline.isDynamic;
    }

    public int getPlaybackState() {
        return mState;
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady == mPlayWhenReady) {
            return;
        }
        settle();
        mPlayWhenReady = playWhenReady;
        setState(mState);
    }

    public void seekTo(long positionMs) {
        mBasePositionMs = Math.max(0, positionMs);
        mBaseRealtimeMs = SystemClock.elapsedRealtime();
        Timeline timeline = mTimeline;
        if (timeline != null) {
            mMetadataRenderer.seek(timeline, mBasePositionMs);
        }
        for (TextRenderer.Output o : mTextOutputs) o.onCues(Collections.emptyList());
        for (EventListener l : mListeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        for (AnalyticsListener l : mAnalyticsListeners) l.onPositionDiscontinuity(eventTime(), DISCONTINUITY_REASON_SEEK);
        // onSeekProcessed is reported at once, within seekTo, while ExoPlayer reports it only
        // after its playback thread has handled the seek.
        for (EventListener l : mListeners) l.onSeekProcessed();
        for (AnalyticsListener l : mAnalyticsListeners) l.onSeekProcessed(eventTime());
        if (mState != STATE_IDLE && mTimeline != null) {
            // the new position is buffered before playback goes on
            setState(STATE_BUFFERING);
            final int generation = mGeneration;
            // The return to READY comes on the next main-looper turn, without waiting for any
            // data, while ExoPlayer stays in BUFFERING until enough media is loaded at the new
            // position.
            mHandler.post(() -> {
                if (generation == mGeneration && mState == STATE_BUFFERING) setState(STATE_READY);
            });
        }
    }

    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    /** Drops the media; the position is kept. */
    public void stop() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        settle();
        mSource = null;
        for (TextRenderer.Output o : mTextOutputs) o.onCues(Collections.emptyList());
        if (mState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        settle();
        mSource = null;
        mState = STATE_IDLE;
        mListeners.clear();
        mVideoListeners.clear();
        mTextOutputs.clear();
        mAnalyticsListeners.clear();
        mMetadataRenderer.clearOutputs();
        if (mLoader != null) {
            mLoader.shutdownNow();
            mLoader = null;
        }
    }

    public void setVolume(float volume) {
        // The volume is only passed on to the analytics listeners; since no audio is decoded, no
        // gain is applied, unlike ExoPlayer, which hands the value to its audio renderers.
        for (AnalyticsListener l : mAnalyticsListeners) l.onVolumeChanged(eventTime(), volume);
    }

    /** Nothing is decoded, so nothing is drawn on the surface. */
    public void setVideoTextureView(TextureView textureView) {
    }

    public void clearVideoSurface() {
    }

    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        mVideoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        mVideoListeners.remove(listener);
    }

    public void addTextOutput(TextRenderer.Output output) {
        mTextOutputs.add(output);
    }

    public void removeTextOutput(TextRenderer.Output output) {
        mTextOutputs.remove(output);
    }

    public void addMetadataOutput(MetadataRenderer.Output output) {
        mMetadataRenderer.addOutput(output);
    }

    public void removeMetadataOutput(MetadataRenderer.Output output) {
        mMetadataRenderer.removeOutput(output);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        mAnalyticsListeners.add(listener);
    }
}
