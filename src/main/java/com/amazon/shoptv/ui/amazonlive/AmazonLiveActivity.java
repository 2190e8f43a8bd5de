/*
 * Runs a full-screen live video screen in one of two modes. In landing mode, a carousel of
 * broadcasts previews whichever broadcast has focus in a shared player; clicking one switches in
 * place to the broadcast page. In broadcast mode, one broadcast plays with a products overlay
 * carousel, an optional chat side panel and a follow button. onCreate reads ref, channelId and
 * broadcastId from the intent's data URI and may hand off to a 3P app; otherwise it builds the
 * landing page or resolves a broadcast from a serialized extra, by id, or as the channel's latest,
 * and a fetched broadcast is played by starting this activity again with the model attached. The
 * key handler, click listeners and asynchronous service callbacks all read and replace the same
 * fields, and several callbacks move to the UI thread before touching views.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.amazonlive.model.SendFollowMessageForBroadcastRequest;
import com.amazon.shoptv.amazonlive.model.SendFollowMessageForBroadcastResponse;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.followservice.model.DeleteFollowRequest;
import com.amazon.shoptv.followservice.model.DeleteFollowResponse;
import com.amazon.shoptv.followservice.model.GetFollowStatusRequest;
import com.amazon.shoptv.followservice.model.GetFollowStatusResponse;
import com.amazon.shoptv.followservice.model.PostFollowResponse;
import com.amazon.shoptv.followservice.model.PostFollowResquest;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.platform.util.AppSessionMetricUtil;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.BroadcastState;
import com.amazon.shoptv.ui.amazonlive.models.ChatStatus;
import com.amazon.shoptv.ui.amazonlive.views.AmazonLiveButtonView;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.appnav.AppNavItem;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.amazon.shoptv.ui.upnext.UpNextFragment;
import com.amazon.shoptv.ui.upnext.UpNextItem;
import com.amazon.shoptv.ui.video.ExoplayerEventListener;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragmentListener;
import com.amazon.shoptv.ui.video.VideoMetricCustomizer;
import com.amazon.shoptv.util.AppUtils;
import com.amazon.shoptv.util.CustomTilesUtils;
import com.amazon.shoptv.util.ViewUtils;
import com.amazon.shoptv.util.WeblabHelper;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.Instant;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import static com.amazon.shoptv.model.Treatment.T1;
import static com.amazon.shoptv.platform.metrics.ActionImpressionMetricType.AMAZON_LIVE_LANDING_PAGE_OPENED;
import static com.amazon.shoptv.platform.metrics.ActionImpressionMetricType.AMAZON_LIVE_SHOW_OPENED;
import static com.amazon.shoptv.platform.metrics.ActionImpressionMetricType.LIVE_TAB_PLAY_REQUEST_FAILED;
import static com.amazon.shoptv.platform.metrics.ActionImpressionMetricType.LIVE_TAB_PLAY_REQUEST_RECEIVED;
import static com.amazon.shoptv.platform.metrics.ActionImpressionMetricType.PMR_PLAY_REQUEST_FAILED;
import static com.amazon.shoptv.platform.metrics.ActionImpressionMetricType.PMR_PLAY_REQUEST_RECEIVED;
import static com.amazon.shoptv.platform.metrics.NexusActionMetricType.LIVE_TAB_BROADCAST_CLICK;
import static com.amazon.shoptv.platform.metrics.NexusActionMetricType.PMR_BROADCAST_CLICK;
import static com.amazon.shoptv.ui.amazonlive.AmazonLiveButton.ButtonType.FOLLOW;
import static com.amazon.shoptv.ui.amazonlive.AmazonLiveButton.ButtonType.FULL_SCREEN;
import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

public class AmazonLiveActivity extends ActivityBase implements AmazonLiveController {
    private static final String TAG = AmazonLiveActivity.class.getCanonicalName();

    /**
     * Flat copy of the broadcast items in the landing carousel rows, appended by getBroadcasts on
     * a broadcast click while the list is empty and the up-next weblab is on.
     * getBroadcastModelForBroadcastId and getBroadcastCarouselItem search it to resolve the next
     * video, so with the weblab off it stays empty and up-next lookups return null.
     */
    private List<AmazonLiveBroadcastCarouselItem> mBroadcastCarouselItems = new ArrayList<AmazonLiveBroadcastCarouselItem>();

    /**
     * Ref query parameter of the launching URI. It is handed to every metric and child fragment,
     * and two fixed values of it select the PMR and Live tab flows through isPmrRedirect and
     * isLiveTabRedirect; when the parameter is absent it is null and both checks are false.
     */
    String mRefmarker;
    /**
     * Either a real channel id or the sentinel "amazonLiveLandingPage", which
     * isAmazonLiveLandingPage compares against to choose landing mode and the landing-page metric
     * names.
     */
    private String mChannelId;
    /**
     * When non-null and no broadcast extra is present, getLiveShow fetches this broadcast by id
     * before it ever considers the channel id.
     */
    private String mBroadcastId;
    /**
     * Read from the URI only when the intent carries no extras, falling back to a string resource
     * when the parameter is blank; with any extras present it stays null when
     * showDefaultSlateImage loads it.
     */
    private String mDefaultSlateImageUrl;
    /**
     * Text placed under the slate image once the image loads; like the slate URL it is read from
     * the URI only when the intent has no extras.
     */
    private String mNoShowMessage;
    /**
     * Main-looper handler that runs the 30-second chat-load watchdog; onDestroy clears all its
     * pending callbacks.
     */
    private Handler mChatLoadedHandler;
    /**
     * Broadcast the screen is currently about: set from the broadcast extra, from a focused or
     * clicked landing item, or from the next up-next video. restartChatWebviewFragment and
     * getCSRFToken read it when they run, not when they are scheduled.
     */
    AmazonLiveBroadcastModel mCurrentBroadcast = null;

    private TextView mSlateImageTextView;
    private ImageView mSlateImageView;

    /**
     * Main-looper handler for the 10-second no-response fallback posted after a broadcast or
     * channel fetch; clearing it in onDestroy stops that fallback after the activity is gone.
     */
    private Handler mMainLooperHandler;

    /**
     * At most one updater exists at a time: initChatUpdater stops the old one before creating its
     * replacement, and tearDownChat stops it and drops the reference.
     */
    private AmazonLiveChatUpdater mAmazonLiveChatUpdater;

    /**
     * Pending chat-load watchdog. Cancelling it only sets a flag and leaves it queued on the
     * handler, so a cancelled task still runs later but returns at once.
     */
    private ChatWebviewLoadedTask mChatViewLoadedTask;

    /**
     * Player fragment added to amazonLiveMainCarouselContainer. In landing mode it is created once
     * and reused when the screen switches between broadcasts; FullScreenVideoFragmentListener sets
     * it to null when the fragment reports destruction, so later null checks skip it.
     */
    protected FullScreenExoplayerFragment mFullScreenVideoFragment;
    /**
     * Chat side panel for a live broadcast with chat enabled; null until updateChatWebviewFragment
     * builds it and again after tearDownChat.
     */
    private AmazonLiveChatWebviewFragment mChatWebviewFragment;
    /**
     * Products overlay shown on the player in broadcast mode; the follow-enabled flag and the
     * buttons row live inside it, so isFollowEnabled reads false while it is null.
     */
    private AmazonLiveFullScreenVideoOverlayCarousel mProductsOverlayCarousel;
    /**
     * Set only by setUpAmazonLiveLandingPage, so a non-null value marks a screen that began in
     * landing mode; showAmazonLiveLanding and BroadcastEndedListener need it to go back to the
     * landing carousel.
     */
    private AmazonLiveBroadcastsOverlayCarousel mBroadcastsOverlayCarousel;

    /**
     * Installed on each player fragment this activity creates or reuses, so the activity's
     * reference is cleared once that fragment is destroyed.
     */
    public class FullScreenVideoFragmentListener implements FullScreenExoplayerFragmentListener {
        @Override
        public void onFullScreenFragmentDestroyed() {
            Log.i(TAG, "FullScreenFragment Destroyed");
            mFullScreenVideoFragment = null;
        }
    }

    /**
     * Viewer-count producer of the live broadcast on screen. setBroadcastConcurrentViewersProducer
     * stops the previous one before replacing it, and onPause and onResume toggle its pause flag.
     */
    private BroadcastConcurrentViewersProducer broadcastConcurrentViewersProducer;

    @Inject
    WeblabHelper mWeblabHelper;

    @Inject
    TVSSAmazonLiveService mTvssAmazonLiveService;

    @Inject
    AmazonLiveService mAmazonLiveService;

    /**
     * Callbacks are created once on first use and reused for later fetches; each keeps only a weak
     * reference to the activity.
     */
    private GetAmazonLiveShowsCallback mGetAmazonLiveShowsCallback;
    private GetAmazonLiveBroadcastCallback mGetAmazonLiveBroadcastCallback;

    @Inject
    PiPVideoService mPiPVideoService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    FollowService mFollowService;
    /**
     * Last follow status fetched by updateFollowStatus. Its csrf value is the auth token for
     * follow and unfollow requests, so followButtonClicked ignores clicks until it arrives; after
     * a successful follow or unfollow its following flag is updated locally instead of being
     * fetched again.
     */
    GetFollowStatusResponse mGetFollowStatusResponse;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    PlatformInfo mPlatformInfo;

    @Override
    public void injectActivity(final ActivityDaggerComponent activityDaggerComponent) {
        activityDaggerComponent.inject(this);
    }

    /**
     * Landing and broadcast pages report their time in the foreground under separate metric types,
     * chosen by the channel-id sentinel.
     */
    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        return isAmazonLiveLandingPage() ?
            TimeSpanMetricType.AMAZON_LIVE_LANDING_PAGE_DURATION :
            TimeSpanMetricType.AMAZON_LIVE_BROADCAST_PAGE_DURATION;
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.DEFAULT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.StandardGridTheme);
        setContentView(R.layout.activity_amazonlive);
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // If the activity is already finishing once the base onCreate returns, no views, handlers
        // or fragments are set up.
        if (isFinishing()) {
            return;
        }

        // On recreation, fragments restored into the three containers are handed to
        // removeRestoredFragments before the code below adds fresh fragments to the same
        // containers.
        if (savedInstanceState != null) {
            removeRestoredFragments(R.id.amazonLiveMainCarouselContainer, R.id.chat_fragment_container,
                    R.id.full_screen_video_overlay_fragment_container);
        }

        initAppNav();

        Uri data = getIntent().getData();

        // All three static intent builders set data, so an intent that lacks it makes onCreate
        // throw IllegalArgumentException.
        if (data == null) {
            throw new IllegalArgumentException("AmazonLive Intent must include data");
        }

        // Removing custom tiles is a global setting in CustomTilesUtils, switched on only under
        // the T1 treatment.
        CustomTilesUtils.setRemoveCustomTiles(mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_SHOPTV_DISABLE_CUSTOM_TILES) == T1);

        mSlateImageView = (ImageView) this.findViewById(R.id.default_slate_image);
        mSlateImageTextView = (TextView) this.findViewById(R.id.slate_image_message);

        // Absent query parameters come back null; a null ref makes isPmrRedirect and
        // isLiveTabRedirect both false, and null ids take the landing branch below.
        mRefmarker = data.getQueryParameter("ref");
        mChannelId = data.getQueryParameter("channelId");
        mBroadcastId = data.getQueryParameter("broadcastId");
        // Read from the extras, not the URI; logPmrNexusMetric records nothing when it is null.
        final String pmrRank = getIntent().getStringExtra("pmrRank");
        Log.i(TAG, "RefMarker: " + mRefmarker);

        // The ingress is recorded only if nothing has set it yet in this session and the ingress
        // weblab is on, so the first screen that sets it keeps it.
        if (StringUtils.isBlank(AppSessionMetricUtil.getAppIngress()) &&
                mWeblabHelper.getTreatment(WebLab.SHOPTV_INGRESS_METRICS) == T1) {
            AppSessionMetricUtil.setAppIngress(mRefmarker);
        }

        // Both checks compare the ref marker with different fixed values, so at most one of the
        // two metric blocks runs.
        if (isPmrRedirect()) {
            // metrics for broadcast clicks in the PMR flow
            logPmrMetric(PMR_PLAY_REQUEST_RECEIVED);
            logPmrNexusMetric(PMR_BROADCAST_CLICK, mRefmarker, mBroadcastId, mChannelId, pmrRank);
        }

        if (isLiveTabRedirect()) {
            // metrics for broadcast clicks in the Live tab flow
            logPmrMetric(LIVE_TAB_PLAY_REQUEST_RECEIVED);
            logPmrNexusMetric(LIVE_TAB_BROADCAST_CLICK, mRefmarker, mBroadcastId, mChannelId, pmrRank);
        }

        // Any extras at all take this branch, including ones holding only pmrRank or
        // redirectToLanding, so in that case the slate URL and no-show message stay null.
        if (getIntent().getExtras() != null) {
            // getSerializableExtra returns null when there is no "broadcast" extra, which leaves
            // mCurrentBroadcast null and makes getLiveShow fall back to the ids.
            AmazonLiveBroadcastModel broadcast = ((AmazonLiveBroadcastModel)getIntent().getSerializableExtra("broadcast"));

            if (broadcast != null) {
                mCurrentBroadcast = broadcast;
            }
        } else {
            // defaultIfBlank swaps a missing, empty or whitespace-only imageUrl for the string
            // resource; for example "?imageUrl=" yields the resource value.
            mDefaultSlateImageUrl = StringUtils.defaultIfBlank(data.getQueryParameter("imageUrl"),
                    getString(R.string.amazon_live_default_image_from_broadcast_receiver));
            mNoShowMessage = data.getQueryParameter("noShowMessage");
        }

        // Both handlers are built only when still null, so code later in onCreate and in the fetch
        // methods can post to them.
        if (mMainLooperHandler == null) {
            mMainLooperHandler = new Handler(Looper.getMainLooper());
        }

        if (mChatLoadedHandler == null) {
            mChatLoadedHandler = new Handler(Looper.getMainLooper());
        }

        // setupActivityBackstack returns true only if its marketplace callback has already
        // redirected from a 2P app by the time it returns; setup then stops with the activity
        // finishing.
        if (setupActivityBackstack(data)) {
            return;
        }

        Log.i(TAG, "Proceed for show");

        // Example: "?channelId=amazonLiveLandingPage" or a URI with neither id builds the landing
        // page, while "?broadcastId=b1" goes to getLiveShow, which fetches b1 unless a broadcast
        // extra was supplied.
        if ((StringUtils.isBlank(mChannelId) && StringUtils.isBlank(mBroadcastId)) || isAmazonLiveLandingPage()) {
            setUpAmazonLiveLandingPage();
        } else {
            getLiveShow();
        }
    }

    /**
     * Viewer-count updates are paused while the activity is in the background and resumed in
     * onResume; both are skipped when no producer has been created.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (broadcastConcurrentViewersProducer != null) {
            broadcastConcurrentViewersProducer.setPause(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastConcurrentViewersProducer != null) {
            broadcastConcurrentViewersProducer.setPause(false);
        }
    }

    /**
     * A redirect needs three things: the app is a 2P app or the redirectToLanding extra is true,
     * the 3P app is installed, and the device is not FOS5. The lambda cannot assign a local
     * variable, so the result is carried in an AtomicBoolean and read right after the marketplace
     * call returns.
     */
    private boolean setupActivityBackstack(Uri uri) {
        final AtomicBoolean redirected = new AtomicBoolean(false);
        // Redirects to the 3P app with a parent back stack when it is installed and the marketplace is US.
        final boolean redirectToLanding = getIntent().getBooleanExtra("redirectToLanding", false);
        if ((ThreePAppUtil.isTwoPApp(this) || redirectToLanding) && ThreePAppUtil.isThreePAppInstalled(this) && !mPlatformInfo.isFOS5Device()) {
            // A 2P app builds a redirect intent from the incoming URI; otherwise this activity's
            // own intent is sent again.
            Intent intent = ThreePAppUtil.isTwoPApp(this) ? getRedirectToThreePAppIntent(uri) : getIntent();
            // The extra is forced to false on the outgoing intent, so an activity started from it
            // does not meet the redirectToLanding condition a second time.
            intent.putExtra("redirectToLanding", false);
            AmazonLiveActivity activity = this;
            Intent intentToSend = intent;
            // Only the US marketplace continues; for any other marketplace the callback returns
            // and the screen sets itself up as usual.
            mPreferredMarketplaceService.getCurrentMarketplacePreferences(preferences -> {
                if (!preferences.equals(MarketplacePreferences.US)) {
                    return;
                }
                try {
                    // The PendingIntent carries a parent back stack. redirected is set only when
                    // the app is a 2P app, yet the activity and its task affinity are finished in
                    // both cases.
                    PendingIntent pendingIntent = AppUtils.createIntentWithParentStack(activity.getApplicationContext(), intentToSend);
                    pendingIntent.send();
                    redirected.set(ThreePAppUtil.isTwoPApp(activity));
                    activity.finish();
                    activity.finishAffinity();
                } catch (Exception e) {
                    Log.e(TAG, "Error sending PendingIntent to redirect to 3P");
                }
            });
        }
        return redirected.get();
    }

    /**
     * Rather than updating in place, a new intent, such as one carrying a fetched broadcast, gets
     * a fresh activity whose onCreate rebuilds every field from that intent's data and extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replace the current activity with one started for the new intent.
        finish();

        startActivity(intent);
    }

    /**
     * Moves D-pad focus between the chat panel, the full-screen button and the follow button; any
     * key not consumed here goes to the player fragment and then to the base class. Example: with
     * the full-screen button focused and a visible chat that lacks focus, RIGHT deselects the
     * button, records it in the carousel, gives focus to the chat and returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Up and down are forwarded only while the chat is visible and focused, and the chat's
            // own return value decides whether the event counts as consumed.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Pass the D-pad events to the chat fragment
                if (mChatWebviewFragment != null && mChatWebviewFragment.isVisible() &&
                        mChatWebviewFragment.hasFocus()) {
                    return mChatWebviewFragment.onKeyDown(keyCode, event);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // LEFT out of a focused chat releases its focus and selects the full-screen button
                // in the products carousel.
                if (mChatWebviewFragment != null && mChatWebviewFragment.isVisible() &&
                        mChatWebviewFragment.hasFocus()) {
                    mChatWebviewFragment.releaseFocus();
                    if (mProductsOverlayCarousel != null) {
                        mProductsOverlayCarousel.setFullScreenButtonSelected();
                    }
                    return true;
                } else if (isFollowEnabled() && getCurrentFocus( ) instanceof AmazonLiveButtonView) {
                    // route from full screen button to follow button
                    AmazonLiveButtonView buttonView = ((AmazonLiveButtonView) getCurrentFocus());
                    // With follow enabled, LEFT from a focused full-screen button moves selection
                    // to the follow button; the full-screen button is stored first so it can be
                    // restored later.
                    if (buttonView.getButtonType().equals(FULL_SCREEN) && buttonView.hasFocus()) {
                        buttonView.setSelected(false);
                        mProductsOverlayCarousel.setFullScreenButton(buttonView);
                        mProductsOverlayCarousel.setFollowButtonSelected();
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Directing focus to chat
                if (getCurrentFocus( ) instanceof AmazonLiveButtonView) {
                    // route from full screen button to chat
                    AmazonLiveButtonView buttonView = ((AmazonLiveButtonView) getCurrentFocus());
                    // RIGHT from the full-screen button moves into the chat only while the chat is
                    // visible and not already focused.
                    if (buttonView.getButtonType().equals(FULL_SCREEN) && mChatWebviewFragment != null && mChatWebviewFragment.isVisible() && !mChatWebviewFragment.hasFocus()) {
                        buttonView.setSelected(false);
                        mProductsOverlayCarousel.setFullScreenButton(buttonView);
                        mChatWebviewFragment.requestFocus();
                        return true;
                    } else if (buttonView.getButtonType().equals(FOLLOW) && buttonView.hasFocus() && mProductsOverlayCarousel.mButtonsAdapter.size() > 1) {
                        buttonView.setSelected(false);
                        mProductsOverlayCarousel.setFullScreenButtonSelected();
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // BACK returns to the landing carousel when showAmazonLiveLanding can switch;
                // otherwise the event goes on to the player and then the base class.
                if(showAmazonLiveLanding()) {
                    return true;
                }
                break;
        }

        // Send the event to the video fragment, then to the base class.
        if (mFullScreenVideoFragment != null && mFullScreenVideoFragment.onKeyDown(keyCode, event)) {
            return true;
        } else if (super.onKeyDown(keyCode, event)) {
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the picture-in-picture video that productClicked may have started for a detail
        // page.
        mPiPVideoService.stop();

        // Clearing both handlers drops a pending chat watchdog and the 10-second no-response
        // fallback, so neither runs after destruction.
        if (mChatLoadedHandler != null) {
            mChatLoadedHandler.removeCallbacksAndMessages(null);
        }

        if(mMainLooperHandler != null) {
            mMainLooperHandler.removeCallbacksAndMessages(null);
        }

        if (mAmazonLiveChatUpdater != null) {
            mAmazonLiveChatUpdater.stop();
        }
    }

    /**
     * Builds an intent whose data URI carries ref, imageUrl, noShowMessage and channelId and no
     * extras, so onCreate reads the slate fields and looks up the channel's latest broadcast.
     */
    public static Intent getAmazonLiveIntent(Context context, String refMarker, String imageUrl, String noShowMessage, String channelId) {
        Intent intent =  new Intent(context, AmazonLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("ref", refMarker);
        builder.appendQueryParameter("imageUrl", imageUrl);
        builder.appendQueryParameter("noShowMessage", noShowMessage);
        builder.appendQueryParameter("channelId", channelId);
        intent.setData(builder.build());
        return intent;
    }

    /**
     * Like the channel variant, but carries broadcastId, so onCreate fetches that broadcast by id
     * instead of looking up the channel.
     */
    public static Intent getAmazonLiveIntentForBroadcast(Context context, String refMarker, String imageUrl, String noShowMessage, String broadcastId) {
        Intent intent =  new Intent(context, AmazonLiveActivity.class);
        intent
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("ref", refMarker);
        builder.appendQueryParameter("imageUrl", imageUrl);
        builder.appendQueryParameter("noShowMessage", noShowMessage);
        builder.appendQueryParameter("broadcastId", broadcastId);
        intent.setData(builder.build());
        return intent;
    }

    /**
     * The URI carries only ref and channelId, and the model travels as a serialized extra; because
     * extras are present, onCreate skips the slate fields and getLiveShow plays the model directly
     * without a fetch.
     */
    public static Intent getAmazonLiveIntent(Context context, String refMarker, AmazonLiveBroadcastModel broadcastModel, String channelId) {
        Intent intent =  new Intent(context, AmazonLiveActivity.class);
        intent
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("ref", refMarker);
        builder.appendQueryParameter("channelId", channelId);
        intent.setData(builder.build());

        // The broadcastModel should hold everything needed to play the video
        Bundle extras = new Bundle();
        extras.putSerializable("broadcast", broadcastModel);
        intent.putExtras(extras);

        return intent;
    }

    /**
     * Dispatches on the clicked item's type: a custom tile opens a webview dialog, an inaudible
     * tile opens settings, and anything else is treated as a product, recorded as a click and
     * opened in a mini detail page or a full detail page.
     */
    @Override
    public void productClicked(ImageCarouselItem carouselItem, AmazonLiveBroadcastModel broadcast, String refMarker) {
        if (carouselItem instanceof AmazonLiveCustomCarouselItem) {
            customTileClicked((AmazonLiveCustomCarouselItem) carouselItem, broadcast);
            return;
        }

        if (carouselItem instanceof AmazonLiveInaudibleCarouselItem) {
            inaudibleTileClicked(refMarker, broadcast.getBroadcastId(), broadcast.getChannelId());
            return;
        }

        String asin = carouselItem.getAsin();
        // The metric origin follows the channel-id sentinel, so a broadcast opened from the
        // landing page in place still reports "amazonLiveLandingPage".
        String origin = isAmazonLiveLandingPage() ? "amazonLiveLandingPage" :
            "amazonLiveBroadcastPage";

        recordAmazonLiveClickEventMetrics(broadcast.getState().name(),
                                          origin,
                                          broadcast.getBroadcastTitle(),
                                          broadcast.getBroadcastId(),
                                          broadcast.getChannelId(),
                                          asin,
                                          false);
        String promotionId = null;
        String discount = null;
        // Only the broadcast's own product items carry a promotion id and discount; for other item
        // types both stay null.
        if (carouselItem instanceof AmazonLiveCarouselItem) {
            AmazonLiveCarouselItem liveCarouselItem = (AmazonLiveCarouselItem)carouselItem;
            promotionId = liveCarouselItem.getPromotionId();
            discount = liveCarouselItem.getDiscount();
        }

        // Under T1 the mini detail page takes the single ASIN wrapped in a one-element array
        // together with the broadcast model.
        if (mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_USE_MINIDETAILPAGE) == T1) {
            String[] asinArray = new String[1];
            asinArray[0] = asin;
            MiniDetailPageActivity.show(
                    this,
                    asinArray,
                    refMarker,
                    "amazonlive",
                    promotionId,
                    null,
                    broadcast.getOnsiteStoreId(),
                    null,
                    broadcast,
                    discount
            );
        } else {
            // The full detail page is opened and the broadcast keeps playing in
            // picture-in-picture, with a metric customizer that includes the clicked ASIN.
            DetailActivity.show(this, asin, true, refMarker, broadcast.getOnsiteStoreId(), broadcast.getLinkCode());
            mPiPVideoService.show(broadcast.getUrl(), this, new AmazonLiveVideoMetricCustomizer(broadcast, refMarker, mWeblabHelper, asin));
        }
    }

    /**
     * Records the tile click under the "tile" key using the tile's item id, then shows the tile in
     * a webview dialog that pauses the main video and resumes it when closed. Both callbacks
     * dereference mFullScreenVideoFragment, so the player must still exist when they fire.
     */
    private void customTileClicked(AmazonLiveCustomCarouselItem carouselItem, AmazonLiveBroadcastModel broadcast) {
        String origin = isAmazonLiveLandingPage() ? "amazonLiveLandingPage" :
            "amazonLiveBroadcastPage";
        recordAmazonLiveClickEventMetrics(broadcast.getState().name(),
                                          origin,
                                          broadcast.getBroadcastTitle(),
                                          broadcast.getBroadcastId(),
                                          broadcast.getChannelId(),
                                          carouselItem.getCarouselItemId(),
                                          true);
        AmazonLiveCustomTileWebviewFragment webview = AmazonLiveCustomTileWebviewFragment.newInstance(carouselItem);

        webview.setVideoResumeCallback(new AmazonLiveCustomTileWebviewFragment.OnDestroyWebViewCallback() {
            @Override
            public void onPauseVideo() {
                mFullScreenVideoFragment.pauseVideo();
            }

            @Override
            public void onDestroyWebview() {
                mFullScreenVideoFragment.resumeVideo();
            }
        });
        webview.show(getSupportFragmentManager(), TAG);
    }

    private void inaudibleTileClicked(String refMarker, String broadcastId, String channelId) {
        // Settings are opened before the video is paused; the metric then records a button click
        // that carries the ref, broadcast and channel ids.
        startActivity(AppNavItem.SETTINGS, false);
        mFullScreenVideoFragment.pauseVideo();

        NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.BUTTON_CLICK);
        nexusMetric.addAttributeIfNotNull("buttonType", "AmazonLiveAdjustSettingsButton");
        nexusMetric.addAttributeIfNotNull("refMarker", refMarker);
        nexusMetric.addAttributeIfNotNull("broadcastId", broadcastId);
        nexusMetric.addAttributeIfNotNull("channelId", channelId);
        mNexusMetricsLogger.recordNexusMetric(nexusMetric);
    }

    /**
     * Returns without change when there is no landing carousel or its adapter is empty, leaving
     * the list empty so a later click can retry. Otherwise rows and items are cast to the
     * broadcast row and item types and appended in row order; for example, two rows of 3 and 4
     * items yield 7 entries.
     */
    private void getBroadcasts() {
        if (mBroadcastsOverlayCarousel == null || mBroadcastsOverlayCarousel.mListRowsAdapter == null || mBroadcastsOverlayCarousel.mListRowsAdapter.size() == 0) {
            return;
        }

        for (int index = 0; index < mBroadcastsOverlayCarousel.mListRowsAdapter.size(); index++) {
            AmazonLiveBroadcastsListRow row  = (AmazonLiveBroadcastsListRow)mBroadcastsOverlayCarousel.mListRowsAdapter.get(index);
            int rowLength = row.getAdapter().size();

            for (int colIndex = 0; colIndex < rowLength; colIndex++) {
                mBroadcastCarouselItems.add((AmazonLiveBroadcastCarouselItem)row.getAdapter().get(colIndex));
            }
        }
    }

    @Override
    public void broadcastClicked(AmazonLiveBroadcastCarouselItem amazonLiveBroadcastCarouselItem, String refMarker) {
        // The cache is filled on the first broadcast click with the up-next weblab on, because
        // playNextVideo later looks up its next broadcast there.
        if (mWeblabHelper.getTreatment(WebLab.UPNEXT_CAROUSEL) == T1 && mBroadcastCarouselItems.size() == 0) {
            getBroadcasts();
        }
        // Clicking a landing item switches this screen from preview to broadcast page in place:
        // the overlay is swapped and chat is opened for the clicked broadcast, without a new
        // activity.
        mCurrentBroadcast = amazonLiveBroadcastCarouselItem.getBroadcast();
        recordAmazonLiveClickEventMetrics(mCurrentBroadcast.getState().name(),
                                          "amazonLiveLandingPage",
                                          mCurrentBroadcast.getBroadcastTitle(),
                                          mCurrentBroadcast.getBroadcastId(),
                                          mCurrentBroadcast.getChannelId(),
                                          null,
                                          false);
        if (mFullScreenVideoFragment != null) {
            mFullScreenVideoFragment.setVideoResize(0);
        }
        updateProductOverlayCarousel(mCurrentBroadcast);
        updateChatWebviewFragment(mCurrentBroadcast);
    }

    /**
     * Plays the broadcast in full screen without the action buttons, since removing the buttons
     * row also removes the follow and full-screen buttons.
     */
    public void moderateBroadcastChat(AmazonLiveBroadcastModel broadcast) {
        // Show broadcast in full screen
        toggleFullScreen(true, broadcast, mRefmarker);
        // Remove the buttons row from the product overlay carousel
        if (mProductsOverlayCarousel != null) {
            mProductsOverlayCarousel.removeButtonsRow();
        }
    }

    /**
     * The shadow overlay's visibility flips whatever fullScreen says: VISIBLE becomes GONE and any
     * other value becomes VISIBLE. The chat panel takes the same value, and the side-panel shadow
     * becomes INVISIBLE when the overlay is shown and GONE otherwise. The metric records the
     * requested mode, and the broadcast must be non-null because its state is read.
     */
    @Override
    public void toggleFullScreen(boolean fullScreen, AmazonLiveBroadcastModel broadcast,
                                 String refMarker) {
        if (mProductsOverlayCarousel != null) {
            mProductsOverlayCarousel.toggleFullScreen(fullScreen);
        }

        // Example: overlay VISIBLE gives viewVisibility GONE, so the chat is hidden and the side
        // shadow is set to GONE; overlay GONE gives VISIBLE, so the chat is shown and the side
        // shadow becomes INVISIBLE.
        int viewVisibility = getShadowOverlayVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        setShadowOverlayVisibility(viewVisibility);

        if (mChatWebviewFragment != null) {
            mChatWebviewFragment.setChatViewVisibility(viewVisibility);
            findViewById(R.id.shadow_amazonlive_activity_side_panel).setVisibility(viewVisibility == View.VISIBLE ? View.INVISIBLE : viewVisibility);
        }

        recordAmazonLiveVideoEventMetrics(broadcast.getState().name(),
                                          "amazonLiveBroadcastPage",
                                          broadcast.getBroadcastTitle(),
                                          broadcast.getBroadcastId(),
                                          broadcast.getChannelId(),
                                          fullScreen);
    }

    /**
     * The previous updater is stopped before it is replaced, so two updaters never poll at once.
     */
    private void initChatUpdater(String broadcastId) {
        if (mAmazonLiveChatUpdater != null) {
            mAmazonLiveChatUpdater.stop();
        }
        mAmazonLiveChatUpdater = new AmazonLiveChatUpdater(broadcastId, this, this);
        mAmazonLiveChatUpdater.start();
    }

    /** Destroys the chat panel and stops its updater, so no chat of the last broadcast stays. */
    private void tearDownChat() {
        if (mChatWebviewFragment != null) {
            mChatWebviewFragment.destroy();
            mChatWebviewFragment = null;
        }
        if (mAmazonLiveChatUpdater != null) {
            mAmazonLiveChatUpdater.stop();
            mAmazonLiveChatUpdater = null;
        }
    }

    /**
     * The follow flag lives in the products carousel, so it reads false before any broadcast has
     * been set up and again after the carousel is replaced, until checkAndEnableFollow runs.
     */
    private boolean isFollowEnabled() {
        if (mProductsOverlayCarousel == null) {
            return false;
        }
        return mProductsOverlayCarousel.isFollowEnabled();
    }

    private void setFollowEnabled(boolean enabled) {
        if (mProductsOverlayCarousel != null) {
            mProductsOverlayCarousel.setFollowEnabled(enabled);
        }
    }

    /**
     * Follow is enabled only when the broadcast has a non-blank follow entity id and type and the
     * follow weblab is T1. Both callers run this after assigning a new mProductsOverlayCarousel,
     * so the flag reaches the new carousel.
     */
    private void checkAndEnableFollow(AmazonLiveBroadcastModel broadcast) {
        boolean isWeblabTreatment = mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_FOLLOW_CTA).equals(T1);
        if (!StringUtils.isBlank(broadcast.getFollowEntityId()) && !StringUtils.isBlank(broadcast.getFollowEntityType()) && isWeblabTreatment) {
            setFollowEnabled(true);
        } else {
            setFollowEnabled(false);
        }
    }

    private void updateChatWebviewFragment(final AmazonLiveBroadcastModel broadcast) {
        // Chat opens only for a live broadcast that has a player and a chat status that is null or
        // ENABLED; for example, a live broadcast with status MODERATED returns here without a
        // panel.
        if (!broadcast.isLive() || mFullScreenVideoFragment == null || (broadcast.getChatStatus() != null && !ChatStatus.ENABLED.equals(broadcast.getChatStatus()))) {
            return;
        }
        mChatWebviewFragment =
            AmazonLiveChatWebviewFragment.newInstance(this, broadcast.getBroadcastId(),
                    R.id.amazonlive_activity_side_panel, R.id.shadow_amazonlive_activity_side_panel);

        initChatUpdater(broadcast.getBroadcastId());

        // Once the chat is displayed, a visible products carousel gets the shadow overlay brought
        // to the front, the buttons row, the split layout and its products row selected; otherwise
        // the buttons row is added only for follow. The follow status is fetched in both cases.
        mChatWebviewFragment.setChatViewDisplayedCallback(new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                if (mProductsOverlayCarousel != null && mProductsOverlayCarousel.isAdded()
                        && mProductsOverlayCarousel.isVisible()) {
                    setShadowOverlayVisibility(View.VISIBLE);
                    AmazonLiveActivity.this.findViewById(R.id.shadow_full_screen_video_overlay_fragment_container).bringToFront();
                    mProductsOverlayCarousel.addButtonsRow();
                    mProductsOverlayCarousel.toggleFullScreen(false);
                    mProductsOverlayCarousel.selectRowSmooth(mProductsOverlayCarousel.getAmazonLiveProductsListRow());
                } else if (isFollowEnabled()) {
                    mProductsOverlayCarousel.addButtonsRow();
                }
                updateFollowStatus(broadcast);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(final Exception error) {
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.chat_fragment_container, mChatWebviewFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of losing the transaction if the activity is restored.
        ft.commitAllowingStateLoss();

        // Only one watchdog should be live, so the previous one is cancelled before the new 30000
        // ms (30 s) check is posted.
        if (mChatViewLoadedTask != null) {
            mChatViewLoadedTask.cancel();
        }

        mChatViewLoadedTask = new ChatWebviewLoadedTask(mChatWebviewFragment, this);
        mChatLoadedHandler.postDelayed(mChatViewLoadedTask, 30000L);
    }

    /**
     * One-shot check posted 30 s after the chat panel is added: if the chat has not reported
     * itself displayed and the task was not cancelled, it asks the activity to restart the chat.
     * The cancel flag is the only way to stop it once posted.
     */
    private static class ChatWebviewLoadedTask implements Cloneable, Runnable {
        private boolean isCancelled = false;
        private final AmazonLiveChatWebviewFragment mChatWebviewFragment;
        private final AmazonLiveActivity mAmazonLiveActivity;

        public ChatWebviewLoadedTask(AmazonLiveChatWebviewFragment chatWebviewFragment, AmazonLiveActivity activity) {
            mChatWebviewFragment = chatWebviewFragment;
            mAmazonLiveActivity = activity;
        }

        public void cancel() {
            isCancelled = true;
        }

        @Override
        public void run() {
            if (mChatWebviewFragment == null || mAmazonLiveActivity == null || isCancelled) {
                return;
            }

            if (!mChatWebviewFragment.isChatDisplayed()) {
                Log.v(TAG, "Restarting chat fragment, taking too long to load");
                mAmazonLiveActivity.restartChatWebviewFragment();
            }
        }
    }

    /**
     * Restarts the chat webview in place, marks it as restarted, and replaces both the chat
     * updater and the watchdog. Each restart posts a new 30 s check, so the restart repeats at 30
     * s, 60 s and so on until the chat displays or the chat is torn down. mCurrentBroadcast must
     * be non-null here.
     */
    private void restartChatWebviewFragment() {
        if (mChatWebviewFragment == null || isDestroyed()) {
            return;
        }

        mChatWebviewFragment.restartWebview();
        mChatWebviewFragment.setIsChatRestarted(true);

        if (mChatViewLoadedTask != null) {
            mChatViewLoadedTask.cancel();
        }

        initChatUpdater(mCurrentBroadcast.getBroadcastId());

        mChatViewLoadedTask = new ChatWebviewLoadedTask(mChatWebviewFragment, this);
        mChatLoadedHandler.postDelayed(mChatViewLoadedTask, 30000L);
    }

    /**
     * The Nexus metric keeps broadcastState even when it is null, skips every other null
     * attribute, and files the id under "tile" or "asin" by isTile. A second, mobile-analytics
     * click metric carries the origin only as its suffix.
     */
    private void recordAmazonLiveClickEventMetrics(String broadcastState, String origin, String name, String broadcastId, String channelId, String id, boolean isTile) {
        NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.CARD_CLICKED);
        nexusMetric.addAttributeIfNotNull("Origin", origin);
        nexusMetric.addAttributeIfNotNull("Name", name);
        nexusMetric.addAttributeIfNotNull("broadcastId", broadcastId);
        nexusMetric.addAttributeAllowNull("broadcastState", broadcastState);
        nexusMetric.addAttributeIfNotNull("channelId", channelId);
        nexusMetric.addAttributeIfNotNull(isTile ? "tile" : "asin", id);
        mNexusMetricsLogger.recordNexusMetric(nexusMetric);

        ActionImpressionMetric metric =
            new ActionImpressionMetric(ActionImpressionMetricType.CARD_CLICKED);
        metric.setSuffix(origin);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
    }

    /**
     * Records the same full-screen toggle to both loggers, with VideoMode "full" or "chat". The
     * mobile-analytics copy keeps every attribute even when null, while the Nexus copy drops nulls
     * other than broadcastState.
     */
    private void recordAmazonLiveVideoEventMetrics(String broadcastState, String origin, String name, String broadcastId, String channelId, boolean fullScreen) {
        NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.AMAZON_LIVE_VIDEO_EXPANDED);
        nexusMetric.addAttributeAllowNull("broadcastState", broadcastState);
        nexusMetric.addAttributeIfNotNull("Origin", origin);
        nexusMetric.addAttributeIfNotNull("Name", name);
        nexusMetric.addAttributeIfNotNull("broadcastId", broadcastId);
        nexusMetric.addAttributeIfNotNull("channelId", channelId);
        String videoMode = fullScreen ? "full" : "chat";
        nexusMetric.addAttributeIfNotNull("VideoMode", videoMode);
        mNexusMetricsLogger.recordNexusMetric(nexusMetric);


        ActionImpressionMetric metric =
            new ActionImpressionMetric(ActionImpressionMetricType.AMAZON_LIVE_VIDEO_EXPANDED);
        metric.setSuffix(origin);
        metric.addAttributeAllowNull("broadcastState", broadcastState);
        metric.addAttributeAllowNull("broadcastId", broadcastId);
        metric.addAttributeAllowNull("Name", name);
        metric.addAttributeAllowNull("channelId", channelId);
        metric.addAttributeAllowNull("VideoMode", videoMode);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
    }

    /**
     * Picks a subtitle bucket from the time elapsed since the broadcast's actual start;
     * TimeUnit.convert truncates, so 26 hours give days 1 and 90 minutes give hours 1. A null
     * start, under one minute, or a start in the future (negative difference) all fall through to
     * the "moments ago" text.
     */
    protected String constructSubtitle(String channelTitle, Date lastActualStartTime) {
        if (lastActualStartTime == null) {
            return String.format(getResources().getString(R.string.amazon_live_live_moments_ago), channelTitle);
        }

        long timeDiffInMilli = Instant.now().getMillis() - lastActualStartTime.getTime();

        long days = DAYS.convert(timeDiffInMilli, MILLISECONDS);

        // Ten days or more shows the start date in the resource date pattern instead of a count.
        if (days >= 10) {
            // Joda's LocalDate from epoch milliseconds uses the default time zone, so the date
            // shown follows the device zone.
            LocalDate live_date = new LocalDate(lastActualStartTime.getTime());
            DateTimeFormatter dtfOut = DateTimeFormat.forPattern(getResources().getString(R.string.amazon_live_last_live_date_format));
            return String.format(getResources().getString(R.string.amazon_live_was_live_on_day), channelTitle, live_date.toString(dtfOut));
        }

        if (days > 0) {
            // Days is 1 to 9 here, hours 1 to 23 below and minutes 1 to 59, so the int casts fit;
            // the plurals resource picks the singular or plural word for each count.
            String single_or_plural_label = getResources().getQuantityString(R.plurals.day, (int) days);
            return String.format(getResources().getString(R.string.amazon_live_was_live), channelTitle, days, single_or_plural_label);
        }

        long hours = HOURS.convert(timeDiffInMilli, MILLISECONDS);
        if (hours > 0) {
            String single_or_plural_hour = getResources().getQuantityString(R.plurals.hour, (int) hours);
            return String.format(getResources().getString(R.string.amazon_live_was_live), channelTitle, hours, single_or_plural_hour);
        }

        long minutes = MINUTES.convert(timeDiffInMilli, MILLISECONDS);
        if (minutes > 0) {
            String single_or_plural_minute = getResources().getQuantityString(R.plurals.minute, (int) minutes);
            return String.format(getResources().getString(R.string.amazon_live_was_live), channelTitle, minutes, single_or_plural_minute);
        }

        return String.format(getResources().getString(R.string.amazon_live_live_moments_ago), channelTitle);
    }

    /**
     * Builds landing mode. A focused broadcast is previewed in one shared player, and a clicked
     * one switches the page to the broadcast view through broadcastClicked. The landing opened
     * metric is recorded before the player is added.
     */
    private void setUpAmazonLiveLandingPage() {
        mBroadcastsOverlayCarousel = new AmazonLiveBroadcastsOverlayCarousel();
        mFullScreenVideoFragment = FullScreenExoplayerFragment.newInstance(1, false);
        mFullScreenVideoFragment.setListener(new FullScreenVideoFragmentListener());

        final AmazonLiveActivity activity = this;

        // Selection sets mCurrentBroadcast at once and stops the current video, but the new video
        // loads only after 500 ms and only if the same card still has focus, so scrolling quickly
        // across cards does not start playback for each one.
        mBroadcastsOverlayCarousel.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof AmazonLiveBroadcastCarouselItem) {
                AmazonLiveBroadcastCarouselItem broadcastCarouselItem = (AmazonLiveBroadcastCarouselItem) item;
                activity.mCurrentBroadcast = broadcastCarouselItem.getBroadcast();

                final String videoUrl = broadcastCarouselItem.getVideoUrl();
                final String imageUrl = broadcastCarouselItem.getImageUrl();
                // The description title is the channel title, the separator resource, then the
                // broadcast title.
                final String videoTitle = broadcastCarouselItem.getBroadcast().getChannelTitle() + activity.getResources().getString(R.string.semi_colon_separator) + broadcastCarouselItem.getBroadcast().getBroadcastTitle();
                final String videoType = broadcastCarouselItem.getBroadcast().isLive() ? "amazonlive" : "amazonliveVOD";

                mFullScreenVideoFragment.stopVideo();
                mFullScreenVideoFragment.showVideoDescription();
                mFullScreenVideoFragment.showBlackBottomGradient();

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!itemViewHolder.view.hasFocus()) {
                        return;
                    }
                    // Cards without a background drawable get a transparent one, so
                    // updateVideoView always receives a drawable.
                    Drawable cardBackground = broadcastCarouselItem.getBackground() != null ? broadcastCarouselItem.getBackground() : new ColorDrawable(Color.TRANSPARENT);
                    mFullScreenVideoFragment.updateVideoView(videoType, videoUrl, imageUrl, broadcastCarouselItem.getBroadcast().getShowFeatureGroup(), cardBackground,
                            new AmazonLiveVideoMetricCustomizer(broadcastCarouselItem.getBroadcast(), mRefmarker, mWeblabHelper));
                    setBroadcastConcurrentViewersProducer(broadcastCarouselItem.getBroadcast());
                }, 500L);

                // Live items show an empty subtitle; recorded ones show constructSubtitle's time
                // since the actual start.
                if (broadcastCarouselItem.getBroadcast().isLive()) {
                    mFullScreenVideoFragment.updateVideoDescription(videoTitle, "");
                } else {
                    mFullScreenVideoFragment.updateVideoDescription(videoTitle, constructSubtitle(broadcastCarouselItem.getBroadcast().getChannelTitle(), broadcastCarouselItem.getBroadcast().getActualStart()));
                }
            }
        });

        mBroadcastsOverlayCarousel.setOnItemViewClickedListener(new OnBroadcastItemViewClickedListener(this, mRefmarker));
        mFullScreenVideoFragment.setOverlayFragment(mBroadcastsOverlayCarousel);

        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(AMAZON_LIVE_LANDING_PAGE_OPENED), mRefmarker);

        showFullScreenVideoFragment();
    }

    /**
     * Click routing for the products overlay, bound to one broadcast at construction. Product and
     * tile clicks first record the clicked ASIN's index in a products row and then go to
     * productClicked; follow button clicks go to followButtonClicked, and any other button handles
     * itself through buttonClicked.
     */
    protected static class OnItemViewClickedListener implements android.support.v17.leanback.widget.OnItemViewClickedListener {
        private final AmazonLiveController mController;
        private final String mRefMarker;
        private final AmazonLiveBroadcastModel mBroadcast;

        public OnItemViewClickedListener(AmazonLiveController controller, String refMarker, AmazonLiveBroadcastModel broadcast) {
            mController = controller;
            mRefMarker = refMarker;
            mBroadcast = broadcast;
        }

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof ImageCarouselItem) {
                if (row instanceof  AmazonLiveProductsListRow) {
                    ((AmazonLiveProductsListRow)row).setLastClickedIndex(((AmazonLiveProductsListRow)row).getIndex(((ImageCarouselItem) item).getAsin()));
                }
                mController.productClicked((ImageCarouselItem) item, mBroadcast, mRefMarker);
            } else if (item instanceof AmazonLiveButton) {
                AmazonLiveButton button = (AmazonLiveButton) item;

                if (button.getButtonType() == FOLLOW) {
                    mController.followButtonClicked(button, itemViewHolder, mBroadcast);
                } else {
                    button.buttonClicked(mController, itemViewHolder, mBroadcast, mRefMarker);
                }
            }
        }
    }

    /**
     * Landing-carousel click routing: only broadcast items are forwarded, and any other item type
     * is ignored.
     */
    protected static class OnBroadcastItemViewClickedListener implements android.support.v17.leanback.widget.OnItemViewClickedListener {
        private final AmazonLiveController mController;
        private final String mRefMarker;

        public OnBroadcastItemViewClickedListener(AmazonLiveController controller, String refMarker) {
            mController = controller;
            mRefMarker = refMarker;
        }

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof AmazonLiveBroadcastCarouselItem) {
                mController.broadcastClicked((AmazonLiveBroadcastCarouselItem) item, mRefMarker);
            }
        }
    }

    /**
     * Priority is the broadcast extra, then broadcastId, then channelId; for example, an intent
     * with both ids and no extra fetches by broadcastId.
     */
    private void getLiveShow() {
        if (mCurrentBroadcast != null) {
            startVideoForBroadcast(mCurrentBroadcast);
        } else if (mBroadcastId != null) {
            startVideoForBroadcastId(mBroadcastId);
        } else {
            startVideoForChannelId(mChannelId);
        }
    }

    /**
     * A current broadcast from the same channel plays at once; otherwise the channel's recent
     * broadcasts are requested, and GetAmazonLiveShowsCallback starts this activity again with the
     * result. The 10-second fallback is posted whatever the request returns.
     */
    private void startVideoForChannelId(String channelId) {
        if (mGetAmazonLiveShowsCallback == null) {
            mGetAmazonLiveShowsCallback = new GetAmazonLiveShowsCallback(this);
        }

        // mCurrentBroadcast must have a non-null channel id when present, because equals is called
        // on it.
        if (mCurrentBroadcast != null && mCurrentBroadcast.getChannelId().equals(channelId)) {
            startVideoForBroadcast(mCurrentBroadcast);
        } else {
            mTvssAmazonLiveService.getRecentBroadcastsForChannels(
                Collections.singletonList(channelId),
                1,
                0L,
                mGetAmazonLiveShowsCallback
            );
            if (mMainLooperHandler == null) {
                mMainLooperHandler = new Handler(Looper.getMainLooper());
            }
            // TimeUnit.SECONDS.toMillis(10L) is 10000 ms; BroadcastNoResponseRunnable then shows
            // the slate only if the player is still not visible.
            mMainLooperHandler.postDelayed(new BroadcastNoResponseRunnable(this),
                    TimeUnit.SECONDS.toMillis(10L));
        }
    }

    /**
     * Same flow as the channel lookup, but for a single broadcast id, with the answer delivered to
     * GetAmazonLiveBroadcastCallback.
     */
    private void startVideoForBroadcastId(String broadcastId) {
        if (mGetAmazonLiveBroadcastCallback == null) {
            mGetAmazonLiveBroadcastCallback = new GetAmazonLiveBroadcastCallback(this);
        }

        if (mCurrentBroadcast != null && mCurrentBroadcast.getBroadcastId().equals(broadcastId)) {
            startVideoForBroadcast(mCurrentBroadcast);
        } else {
            mTvssAmazonLiveService.getBroadcast(
                broadcastId,
                mGetAmazonLiveBroadcastCallback
            );
            if (mMainLooperHandler == null) {
                mMainLooperHandler = new Handler(Looper.getMainLooper());
            }
            mMainLooperHandler.postDelayed(new BroadcastNoResponseRunnable(this),
                    TimeUnit.SECONDS.toMillis(10L));
        }
    }

    /**
     * Fallback run 10 s after a fetch: it shows the slate image when the player is not visible at
     * that moment, whether or not the request has answered. It holds the activity only through a
     * weak reference.
     */
    private static class BroadcastNoResponseRunnable implements Runnable {
        private final WeakReference<AmazonLiveActivity> mActivityRef;

        public BroadcastNoResponseRunnable(AmazonLiveActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (!mActivityRef.get().isFullscreenVideoVisible()) {
                Log.i(TAG, "Show default slate image due to no response");
                mActivityRef.get().showDefaultSlateImage();
            }
        }
    }

    /**
     * Handles a channel's recent broadcasts. An empty list shows the slate; the first entry is
     * played by starting this activity with the model only when it is LIVE or COMPLETE and no
     * player is visible, and any other state leaves the screen as it is.
     */
    protected class GetAmazonLiveShowsCallback extends SuccessErrorCallback<List<AmazonLiveBroadcastModel>> {
        private final WeakReference<AmazonLiveActivity> mActivity;

        public GetAmazonLiveShowsCallback(AmazonLiveActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(List<AmazonLiveBroadcastModel> broadcasts) {
            if (mActivity.get() == null) {
                return;
            }

            final AmazonLiveActivity activity = mActivity.get();

            if (broadcasts.isEmpty()) {
                Log.v(TAG, "No shows, showing default image.");
                activity.showDefaultSlateImage();
            } else {
                AmazonLiveBroadcastModel broadcast = broadcasts.get(0);

                if (BroadcastState.LIVE.equals(broadcast.getState()) ||
                    BroadcastState.COMPLETE.equals(broadcast.getState())) {

                    if (!isFullscreenVideoVisible()) {
                        Log.i(TAG, "New amazon live show, showing full screen video");
                        activity.startActivity(getAmazonLiveIntent(activity, activity.mRefmarker, broadcast, broadcast.getChannelId()));
                    }
                }
            }
        }

        @Override
        public void onError(Exception error) {
            // A failed channel lookup shows the slate image on this activity.
            showDefaultSlateImage();
        }
    }

    /**
     * Handles a single broadcast fetch; the fromCache flag is not consulted. The checks run in
     * order: a null result shows the slate, a blank URL in the PMR or Live tab flow records a
     * failure and finishes, and a LIVE or COMPLETE broadcast restarts this activity with the model
     * if no player is visible. A blank URL outside those two flows goes on to the state check.
     */
    protected class GetAmazonLiveBroadcastCallback implements CacheCheckedCallback<AmazonLiveBroadcastModel> {

        private final WeakReference<AmazonLiveActivity> mActivity;

        public GetAmazonLiveBroadcastCallback(AmazonLiveActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(AmazonLiveBroadcastModel broadcast, boolean fromCache) {

            if (mActivity.get() == null) {
                return;
            }

            final AmazonLiveActivity activity = mActivity.get();

            if (broadcast == null) {
                Log.v(TAG, "No broadcast, showing default image.");
                activity.showDefaultSlateImage();
            } else if (StringUtils.isBlank(broadcast.getUrl()) && isPmrRedirect()) {
                // PMR flow - broadcast exists but has no video URL
                Log.i(TAG, "Ignore PMR content with empty url.");
                handlePmrFailure();
                return;
            } else if (StringUtils.isBlank(broadcast.getUrl()) && isLiveTabRedirect()) {
                // Live tab flow - broadcast exists but has no video URL
                Log.i(TAG, "Ignore Live tab content with empty url.");
                handleLiveTabFailure();
                return;
            } else if (BroadcastState.LIVE.equals(broadcast.getState()) ||
                       BroadcastState.COMPLETE.equals(broadcast.getState())) {

                if (!isFullscreenVideoVisible()) {
                    Log.i(TAG, "New amazon live broadcast, showing full screen video");
                    activity.startActivity(getAmazonLiveIntent(activity, activity.mRefmarker, broadcast, broadcast.getChannelId()));
                }
            }
        }

        @Override
        public void onCancel() {
            // A cancelled fetch finishes the activity in the PMR or Live tab flow and otherwise
            // leaves the screen unchanged, without a slate.
            Log.w(TAG, "Get broadcast cancelled");
            if (isPmrRedirect()) {
                handlePmrFailure();
            }
            if (isLiveTabRedirect()) {
                handleLiveTabFailure();
            }
        }
        @Override
        public void onError(Exception error) {
            // On error, the PMR and Live tab flows finish the activity; any other launch shows the
            // slate image.
            Log.w(TAG, "Get broadcast error: " + error.getMessage());
            if (isPmrRedirect()) {
                handlePmrFailure();
            } else if (isLiveTabRedirect()) {
                handleLiveTabFailure();
            } else {
                showDefaultSlateImage();
            }
        }

        /**
         * Records the failure metric, then finishes through runOnUiThread, which runs the finish
         * at once on the UI thread and posts it from any other thread.
         */
        private void handlePmrFailure() {
            logPmrMetric(PMR_PLAY_REQUEST_FAILED);
            mActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.get().finish();
                }
            });
        }

        /**
         * Same as the PMR failure path, but records the Live tab failure metric.
         */
        private void handleLiveTabFailure() {
            logPmrMetric(LIVE_TAB_PLAY_REQUEST_FAILED);
            mActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.get().finish();
                }
            });
        }

    }

    /**
     * Builds broadcast mode from scratch. A live broadcast gets the ID3 or polling event producer
     * and stream type 1, a COMPLETE one gets the VOD producer and stream type 2, and any other
     * state returns with nothing shown. After that the player, products carousel, follow flag,
     * chat panel and viewer count are set up in that order.
     */
    public void startVideoForBroadcast(final AmazonLiveBroadcastModel broadcast) {
        BroadcastEventProducer broadcastEventProducer;
        int streamType;
        if (broadcast.isLive()) {
            broadcastEventProducer = getLiveBroadcastEventProducer(broadcast.getBroadcastId());
            streamType = 1;
        } else if (BroadcastState.COMPLETE.equals(broadcast.getState())) {
            broadcastEventProducer = new VODBroadcastEventProducer(broadcast.getBroadcastId(), mTvssAmazonLiveService);
            streamType = 2;
        } else {
            return;
        }

        // Progress notification and the video type depend on the state being exactly LIVE; any
        // other state that gets this far is handled as VOD.
        boolean videoNotifyProgress = !BroadcastState.LIVE.equals(broadcast.getState());
        String videoType = BroadcastState.LIVE.equals(broadcast.getState()) ? "amazonlive" : "amazonliveVOD";

        mFullScreenVideoFragment = FullScreenExoplayerFragment.newInstance(broadcast.getUrl(), null, videoType, broadcast.getShowFeatureGroup(), streamType,
                new AmazonLiveVideoMetricCustomizer(broadcast, mRefmarker, mWeblabHelper), videoNotifyProgress, false, broadcast.getSponsoredImageUrl());
        mFullScreenVideoFragment.addVideoPlaybackListener(new BroadcastEndedListener());
        mFullScreenVideoFragment.setListener(new FullScreenVideoFragmentListener());

        // The producer is also registered with the player when it is an ExoplayerEventListener,
        // and the ID3 producer additionally receives the stream metadata.
        if (broadcastEventProducer instanceof ExoplayerEventListener) {
            mFullScreenVideoFragment.addVideoPlaybackListener((ExoplayerEventListener)broadcastEventProducer);
        }

        if (broadcastEventProducer instanceof ID3BroadcastEventProducer) {
            mFullScreenVideoFragment.setMetadataListener((ID3BroadcastEventProducer)broadcastEventProducer);
        }

        // Chat counts as allowed unless the status is DISABLED or MODERATED, so a null status
        // counts as allowed; the carousel receives this flag.
        boolean chatStatus = (broadcast.getChatStatus() == ChatStatus.DISABLED || broadcast.getChatStatus() == ChatStatus.MODERATED) ? false : true;

        // Computed from the layout weights; -1 when either view is missing.
        int shadowOverlayHeight = getShadowOverlayHeight();

        AmazonLiveFullScreenVideoOverlayCarousel carouselFragment = AmazonLiveFullScreenVideoOverlayCarousel.newInstance(broadcast, mRefmarker, shadowOverlayHeight, chatStatus);
        carouselFragment.setBroadcastEventProducer(broadcastEventProducer);
        carouselFragment.setOnItemViewClickedListener(new OnItemViewClickedListener(this, mRefmarker, broadcast));
        mFullScreenVideoFragment.setOverlayFragment(carouselFragment);
        // Stored before checkAndEnableFollow runs, so the follow flag is set on this new carousel.
        mProductsOverlayCarousel = carouselFragment;

        checkAndEnableFollow(broadcast);

        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(AMAZON_LIVE_SHOW_OPENED), mRefmarker);

        // Runs after mFullScreenVideoFragment is assigned, since updateChatWebviewFragment returns
        // early when there is no player.
        updateChatWebviewFragment(broadcast);

        showFullScreenVideoFragment();

        // Also needs the player assigned above, because the producer is handed to it; for a
        // non-live broadcast it only stops the previous producer.
        setBroadcastConcurrentViewersProducer(broadcast);

        carouselFragment.setCarouselLoadedCallback(new Callback<Void>() {
            @Override
            public void onSuccess(Void arg) {
                // A live broadcast whose chat is allowed and whose status is null or ENABLED
                // switches to the split layout with buttons on the UI thread; otherwise the
                // buttons row is added only when follow is enabled, and the follow status is
                // fetched either way.
                if (chatStatus && broadcast.isLive() && (broadcast.getChatStatus() == null || ChatStatus.ENABLED.equals(broadcast.getChatStatus()))) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setShadowOverlayVisibility(View.VISIBLE);
                            AmazonLiveActivity.this.findViewById(R.id.shadow_full_screen_video_overlay_fragment_container).bringToFront();
                            carouselFragment.addButtonsRow();
                            carouselFragment.toggleFullScreen(false);
                        }
                    });
                } else if (isFollowEnabled()) {
                    carouselFragment.addButtonsRow();
                }
                updateFollowStatus(broadcast);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(final Exception error) {
            }
        });
    }

    /**
     * Fades out the slate image and its text if they are showing, then adds the player fragment to
     * the main container with a state-loss-tolerant commit.
     */
    public void showFullScreenVideoFragment() {
        if (mSlateImageView.getVisibility() == View.VISIBLE) {
            ViewUtils.hideView(mSlateImageView, View.GONE,
                getResources().getInteger(R.integer.standard_view_animation_duration_ms), 0, false);
            mSlateImageTextView.setVisibility(View.GONE);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.amazonLiveMainCarouselContainer, mFullScreenVideoFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Goes back from a broadcast to the landing carousel, but only when the products overlay is
     * visible on a player and the screen began in landing mode. The chat is torn down and its
     * watchdog cancelled before the overlay is swapped, so no chat from the old broadcast remains;
     * the return value tells the BACK key whether it was handled.
     */
    public boolean showAmazonLiveLanding() {
        boolean showingProductOverlayCarousel = mFullScreenVideoFragment != null && mProductsOverlayCarousel != null && mProductsOverlayCarousel.isVisible();
        if (showingProductOverlayCarousel && mBroadcastsOverlayCarousel != null) {
            tearDownChat();

            if (mChatViewLoadedTask != null) {
                mChatViewLoadedTask.cancel();
                mChatViewLoadedTask = null;
            }

            setShadowOverlayVisibility(View.GONE);
            mFullScreenVideoFragment.updateOverlayFragment(mBroadcastsOverlayCarousel);
            mFullScreenVideoFragment.showBlackBottomGradient();
            mFullScreenVideoFragment.showVideoDescription();
            mFullScreenVideoFragment.hideController();
            return true;
        }
        return false;
    }

    /**
     * Shared by the PMR and Live tab flows for their request-received and request-failed action
     * metrics.
     */
    private void logPmrMetric(ActionImpressionMetricType metricType) {
        ActionImpressionMetric metric = new ActionImpressionMetric(metricType);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
    }

    /**
     * Nothing is recorded without a rank; the rank is reported as colIndex alongside the ref
     * marker and ids.
     */
    private void logPmrNexusMetric(NexusActionMetricType metricType, String refmarker, String broadcastId, String channelId, String pmrRank) {
        if (pmrRank == null) {
            return;
        }
        NexusMetric metric = new NexusMetric(metricType);
        metric.addAttributeIfNotNull("buttonType", "AmazonLivePmr");
        metric.addAttributeIfNotNull("colIndex", pmrRank);
        metric.addAttributeIfNotNull("refMarker", refmarker);
        metric.addAttributeIfNotNull("broadcastId", broadcastId);
        metric.addAttributeIfNotNull("channelId", channelId);
        mNexusMetricsLogger.recordNexusMetric(metric);
    }

    /**
     * An exact match against one fixed ref marker value; a null ref is false.
     */
    private boolean isPmrRedirect() {
        return mRefmarker != null && mRefmarker.equals("pmr_FTV_HT_HT");
    }

    private boolean isLiveTabRedirect() {
        return mRefmarker != null && mRefmarker.equals("pmr_FTV_LT_LT");
    }

    /**
     * Loads the slate image into the view with a black placeholder. Only a successful load fades
     * the image in over 500 ms and shows the no-show message; a load error is just logged and the
     * message stays hidden.
     */
    public void showDefaultSlateImage() {
        Picasso.with(this)
            .load(mDefaultSlateImageUrl)
            .placeholder(R.color.black90)
            .into(mSlateImageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    ViewUtils.fadeInView(mSlateImageView, 500, 0);
                    mSlateImageTextView.setText(mNoShowMessage);
                    mSlateImageTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    Log.e(TAG, "Error in loading default Amazon Live slate image when there is no show");
                }
            });
    }

    /**
     * The fetch callbacks and the no-response fallback use this to ignore results once a player is
     * showing.
     */
    private boolean isFullscreenVideoVisible() {
        return mFullScreenVideoFragment != null && mFullScreenVideoFragment.isVisible();
    }

    /**
     * Screen-level app navigation is off, and no direction reports further navigable views.
     */
    @Override
    protected boolean isAppNavEnabled() {
        return false;
    }

    @Override
    public boolean hasMoreNavigableViews(int direction) {
        return false;
    }

    private boolean isAmazonLiveLandingPage() {
        return mChannelId != null ? mChannelId.equals("amazonLiveLandingPage") : false;
    }

    /**
     * The T1 treatment reads broadcast events from ID3 metadata in the stream; any other treatment
     * polls the service.
     */
    private BroadcastEventProducer getLiveBroadcastEventProducer(String broadcastId) {
        if (mWeblabHelper.getTreatment(WebLab.AMAZON_LIVE_ID3_TAG) == T1) {
            return new ID3BroadcastEventProducer(broadcastId, getErrorLogger(), this);
        } else {
            return getPollingEventProducer(broadcastId);
        }
    }

    public PollingBroadcastEventProducer getPollingEventProducer(String broadcastId) {
        return new PollingBroadcastEventProducer(broadcastId, mTvssAmazonLiveService);
    }


    /**
     * Clicks are ignored until follow is enabled and a status response with its csrf token has
     * arrived. The button view's activated state stands for "following", so an activated view
     * unfollows and any other starts a follow.
     */
    @Override
    public void followButtonClicked(AmazonLiveButton button, Presenter.ViewHolder itemViewHolder, AmazonLiveBroadcastModel broadcast) {
        if (!isFollowEnabled()) {
            return;
        }

        if (mGetFollowStatusResponse == null) {
            Log.e(TAG, "Follow auth token is not yet received");
            return;
        }

        if (itemViewHolder.view.isActivated()) {
            unfollow(button, itemViewHolder, broadcast);
        } else {
            startFollow(button, itemViewHolder, broadcast);
        }
    }

    /**
     * The ref tag is the prefix string resource with the broadcast id appended, so each
     * broadcast's follow actions carry a distinct tag.
     */
    private String getFollowReftag(String broadcastId) {
        return getString(R.string.follow_reftag_prefix) + broadcastId;
    }

    /**
     * Fetches whether the user follows the broadcast's entity, sending the ref tag and the current
     * time in milliseconds as a string. On success the response is kept for later requests and the
     * follow button's activated state is set on the UI thread; on failure the error is only logged
     * and follow clicks stay ignored.
     */
    private void updateFollowStatus(AmazonLiveBroadcastModel broadcast) {
        if (!isFollowEnabled()) {
            return;
        }

        GetFollowStatusRequest request = GetFollowStatusRequest.builder()
                .entityId(broadcast.getFollowEntityId())
                .entityType(broadcast.getFollowEntityType())
                .ref(getFollowReftag(broadcast.getBroadcastId()))
                .timestamp(Long.toString(System.currentTimeMillis()))
                .build();
        mFollowService.getFollowStatus(request, new SuccessErrorCallback<GetFollowStatusResponse>() {
            @Override
            public void onSuccess(GetFollowStatusResponse getFollowStatusResponse) {
                mGetFollowStatusResponse = getFollowStatusResponse;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProductsOverlayCarousel.setFollowButtonActivated(mGetFollowStatusResponse.isFollowing());
                    }
                });
            }

            @Override
            public void onError(Exception error) {
                Log.e(TAG, "Get follow status failed: " + error.getMessage());
            }
        });
    }

    /**
     * Fetches a page, pulls the CSRF token out of it and sends the follow message for
     * mCurrentBroadcast as it stands when the response arrives. A parse failure is logged as IE152
     * and the message is still sent with an empty token; a fetch error is logged as IE151 and
     * nothing is sent.
     */
    private void getCSRFToken() {
        mAmazonLiveService.getCSRFToken(
            new SuccessErrorCallback<SimpleAPIResponse>() {
                @Override
                public void onSuccess(SimpleAPIResponse response) {
                    String csrfToken = "";
                    try {
                        csrfToken = parseHtmlForCsrfToken(response);
                    } catch (StringIndexOutOfBoundsException e) {
                        mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE152, e));
                    }
                    sendFollowMessageWithCSRFToken(mCurrentBroadcast, csrfToken);
                }

                @Override
                public void onError(Exception error) {
                    mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE151, error));
                }
            });
    }

    /**
     * Example: for content <x v="abc">, the first quote is at 4 so csrfStart is 5, the search from
     * 6 finds the closing quote at 8, and the result is "abc". With no quote at all, csrfStart
     * becomes 0, the end search returns -1, and substring throws StringIndexOutOfBoundsException,
     * which getCSRFToken catches.
     */
    final String parseHtmlForCsrfToken(SimpleAPIResponse response) {
        String content = response.getRawResponse();
        // The token is the text between the first pair of double quotes
        int csrfStart = content.indexOf('"') + 1;
        int csrfEnd = content.indexOf('"', csrfStart + 1);
        return content.substring(csrfStart, csrfEnd);
    }

    /**
     * Sends the follow message for the broadcast id with the given token; the success response is
     * parsed into SendFollowMessageForBroadcastResponse, and an error is logged as IE150.
     */
    final void sendFollowMessageWithCSRFToken(AmazonLiveBroadcastModel broadcast, String csrfToken) {
        SendFollowMessageForBroadcastRequest request = SendFollowMessageForBroadcastRequest.builder()
                .broadcastId(broadcast.getBroadcastId())
                .csrfToken(csrfToken)
                .build();
        mAmazonLiveService.sendFollowMessage(
            request,
            new SuccessErrorCallback<SimpleAPIResponse>() {
                @Override
                public void onSuccess(SimpleAPIResponse value) {
                    SendFollowMessageForBroadcastResponse response = value.get(SendFollowMessageForBroadcastResponse.class);
                }

                @Override
                public void onError(Exception error) {
                    mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE150, error));
                }
            });
    }

    /**
     * Posts a follow using the status response's csrf value as the auth token. Only on success are
     * the button and the cached following flag set on the UI thread, and under the
     * send-follow-message weblab the CSRF fetch then starts; a failure is only logged and the
     * button is left unchanged.
     */
    private void startFollow(AmazonLiveButton button, Presenter.ViewHolder itemViewHolder, AmazonLiveBroadcastModel broadcast) {
        PostFollowResquest request = PostFollowResquest.builder()
                .authToken(mGetFollowStatusResponse.getCsrf())
                .entityId(broadcast.getFollowEntityId())
                .entityType(broadcast.getFollowEntityType())
                .ref(getFollowReftag(broadcast.getBroadcastId()))
                .build();
        mFollowService.postFollow(request, new SuccessErrorCallback<PostFollowResponse>() {
            @Override
            public void onSuccess(PostFollowResponse postFollowResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        button.setActivate(itemViewHolder, true);
                        mGetFollowStatusResponse.setFollowing(true);
                    }
                });
                if (mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_SENDFOLLOWMESSAGE).equals(T1)) {
                    getCSRFToken();
                }
            }

            @Override
            public void onError(Exception error) {
                Log.i(TAG, "Start follow failed: " + error.getMessage());
            }
        });
    }

    /**
     * Mirror of startFollow for removing a follow: on success the button is deactivated and the
     * cached flag cleared on the UI thread, and a failure is only logged.
     */
    private void unfollow(AmazonLiveButton button, Presenter.ViewHolder itemViewHolder, AmazonLiveBroadcastModel broadcast) {
        DeleteFollowRequest request = DeleteFollowRequest.builder()
                .authToken(mGetFollowStatusResponse.getCsrf())
                .entityId(broadcast.getFollowEntityId())
                .entityType(broadcast.getFollowEntityType())
                .ref(getFollowReftag(broadcast.getBroadcastId()))
                .build();
        mFollowService.deleteFollow(request, new SuccessErrorCallback<DeleteFollowResponse>() {
            @Override
            public void onSuccess(DeleteFollowResponse deleteFollowResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        button.setActivate(itemViewHolder, false);
                        mGetFollowStatusResponse.setFollowing(false);
                    }
                });
            }

            @Override
            public void onError(Exception error) {
                Log.i(TAG, "Unfollow Error");
            }
        });
    }
    /**
     * Linear search of the cached landing items using a null-safe string comparison; returns null
     * when the id is absent or the cache was never filled.
     */
    protected AmazonLiveBroadcastModel getBroadcastModelForBroadcastId(String broadcastId) {
        for (AmazonLiveBroadcastCarouselItem item : mBroadcastCarouselItems) {
            if (item.getBroadcast() != null && StringUtils.equals(item.getBroadcast().getBroadcastId(), broadcastId)) {
                return item.getBroadcast();
            }
        }
        return null;
    }

    /**
     * An automatic advance is recorded as CARD_AUTO_PLAY and a user pick as CARD_CLICKED, and null
     * attributes are skipped.
     */
    final void recordUpNextItemClickToNexus(String cardType, String origin, String name, String broadcastId, String broadcastState, String channelId, String refMarker, boolean autoplay) {
        NexusActionMetricType nexusActionMetricType = autoplay == true ? NexusActionMetricType.CARD_AUTO_PLAY : NexusActionMetricType.CARD_CLICKED;
        NexusMetric nexusMetric = new NexusMetric(nexusActionMetricType);
        nexusMetric.addAttributeIfNotNull("cardType", cardType);
        nexusMetric.addAttributeIfNotNull("Origin", origin);
        nexusMetric.addAttributeIfNotNull("Name", name);
        nexusMetric.addAttributeIfNotNull("broadcastId", broadcastId);
        nexusMetric.addAttributeIfNotNull("broadcastState", broadcastState);
        nexusMetric.addAttributeIfNotNull("channelId", channelId);
        nexusMetric.addAttributeIfNotNull("refMarker", refMarker);
        mNexusMetricsLogger.recordNexusMetric(nexusMetric);
    }

    /**
     * Removes the up-next overlay and shows the player again in one transaction, then has the
     * player drop its fade-to-black and restart.
     */
    final void removeUpNextScreenAndRestartVideo(final UpNextFragment fragment) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .show(mFullScreenVideoFragment)
                    .commitAllowingStateLoss();
        mFullScreenVideoFragment.removeFadeToBlackAndRestartVideo();
    }

    /**
     * Switches the existing shared player to another broadcast without creating a new player. The
     * producer and stream type are chosen as in startVideoForBroadcast, and it returns early for
     * other states or when there is no player. The new products carousel always receives true for
     * chat, and the loaded callback below then decides the layout from the broadcast's live state
     * and chat status.
     */
    private void updateProductOverlayCarousel(final AmazonLiveBroadcastModel broadcast) {
        BroadcastEventProducer broadcastEventProducer;
        int streamType;

        if (broadcast.isLive()) {
            broadcastEventProducer = getLiveBroadcastEventProducer(broadcast.getBroadcastId());
            streamType = 1;
        } else if (BroadcastState.COMPLETE.equals(broadcast.getState())) {
            broadcastEventProducer = new VODBroadcastEventProducer(broadcast.getBroadcastId(), mTvssAmazonLiveService);
            streamType = 2;
        } else {
            return;
        }

        boolean videoNotifyProgress = !broadcast.isLive();

        if (mFullScreenVideoFragment == null) {
            return;
        }
        // Only recorded (stream type 2) broadcasts show the player controls here; live ones keep
        // them hidden.
        if (streamType != 1) {
            mFullScreenVideoFragment.showController();
        }
        mFullScreenVideoFragment.hideBlackBottomGradient();
        mFullScreenVideoFragment.setVideoNotifyProgress(videoNotifyProgress);
        // Listeners are added to the player on each switch, alongside any added for earlier
        // broadcasts.
        mFullScreenVideoFragment.addVideoPlaybackListener(new BroadcastEndedListener());
        mFullScreenVideoFragment.setListener(new FullScreenVideoFragmentListener());

        if (broadcastEventProducer instanceof ExoplayerEventListener) {
            mFullScreenVideoFragment.addVideoPlaybackListener((ExoplayerEventListener)broadcastEventProducer);
        }
        if (broadcastEventProducer instanceof ID3BroadcastEventProducer) {
            mFullScreenVideoFragment.setMetadataListener((ID3BroadcastEventProducer)broadcastEventProducer);
        }

        int shadowOverlayHeight = getShadowOverlayHeight();

        mProductsOverlayCarousel = AmazonLiveFullScreenVideoOverlayCarousel.newInstance(broadcast, mRefmarker, shadowOverlayHeight, true);
        // Runs after the new carousel is stored so the follow flag lands on it, and before the
        // overlay is swapped in.
        checkAndEnableFollow(broadcast);
        mProductsOverlayCarousel.setBroadcastEventProducer(broadcastEventProducer);
        mProductsOverlayCarousel.setOnItemViewClickedListener(new OnItemViewClickedListener(this, mRefmarker, broadcast));
        mFullScreenVideoFragment.updateOverlayFragment(mProductsOverlayCarousel);
        mFullScreenVideoFragment.hideVideoDescription();
        mProductsOverlayCarousel.setCarouselLoadedCallback(new Callback<Void>() {
            @Override
            public void onSuccess(Void arg) {
                // Same layout choice as in startVideoForBroadcast: a live broadcast with null or
                // ENABLED chat gets the split layout with buttons, and otherwise buttons appear
                // only for follow.
                if ( broadcast.isLive() && (broadcast.getChatStatus() == null || ChatStatus.ENABLED.equals(broadcast.getChatStatus()))) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setShadowOverlayVisibility(View.VISIBLE);
                            AmazonLiveActivity.this.findViewById(R.id.shadow_full_screen_video_overlay_fragment_container).bringToFront();
                            mProductsOverlayCarousel.addButtonsRow();
                            mProductsOverlayCarousel.toggleFullScreen(false);
                        }
                    });
                } else if (isFollowEnabled()) {
                    mProductsOverlayCarousel.addButtonsRow();
                }
                updateFollowStatus(broadcast);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(final Exception error) {
            }
        });
    }

    /**
     * Values other than GONE, INVISIBLE and VISIBLE are ignored, as is a layout without the shadow
     * view.
     */
    private void setShadowOverlayVisibility(int visibility) {
        if (!isValidVisibility(visibility)) {
            return;
        }

        View shadowOverlay = findViewById(R.id.shadow_full_screen_video_overlay_fragment_container);
        if (shadowOverlay != null) {
            shadowOverlay.setVisibility(visibility);
        }
    }

    /**
     * Reports GONE when the shadow view is missing, so toggleFullScreen then computes VISIBLE.
     */
    private int getShadowOverlayVisibility() {
        View shadowOverlay = findViewById(R.id.shadow_full_screen_video_overlay_fragment_container);

        if (shadowOverlay != null) {
            return shadowOverlay.getVisibility();
        }

        return View.GONE;
    }

    /**
     * The height is the share of the display not taken by the shadow overlay's layout weight:
     * (weightSum − shadowWeight) / weightSum × display height. Example: weightSum 10, shadow
     * weight 3 and a 1080-pixel display give 0.7 × 1080 = 756. The result is -1 when either view
     * is missing.
     */
    private int getShadowOverlayHeight() {
        View shadowOverlay = findViewById(R.id.shadow_full_screen_video_overlay_fragment_container);
        View mainLinearLayout = findViewById(R.id.amazon_live_shadow_container);

        if (shadowOverlay != null && mainLinearLayout != null) {
            float shadowOverlayLayoutWeight = ((LinearLayout.LayoutParams)shadowOverlay.getLayoutParams()).weight;
            float totalLayoutWeight = ((LinearLayout) mainLinearLayout).getWeightSum();
            int display_height = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                                     .getDefaultDisplay()
                                     .getHeight();
            return (int) (((totalLayoutWeight - shadowOverlayLayoutWeight)/totalLayoutWeight) * display_height);
        }

        return -1;
    }

    /**
     * Scans the cached landing items for the given broadcast and returns the first hit, or null
     * when none match.
     */
    private AmazonLiveBroadcastCarouselItem getBroadcastCarouselItem(AmazonLiveBroadcastModel broadcast) {
        for (AmazonLiveBroadcastCarouselItem item : mBroadcastCarouselItems) {
            if (item.getBroadcast().getBroadcastId() == broadcast.getBroadcastId()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Plays the up-next pick in the same player. The up-next item's campaign id is taken as a
     * broadcast id and looked up in the cache, and nothing happens if it is not found. The old
     * chat is torn down before updateChatWebviewFragment builds one for the next broadcast, and
     * the final metric describes the broadcast passed in rather than the next one.
     */
    final void playNextVideo(Object object, AmazonLiveBroadcastModel broadcast, UpNextFragment fragment, String cardType, String origin, boolean autoPlay) {
        AmazonLiveBroadcastModel nextBroadcast = getBroadcastModelForBroadcastId(((UpNextItem) object).getNextActionItem().getCampaignId());
        if (nextBroadcast == null) {
            return;
        }
        mCurrentBroadcast = nextBroadcast;

        final String videoType = mCurrentBroadcast.isLive() ? "amazonlive" : "amazonliveVOD";
        AmazonLiveBroadcastCarouselItem carouselItem = getBroadcastCarouselItem(mCurrentBroadcast);
        // The carousel item supplies the card background, with a transparent drawable when it has
        // none.
        Drawable cardBackground = carouselItem.getBackground() != null ? carouselItem.getBackground() : new ColorDrawable(Color.TRANSPARENT);

        mFullScreenVideoFragment.updateVideoView(videoType, mCurrentBroadcast.getUrl(), mCurrentBroadcast.getSlateImageUrl(), mCurrentBroadcast.getShowFeatureGroup(),
                                                 cardBackground, new AmazonLiveVideoMetricCustomizer(mCurrentBroadcast, mRefmarker, mWeblabHelper));
        updateProductOverlayCarousel(mCurrentBroadcast);
        tearDownChat();
        updateChatWebviewFragment(mCurrentBroadcast);
        setBroadcastConcurrentViewersProducer(nextBroadcast);
        removeUpNextScreenAndRestartVideo(fragment);
        recordUpNextItemClickToNexus(cardType, origin, broadcast.getBroadcastTitle(), broadcast.getBroadcastId(), broadcast.getState().name(), broadcast.getChannelId(), mRefmarker, autoPlay);
    }

    /**
     * Any previous producer is stopped first. A new one is created only for a live broadcast with
     * a player, so after a switch to a recorded broadcast the field still points at the stopped
     * producer, which onPause and onResume go on toggling.
     */
    private void setBroadcastConcurrentViewersProducer(AmazonLiveBroadcastModel broadcast) {
        if (broadcastConcurrentViewersProducer != null) {
            broadcastConcurrentViewersProducer.stop();
        }
        if (!broadcast.isLive() || mFullScreenVideoFragment == null) {
            return;
        }
        broadcastConcurrentViewersProducer = new BroadcastConcurrentViewersProducer(broadcast.getBroadcastId(), mTvssAmazonLiveService);
        mFullScreenVideoFragment.setBroadcastConcurrentViewersProducer(broadcastConcurrentViewersProducer);
    }

    private boolean isValidVisibility(int visibility) {
        return visibility == View.GONE || visibility == View.INVISIBLE || visibility == View.VISIBLE;
    }

    /**
     * When playback ends, the screen returns to the landing carousel unless that carousel is
     * already visible or the activity is finishing; showAmazonLiveLanding does nothing for a
     * screen that did not begin in landing mode.
     */
    protected class BroadcastEndedListener extends ExoplayerEventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                if (mBroadcastsOverlayCarousel != null && mBroadcastsOverlayCarousel.isVisible()) {
                    return;
                }
                if(!isFinishing()) {
                    showAmazonLiveLanding();
                }
            }
        }
    }

    /**
     * Adds broadcast details to the player's video metrics. Both constructors throw
     * NullPointerException, with the field name as the message, for a null broadcast, ref marker
     * or weblab helper; the ASIN is optional and stays null with the three-argument constructor.
     */
    public static class AmazonLiveVideoMetricCustomizer implements VideoMetricCustomizer {

        @NonNull
        private final AmazonLiveBroadcastModel mBroadcast;

        @NonNull
        private final String mRefMarker;

        @NonNull
        private final transient WeblabHelper mWeblabHelper;

        private String mAsin;

        public AmazonLiveVideoMetricCustomizer(AmazonLiveBroadcastModel broadcast,
                                               String refMarker,
                                               WeblabHelper weblabHelper,
                                               String asin) {
            if (broadcast == null) {
                throw new NullPointerException("mBroadcast");
            }
            if (refMarker == null) {
                throw new NullPointerException("mRefMarker");
            }
            if (weblabHelper == null) {
                throw new NullPointerException("mWeblabHelper");
            }
            mBroadcast = broadcast;
            mRefMarker = refMarker;
            mWeblabHelper = weblabHelper;
            mAsin = asin;
        }

        public AmazonLiveVideoMetricCustomizer(AmazonLiveBroadcastModel broadcast,
                                               String refMarker,
                                               WeblabHelper weblabHelper) {
            if (broadcast == null) {
                throw new NullPointerException("mBroadcast");
            }
            if (refMarker == null) {
                throw new NullPointerException("mRefMarker");
            }
            if (weblabHelper == null) {
                throw new NullPointerException("mWeblabHelper");
            }
            mBroadcast = broadcast;
            mRefMarker = refMarker;
            mWeblabHelper = weblabHelper;
        }

        /**
         * Builds a VIDEO_WATCHED time-span metric whose suffix joins, with "_", a landing part,
         * the video type and the caller's suffix. A ref marker ending in "amazonLiveLP"
         * contributes "amazonLiveLandingPage" and any other ref contributes an empty string; the
         * joined suffix then goes through removePrefixFromMetricSuffix with the same separator.
         */
        @Override
        public TimeSpanMetric getTimeSpanMetric(long timeWatchedMillis, String metricSuffix) {
            TimeSpanMetric timeSpanMetric = new TimeSpanMetric(TimeSpanMetricType.VIDEO_WATCHED, timeWatchedMillis);
            String videoType = mBroadcast.isLive() ? "amazonlive" : "amazonliveVOD";
            String suffix = com.amazon.shoptv.util.StringUtils.concatenateWithSeparator(
                    "_",
                    mRefMarker.endsWith("amazonLiveLP") ? "amazonLiveLandingPage" : "",
                    videoType,
                    metricSuffix);
            suffix = MetricsUtil.removePrefixFromMetricSuffix("_", suffix);
            timeSpanMetric.setSuffix(suffix);
            return timeSpanMetric;
        }

        /**
         * Adds the shared attributes, then the watched time in milliseconds as a string, for
         * example "45000" for 45 s watched.
         */
        @Override
        public void updateNexusDurationMetric(NexusMetric metric, long timeWatchedMillis, long videoDurationMillis) {
            updateNexusMetric(metric);
            metric.addAttributeIfNotNull("VideoDurationWatchedMilliseconds", String.valueOf(timeWatchedMillis));
            if (videoDurationMillis > 0) {
                // Only a positive video duration is reported
                metric.addAttributeIfNotNull("VideoDurationMilliseconds", String.valueOf(videoDurationMillis));
            }
        }

        /**
         * Tags a Nexus metric with the video type, ASIN, ref marker, title, ids and state; a null
         * ASIN is skipped, and the broadcast's state must be non-null because name() is called on
         * it.
         */
        @Override
        public void updateNexusMetric(NexusMetric metric) {
            metric.addAttributeIfNotNull("VideoType", mBroadcast.isLive() ? "amazonlive" : "amazonliveVOD");
            metric.addAttributeIfNotNull("asin", mAsin);
            metric.addAttributeIfNotNull("refMarker", mRefMarker);
            metric.addAttributeIfNotNull("Name", mBroadcast.getBroadcastTitle());
            metric.addAttributeIfNotNull("broadcastId", mBroadcast.getBroadcastId());
            metric.addAttributeIfNotNull("channelId", mBroadcast.getChannelId());
            metric.addAttributeIfNotNull("broadcastState", mBroadcast.getState().name());
        }
    }
}
