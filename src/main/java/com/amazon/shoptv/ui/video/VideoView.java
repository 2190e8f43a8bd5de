/*
 * Drives a single on-screen video slot that layers a thumbnail, play button, spinner, live tag,
 * viewer-count badge and sponsored image over an ExoPlayer view, while the injected
 * VideoPlayerManager does the actual playback and receives this view on every call. The
 * constructors inflate the layout and inject dependencies. initialize copies a VideoViewModel into
 * fields and resets the overlay, so it must run before play or resume, which read the stored URL.
 * play, resume and pause share mSeekPosition: play zeroes it, pause refreshes it from the manager,
 * and resume reuses it. Package-private hooks such as onVideoBuffering, hideOverlay and
 * showPlayButton switch between the overlay and the player, and onCues feeds the subtitle view.
 */
package com.amazon.shoptv.ui.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.view.components.ConcurrentViewersBadgeView;
import com.amazon.shoptv.util.ViewUtils;
import com.amazon.shoptv.util.WeblabHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements TextRenderer.Output so that subtitle cues reach mExoplayerSubtitleView through onCues
 * instead of the player view's built-in subtitle view, which setPlayer hides.
 */
public class VideoView extends FrameLayout implements TextRenderer.Output {

    /**
     * Used only by the sponsored image load log lines.
     */
    private static final String TAG = VideoView.class.getCanonicalName();

    public SimpleExoPlayerView mSimpleExoPlayerView;
    private ImageView mThumbnailImageView;
    private ImageView mPlayButtonImageView;
    private ProgressBar mLoadingSpinnerView;
    private ImageView mSponsoredImageView;
    private LinearLayout mSponsoredImageViewContainer;
    private TextView mLiveTagView;
    private FrameLayout mVideoOverlayLayout;
    private ConcurrentViewersBadgeView mConcurrentViewersBadgeView;
    private MetadataRenderer.Output mOnMetadataListener;
    /**
     * Holds each added listener once, because addListener rejects duplicates by equals;
     * getExoplayerEventListeners returns this same list, not a copy.
     */
    private List<ExoplayerEventListener> mExoplayerEventListeners = new ArrayList<ExoplayerEventListener>();

    private String mThumbnailImageUrl;
    private String mSponsoredImageUrl;
    private String mVideoUrl;
    private float mVolume;
    private String mInaudibleTonesUrl;
    /**
     * Position handed to playOnView: play sets it to 0, pause overwrites it with the manager's
     * non-null result, and resume reuses it; before any pause it holds the model's value.
     */
    private long mSeekPosition;
    private String mVideoMode;
    private String mVideoType;

    /**
     * Lombok generates a public setter for this flag, but initialize overwrites it with the
     * model's value.
     */
    @Setter private boolean mNotifyVideoPlayProgress;

    /**
     * Controller type: 0, 1 or 2, with the meanings documented on VideoViewModel; onKeyDown and
     * the visibility listener branch on it.
     */
    private int mControllerType;
    private boolean mEnablePlayButton;
    private boolean mEnableLoadingSpinner;
    private VideoMetricCustomizer mNexusVideoMetricCustomizer;
    private PageLoadLatencyComponent mPageLoadLatencyComponent;

    private Drawable mImageDrawable;

    public SubtitleView mExoplayerSubtitleView;

    @Inject
    VideoPlayerManager mVideoPlayerManager;
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;
    @Inject
    WeblabHelper mWeblabHelper;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance is injected and inflated.
     */
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    /**
     * The context must implement DaggerActivityComponentProvider, otherwise the cast throws;
     * injection fills the manager, metrics controller and weblab helper fields that later methods
     * rely on.
     */
    private void initializeView(final   Context context) {
        ((DaggerActivityComponentProvider)context).getActivityDaggerComponent().inject(this);

        // Inflating with this view as root attaches the layout, so the findViewById calls below
        // resolve children of this view.
        LayoutInflater.from(context).inflate(R.layout.video_view, this);

        mSimpleExoPlayerView = findViewById(R.id.exoplayer_video_view);
        mExoplayerSubtitleView = findViewById(R.id.exoplayer_subtitle_view);
        mVideoOverlayLayout = findViewById(R.id.video_overlay);
        mThumbnailImageView = findViewById(R.id.thumbnail);
        mPlayButtonImageView = findViewById(R.id.play_button);
        mLoadingSpinnerView = findViewById(R.id.spinner);
        mLiveTagView = findViewById(R.id.livetag);
        mConcurrentViewersBadgeView = findViewById(R.id.concurrent_viewers_badge);
        mSponsoredImageView = findViewById(R.id.sponsored_image);
        // Clips the sponsored image's drawing to the view's outline; initialize sets this again
        // for each model.
        mSponsoredImageView.setClipToOutline(true);
        mSponsoredImageViewContainer = findViewById(R.id.sponsored_image_view_container);
        // Runs last because it needs mSimpleExoPlayerView, which is found above.
        hackForSettingBackground(context);
    }

    /**
     * Prepares the video player for playback
     */
    public void initialize(final VideoViewModel model) {
        mThumbnailImageUrl = model.mImageUrl;
        mVideoUrl = model.mVideoUrl;
        mInaudibleTonesUrl = model.mInaudibleTonesUrl;
        mEnablePlayButton = model.mEnablePlayButton;
        mEnableLoadingSpinner = model.mEnableLoadingSpinner;
        mControllerType = model.mControllerType;
        mNexusVideoMetricCustomizer = model.mVideoDurationMetricCustomizer;
        mVolume = model.mVolume;
        mSeekPosition = model.mSeekPosition;
        mPageLoadLatencyComponent = model.mPageLoadLatencyComponent;
        mVideoMode = model.mVideoMode;
        mNotifyVideoPlayProgress = model.mNotifyVideoPlayProgress;
        mImageDrawable =  model.mImageDrawable;
        mVideoType = model.mVideoType;
        mSponsoredImageUrl = model.mSponsoredImageUrl;
        mSponsoredImageView.setClipToOutline(true);

        // For "amazonlive" the badge is shown and the sponsored container is left for
        // setSponsoredImageView to decide; any other type hides both with INVISIBLE, which keeps
        // their layout space.
        if (mVideoType != null && mVideoType.equals("amazonlive")) {
            mConcurrentViewersBadgeView.setVisibility(View.VISIBLE);
        } else {
            mConcurrentViewersBadgeView.setVisibility(View.INVISIBLE);
            mSponsoredImageViewContainer.setVisibility(View.INVISIBLE);
        }

        // Resets to the idle state: overlay shown, thumbnail faded in without the delayed
        // animation, play button shown when enabled.
        mVideoOverlayLayout.setVisibility(View.VISIBLE);
        showThumbnailImageView(false);
        showPlayButton();
        // Immersive (0) and KF (2) videos use the player controller
        boolean useController = (mControllerType == 2
                || mControllerType == 0);
        // The default type 1 therefore starts with the controller disabled.
        showOrHideController(useController);
        // The live tag and sponsored image both read the model's video type, which has just been
        // copied into mVideoType.
        setLiveTag(model);
        setSponsoredImageView(model);
    }

    /**
     * The text size scales the base fraction 0.0533 by the user's caption font scale, which
     * ExoPlayer treats as a fraction of the subtitle view's height; for example, a scale of 1.5
     * gives about 0.08.
     */
    private void configureSubtitles() {
        CaptionStyleCompat captionStyle =  getUserCaptionStyleV19();
        float textScale = getUserCaptionFontScaleV19();

        mExoplayerSubtitleView.setVisibility(View.VISIBLE);
        mExoplayerSubtitleView.setStyle(captionStyle);
        mExoplayerSubtitleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mExoplayerSubtitleView.setFractionalTextSize(textScale * 0.0533F);
    }

    /**
     * The annotation only silences lint; the CaptioningManager calls below need API 19 at runtime.
     */
    @TargetApi(19)
    private CaptionStyleCompat getUserCaptionStyleV19() {
        CaptioningManager captioningManager =
                (CaptioningManager) getContext().getSystemService(Context.CAPTIONING_SERVICE);
        return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
    }

    @TargetApi(19)
    private float getUserCaptionFontScaleV19() {
        CaptioningManager captioningManager =
                (CaptioningManager) getContext().getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager.getFontScale();
    }

    /**
     * Play the video
     */
    public void play(LatencyMetricType metricType) {
        // Zeroing the position makes play always start from the beginning, unlike resume.
        // Subtitles are shown or hidden here from the system caption setting, and resume does not
        // re-check it.
        mSeekPosition = 0L;
        if (((CaptioningManager) getContext()
                .getSystemService(Context.CAPTIONING_SERVICE)).isEnabled()) {
            configureSubtitles();
        } else {
            mExoplayerSubtitleView.setVisibility(View.GONE);
        }
        mVideoPlayerManager.playOnView(this, getVideoUrl(), mSeekPosition, metricType);
    }

    /**
     * Resume the video
     */
    public void resume(LatencyMetricType metricType) {
        // Reuses the stored position, so a model seek of 5000 followed by resume starts at 5000,
        // while play would start at 0.
        mVideoPlayerManager.playOnView(this, getVideoUrl(), mSeekPosition, metricType);
    }

    /**
     * Pause the video
     */
    public void pause() {
        // A null result keeps the previous position, so a later resume restarts from that earlier
        // value.
        Long seekPosition = mVideoPlayerManager.pause(this);
        if (seekPosition != null) {
            mSeekPosition = seekPosition;
        }
        // Returns the view to the idle overlay, with the thumbnail and play button shown.
        hideVideoPlayerAndShowThumbnail();
    }

    /**
     * Stop the video
     */
    public void stop() {
        // Unlike pause, this leaves the overlay and the stored seek position untouched.
        mVideoPlayerManager.stop(this);
    }

    /**
     * Invoke this before discarding the video view
     */
    public void unbind() {
        // Stops playback, drops the thumbnail drawable and hides the live tag so that a discarded
        // view does not keep showing stale content.
        mVideoPlayerManager.stop(this);
        mThumbnailImageView.setImageDrawable(null);
        mLiveTagView.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles D-pad down and the media keys for the player controller.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad down is consumed only for type 0, where it shows the controller. Types 1 and 2
        // return false so the key keeps propagating, and type 2 hides its controller first. Media
        // keys show the controller unless the type is 1, go to the player view, and are always
        // reported as handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if ((mControllerType == 1)
                        || (mControllerType == 2)) {
                    if (mControllerType == 2) {
                        showOrHideController(false);
                    }
                    return false;
                }
                showOrHideController(true);
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (mControllerType != 1) {
                    showOrHideController(true);
                }
                mSimpleExoPlayerView.dispatchKeyEvent(event);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (mControllerType != 1) {
                    showOrHideController(true);
                }
                // The stopwatch is toggled only when the player view actually handled the
                // play/pause key.
                if (mSimpleExoPlayerView.dispatchKeyEvent(event)) {
                    mVideoPlayerManager.suspendOrResumeStopwatch();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    // Notifies the listener when the controller of a KF video is shown or hidden.
    public void setControllerVisibilityListener(
            final VideoPlaybackControllerListener visibilityListener) {
        // The type is read when the controller's visibility changes, not when the listener is set,
        // so a later initialize with another type switches the callbacks on or off.
        mSimpleExoPlayerView.setControllerVisibilityListener(
                new PlayerControlView.VisibilityListener() {
                    @Override
                    public void onVisibilityChange(int visibility) {
                        // Only type 2 reports visibility changes; a null visibilityListener is
                        // ignored.
                        if (VideoView.this.mControllerType != 2) {
                            return;
                        }
                        if (visibilityListener != null) {
                            if (visibility == View.VISIBLE) {
                                visibilityListener.onControllerShown();
                            } else {
                                visibilityListener.onControllerHidden();
                            }
                        }
                    }
                });
    }

    /**
     * A null listener is ignored, and an equal listener already present is neither re-added nor
     * registered with the manager again.
     */
    public void addListener(ExoplayerEventListener listener) {
        if (listener == null) {
            return;
        }

        // The local list and the manager registration are updated together, so they stay in step
        // for listeners added here.
        if (!mExoplayerEventListeners.contains(listener)) {
            mExoplayerEventListeners.add(listener);
            mVideoPlayerManager.addListener(this, listener);
        }
    }

    /**
     * A null argument is ignored, so this cannot clear the listener; use removeMetadataListener
     * for that.
     */
    public void setMetadataListener(MetadataRenderer.Output onMetadataListener) {
        if (onMetadataListener == null) {
            return;
        }

        // Unregisters the previous listener, which may be null, before storing the new one. The
        // manager is given this view rather than the listener, and getMetadataListener exposes the
        // stored listener.
        mVideoPlayerManager.removeMetadataListener(this, mOnMetadataListener);
        mOnMetadataListener = onMetadataListener;
        mVideoPlayerManager.addMetadataListener(this);
    }

    public void removeMetadataListener(MetadataRenderer.Output onMetadataListener) {
        if (onMetadataListener == null) {
            return;
        }

        // The field is cleared even when the argument differs from the stored listener; only the
        // argument is passed to the manager.
        mOnMetadataListener = null;
        mVideoPlayerManager.removeMetadataListener(this, onMetadataListener);
    }

    private void hideVideoPlayerAndShowThumbnail() {
        mVideoOverlayLayout.setVisibility(View.VISIBLE);
        showThumbnailImageView(false);
        showPlayButton();
    }

    private void setLiveTag(final VideoViewModel model) {
        // "amazonlive" always gets the LIVE tag, while "amazonliveVOD" gets the previously-live
        // tag only under treatment T1; every other case uses GONE, so the tag takes no space.
        if ("amazonlive".equals(model.getVideoType())) {
            mLiveTagView.setVisibility(View.VISIBLE);
            mLiveTagView.setText(R.string.live);
            mLiveTagView.setBackgroundResource(R.drawable.live_video_tag_background);
        } else  if (mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_PREVIOUSLY_LIVE) == Treatment.T1
                && "amazonliveVOD".equals(model.getVideoType())) {
            mLiveTagView.setVisibility(View.VISIBLE);
            mLiveTagView.setText(R.string.previously_live);
            mLiveTagView.setBackgroundResource(R.drawable.live_vod_video_tag_background);
        } else {
            mLiveTagView.setVisibility(View.GONE);
        }
    }

    /*
     * Copies this view's background onto the inner ExoPlayer view, which is looked up
     * by its resource name.
     */
    private void hackForSettingBackground(final Context context) {
        // Looks up the inner view's id from a resource name and a resource type held in string
        // resources, within this app's package.
        int exoPlayerViewId = context.getResources().getIdentifier(
                context.getString(R.string.exoplayer_resource_name),
                context.getString(R.string.exoplayer_resource_id), context.getPackageName());
        // When no view matches, nothing is set. The background is copied only at construction, so
        // a later change to this view's background is not passed on.
        if (mSimpleExoPlayerView.findViewById(exoPlayerViewId) != null) {
            mSimpleExoPlayerView.findViewById(exoPlayerViewId).setBackground(getBackground());
        }
    }

    /**
     * Passing false also disables the controller, so key presses no longer bring it up until it is
     * shown again.
     */
    public void showOrHideController(boolean show) {
        mSimpleExoPlayerView.setUseController(show);
        if (show) {
            mSimpleExoPlayerView.showController();
        } else {
            mSimpleExoPlayerView.hideController();
        }
    }

    /**
     * The spinner appears only when the model enabled it, but the play button is hidden either
     * way.
     */
    void onVideoBuffering() {
        if (mEnableLoadingSpinner) {
            mLoadingSpinnerView.setVisibility(View.VISIBLE);
        }
        mPlayButtonImageView.setVisibility(View.GONE);
    }

    /**
     * Switches from the overlay to live video: thumbnail faded out, spinner and play button
     * removed, player view shown.
     */
    void hideOverlay() {
        hideThumbnailImageView();
        mLoadingSpinnerView.setVisibility(View.GONE);
        mPlayButtonImageView.setVisibility(View.GONE);
        mSimpleExoPlayerView.setVisibility(View.VISIBLE);
    }

    void showThumbnailImageView(boolean playBefore) {
        // With a blank URL and no drawable, the method returns before the fade, so the thumbnail
        // keeps its current image and visibility.
        if (StringUtils.isBlank(mThumbnailImageUrl)) {
            // Without a thumbnail URL, fall back to the drawable if one was handed over
            if (mImageDrawable == null) {
                return;
            }

            // Reuses the drawable already loaded for this view.
            mThumbnailImageView.setImageDrawable(mImageDrawable);
        } else {
            // Show the background until the thumbnail image is loaded
            Picasso.with(getContext())
                    .load(mThumbnailImageUrl)
                    .placeholder(getBackground())
                    .into(mThumbnailImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Both outcomes are reported against the model's page-load component,
                            // which is null if the model supplied none.
                            mPageLoadMetricsController.notifyEvent(mPageLoadLatencyComponent, "_Service_Success");
                        }

                        @Override
                        public void onError() {
                            mPageLoadMetricsController.notifyEvent(mPageLoadLatencyComponent, "_Service_Failure");
                        }
                    });
        }

        // Animate the fade-in only when requested and the image is not already visible.
        if (!playBefore || mThumbnailImageView.getVisibility() == View.VISIBLE) {
            // The call passes 400 instead of 0 only when playBefore is true and the thumbnail is
            // not already visible; both callers in this class pass false.
            ViewUtils.fadeInView(mThumbnailImageView, 0, 0);
        } else {
            ViewUtils.fadeInView(mThumbnailImageView, 400, 0);
        }
    }

    void setSponsoredImageView(final VideoViewModel model) {
        // Picasso is not called for a blank URL, and the container is hidden.
        if (StringUtils.isBlank(mSponsoredImageUrl)) {
            mSponsoredImageViewContainer.setVisibility(View.INVISIBLE);
            return;
        }

        // The container becomes visible only in the success callback, so a failed or pending load
        // leaves it hidden; video types other than the two live ones leave it as initialize set
        // it.
        if ((mVideoType != null && mVideoType.equals("amazonlive"))
                || "amazonliveVOD".equals(model.getVideoType())
        ) {
            Picasso.with(getContext())
                    .load(mSponsoredImageUrl)
                    .placeholder(getBackground())
                    .into(mSponsoredImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "sponsoredImage load success");
                            mSponsoredImageViewContainer.setVisibility(View.VISIBLE);
                            mPageLoadMetricsController.notifyEvent(
                                    mPageLoadLatencyComponent,
                                    "_Service_Success");
                        }

                        @Override
                        public void onError() {
                            Log.i(TAG, "sponsoredImage load failure");
                            mSponsoredImageViewContainer.setVisibility(View.INVISIBLE);
                            mPageLoadMetricsController.notifyEvent(
                                    mPageLoadLatencyComponent,
                                    "_Service_Failure");
                        }
                    });
        }
    }

    String getVideoUrl() {
        return mVideoUrl;
    }

    void hideThumbnailImageView() {
        // Skips the 400 hide animation when the thumbnail is already gone, so repeated calls do
        // not replay it.
        if (mThumbnailImageView.getVisibility() == View.GONE) {
            return;
        }
        ViewUtils.hideView(mThumbnailImageView, View.GONE, 400, 0, false);
    }

    void showPlayButton() {
        // The play button appears only when enabled, but the spinner is always removed, so the two
        // never show together after this call.
        if (mEnablePlayButton) {
            mPlayButtonImageView.setVisibility(View.VISIBLE);
        }
        mLoadingSpinnerView.setVisibility(View.GONE);
    }

    void setPlayer(SimpleExoPlayer player) {
        mSimpleExoPlayerView.setPlayer(player);
        // Hides ExoPlayer's own subtitle view, since cues are rendered by mExoplayerSubtitleView
        // through onCues.
        if (mSimpleExoPlayerView.getSubtitleView() != null) {
            mSimpleExoPlayerView.getSubtitleView().setVisibility(View.GONE);
        }
    }

    void setResizeMode(int resizeMode) {
        mSimpleExoPlayerView.setResizeMode(resizeMode);
    }

    void setConcurrentViewersCountView(long count) {
        // Forces the badge visible for any video type, and passes the type on so the badge can
        // format the count.
        mConcurrentViewersBadgeView.setVisibility(View.VISIBLE);
        mConcurrentViewersBadgeView.setConcurrentViewersCountView(count, mVideoType);
    }

    View getVideoSurfaceView() {
        return mSimpleExoPlayerView.getVideoSurfaceView();
    }

    List<ExoplayerEventListener> getExoplayerEventListeners() {
        return mExoplayerEventListeners;
    }

    MetadataRenderer.Output getMetadataListener() {
        return mOnMetadataListener;
    }

    VideoMetricCustomizer getNexusVideoMetricCustomizer() {
        return mNexusVideoMetricCustomizer;
    }

    String getVideoMode() {
        return mVideoMode;
    }

    boolean shouldNotifyVideoPlayProgress() {
        return mNotifyVideoPlayProgress;
    }

    float getVolume() {
        return mVolume;
    }
    @Override
    public void onCues(List<Cue> list) {
        // Cues are dropped if the subtitle view was not found in the layout.
        if (mExoplayerSubtitleView == null) {
            return;
        }

        mExoplayerSubtitleView.onCues(list);
    }

    /**
     * Model passed to {@link VideoView#initialize(VideoViewModel)}; create it with {@link #builder()}
     * */
    @Builder
    public static class VideoViewModel {
        /**
         * VideoView reads these private fields directly, which is allowed because the model is
         * nested in VideoView.
         */
        private String mImageUrl;
        private String mSponsoredImageUrl;
        private String mVideoUrl;
        private String mInaudibleTonesUrl;
        private long mSeekPosition;

        /**
         * Full volume unless the builder sets another value.
         */
        @Builder.Default private float mVolume = 1.0f;

        /**
         * IMMERSIVE VIDEOS/VIDEOS without controller: 0
         * CTRL VIDEOS: 1
         * KF VIDEOS: 2
         * */
        @Builder.Default private int mControllerType = 1;

        /**
         * Pass this value as true if Play button is to be shown on the {@link VideoView}
         * By default this is set to FALSE
         */
        @Builder.Default private boolean mEnablePlayButton = false;

        /**
         * Pass this as true if loading spinner is to be shown when VPM fires
         * {@link VideoView#onVideoBuffering()}
         */
        @Builder.Default private boolean mEnableLoadingSpinner = true;

        /**
         * Copied into VideoView's flag by initialize.
         */
        @Builder.Default private boolean mNotifyVideoPlayProgress = false;

        private VideoMetricCustomizer mVideoDurationMetricCustomizer;
        private PageLoadLatencyComponent mPageLoadLatencyComponent;
        private Drawable mImageDrawable;

        /**
         * Lombok adds a null check to the constructor the builder uses, so building without a
         * video mode throws NullPointerException.
         */
        @NonNull
        private String mVideoMode;

        /**
         * The generated getter is read by setLiveTag and setSponsoredImageView, and its value
         * decides the live tag, the badge and the sponsored image.
         */
        @Getter
        private String mVideoType;

        private String mFeatureGroup;

    }
}
