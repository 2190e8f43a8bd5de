/*
 * Holds one public static method per analytics event, each taking an AnalyticsListener followed by
 * that event's arguments and returning void with an empty body. No method reads, stores or
 * forwards an argument, so no state is shared and the order of calls does not matter. Because
 * nothing is dereferenced, any argument may be null, the listener and EventTime included, without
 * throwing. Adding behaviour to one method leaves every other method unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * Static bodies of the default methods of {@link AnalyticsListener}.
 */
public final class AnalyticsListener_CC {
  /**
   * The reason code is not checked, so an out-of-range int returns just as quietly as a known one.
   */
  public static void $default$onTimelineChanged(AnalyticsListener analyticsListener, EventTime eventTime, int reason) {}
  public static void $default$onPositionDiscontinuity(AnalyticsListener analyticsListener, EventTime eventTime, int reason) {}
  public static void $default$onSeekStarted(AnalyticsListener analyticsListener, EventTime eventTime) {}
  public static void $default$onSeekProcessed(AnalyticsListener analyticsListener, EventTime eventTime) {}
  public static void $default$onPlaybackParametersChanged(AnalyticsListener analyticsListener, EventTime eventTime, PlaybackParameters playbackParameters) {}
  public static void $default$onRepeatModeChanged(AnalyticsListener analyticsListener, EventTime eventTime, int repeatMode) {}
  public static void $default$onShuffleModeChanged(AnalyticsListener analyticsListener, EventTime eventTime, boolean shuffleModeEnabled) {}
  public static void $default$onLoadingChanged(AnalyticsListener analyticsListener, EventTime eventTime, boolean isLoading) {}
  /**
   * Both the playWhenReady flag and the playbackState int are ignored, so no combination of the
   * two changes the result.
   */
  public static void $default$onPlayerStateChanged(AnalyticsListener analyticsListener, EventTime eventTime, boolean playWhenReady, int playbackState) {}
  /**
   * The ExoPlaybackException is neither logged nor rethrown, so a player error that reaches this
   * method stops here.
   */
  public static void $default$onPlayerError(AnalyticsListener analyticsListener, EventTime eventTime, ExoPlaybackException error) {}
  public static void $default$onTracksChanged(AnalyticsListener analyticsListener, EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
  public static void $default$onLoadStarted(AnalyticsListener analyticsListener, EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {}
  public static void $default$onLoadCompleted(AnalyticsListener analyticsListener, EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {}
  public static void $default$onLoadCanceled(AnalyticsListener analyticsListener, EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {}
  /**
   * Neither the IOException nor the wasCanceled flag is acted on, so a failed or cancelled load
   * ends here without being reported or retried.
   */
  public static void $default$onLoadError(AnalyticsListener analyticsListener, EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}
  public static void $default$onDownstreamFormatChanged(AnalyticsListener analyticsListener, EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {}
  public static void $default$onMediaPeriodCreated(AnalyticsListener analyticsListener, EventTime eventTime) {}
  public static void $default$onMediaPeriodReleased(AnalyticsListener analyticsListener, EventTime eventTime) {}
  public static void $default$onReadingStarted(AnalyticsListener analyticsListener, EventTime eventTime) {}
  /**
   * No range checks are made, so a zero totalLoadTimeMs or a negative bitrateEstimate is accepted
   * and has no effect.
   */
  public static void $default$onBandwidthEstimate(AnalyticsListener analyticsListener, EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
  public static void $default$onSurfaceSizeChanged(AnalyticsListener analyticsListener, EventTime eventTime, int width, int height) {}
  public static void $default$onMetadata(AnalyticsListener analyticsListener, EventTime eventTime, Metadata metadata) {}
  public static void $default$onDecoderEnabled(AnalyticsListener analyticsListener, EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}
  /**
   * The decoderName string and initializationDurationMs are not read, so a null name cannot throw.
   */
  public static void $default$onDecoderInitialized(AnalyticsListener analyticsListener, EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {}
  public static void $default$onDecoderInputFormatChanged(AnalyticsListener analyticsListener, EventTime eventTime, int trackType, Format format) {}
  public static void $default$onDecoderDisabled(AnalyticsListener analyticsListener, EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}
  public static void $default$onAudioSessionId(AnalyticsListener analyticsListener, EventTime eventTime, int audioSessionId) {}
  /**
   * The three size and timing values pass through unchecked, so a zero bufferSize is handled like
   * any other.
   */
  public static void $default$onAudioUnderrun(AnalyticsListener analyticsListener, EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
  public static void $default$onDroppedVideoFrames(AnalyticsListener analyticsListener, EventTime eventTime, int droppedFrames, long elapsedMs) {}
  /**
   * The unappliedRotationDegrees and pixelWidthHeightRatio values are not applied to anything, so
   * a rotation of 90 or a ratio of 0.0f both return at once.
   */
  public static void $default$onVideoSizeChanged(AnalyticsListener analyticsListener, EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
  /**
   * The Surface is never touched, so passing null is allowed here.
   */
  public static void $default$onRenderedFirstFrame(AnalyticsListener analyticsListener, EventTime eventTime, Surface surface) {}
  public static void $default$onDrmSessionAcquired(AnalyticsListener analyticsListener, EventTime eventTime) {}
  public static void $default$onDrmKeysLoaded(AnalyticsListener analyticsListener, EventTime eventTime) {}
  /**
   * The Exception is neither logged nor rethrown, so a DRM session manager error stops at this
   * call.
   */
  public static void $default$onDrmSessionManagerError(AnalyticsListener analyticsListener, EventTime eventTime, Exception error) {}
  public static void $default$onDrmKeysRestored(AnalyticsListener analyticsListener, EventTime eventTime) {}
  public static void $default$onDrmSessionReleased(AnalyticsListener analyticsListener, EventTime eventTime) {}
  /**
   * The volume float is not clamped or stored, so a value outside 0 to 1 returns without effect.
   */
  public static void $default$onVolumeChanged(AnalyticsListener analyticsListener, EventTime eventTime, float volume) {}
}
