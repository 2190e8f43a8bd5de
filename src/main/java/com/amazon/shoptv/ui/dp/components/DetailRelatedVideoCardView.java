/*
 * Shows one related video as a leanback card on the detail screen: a mini player whose playback
 * follows focus, with a title that scrolls as a marquee. onBind loads a carousel item into the
 * VideoView and registers the card with the hosting DetailActivity. Gaining focus schedules a
 * delayed runnable that resumes playback, reveals the title and logs clickstream and impression
 * metrics; losing focus cancels that runnable and pauses. A click opens a full-screen player
 * fragment, and when that fragment is destroyed the mini player resumes. Activity pause or destroy
 * calls unBind, which releases the player.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v17.leanback.widget.BaseCardView;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.ui.OnActivityPauseListener;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.carousel.Cards.RelatedVideoCarouselItem;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.video.ExoplayerEventListener;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragmentListener;
import com.amazon.shoptv.ui.video.StandardVideoMetricCustomizer;
import com.amazon.shoptv.ui.video.VideoView;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.StringUtils;
import com.amazon.shoptv.util.ViewUtils;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The small card view where the related video is played.
 */
public class DetailRelatedVideoCardView extends BaseCardView implements OnActivityPauseListener,
        FullScreenExoplayerFragmentListener {
    private static final String TAG = DetailRelatedVideoCardView.class.getCanonicalName();
    /**
     * Ref marker sent with focus (mini-player) metrics; the full-screen marker below goes with
     * click metrics and with the full-screen fragment's duration metrics.
     */
    private static final String REFMARKER_FOR_MINI_MODE = ClickStreamMetricData.REF_DETAIL_RELATED_VIDEO_MINI;
    private static final String REFMARKER_FOR_FULLSCREEN_MODE = ClickStreamMetricData.REF_DETAIL_RELATED_VIDEO_FULL;

    /**
     * These fields are filled by the Dagger component at the end of initCardView, so they stay
     * null until the constructor has run that step.
     */
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;
    @Inject
    PiPVideoService mPiPVideoService;
    @Inject
    ErrorLogger mErrorLogger;
    /**
     * Set once by initFocusRunnable; posted on focus gain and removed on focus loss.
     */
    private Runnable mOnFocusRunnable;
    /**
     * Bound to the main looper so the delayed start runs on the UI thread, where the views are
     * touched.
     */
    private final Handler mFocusHandler = new Handler(Looper.getMainLooper());
    private VideoView mRelatedVideoView;
    private RelativeLayout mTitleHolder;
    private TextView mTitle;
    private Context mContext;
    private String mVideoUrl;
    private String mImageUrl;
    private String mVideoTitle;
    private String mVideoAsin;
    private String mVideoOrigin;
    private String mVideoType;
    /**
     * Millisecond delays read from integer resources in initCardView: playback starts
     * mPlayVideoDelay after focus, and the marquee starts mMarqueeDelay after playback.
     */
    private int mMarqueeDelay;
    private int mPlayVideoDelay;
    /**
     * Replaced each time the card is clicked; the card registers itself as its listener.
     */
    private FullScreenExoplayerFragment mFullScreenVideoFragment;
    /**
     * A small card with the related video being played.
     */
    public DetailRelatedVideoCardView(final Context context) {
        super(context);
        // Inflation, field setup and injection come first because the listeners and runnable set
        // up next use these views and services when they fire.
        initCardView(LayoutInflater.from(getContext()).inflate(R.layout.dp_thumbnail_related_video_item, this));
        initOnFocusChangeListener();
        initOnClickListener();
        initFocusRunnable();
    }

    /**
     * Starts the video after a delay when the card gains focus, and pauses it when focus is lost.
     */
    private void initOnFocusChangeListener() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                final Handler handler = mFocusHandler;
                if (hasFocus) {
                    // If focus leaves before the delay passes, the else branch removes this post,
                    // so scrolling quickly across cards starts no video: focus arrives, leaves
                    // before mPlayVideoDelay ms, and run never executes.
                    handler.postDelayed(mOnFocusRunnable, mPlayVideoDelay);
                } else {
                    handler.removeCallbacks(mOnFocusRunnable);
                    // Also clears any other pending posts on this card's handler; the handler
                    // belongs to this instance, so other cards are unaffected.
                    handler.removeCallbacksAndMessages(null);
                    unfocused();
                }
            }
        });
    }

    private void initFocusRunnable() {
        mOnFocusRunnable = new Runnable() {
            @Override
            public void run() {
                // Focus is checked again because it may have moved between the post and the run.
                if (!hasFocus()) {
                    return;
                }
                // While picture-in-picture is enabled the card stays idle: no playback, no title
                // and no metrics.
                if (!mPiPVideoService.isEnabled()) {
                    mRelatedVideoView.resume(LatencyMetricType.VIDEO_SHORTS_ON_DP_VIDEO_LOAD);
                    mTitleHolder.setVisibility(View.VISIBLE);
                    // The marquee begins after its own delay; unfocused and onBind switch the
                    // title back to end ellipsis.
                    initTitleMarquee();
                    mTitle.setText(mVideoTitle.toCharArray(), 0, mVideoTitle.toCharArray().length);

                    recordClickstreamMetric("relatedVideoFocused",
                            REFMARKER_FOR_MINI_MODE, "pageTouch");

                    // Impression metric carries the product group id from the hosting activity,
                    // which may be null.
                    final ActionImpressionMetric metric = new ActionImpressionMetric(
                            ActionImpressionMetricType.DP_RELATED_VIDEO_VIEW, mVideoAsin, REFMARKER_FOR_MINI_MODE);
                    metric.addAttributeAllowNull("productGLId",
                            ((DetailActivity) mContext).getProductGLId());
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);

                    // notify the detail activity that the related video was seen
                    if (mContext instanceof DetailActivity) {
                        ((DetailActivity) mContext).onRelatedVideoSeen();
                    }
                }
            }
        };
    }

    /**
     * Wires the views, reads the delays and origin, then injects dependencies; the cast requires
     * the card's context to be an ActivityBase.
     */
    private void initCardView(final View layout) {
        ViewUtils.disableClipOnParents(layout);
        mContext = layout.getContext();
        mRelatedVideoView = (VideoView) layout.findViewById(R.id.related_video_view);
        mTitleHolder = (RelativeLayout) layout.findViewById(R.id.title_holder);
        mTitle = (TextView) layout.findViewById(R.id.video_title);
        mPlayVideoDelay = mContext.getResources().getInteger(R.integer.play_video_short_delay);
        mMarqueeDelay = mContext.getResources().getInteger(R.integer.marquee_delay);
        mVideoOrigin = getResources().getString(R.string.video_origin_detailpage);
        mVideoType = "asinRelatedVideo";
        ((ActivityBase) getContext()).getActivityDaggerComponent().inject(this);
    }

    /**
     * Marquee scrolling needs both MARQUEE ellipsize and the selected state; a repeat limit of -1
     * makes it loop without end, and invalidate redraws the card in the new mode.
     */
    private void initTitleMarquee() {
        mTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTitle.setMarqueeRepeatLimit(-1);
                mTitle.setSelected(true);
                invalidate();
            }
        }, mMarqueeDelay);
    }

    /**
     * Runs when the full-screen player closes; resumes the mini player in place unless
     * picture-in-picture is enabled.
     */
    @Override
    public void onFullScreenFragmentDestroyed() {
        if (!mPiPVideoService.isEnabled()) {
            mRelatedVideoView.resume(LatencyMetricType.VIDEO_SHORTS_ON_DP_VIDEO_LOAD);
        }
    }

    /**
     * DetailActivity calls this because onBind registered the card as its listener.
     */
    @Override
    public void onActivityPausedOrDestroyed() {
        unBind();
    }

    /**
     * Undoes what the focus runnable did: hides the title, pauses playback and restores end
     * ellipsis.
     */
    private void unfocused() {
        mTitleHolder.setVisibility(View.INVISIBLE);
        mRelatedVideoView.pause();
        resetTitleMarquee();
    }

    /**
     * Bind method, to set the source of the video and image, etc. Also sets the appropriate listeners.
     * @param elm the carousel item that will have the appropriate video and image.
     */
    public void onBind(final RelatedVideoCarouselItem elm) {
        // Item fields stored here are read later by the focus metrics, the full-screen launch and
        // the duration metrics.
        mVideoUrl = elm.getVideoUrl();
        // mImageUrl is set from the item when it has an image URL. Otherwise it is cleared.
        if (StringUtils.isNotNullNotEmpty(elm.getImageUrl())) {
            // The image URL is rewritten for the related-video preview format before it goes into
            // the VideoView model.
            mImageUrl = ImageUrlFormat.DETAIL_IMAGE_PREVIEW_RELATED_VIDEO.process(mContext, elm.getImageUrl(), true);
        } else {
            mImageUrl = null;
        }
        mVideoTitle = elm.getTitle();
        mVideoAsin = elm.getAsin();

        // A recycled card may still be scrolling a previous title, so the title mode is reset on
        // every bind.
        resetTitleMarquee();

        final String productGLId = ((DetailActivity) mContext).getProductGLId();

        // Mini mode with a spinner and a play button; its duration metrics carry the mini ref
        // marker and the product group id.
        mRelatedVideoView.initialize(VideoView.VideoViewModel.builder()
                .imageUrl(mImageUrl)
                .videoUrl(mVideoUrl)
                .enableLoadingSpinner(true)
                .enablePlayButton(true)
                .videoMode("mini")
                .videoDurationMetricCustomizer(new RelatedVideoDurationMetricsCustomizer(REFMARKER_FOR_MINI_MODE,
                    mVideoAsin, mVideoOrigin, mVideoType, productGLId, mVideoTitle))
                .build());

        // Loops the clip: on STATE_ENDED with focus still on the card, play restarts it, while an
        // unfocused card stays stopped.
        mRelatedVideoView.addListener(new ExoplayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Replay the video when it has ended while the card still has focus.
                if (playbackState == Player.STATE_ENDED && hasFocus()) {
                    mRelatedVideoView.play(LatencyMetricType.VIDEO_SHORTS_ON_DP_VIDEO_LOAD);
                }
            }
        });

        ((DetailActivity) mContext).addListener(this);
    }

    private void resetTitleMarquee() {
        mTitle.setSelected(false);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void initOnClickListener() {
        // A click logs a page-hit clickstream event, opens full screen, then records a click
        // impression with the full-screen ref marker.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                recordClickstreamMetric("relatedVideoClicked",
                        REFMARKER_FOR_FULLSCREEN_MODE, "pageHit");
                openFullscreenFragment(REFMARKER_FOR_FULLSCREEN_MODE);
                final ActionImpressionMetric metric = new ActionImpressionMetric(
                        ActionImpressionMetricType.DP_RELATED_VIDEO_CLICK, mVideoAsin, REFMARKER_FOR_FULLSCREEN_MODE);
                metric.addAttributeAllowNull("productGLId",
                        ((DetailActivity) mContext).getProductGLId());
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
            }
        });
    }

    /**
     * Builds a full-screen fragment for the same video URL with its own duration customizer, fades
     * it in and has DetailActivity show it; the card listens for its destruction to resume the
     * mini player.
     */
    private void openFullscreenFragment(final String refMarker) {
        final String productGLId = ((DetailActivity) mContext).getProductGLId();
        mFullScreenVideoFragment = FullScreenExoplayerFragment.newInstance(
                mVideoUrl, "asinRelatedVideo", 0, new RelatedVideoDurationMetricsCustomizer(refMarker,
                        mVideoAsin, mVideoOrigin, mVideoType, productGLId, mVideoTitle));
        mFullScreenVideoFragment.setEnterTransition(new Fade());
        mFullScreenVideoFragment.setListener(this);
        ((DetailActivity) mContext).showFullScreenVideoFragment(mFullScreenVideoFragment, this);
    }

    /**
     * Releases the video and resets the title.
     */
    public void unBind() {
        // If the card had focus, clearing it fires the focus listener, which cancels any pending
        // start and pauses before the player is released.
        clearFocus();
        mRelatedVideoView.unbind();
        resetTitleMarquee();
    }

    /**
     * Records clickstream metric when an related video is focused/clicked
     * @param eventName This could be either related video clicked or focused
     * @param refMarker The appropriate refMarker would depend on whether the video was in focus or clicked
     */
    private void recordClickstreamMetric(final String eventName, final String refMarker,
                                         final String actionType) {
        // Page type and platform are fixed, and the third argument is passed as null.
        final ClickStreamMetricBasicInfo metricBasicInfo =
                new ClickStreamMetricBasicInfo("Detail", "FireTV",
                        null, eventName, actionType, refMarker);
        List<Pair<String, String>> cdMetrics = new ArrayList<>();

        // The data list always carries the asin; the product group id is added only when the
        // context is a DetailActivity.
        cdMetrics.add(new Pair<>(ClickStreamMetricData.generateAsinDataKey("asin"), mVideoAsin));
        if (mContext instanceof DetailActivity) {
            cdMetrics.add(new Pair<>(ClickStreamMetricData.generateAsinDataKey("product-group-id"),
                    ((DetailActivity) mContext).getProductGLId()));
        }

        // Logging is skipped when no logger was injected.
        if (mClickStreamLogger != null) {
            mClickStreamLogger.recordClickStreamEvent(new ClickStreamMetric(metricBasicInfo, cdMetrics,  null));
        }
    }

    /**
     * Duration customizer that adds the product group id on top of the standard attributes.
     */
    private static class RelatedVideoDurationMetricsCustomizer extends StandardVideoMetricCustomizer {
        private final String mProductGLId;
        public RelatedVideoDurationMetricsCustomizer(final String refMarker, final String asin, final String origin,
                                                    final String videoType, final String productGLID, final String videoTitle) {
            super(refMarker, asin, origin, videoType, videoTitle);
            mProductGLId = productGLID;
        }

        @Override
        public void updateNexusDurationMetric(NexusMetric metric, final long elapsedTimeMs,
                                              final long videoDurationMs) {
            super.updateNexusDurationMetric(metric, elapsedTimeMs, videoDurationMs);
            // Added after the standard attributes are filled in; a null id is left out.
            metric.addAttributeIfNotNull("productGLId", mProductGLId);
        }
    }
}
