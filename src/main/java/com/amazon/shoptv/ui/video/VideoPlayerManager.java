/*
 * Keeps one shared ExoPlayer and moves it between VideoView instances. playOnView does one of
 * three things: it ignores a repeat request, resumes already prepared media on a new or paused
 * view, or stops the current media and prepares a new source. Each play attaches a resize
 * listener, a state listener, the view's own listeners, text and metadata outputs and, if the view
 * asks, a 100 ms progress task; pause, stop, the ended state and release remove them again. A
 * stopwatch measures watched time from each play to its teardown, where duration metrics are
 * recorded, and a treatment-gated executor sends a heartbeat metric every minute. Moving to the
 * background releases the player, and the next playOnView creates it again; closed captions are
 * chosen by a delayed main-thread task.
 */
package com.amazon.shoptv.ui.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.TextureView;
import android.view.accessibility.CaptioningManager;

import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusDurationMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;
import com.amazon.shoptv.util.WeblabHelper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;

@Singleton
public class VideoPlayerManager {
    /**
     * Used as the log tag and also as the key under which the background listener is registered in
     * the constructor.
     */
    private static final String TAG = VideoPlayerManager.class.getCanonicalName();

    /**
     * Unit for the heartbeat period of 60 passed in recordVideoMinWatchedNexusMetric, so the
     * heartbeat runs every 60 seconds.
     */
    private static final TimeUnit HEARTBEAT_TASK_TIMEUNIT = TimeUnit.SECONDS;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    /**
     * Only created when system captioning is enabled at the time the player is built; otherwise it
     * stays null.
     */
    private ClosedCaptionRunner mClosedCaptionRunner;

    private TrackSelection.Factory videoTrackSelectionFactory;

    /**
     * True from a prepare or resume until pause, stop, the ended state or release; stop() does
     * nothing while it is false, and playOnView uses it to detect repeat requests.
     */
    private boolean mIsVideoPlaying = false;

    private DefaultTrackSelector mTrackSelector;

    @Inject
    Context mContext;

    @Inject PlatformInfo mPlatformInfo;

    @Inject
    WeblabHelper mWeblabHelper;

    /**
     * Measures one play span: reset and started in playVideoOnCurrentView, suspended or resumed by
     * suspendOrResumeStopwatch, and stopped and reported on each teardown.
     */
    private StopWatch mTotalViewedStopWatch = new StopWatch();

    /**
     * The view bound to the player surface; public methods compare the caller's view against it by
     * identity, so calls from any other view are ignored.
     */
    private VideoView mCurrentVideoView;
    private SimpleExoPlayer mSimpleExoPlayer;
    /**
     * Only set when the current view asks for progress updates; each teardown shuts it down and
     * sets it to null.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Null or shut down means no heartbeat is running, which is the test
     * scheduleMinWatchedHearbeatEvent uses before it starts a new one.
     */
    private ScheduledExecutorService mScheduledHeartbeatExecutorService;
    private ViewResizeVideoListener mViewResizeVideoListener;
    private ExoplayerEventListener mExoplayerEventListener;
    /**
     * Holds the latency listener of the latest prepare, so that a newer prepare can detach a
     * listener that never reached READY.
     */
    private ExoplayerEventListener mVideoStartListener;

    /**
     * URL of the prepared media; together with mCurrentVideoView it decides between resuming and
     * preparing anew.
     */
    private String mContentUrl;
    private String mUserAgent;
    private DefaultBandwidthMeter mBandwidthMeter;

    /**
     * Bound to the main looper, so the closed caption runner touches the track selector on the
     * main thread.
     */
    private final Handler mClosedCaptionHandler = new Handler(Looper.getMainLooper());

    /**
     * The class is a singleton, so this single registration makes every move of the app to the
     * background release the player; foreground and first start need no action because playOnView
     * rebuilds the player lazily.
     */
    public VideoPlayerManager() {
        ForegroundBackgroundUtil.get().addListener(TAG, new ForegroundBackgroundUtil.AppVisibilityChangedListener() {
            @Override
            public void onAppIsInForeground() {
                // do nothing
            }

            @Override
            public void onAppIsInBackground() {
                // release the player and associated resources
                release();
            }

            @Override
            public void onAppFirstStarted() {
                // do nothing
            }
        });
    }

    /**
     * Called from playOnView only while mSimpleExoPlayer is null, that is on first use or after
     * release; it rebuilds the bandwidth meter, the selector and the player together, so the
     * caption manager and media sources always share the current instances.
     */
    private void initializePlayer() {
        mBandwidthMeter = new DefaultBandwidthMeter();
        videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
        mTrackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        if (PlatformInfo.isSheldonDevices()) {
            // For Sheldon(+) devices, cap the video size and force the highest supported bitrate.
            Log.i(TAG, "Force track selection for Sheldon(+) devices.");
            // Limits the video to at most 1280 by 1280 and picks the highest bitrate among the
            // tracks that remain.
            DefaultTrackSelector.Parameters parameters =
                    mTrackSelector.buildUponParameters()
                            .setMaxVideoSize(1280, 1280)
                            .setForceHighestSupportedBitrate(true)
                            .build();
            mTrackSelector.setParameters(parameters);
        }
        mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(mContext, mTrackSelector);
        // The EventLogger is attached only in debug builds.
        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Attaching analytics logger for debug devices.");
            mSimpleExoPlayer.addAnalyticsListener(new EventLogger(mTrackSelector));
        }

        // Captioning is checked only when the player is created, so a change to the setting takes
        // effect after the next release and rebuild.
        CaptioningManager captioningManager = (CaptioningManager) mContext.getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager.isEnabled()) {
            ClosedCaptionManager closedCaptionManager = new ClosedCaptionManager(
                    mTrackSelector,
                    mSimpleExoPlayer,
                    mBandwidthMeter);
            mClosedCaptionRunner = new ClosedCaptionRunner(closedCaptionManager);
            // The runner runs once, 2000 ms later; if the track info is not yet mapped by then,
            // checkAndSetClosedCaptions returns false and no caption track is selected for this
            // player.
            mClosedCaptionHandler.postDelayed(mClosedCaptionRunner, 2000);
        }

        // Both media source types read mUserAgent, so it must be set here before playOnView
        // reaches createMediaSource.
        mUserAgent = Util.getUserAgent(mContext, mPlatformInfo.getUserAgent());
    }

    /**
     * Plays the given content on the given view, resuming it if the content is already loaded.
     *
     * @param videoView {@link VideoView} to be played
     * @param contentUrl content/media URL
     * @param startPositionMs play start position in ms
     * @param latencyMetricType latency metric recorded until the player is ready
     */
    void playOnView(VideoView videoView, final String contentUrl, long startPositionMs,
        LatencyMetricType latencyMetricType)
            throws IllegalStateException {
        // A blank URL returns before any state changes, so the current playback continues.
        if (StringUtils.isBlank(contentUrl)) {
            Log.d(TAG, "content url is blank");
            return;
        }

        // A no-op only if all of these hold: the player is marked playing, the view is the same
        // object and the URL is equal; a paused video on the same view falls through to resume.
        if (mIsVideoPlaying && mCurrentVideoView != null && mCurrentVideoView == videoView
                && StringUtils.equals(contentUrl, mContentUrl)) {
            Log.d(TAG, "Requesting a playOnView for the same view and same content when it is already playing");
            // if UI component requests a playOnView for the same view and same video while it is playing, no-op
            return;
        }

        // Must come before the next check, which reads the playback state of the player.
        if (mSimpleExoPlayer == null) {
            initializePlayer();
        }

        // Same URL but a different or paused view: the prepared media is reused without preparing
        // it again, unless it has played to its end (watch again): then it is prepared anew.
        if (mCurrentVideoView != null && StringUtils.equals(mContentUrl, contentUrl)
                && mSimpleExoPlayer.getPlaybackState() != Player.STATE_ENDED) {
            // if the current video view has the current video loaded, a resume is needed
            resumeOnView(videoView, startPositionMs);
            // Resuming skips prepare, so the latency metric and the state listeners built below
            // are reused from the earlier prepare.
            return;
        }

        // it is a new video, stop the existing video first
        stop(mCurrentVideoView);

        // stop() above acts only while playing; after a pause or an ended state the old view's
        // listeners are already removed, and prepare below replaces the old media.
        mCurrentVideoView = videoView;
        mContentUrl = contentUrl;
        mIsVideoPlaying = true;

        // createMediaSource throws IllegalStateException for unsupported content types; the
        // exception propagates out of playOnView.
        MediaSource mediaSource = createMediaSource(Uri.parse(contentUrl));
        mSimpleExoPlayer.prepare(mediaSource);

        // Started before the listener is added; the listener completes it on the first READY
        // state.
        final LatencyMetric latencyMetricForVideoStart = mMobileAnalyticsMetricsLogger
                .logLatencyMetricStart(latencyMetricType);

        // Add a listener to this SimpleExoPlayer so that it can log out the end time
        // when the player gets into the STATE_READY state - a state means that
        // the player has finished buffering the video and started playback.
        final ExoplayerEventListener playerListenerForVideoStart = new ExoplayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetricForVideoStart);
                    // Removing itself makes the metric complete once, even though READY comes
                    // again after each buffering.
                    mSimpleExoPlayer.removeListener(this);
                }
            }
        };
        // Detaches the listener of a previous prepare that never reached READY, so its metric
        // cannot complete against the new media.
        if (mVideoStartListener != null) {
            mSimpleExoPlayer.removeListener(mVideoStartListener);
        }
        mVideoStartListener = playerListenerForVideoStart;
        mSimpleExoPlayer.addListener(playerListenerForVideoStart);

        // The weak reference keeps the player's listener from holding a view that has gone away.
        mViewResizeVideoListener = new ViewResizeVideoListener(
            new WeakReference<>(videoView), mWeblabHelper);
        // Created per prepare and attached through addAllListeners, so resumes on other views
        // reuse this same object.
        mExoplayerEventListener = new ExoplayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                super.onPlayerStateChanged(playWhenReady, playbackState);
                Log.i(TAG, "Player state: " + playbackState + " Buffering: " +
                        mSimpleExoPlayer.getBufferedPercentage() + "%");
                if (playbackState == Player.STATE_BUFFERING) {
                    if (mCurrentVideoView != null) {
                        mCurrentVideoView.onVideoBuffering();
                    }
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                            ActionImpressionMetricType.AMAZON_LIVE_VIDEO_BUFFERING_START));
                }
                // READY also comes after every buffering; scheduleMinWatchedHearbeatEvent skips
                // scheduling while an executor is running, so the repeats do not stack heartbeats.
                if ((playbackState == Player.STATE_READY) &&
                        mIsVideoPlaying &&
                        (mCurrentVideoView != null)) {
                    mCurrentVideoView.hideOverlay();
                    Treatment treatment = mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_MINWATCHED_HEARTBEAT);
                    if (Treatment.T1.equals(treatment)) {
                        recordVideoMinWatchedNexusMetric();
                    }
                }

                // Tears down the same state as pause but keeps the view and URL; a later
                // playOnView with the same URL prepares the ended media again.
                if (playbackState == Player.STATE_ENDED) {
                    // This uses the same steps as pause but keeps the view and URL; a later
                    // playOnView with the same URL prepares the media again, because the state is
                    // ENDED.
                    removeAllListeners(mCurrentVideoView);
                    shutdownExecutorService();
                    shutdownHeartbeatExecutorService();
                    stopStopWatchAndRecordMetrics();
                    mIsVideoPlaying = false;
                }
            }
        };
        // Binds the surface, seeks, attaches all listeners and starts playback on the view set
        // above.
        playVideoOnCurrentView(startPositionMs);
    }

    /**
     * @param videoView
     * @return Long current position or null depending on the given view
     */
    Long pause(VideoView videoView) {
        // Stays null when there is no player or the caller's view is not the current one, so a
        // stale view cannot pause someone else's video.
        Long currentPosition = null;
        // need to check the current view == videoView to make sure the pause is
        // invoked for the correct player
        if (mSimpleExoPlayer != null && mCurrentVideoView == videoView) {
            // remove the listeners when the videoView does not need the player.
            removeAllListeners(videoView);
            shutdownExecutorService();
            shutdownHeartbeatExecutorService();
            stopStopWatchAndRecordMetrics();
            // Only stops playing; the media stays prepared, so a later playOnView with the same
            // URL resumes without preparing.
            mSimpleExoPlayer.setPlayWhenReady(false);
            mIsVideoPlaying = false;
            // Read after pausing, so the caller gets the position at which playback stopped.
            currentPosition = mSimpleExoPlayer.getCurrentPosition();
        }
        return currentPosition;
    }

    /**
     * Resume a paused video at the given position on the given view
     * @param videoView
     * @param position
     */
    private void resumeOnView(VideoView videoView, long position) {
        // Set first, so that the state listener treats the next READY as a play.
        mIsVideoPlaying = true;
        // if the videoView has been changed, need to remove listeners from the previous view and re-playOnView with current view
        if (mCurrentVideoView != videoView) {
            // Tears down what belongs to the old view, including its watched-time metric, before
            // the player moves to the new view.
            removeAllListeners(mCurrentVideoView);
            shutdownExecutorService();
            shutdownHeartbeatExecutorService();
            stopStopWatchAndRecordMetrics();
            mCurrentVideoView = videoView;
            // continue from the player's current position when it lies within the video
            if (mSimpleExoPlayer.getCurrentPosition() > 0L &&
                    mSimpleExoPlayer.getCurrentPosition() < mSimpleExoPlayer.getDuration()) {
                // Example: the player is at 30000 ms of a 120000 ms video, so the position becomes
                // 30001 and the caller's position is ignored; at 0, at the end, or with an unknown
                // duration (TIME_UNSET is negative), the caller's position is kept.
                position = mSimpleExoPlayer.getCurrentPosition() + 1;
            }
        }
        // For the same paused view, pause already removed the listeners, so this call adds them
        // back exactly once.
        playVideoOnCurrentView(position);
    }

    /**
     * Requires a non-null player and mCurrentVideoView; every caller sets both first. The old
     * surface is cleared before the view's texture view is bound.
     */
    private void playVideoOnCurrentView(long position) {
        mSimpleExoPlayer.clearVideoSurface();
        mSimpleExoPlayer.setVideoTextureView((TextureView) mCurrentVideoView.getVideoSurfaceView());
        // This also records the view-start metric, with the stopwatch start time.
        resetAndStartStopWatch();
        int contentType = Util.inferContentType(mContentUrl);
        // DASH content always starts from the beginning
        if (contentType == C.TYPE_DASH) {
            // Example: a DASH URL requested at 45000 ms starts at 0.
            position = 0;
        }
        // A position of 0 skips seeking, so the player keeps whatever position it already has.
        if (position > 0) {
            mSimpleExoPlayer.seekTo(position);
        }

        mCurrentVideoView.setPlayer(mSimpleExoPlayer);
        // The view receives text cues; removeAllListeners removes it again through
        // removeTextOutput.
        mSimpleExoPlayer.addTextOutput(mCurrentVideoView);

        mSimpleExoPlayer.setPlayWhenReady(true);
        // The volume comes from the view, so each view can play at its own level.
        mSimpleExoPlayer.setVolume(mCurrentVideoView.getVolume());

        // Must come after the view is set and before the READY check below, so state changes from
        // here on reach the listeners.
        addAllListeners(mCurrentVideoView);

        if (mCurrentVideoView.shouldNotifyVideoPlayProgress()) {
            // A new executor every time; all teardown paths shut the previous one down before
            // playback starts again.
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            mScheduledExecutorService.scheduleWithFixedDelay(
                new VideoPlayerSeekPositionEventNotifierTask(
                        mCurrentVideoView.getExoplayerEventListeners(), mSimpleExoPlayer),
                    0L,
                100L,
                TimeUnit.MILLISECONDS
            );
        }

        // If the player is already ready, no further READY state change arrives,
        // so the heartbeat is started from here.
        if (mSimpleExoPlayer.getPlaybackState() == Player.STATE_READY) {
            // Handles the case where the player is already READY, for example on a resume, because
            // then no new READY change arrives at the state listener.
            Treatment treatment = mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_MINWATCHED_HEARTBEAT);
            if (Treatment.T1.equals(treatment)) {
                recordVideoMinWatchedNexusMetric();
            }
        }
    }

    /**
     * Stop the existing video on the provided view and the resources
     * @param videoView
     */
    void stop(VideoView videoView) {
        // When nothing is playing, for example after a pause or the ended state, the view and URL
        // are kept so that a later play can resume.
        if (!mIsVideoPlaying) {
            // if there is no video playing, just return;
            return;
        }

        if (mSimpleExoPlayer != null && mCurrentVideoView == videoView) {
            mSimpleExoPlayer.setPlayWhenReady(false);
            // Unlike pause, this drops the loaded media, so the next play of the same URL must
            // prepare it again; clearing the URL below forces that.
            mSimpleExoPlayer.stop();
            removeAllListeners(videoView);
            shutdownExecutorService();
            shutdownHeartbeatExecutorService();
            stopStopWatchAndRecordMetrics();

            mIsVideoPlaying = false;
            // Clearing the view and URL makes the next playOnView take the prepare path.
            mCurrentVideoView = null;
            mContentUrl = null;
        }
    }

    /**
     * Called from the background callback; after this the player is null and playOnView builds a
     * new one.
     */
    private void release() {
        if (mSimpleExoPlayer != null) {
            // Stops only while a video is marked playing; release then frees the player in any
            // case.
            stop(mCurrentVideoView);
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }
        // Cleared unconditionally, so a resize or state listener from before the release is never
        // reattached.
        mViewResizeVideoListener = null;
        mExoplayerEventListener = null;
        mIsVideoPlaying = false;
        mCurrentVideoView = null;
        mContentUrl = null;
    }

    /**
     * The type is inferred from the URI. DASH falls through to the HLS factory; TYPE_OTHER uses a
     * progressive extractor source; any other type, such as smooth streaming, is recorded as error
     * IE103 and thrown.
     */
    protected MediaSource createMediaSource(Uri uri) throws IllegalStateException {
        int contentType = Util.inferContentType(uri);
        switch (contentType) {
            case C.TYPE_DASH:
                // played through the HLS source as well
            case C.TYPE_HLS:
                // Passing the shared bandwidth meter lets the adaptive track selection see the
                // throughput of these downloads.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                        mContext,
                        mUserAgent,
                        mBandwidthMeter);
                HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                return mediaSource;
            case C.TYPE_OTHER:
                // The two nulls are the event handler and listener of this constructor, so no
                // source events are reported.
                return new ExtractorMediaSource(
                        uri,
                        new DefaultHttpDataSourceFactory(mUserAgent),
                        new DefaultExtractorsFactory(),
                        null,
                        null);
            default:
                IllegalStateException e = new IllegalStateException(
                        "Unsupported ContentType: " + contentType);
                mMobileAnalyticsMetricsLogger.recordError(
                        new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE103, e));
                throw e;
        }
    }

    /**
     * Ignored unless the caller's view is the current one and a player exists.
     */
    void addListener(VideoView videoView, ExoplayerEventListener listener) {
        if (mSimpleExoPlayer != null && mCurrentVideoView == videoView) {
            mSimpleExoPlayer.addListener(listener);
        }
    }

    /**
     * Mirrors addAllListeners.
     */
    private void removeAllListeners(VideoView videoView) {
        if (mSimpleExoPlayer == null || videoView == null) {
            return;
        }

        for (ExoplayerEventListener listener : videoView.getExoplayerEventListeners()) {
            if (listener != null) {
                mSimpleExoPlayer.removeListener(listener);
            }
        }

        // These objects are shared per prepare rather than per view, so removing them here and
        // adding them in addAllListeners keeps exactly one of each attached.
        mSimpleExoPlayer.removeListener(mExoplayerEventListener);

        mSimpleExoPlayer.removeVideoListener(mViewResizeVideoListener);

        mSimpleExoPlayer.removeTextOutput(videoView);

        MetadataRenderer.Output metadataListener = videoView.getMetadataListener();
        if (metadataListener != null) {
            mSimpleExoPlayer.removeMetadataOutput(metadataListener);
        }
    }

    /**
     * Attaches the per-prepare resize and state listeners, then the view's own listeners, then its
     * metadata output.
     */
    private void addAllListeners(VideoView videoView) {
        if (mSimpleExoPlayer == null || videoView == null) {
            return;
        }
        mSimpleExoPlayer.addVideoListener(mViewResizeVideoListener);
        mSimpleExoPlayer.addListener(mExoplayerEventListener);

        for (ExoplayerEventListener listener : videoView.getExoplayerEventListeners()) {
            if (listener != null) {
                mSimpleExoPlayer.addListener(listener);
            }
        }
        addMetadataListener(videoView);
    }

    /**
     * Unlike the other view methods, this does not check that the view is the current one.
     */
    void addMetadataListener(VideoView videoView) {
        if (mSimpleExoPlayer != null && videoView != null && videoView.getMetadataListener() != null) {
            mSimpleExoPlayer.addMetadataOutput(videoView.getMetadataListener());
        }
    }

    /**
     * Ignored unless the caller's view is the current one.
     */
    void removeMetadataListener(VideoView videoView, MetadataRenderer.Output videoMetadataRender) {
        if (mSimpleExoPlayer != null && mCurrentVideoView == videoView) {
            mSimpleExoPlayer.removeMetadataOutput(videoMetadataRender);
        }
    }

    /**
     * shutdown lets a run that is already in progress finish but starts no new runs; the null lets
     * the next play create a new executor.
     */
    private void shutdownExecutorService() {
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    private void shutdownHeartbeatExecutorService() {
        if (mScheduledHeartbeatExecutorService != null) {
            mScheduledHeartbeatExecutorService.shutdown();
            mScheduledHeartbeatExecutorService = null;
        }
    }

    /**
     * After a reset the stopwatch counts as stopped, so a second teardown, for example a pause
     * after the ended state, records nothing again.
     */
    private void stopStopWatchAndRecordMetrics() {
        if (mTotalViewedStopWatch.isStopped()) {
            return;
        }
        mTotalViewedStopWatch.stop();
        recordVideoWatchedDurationMetrics();
        mTotalViewedStopWatch.reset();
    }

    /**
     * Reset comes first because the stopwatch cannot be started again once it has been stopped.
     */
    private void resetAndStartStopWatch() {
        mTotalViewedStopWatch.reset();
        mTotalViewedStopWatch.start();
        recordVideoViewStartNexusMetric();
    }

    /**
     * Time spent while suspended is not counted. Example: 95000 ms watched on a 60000 ms video is
     * reported as 60000; a dynamic window reports -1 as its duration and the time is not capped.
     */
    private void recordVideoWatchedDurationMetrics() {
        long watchedTime = mTotalViewedStopWatch.getTime();
        long duration = mSimpleExoPlayer.isCurrentWindowDynamic() ? -1 : mSimpleExoPlayer.getDuration();

        if (duration != C.TIME_UNSET && duration != -1) {
            watchedTime = Math.min(watchedTime, mSimpleExoPlayer.getDuration());
        }

        Log.d(TAG, "[" + mCurrentVideoView + "] time spent watching video = " + watchedTime + ", video duration = " + duration);

        recordVideoDurationWatchedPMETMetric(watchedTime);
        recordVideoDurationWatchedNexusMetric(watchedTime, duration);
    }

    private void recordVideoDurationWatchedPMETMetric(long watchedTime) {
        // Without a customizer, no duration metric is sent to the analytics logger.
        if (mCurrentVideoView.getNexusVideoMetricCustomizer() == null) {
            return;
        }

        mMobileAnalyticsMetricsLogger.recordDurationMetric(
                mCurrentVideoView.getNexusVideoMetricCustomizer().getTimeSpanMetric(
                        watchedTime,
                        mCurrentVideoView.getVideoMode()));
    }

    /**
     * Always records the watched milliseconds; the customizer, when present, adds its own fields
     * and the video mode.
     */
    private void recordVideoDurationWatchedNexusMetric(long watchedTime, long duration) {
        NexusMetric metric = new NexusMetric(NexusDurationMetricType.VIDEO_WATCH_DURATION);
        metric.addMetric("VideoDurationWatchedMilliseconds", (double) watchedTime);
        if (mCurrentVideoView.getNexusVideoMetricCustomizer() != null) {
            mCurrentVideoView.getNexusVideoMetricCustomizer().updateNexusDurationMetric(metric, watchedTime, duration);
            metric.addAttributeIfNotNull("VideoMode", mCurrentVideoView.getVideoMode());
        }
        mNexusMetricsLogger.recordNexusMetric(metric);
    }

    private void recordVideoViewStartNexusMetric() {
        // Only views whose customizer is the nested customizer type checked here get this action
        // metric; startTime is the stopwatch start in epoch milliseconds.
        if (mCurrentVideoView.getNexusVideoMetricCustomizer() instanceof AmazonLiveActivity.AmazonLiveVideoMetricCustomizer) {
            NexusMetric metric = new NexusMetric(NexusActionMetricType.AMAZON_LIVE_VIEW_START);
            mCurrentVideoView.getNexusVideoMetricCustomizer().updateNexusMetric(metric);
            metric.addAttributeIfNotNull("VideoMode", mCurrentVideoView.getVideoMode());
            metric.addAttributeIfNotNull("startTime", String.valueOf(mTotalViewedStopWatch.getStartTime()));
            mNexusMetricsLogger.recordNexusMetric(metric);
        }
    }

    private void recordVideoMinWatchedNexusMetric() {
        if (mCurrentVideoView.getNexusVideoMetricCustomizer() instanceof AmazonLiveActivity.AmazonLiveVideoMetricCustomizer) {
            // First beat right away, then every 60 seconds.
            scheduleMinWatchedHearbeatEvent(0, 60, HEARTBEAT_TASK_TIMEUNIT);
        }
    }

    /**
     * Because of the check below, a heartbeat that is already running is kept, so repeated READY
     * states start at most one heartbeat executor.
     */
    private void scheduleMinWatchedHearbeatEvent(int initDelay, int period, TimeUnit timeUnit) {
        // Dont schedule again if scheduler is already running.
        if (mScheduledHeartbeatExecutorService == null ||
                mScheduledHeartbeatExecutorService.isShutdown() ||
                mScheduledHeartbeatExecutorService.isTerminated()) {
            Log.i(TAG, "Starting scheduler for regularly sending MinWatched heartbeat event");
            mScheduledHeartbeatExecutorService = Executors.newSingleThreadScheduledExecutor();
            // The task runs on the executor thread and reads mCurrentVideoView on each beat;
            // catching exceptions matters because a periodic task that throws would get no further
            // runs.
            mScheduledHeartbeatExecutorService.scheduleAtFixedRate(() -> {
                try {
                    NexusMetric metric = new NexusMetric(NexusDurationMetricType.MINWATCHED_HEARTBEAT);
                    mCurrentVideoView.getNexusVideoMetricCustomizer().updateNexusMetric(metric);
                    metric.addAttributeIfNotNull("VideoMode", mCurrentVideoView.getVideoMode());
                    mNexusMetricsLogger.recordNexusMetric(metric);
                } catch (final Exception e) {
                    Log.e(TAG, "Exception caught in heartbeat scheduler job " + e.getMessage());
                }
            }, initDelay, period, timeUnit);
        }
    }

    /**
     * Playing means the player is READY and set to play when ready; buffering or paused counts as
     * not playing.
     */
    private boolean isPlayerPlaying() {
        return mSimpleExoPlayer != null &&
                mSimpleExoPlayer.getPlaybackState() == Player.STATE_READY &&
                mSimpleExoPlayer.getPlayWhenReady();
    }

    /**
     * Does nothing unless the stopwatch has been started; then it resumes while the player is
     * playing and suspends otherwise, so the watched time excludes pauses and buffering.
     */
    void suspendOrResumeStopwatch() {
        if (mTotalViewedStopWatch.isStarted()) {
            if (isPlayerPlaying()) {
                if (mTotalViewedStopWatch.isSuspended()) {
                    mTotalViewedStopWatch.resume();
                }
            }
            else if (!mTotalViewedStopWatch.isSuspended()) {
                mTotalViewedStopWatch.suspend();
            }
        }
    }

    /**
     * Runs on the progress executor every 100 ms and pushes the position and duration to the
     * view's listener list, which it holds by reference rather than as a copy.
     */
    private static class VideoPlayerSeekPositionEventNotifierTask implements Runnable {
        private final List<ExoplayerEventListener> mExoplayerEventListeners;
        private final Player mExoplayer;

        public VideoPlayerSeekPositionEventNotifierTask(List<ExoplayerEventListener> exoplayerEventListeners,
                                                        Player exoplayer) {
            mExoplayerEventListeners = exoplayerEventListeners;
            mExoplayer = exoplayer;
        }

        @Override
        public void run() {
            long currentPosition = mExoplayer.getCurrentPosition();
            long duration = mExoplayer.getDuration();
            for (ExoplayerEventListener exoplayerEventListener : mExoplayerEventListeners) {
                exoplayerEventListener.onProgressChanged(currentPosition, duration);
            }
        }
    }

    /**
     * Lombok generates the constructor taking the weak view reference and the helper, in field
     * order.
     */
    @AllArgsConstructor
    private static class ViewResizeVideoListener implements SimpleExoPlayer.VideoListener {

        private final WeakReference<VideoView> mVideoView;

        private final WeblabHelper mWeblabHelper;

        /**
         * Picks the resize mode of the videoView from the video orientation, so that the
         * aspect ratio is kept within the given view size.
         * */
        @Override
        public void onVideoSizeChanged(int width, int height, int angle, float ratio) {
            VideoView videoView = mVideoView.get();
            if (videoView == null) {
                return;
            }

            // Under treatment T1 the resize mode is left as it is and the call only logs.
            Treatment vvWeblabTreatment = mWeblabHelper.getTreatment(WebLab.SHOPTV_VERTICAL_VIDEO);
            if (Treatment.T1.equals(vvWeblabTreatment)) {
                Log.e(TAG, "VV Weblab is enabled");
            }
            else if (width > height) {
                // landscape video
                // maintain aspect ratio and fit to the view width
                videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
            else {
                // portrait video
                // maintain aspect ratio and fit to the view height
                videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            // The overlay is hidden on the first frame, as well as on READY in the state listener.
            VideoView videoView = mVideoView.get();
            if (videoView != null) {
                videoView.hideOverlay();
            }
        }
    }

    /**
     * Finds the first renderer of text type that has track groups, lists its tracks and selects
     * the first one through a selection override.
     */
    private static class ClosedCaptionManager {
        /**
         * Overwritten for each renderer examined; after a true result it holds the text renderer's
         * groups, which buildTrackList and onTrackViewClick rely on.
         */
        TrackGroupArray trackGroups;
        /**
         * Holds pairs of group index and track index within that group.
         */
        ArrayList<Pair<Integer, Integer>> pairTrackList = new ArrayList<>();
        private final DefaultTrackSelector trackSelector;
        private final SimpleExoPlayer player;
        private final BandwidthMeter mBandwidthMeter;
        private int textTrackIndex;

        public ClosedCaptionManager(
                DefaultTrackSelector trackSelector,
                SimpleExoPlayer simpleExoPlayer,
                BandwidthMeter bandwidthMeter) {
            player = simpleExoPlayer;
            this.trackSelector = trackSelector;
            this.mBandwidthMeter = bandwidthMeter;
        }

        /**
         * Returns false when tracks are not yet mapped or no text renderer has groups; on true it
         * stores the renderer index in textTrackIndex.
         */
        private boolean checkAndSetClosedCaptions() {
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();

            if (trackInfo == null) {
                return false;
            }

            for (int i = 0; i < trackInfo.getRendererCount(); i++) {

                trackGroups = trackInfo.getTrackGroups(i);
                if (trackGroups.length != 0) {
                    switch (player.getRendererType(i)) {
                        case C.TRACK_TYPE_AUDIO:
                            break;
                        case C.TRACK_TYPE_VIDEO:
                            break;
                        case C.TRACK_TYPE_TEXT:
                            textTrackIndex = i;
                            return true;
                        default:
                            break;
                    }
                }
            }
            return false;
        }

        /**
         * Example: two groups with 2 and 1 tracks give the pairs (0,0), (0,1) and (1,0).
         */
        private void buildTrackList() {
            for (int i = 0; i < trackGroups.length; i++) {
                TrackGroup trackGroup = trackGroups.get(i);
                for (int j = 0; j < trackGroup.length; j++) {
                    pairTrackList.add(new Pair<>(i, j));
                }
            }
        }

        /**
         * Applies an override for the chosen pair on the text renderer and enables that renderer,
         * in case the renderer is disabled.
         */
        private void onTrackViewClick(Pair<Integer, Integer> selectedTrack) {

            int groupIndex = selectedTrack.first;
            int trackIndex = selectedTrack.second;

            DefaultTrackSelector.SelectionOverride override =
                    new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            trackSelector.setParameters(trackSelector
                    .buildUponParameters()
                    .setSelectionOverride(textTrackIndex, trackGroups, override)
                    .setRendererDisabled(textTrackIndex, false));
        }
    }

    /**
     * Posted once per player creation; it does not post itself again.
     */
    private static class ClosedCaptionRunner implements Runnable {
        private final ClosedCaptionManager mManager;

        public ClosedCaptionRunner(ClosedCaptionManager manager) {
            mManager = manager;
        }

        @Override
        public void run() {
            if (mManager.checkAndSetClosedCaptions()) {
                mManager.buildTrackList();
                // Selects the first pair, that is track 0 of group 0.
                if (!mManager.pairTrackList.isEmpty()) {
                    mManager.onTrackViewClick(mManager.pairTrackList.get(0));
                }
            }
        }
    }
}
