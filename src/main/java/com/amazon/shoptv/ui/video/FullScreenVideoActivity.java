/*
 * Plays one video full screen and, if the Up Next flag is set, moves to an Up Next screen once
 * playback ends. onCreate reads the extras written by createIntent into fields and logs a page hit
 * only on a fresh start. showFullVideoFragment then builds the player, adds a product carousel
 * overlay when ASINs exist, and registers an end-of-playback listener. That listener fades the
 * player to black and calls showUpNextScreen, whose Watch Again item calls showFullVideoFragment
 * again with the same fields.
 */
package com.amazon.shoptv.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.transition.Fade;
import android.view.KeyEvent;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.ui.amazonlive.models.BroadcastState;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.campaigns.VideoCampaignItem;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;
import com.amazon.shoptv.ui.upnext.UpNextFragment;
import com.amazon.shoptv.ui.upnext.UpNextItem;
import com.amazon.shoptv.ui.upnext.UpNextOverlayCarouselFragment;
import com.amazon.shoptv.ui.video.overlay.VideoCardFullScreenOverlayCarousel;
import com.amazon.shoptv.ui.video.overlay.VideoCarouselItemViewClickedListener;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import lombok.Builder;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity to play full screen videos, optionally followed by an Up Next screen when the video ends.
 */
public class FullScreenVideoActivity extends ActivityBase {
    /**
     * Intent extra keys shared by createIntent (writer) and onCreate (reader); changing one
     * without the other makes onCreate see the extra as missing.
     */
    private static final String VIDEO_URL = "videoUrl";
    private static final String ASINS = "asins";
    private static final String REF = "ref";
    private static final String ENABLE_UPNEXT_SCREEN = "enableUpNextScreen";
    private static final String IMAGE_URL = "imageUrl";
    private static final String VIDEO_START_TIME = "videoStartTime";
    private static final String NAME = "name";
    private static final String DESCRIPTION = "description";
    private static final String ORIGIN = "origin";
    private static final String TYPE = "type";
    private static final String METRIC_CUSTOMIZER = "metricCustomizer";
    /**
     * Page name of the landing page-hit click-stream event recorded in onCreate.
     */
    private static final String CLICKSTREAM_PAGE_FULL_VIDEO_FTV = "FullVideoFTV";
    /**
     * Suffix added to both the ref marker and the origin for metrics raised from the Up Next
     * screen.
     */
    private static final String UPNEXT_LOCATION = "upnxt";

    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * List of ASINs associated with the campaign (in the display order)
     */
    private List<String> mAsins;

    /**
     * Url of video to be played
     */
    private String mVideoUrl;

    /**
     * Url of video image
     */
    private String mImageUrl;

    private String mRefMarker;

    private String mVideoName;
    private String mVideoDescription;
    private String mVideoType;
    private String mVideoOrigin;

    /**
     * Reassigned on every showFullVideoFragment call, so after Watch Again it points to the newest
     * player and key events and the end listener use that one.
     */
    FullScreenExoplayerFragment mVideoPlayerFragment;
    boolean mEnableUpNextExperience;
    private Long mVideoStartTime;
    private VideoMetricCustomizer mMetricCustomizer;

    /**
     * Plain value holder filled through the Lombok builder; only videoUrl and refMarker are
     * non-null, and createIntent turns it into extras.
     */
    public static class IntentParameters {
        @Builder IntentParameters(
                List<String> asins,
                @NonNull String videoUrl,
                @NonNull String refMarker,
                boolean enableUpNextScreen,
                String videoOrigin,
                String videoType,
                String videoName,
                String videoDescription,
                String imageUrl,
                long videoStartTime,
                VideoMetricCustomizer metricCustomizer) {
            mAsins = asins;
            mVideoUrl = videoUrl;
            mRefMarker = refMarker;
            mEnableUpNextScreen = enableUpNextScreen;
            mVideoOrigin = videoOrigin;
            mVideoType = videoType;
            mVideoName = videoName;
            mVideoDescription = videoDescription;
            mImageUrl = imageUrl;
            mVideoStartTime = videoStartTime;
            mMetricCustomizer = metricCustomizer;
        }

        private List<String> mAsins;
        @NonNull private String mVideoUrl;
        @NonNull private String mRefMarker;
        private boolean mEnableUpNextScreen;        private String mVideoName;
        private String mVideoDescription;
        private String mVideoType;
        private String mVideoOrigin;
        private String mImageUrl;
        private long mVideoStartTime;
        private VideoMetricCustomizer mMetricCustomizer;
    }

    /**
     * Builds the launch intent. Absent or blank optional values are left out rather than written
     * empty, so onCreate gets null for them. The Up Next flag and the start time are always
     * written.
     */
    public static Intent createIntent(Context context, FullScreenVideoActivity.IntentParameters parameters) {
        Intent intent = new Intent(context, FullScreenVideoActivity.class);
        intent.putExtra(VIDEO_URL, parameters.mVideoUrl);
        // A null or empty ASIN list writes no extra; onCreate then falls back to an empty list, so
        // both cases act the same.
        if (parameters.mAsins != null && !parameters.mAsins.isEmpty()) {
            intent.putStringArrayListExtra(ASINS, new ArrayList<>(parameters.mAsins));
        }

        intent.putExtra(REF, parameters.mRefMarker);
        intent.putExtra(ENABLE_UPNEXT_SCREEN, parameters.mEnableUpNextScreen);
        if (StringUtils.isNotBlank(parameters.mImageUrl)) {
            intent.putExtra(IMAGE_URL, parameters.mImageUrl);
        }
        // Written even when zero; onCreate also uses 0 as its default, so a missing extra and a
        // zero start time play the same way.
        intent.putExtra(VIDEO_START_TIME, parameters.mVideoStartTime);
        if (StringUtils.isNotBlank(parameters.mVideoName)) {
            intent.putExtra(NAME, parameters.mVideoName);
        }

        if (StringUtils.isNotBlank(parameters.mVideoDescription)) {
            intent.putExtra(DESCRIPTION, parameters.mVideoDescription);
        }

        if (StringUtils.isNotBlank(parameters.mVideoOrigin)) {
            intent.putExtra(ORIGIN, parameters.mVideoOrigin);
        }

        if (StringUtils.isNotBlank(parameters.mVideoType)) {
            intent.putExtra(TYPE, parameters.mVideoType);
        }
        // Read back in onCreate with getParcelableExtra; when absent, showFullVideoFragment builds
        // a StandardVideoMetricCustomizer from the ref marker, ASIN, origin, type and name.
        if (parameters.mMetricCustomizer != null) {
            intent.putExtra(METRIC_CUSTOMIZER, parameters.mMetricCustomizer);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);

        Intent intent = getIntent();
        // Without a video URL and a ref marker there is nothing to play or attribute. onCreate
        // returns after setting only the layout, so no fields are read and no player fragment is
        // added.
        if (isFinishing() || intent == null ||
                !intent.hasExtra(VIDEO_URL) ||
                !intent.hasExtra(REF)) {
            return;
        }

        // A missing ASINS extra becomes an empty list, so later size, get and isEmpty calls on
        // mAsins always have a list to work on.
        mAsins = intent.hasExtra(ASINS) ? intent.getStringArrayListExtra(ASINS) : new ArrayList<>();
        mVideoUrl = intent.getStringExtra(VIDEO_URL);
        mImageUrl = intent.getStringExtra(IMAGE_URL);
        mRefMarker = intent.getStringExtra(REF);

        mVideoName = intent.getStringExtra(NAME);
        mVideoDescription = intent.getStringExtra(DESCRIPTION);
        mVideoType = intent.getStringExtra(TYPE);
        mVideoOrigin = intent.getStringExtra(ORIGIN);

        mEnableUpNextExperience = intent.getBooleanExtra(ENABLE_UPNEXT_SCREEN, false);

        // Unboxed long from the extra, stored as a Long and passed on to the player fragment as
        // its start position.
        mVideoStartTime = intent.getLongExtra(VIDEO_START_TIME, 0);
        // optional customizer for the video metrics; a standard one is used when absent
        mMetricCustomizer = intent.getParcelableExtra(METRIC_CUSTOMIZER);

        // The page hit is recorded once, on the first onCreate, before the player is added. A replay
        // through Watch Again or a recreated activity records no new page hit.
        final ClickStreamMetricBasicInfo landingClickStreamMetricBasicInfo = new ClickStreamMetricBasicInfo(
                CLICKSTREAM_PAGE_FULL_VIDEO_FTV,
                "FireTV",
                null,
                null,
                "pageHit",
                mRefMarker);
        if (savedInstanceState == null) {
            mClickStreamLogger.recordClickStreamEvent(new ClickStreamMetric(landingClickStreamMetricBasicInfo));
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.FULL_SCREEN_VIDEO_VISITED));
        } else {
            // After recreation the fragment manager brings back the old player or Up Next fragment
            // and the overlay. Removing them first stops showFullVideoFragment from adding a
            // second player into the same container.
            removeRestoredFragments(R.id.video_fragment, R.id.full_screen_video_overlay_fragment_container);
        }
        showFullVideoFragment();
    }

    @Override
    public void injectActivity(ActivityDaggerComponent activityDaggerComponent) {
        activityDaggerComponent.inject(this);
    }

    /**
     * Adds the "Fullscreen Video" to the screen and begins to play the video.
     *
     */
    private void showFullVideoFragment() {
        // In the case of one product era, let the metric displayed for PMET be associated with the product
        // For multi product videos, use blank
        String asinVideo = mAsins.size() == 1 ? mAsins.get(0) : "";

        // asinVideo example: mAsins ["X"] gives "X"; two ASINs or none give "". A customizer
        // passed through the intent wins over this standard one. The call also passes no
        // live-state URL or broadcast state and marks nothing as prefetched.
        mVideoPlayerFragment = FullScreenExoplayerFragment.newInstance(
                mVideoUrl,
                null /* liveStateUrl */,
                mVideoType,
                null /* broadcastState */,
                2,
                mMetricCustomizer != null ? mMetricCustomizer : new StandardVideoMetricCustomizer(mRefMarker,
                        asinVideo,
                        mVideoOrigin,
                        mVideoType,
                        mVideoName),
                mVideoStartTime,
                false /* bytesPrefetched - assume no data is prefetched */,
                true,
                null /*videoPlaybackParams*/);
        mVideoPlayerFragment.setEnterTransition(new Fade());

        //If user wants to see upNext, check whether the video has ended and if it has, we'll fade out the controller and player
        //Once the player has successfully faded to black, we'll add the upNext fragment
        mVideoPlayerFragment.addVideoPlaybackListener(new ExoplayerEventListener() {
            // Reads mVideoPlayerFragment when the event fires, not when the listener is made. The
            // fade runs first and showUpNextScreen only from its end action; if there is no
            // fragment, Up Next is shown at once. With the flag off, the ended state does nothing
            // here.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                super.onPlayerStateChanged(playWhenReady, playbackState);

                if (playbackState == Player.STATE_ENDED && mEnableUpNextExperience) {
                    if (mVideoPlayerFragment != null) {
                        mVideoPlayerFragment.fadeToBlackWithEndAction(() -> showUpNextScreen());
                    } else {
                        showUpNextScreen();
                    }
                }
            }

        });

        // The overlay carousel is set up only when there are ASINs. It also becomes the playback
        // controller listener, so controller events reach it.
        if (!mAsins.isEmpty()) {
            VideoCardFullScreenOverlayCarousel videoCardFullScreenOverlayCarousel = VideoCardFullScreenOverlayCarousel.newInstance(mVideoName, mAsins);
            videoCardFullScreenOverlayCarousel.setOnItemViewClickedListener(new VideoCarouselItemViewClickedListener(
                    mAsins,
                    mVideoUrl,
                    mVideoName,
                    mVideoOrigin,
                    mVideoType,
                    null,
                    mRefMarker,
                    true,
                    this
                    ));
            mVideoPlayerFragment.setOverlayFragment(videoCardFullScreenOverlayCarousel);
            mVideoPlayerFragment.setVideoPlaybackControllerListener(videoCardFullScreenOverlayCarousel);
        }

        // Uses add, not replace, so any fragment already in video_fragment stays.
        // commitAllowingStateLoss lets the commit go through after state is saved, for example
        // from the fade end action, at the cost of the transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.video_fragment, mVideoPlayerFragment, "FullscreenVideoFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Initializes and displays the Up Next Fragment
     */
    final void showUpNextScreen() {
        // If UpNextFragment.newInstance returns null, the method stops here and the faded player
        // stays on screen.
        final UpNextFragment upNextFragment = UpNextFragment
                .newInstance(mVideoName, mVideoDescription, mImageUrl, mVideoOrigin, mVideoType, mRefMarker, null);
        if (upNextFragment == null) {
            return;
        }

        // Suffixed values are used for every Up Next click metric and for the listener's own
        // navigation, so Up Next traffic can be told apart from the original ref and origin.
        final String refMarkerWithUpNextSuffix = ClickStreamMetricData.generateRefMarker(mRefMarker, UPNEXT_LOCATION);
        final String originWithUpNextSuffix = MetricsUtil.concatenateSuffix(mVideoOrigin, UPNEXT_LOCATION);

        // Each ASIN becomes a ProductGridItem with no second value, keeping the mAsins order; with
        // no ASINs the campaign item has an empty product list.
        List<ProductGridItem> productGridItemList = new ArrayList<>();
        if (!mAsins.isEmpty()) {
            for (String asin : mAsins) {
                productGridItemList.add(new ProductGridItem(asin, (String)null));
            }
        }
        final VideoCampaignItem videoCampaignItem = new VideoCampaignItem(mImageUrl, mVideoUrl, mVideoType, productGridItemList);
        videoCampaignItem.setPrimaryTag(mVideoName);
        videoCampaignItem.setSecondaryTag(mVideoDescription);
        // The Up Next carousel holds exactly one action item, Watch Again, built around the video
        // just played.
        final UpNextItem watchAgainUpNextItem = new UpNextItem(UpNextItem.ActionType.WATCH_AGAIN, videoCampaignItem);
        final UpNextOverlayCarouselFragment upNextOverlayCarouselFragment = UpNextOverlayCarouselFragment.newInstance(mAsins, Collections.singletonList(watchAgainUpNextItem));
        // Non-Watch-Again clicks go to the base listener with the suffixed origin and ref,
        // broadcast state COMPLETE, and false where the player overlay passed true.
        upNextOverlayCarouselFragment.setOnItemViewClickedListener(new VideoCarouselItemViewClickedListener(mAsins,
                                                                                                            mVideoUrl,
                                                                                                            mVideoName,
                                                                                                            originWithUpNextSuffix,
                                                                                                            mVideoType,
                                                                                                            BroadcastState.COMPLETE.name(),
                                                                                                            refMarkerWithUpNextSuffix,
                                                                                                            false,
                                                                                                            this) {
            @Override
            public void onItemClicked(Presenter.ViewHolder viewHolder, Object item,
                                      RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Watch Again is handled here and never reaches the base listener. It records the
                // click metric, replays through showFullVideoFragment with the stored fields, then
                // logs the Nexus card click. Because showFullVideoFragment adds rather than
                // replaces, the Up Next fragment stays in the container under the new player.
                if (item instanceof UpNextItem && ((UpNextItem) item).getNextActionType() == UpNextItem.ActionType.WATCH_AGAIN) {
                    recordItemClickToPMET();
                    showFullVideoFragment();
                    recordUpNextItemClickToNexus();
                    return;
                }
                super.onItemClicked(viewHolder, item, rowViewHolder, row);
            }

            @Override
            protected ClickStreamMetricBasicInfo getClickStreamMetricBasicInfo() {
                return new ClickStreamMetricBasicInfo(
                        "UpNextFTV",
                        "FireTV",
                        null,
                        "ItemClicked",
                        "pageTouch", refMarkerWithUpNextSuffix);
            }

            // Builds a CARD_CLICKED metric for Watch Again; addAttributeIfNotNull drops attributes
            // whose value is null, such as a missing video name or origin.
            void recordUpNextItemClickToNexus() {
                NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.CARD_CLICKED);
                nexusMetric.addAttributeIfNotNull("cardType", UpNextItem.ActionType.WATCH_AGAIN.toString());
                nexusMetric.addAttributeIfNotNull("Origin", originWithUpNextSuffix);
                nexusMetric.addAttributeIfNotNull("Name", FullScreenVideoActivity.this.mVideoName);
                nexusMetric.addAttributeIfNotNull("refMarker", refMarkerWithUpNextSuffix);
                // Uses the activity's Nexus logger, which is not declared in this class.
                FullScreenVideoActivity.this.mNexusMetricsLogger.recordNexusMetric(nexusMetric);
            }
        });
        // The Up Next card title is shown only while the Watch Again (UpNextItem) card has focus
        // and hidden for product items; the second argument is false in both branches.
        upNextOverlayCarouselFragment.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof UpNextItem) {
                upNextFragment.showUpNextCardTitle(true, false);
            } else {
                upNextFragment.showUpNextCardTitle(false, false);
            }
        });
        upNextFragment.setOverlayFragment(upNextOverlayCarouselFragment);
        // replace removes the faded player fragment from video_fragment before the Up Next
        // fragment is shown; mVideoPlayerFragment still holds a reference to it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.video_fragment, upNextFragment, "UpNextFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player fragment gets each key first; the activity's default handling runs only when
        // there is no player or the player does not consume the key.
        return ((mVideoPlayerFragment != null) && mVideoPlayerFragment.onKeyDown(keyCode, event))
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean hasMoreNavigableViews(int keyCode) {
        return false;   // Currently there are no extra views to navigate to. All action is handled by the fragment.
    }

    @Override
    protected boolean isAppNavEnabled() {
        // Turns off app-level navigation, so this screen runs without it.
        return false;
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        // Time spent in the foreground here is reported under the full-video duration metric.
        return TimeSpanMetricType.FULL_VIDEO_ACTIVITY_DURATION;
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        // Page load latency for this screen uses the default latency type.
        return LoadLatencyType.DEFAULT;
    }
}
