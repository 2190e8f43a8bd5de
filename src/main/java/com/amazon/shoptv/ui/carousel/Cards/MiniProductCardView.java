/*
 * Renders one carousel item as a focusable card with a Picasso-loaded hero image, optional badges,
 * a list price or lightning-deal price with a countdown, an optional single-button menu and, when
 * autoplay is enabled, a hero video that starts after focus settles. The host sets the enable
 * flags and layout params, then calls bind(item) for each item and unBind() when the card is
 * recycled or detached. Gaining focus resizes the card and schedules a delayed preload on a
 * java.util.Timer; the preload hops to the UI thread, calls the product service, and may start the
 * video through playVideoOnFocus. Deal status updates reach a listener registered for the bound
 * asin and re-render the deal views, as does each setSelected call. A click opens the QuickSim
 * activity, or presses the menu button when the menu is open; a long press opens the detail
 * activity; both stop the video and record metrics chosen by the item's ref.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.BaseCardView;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.model.Deal;
import com.amazon.shoptv.model.DealStatusInfo;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealState;
import com.amazon.shoptv.ui.carousel.MiniProductCardViewLayoutParams;
import com.amazon.shoptv.ui.carousel.MiniProductDealPriceView;
import com.amazon.shoptv.ui.carousel.MiniProductPriceView;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.quicksim.QuickSimActivity;
import com.amazon.shoptv.ui.video.ExoplayerEventListener;
import com.amazon.shoptv.ui.video.StandardVideoMetricCustomizer;
import com.amazon.shoptv.ui.video.VideoView;
import com.amazon.shoptv.ui.view.components.BestSellerBadgeView;
import com.amazon.shoptv.ui.view.components.LightningDealsProgressView;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.MapUtil;
import com.amazon.shoptv.util.ProductUtils;
import com.amazon.shoptv.util.ViewUtils;
import com.amazon.shoptv.util.WeblabHelper;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

@SuppressWarnings({"VariableFirstUseNotInitialized", "deprecation"})
public class MiniProductCardView extends BaseCardView {

    private static final String TAG = MiniProductCardView.class.getCanonicalName();

    // Filled from the host activity's Dagger component in initialize; used for metrics, product
    // preloading and deal status registration.
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject PageLoadMetricsController mPageLoadMetricsController;
    @Inject ProductService mProductService;
    @Inject PlatformInfo mPlatformInfo;
    @Inject PiPVideoService mPiPVideoService;
    @Inject ErrorLogger mErrorLogger;
    @Inject WeblabHelper mWeblabHelper;
    @Inject DealsStatusUpdateService mDealsStatusUpdateService;
    @Inject ClickStreamLogger mClickStreamMetricsLogger;

    // Same context the card was built with; preloadProductAndPlayVideo and openQuickSimActivity
    // cast it to an activity type.
    private Context mContext;
    private RelativeLayout mMainLayout;
    private LinearLayout mMenu;
    private ImageButton mMenuIcon;
    // Holds zero or one entry, because setupPrivateFields throws for more; each entry becomes one
    // button in mMenuButtons.
    private CarouselMenuItem[] mMenuItems;
    private ImageView mMainImage;
    // Created in bind only for a valid lightning deal; unBind and DealCountDownTimer.onFinish
    // deregister it under the current item's asin.
    private DealStatusRefreshListener mDealStatusRefreshListener;

    // Length in ms of the alpha fades used by showView and hideView.
    private int mFadeDuration;
    private int mHeroViewFadeOutAnimationDuration;
    private int mHeroViewAnimationStartDelay;
    private int mHeroImageAnimationDurationOnLostFocus;
    private RelativeLayout mBadgeRelativeLayout;
    private TextView mBadgeHeader;
    private TextView mBadgeSubheader;
    private MiniProductDealPriceView mMiniProductDealPriceView;
    private MiniProductPriceView mMiniProductPriceView;

    // Set by the host; gates hero video playback, the badge text resizing on focus, player release
    // in unBind and the choice of search click metric.
    private boolean mEnableVideoAutoPlay;
    private boolean mEnableLightningDeals;
    // Turned on by preloadProductAndPlayVideo and turned off on focus loss, click and long press;
    // playVideoOnFocus reads it.
    private boolean mShouldAutoPlayVideo = false;
    private boolean mEnableVideoVolume = false;
    private LightningDealsProgressView mLightningDealsProgressView;
    private MiniProductCarouselItem mCurrentItem;
    private BestSellerBadgeView mBestSellerBadgeView;
    private VideoView mHeroVideoView;
    // Cancelled and set to null on focus loss and in unBind. A cancelled java.util.Timer cannot
    // schedule again, so preloadProductAndPlayVideo makes a new one when this is null.
    private Timer mTimer = new Timer();
    // Wait in ms between gaining focus and starting the preload, so cards the user scrolls past
    // quickly never trigger a product request.
    private int mPreLoadDelay;
    // Stays null until setCardViewLayoutParams runs; the focus listener applies one of the two on
    // every focus change.
    private MiniProductCardViewLayoutParams mFocusedLayoutParams;
    private MiniProductCardViewLayoutParams mUnfocusedLayoutParams;
    // At most one preload task is pending, because a new one cancels the previous one before
    // replacing it.
    private TimerTask mPreloadTask;

    // Its size (0 or 1) is how the rest of the class decides whether a menu exists at all.
    private List<Button> mMenuButtons;

    // Counts down to the deal end in one-second ticks; replaced in setLightningDealsProgress and
    // cancelled in unBind.
    private CountDownTimer mDealCountDownTimer;
    // Built per bound item from its asin and carousel position, and handed to the page load
    // controller when the image loads or the fallback image is used.
    private PageLoadLatencyComponent mPageLoadLatencyComponent;

    // Applies a status update only when it is for the bound item's asin, that item has a deal and
    // the status is non-null; it stores the status on the deal and re-renders, and ignores every
    // other update.
    private class DealStatusRefreshListener implements DealsStatusUpdateService.DealsStatusListener {

        @Override
        public void onStatusUpdated(String asin, DealStatusInfo dealStatusInfo) {
            if (mCurrentItem != null && StringUtils.equals(mCurrentItem.getAsin(), asin)
                    && mCurrentItem.getDeal() != null && dealStatusInfo != null) {
                mCurrentItem.getDeal().setDealStatusInfo(dealStatusInfo);
            } else {
                return;
            }

            displayLightningDeals();
        }
    }

    // Fires onTick once per second with the ms left; for a deal ending in 90000 ms the progress
    // view is refreshed about 90 times before onFinish.
    private class DealCountDownTimer extends CountDownTimer {
        public DealCountDownTimer(long millisInFuture) {
            super(millisInFuture, TimeUnit.SECONDS.toMillis(1));
        }

        @Override
        public void onTick(long millisUntilDeal) {
            mLightningDealsProgressView.updateEndsInTime(millisUntilDeal);
        }

        /**
         * When time runs out, status updates for this asin stop, the progress view shows the ended
         * message with zero time in its inactive state, and the card falls back to the list price.
         */
        @Override
        public void onFinish() {
            if (mCurrentItem != null) {
                mDealsStatusUpdateService.removeStatusUpdateListener(mCurrentItem.getAsin(), mDealStatusRefreshListener);
            }

            mLightningDealsProgressView.setDealStatusMessage(getResources().getString(R.string.deal_has_ended), true);
            mLightningDealsProgressView.updateEndsInTime(0);
            mLightningDealsProgressView.setActivated(false);
            displayListPrice();
        }
    }

    // Delegates to the three-argument constructor, which builds the card with no menu items.
    public MiniProductCardView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MiniProductCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniProductCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    // Builds the card with menu buttons; passing more than one item makes setupPrivateFields throw
    // NotImplementedException.
    public MiniProductCardView(Context context, CarouselMenuItem ...menuItems) {
        super(context);
        initialize(context, menuItems);
    }

    // Detaching releases the deal listener, timers, player and menu state, so a removed card
    // leaves nothing scheduled.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unBind();
    }

    // The order matters: the menu items and button list must exist before setupButtons, the layout
    // must be inflated before any findViewById, and injection comes last.
    private void initialize(Context context, CarouselMenuItem ... menuItems) {
        setupPrivateFields(context, menuItems);

        LayoutInflater.from(getContext()).inflate(R.layout.carousel_mini_product_card, this);
        mMainLayout = findViewById(R.id.carousel_mini_product_card);
        mMainImage = findViewById(R.id.mini_product_card_image);
        mMenu = findViewById(R.id.mini_product_card_menu);
        mMenuIcon = findViewById(R.id.mini_product_card_menu_icon);
        mBadgeRelativeLayout = findViewById(R.id.card_badges_container);
        mBadgeHeader = findViewById(R.id.card_badging_header);
        mBadgeSubheader = findViewById(R.id.card_badging_subheader);
        mHeroVideoView = findViewById(R.id.mini_product_video_view);
        mBestSellerBadgeView = findViewById(R.id.best_seller_badge);
        mLightningDealsProgressView = findViewById(R.id.lightning_deals_progress);
        mMiniProductDealPriceView = findViewById(R.id.lightning_deals_price);
        mMiniProductPriceView = findViewById(R.id.mini_product_price);
        mHeroViewFadeOutAnimationDuration = getResources().getInteger(R.integer.hero_view_exit_animation_duration);
        mHeroViewAnimationStartDelay = getResources().getInteger(R.integer.hero_view_entrance_animation_start_delay);
        mHeroImageAnimationDurationOnLostFocus = getResources().getInteger(R.integer.hero_image_entrance_animation_duration_on_lost_focus);
        // Preload delay in ms read from resources; see mPreLoadDelay.
        mPreLoadDelay = getResources().getInteger(R.integer.mini_product_carousel_asin_preload_delay_ms);

        setBackgroundColor(Color.TRANSPARENT);

        // Makes the card reachable by D-pad focus so the focus listener and key handling run.
        setFocusable(true);

        setupButtons(context);
        setOnClickListener();
        setOnLongClickListener();
        setOnFocusChangeListener();
        // mEnableLightningDeals is still false here, so the deal container always starts hidden
        // until bind and the host flags take over.
        setLightningDealVisibility(View.GONE);

        ((DaggerActivity) getContext()).getActivityDaggerComponent().inject(this);
    }

    // Stores both param sets and applies the one that matches the current focus; it must run
    // before the first focus change, since the focus listener passes these fields on unchecked.
    public void setCardViewLayoutParams(MiniProductCardViewLayoutParams focusedParams, MiniProductCardViewLayoutParams unfocusedParams) {
        mFocusedLayoutParams = focusedParams;
        mUnfocusedLayoutParams = unfocusedParams;
        setLayoutParams(hasFocus() ? mFocusedLayoutParams : mUnfocusedLayoutParams);
    }

    // Cross-fades from the video back to the still image; clicks and long presses call it too, to
    // restore the image before leaving.
    private void onVideoFinishedPlaying() {
        ViewUtils.swapViewsWithFade(mHeroVideoView, mMainImage, mHeroViewFadeOutAnimationDuration, mHeroViewAnimationStartDelay);
    }

    public void playVideoOnFocus(String videoUrl) {
        // The card may have lost focus by the time the video has been loaded, and if so, do not play the video
        if (!mShouldAutoPlayVideo) {
            return;
        }
        initializeExoplayer(videoUrl);

        ViewUtils.swapViewsWithFade(mMainImage, mHeroVideoView, mHeroViewFadeOutAnimationDuration, mHeroViewAnimationStartDelay);
    }

    // Needs a bound item, because the metric customizer reads its ref and asin together with the
    // activity's simple class name. Volume is 1 or 0 depending on mEnableVideoVolume, and the play
    // button and loading spinner are both off.
    private void initializeExoplayer(final String videoUrl) {
        mHeroVideoView.initialize(VideoView.VideoViewModel
                .builder()
                .videoUrl(videoUrl)
                .volume(mEnableVideoVolume ? 1f : 0f)
                .enablePlayButton(false)
                .enableLoadingSpinner(false)
                .videoDurationMetricCustomizer(new StandardVideoMetricCustomizer(mCurrentItem.getRef(), mCurrentItem.getAsin(), mContext.getClass().getSimpleName(), "asinHero", null))
                .videoMode("mini")
                .build());

        // When playback ends the card returns to the still image without waiting for focus to
        // change.
        mHeroVideoView.addListener(new ExoplayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playCompleted, int playbackState) {
                // 4: playback has ended
                if (playbackState == Player.STATE_ENDED) {
                    onVideoFinishedPlaying();
                }
            }
        });

        mHeroVideoView.play(LatencyMetricType.MINI_PRODUCTS_VIDEO_LOAD);
    }

    // Called only from unBind, and only when autoplay is enabled.
    private void releasePlayer() {
        mHeroVideoView.unbind();
    }

    // Elevation goes to the inner layout rather than the card itself, so the shadow follows the
    // layout that is resized on focus.
    @Override
    public void setElevation(float elevation) {
        mMainLayout.setElevation(elevation);
    }

    // Gaining focus shows the menu icon when there is a button, raises the card (or, with
    // autoplay, drops the elevation, enlarges the badge text and starts the preload), then applies
    // the focused size. Losing focus reverses this and hides the menu.
    private void setOnFocusChangeListener() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mMenuButtons.size() > 0) {
                        showView(mMenuIcon);
                    }
                    if (!mEnableVideoAutoPlay) {
                        setElevation(getContext().getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_elevation_selected));
                    } else {
                        setElevation(getContext().getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_no_elevation));
                        mBadgeHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.t3));
                        mBadgeSubheader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.t6));
                        preloadProductAndPlayVideo();
                    }
                    setLayoutParams(mFocusedLayoutParams);
                } else {
                    setLayoutParams(mUnfocusedLayoutParams);
                    // With autoplay, losing focus brings the image back, blocks any late
                    // playVideoOnFocus, hides and stops the video, and cancels the timer along
                    // with any pending preload.
                    if (mEnableVideoAutoPlay) {
                        ViewUtils.fadeInView(mMainImage, mHeroImageAnimationDurationOnLostFocus, 0);
                        mShouldAutoPlayVideo = false;
                        mHeroVideoView.setVisibility(View.GONE);
                        mHeroVideoView.stop();
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        mBadgeHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.t5));
                        mBadgeSubheader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.t9));
                    }
                    setElevation(getContext().getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_elevation_flat));
                    hideView(mMenuIcon, View.GONE, false);
                    hideMenu();
                }
            }
        });
    }

    // Example: with a 500 ms delay, if focus leaves after 200 ms the focus listener cancels the
    // timer and no preload is sent. The task runs on the Timer's own thread, so its work is posted
    // to the UI thread before it touches the view or the product service.
    private void preloadProductAndPlayVideo() {
        mShouldAutoPlayVideo = true;
        final Activity activity = (Activity) mContext;
        if (mPreloadTask != null) {
            mPreloadTask.cancel();
        }

        mPreloadTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The card may have been unbound between scheduling and running.
                        if (mCurrentItem == null) {
                            return;
                        }
                        mProductService.preloadProduct(mCurrentItem.getAsin(), mCurrentItem.getRef(), new CacheCheckedCallback<Product>() {
                            @Override
                            public void onSuccess(Product product, boolean wasDataFetchedFromCache) {
                                // The callback is asynchronous, so the item and activity are
                                // checked again before anything is used.
                                if (mCurrentItem == null || activity == null || activity.isDestroyed()) {
                                    return;
                                }
                                Log.i(TAG, "Preload for product asin=" + mCurrentItem.getAsin() + " succeeded");
                                // Video plays only with autoplay enabled and a hero video present,
                                // and only for apparel products or items whose ref equals the
                                // search ref.
                                if (mEnableVideoAutoPlay && product != null && product.getHeroVideo() != null && (product.isApparel() || ClickStreamMetricData.REF_SEARCH.equals(mCurrentItem.getRef()))) {
                                    playVideoOnFocus(product.getHeroVideo().getVideoUrl());
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (activity == null || activity.isDestroyed()) {
                                    return;
                                }
                                String asin = (mCurrentItem == null ? "unknown" : mCurrentItem.getAsin());
                                Log.i(TAG, "Preload for product asin=" + asin + " failed with message " + e.getMessage(), e);
                            }

                            @Override
                            public void onCancel() {
                                if (activity == null || activity.isDestroyed()) {
                                    return;
                                }
                                String asin = (mCurrentItem == null ? "unknown" : mCurrentItem.getAsin());
                                Log.i(TAG, "Preload for product asin=" + asin + " cancelled");
                            }
                        });
                    }
                });
            }

            // Logs only when cancel actually stopped a pending run, that is when super.cancel
            // returns true, and an item is still bound.
            @Override
            public boolean cancel() {
                boolean canceled = super.cancel();
                if (canceled && mCurrentItem != null) {
                    Log.d(TAG, "Canceled preload for asin " + mCurrentItem.getAsin());
                }
                return canceled;
            }

        };

        // A timer nulled by focus loss or unBind is recreated here, so a card that gets focus
        // again can preload.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        // With no bound item the task is built but never scheduled, while mShouldAutoPlayVideo
        // stays true.
        if (mCurrentItem == null) {
            return;
        }
        mTimer.schedule(mPreloadTask, mPreLoadDelay);
        Log.d(TAG, "Preloading task for asin " + mCurrentItem.getAsin() + " will start in " + mPreLoadDelay + "ms");
    }

    // The first matching branch wins: a ref ending with "qs" is checked before the "multi_asin"
    // substring, and both checks are case-sensitive, while the later comparisons ignore case. Any
    // other ref throws NotImplementedException, so callers may pass only items with one of these
    // refs.
    public void logSelectionMetric(MiniProductCarouselItem selectedItem) {
        String ref = selectedItem.getRef();
        ActionImpressionMetricType metricType;
        if (ref.endsWith("qs")) {
            metricType = ActionImpressionMetricType.QUICK_SIM_ITEM_FOCUSED;
        } else if (ref.contains("multi_asin")) {
            metricType = ActionImpressionMetricType.MULTI_ASIN_2P_CAROUSEL_ITEM_FOCUSED;
        } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_SEARCH)) {
            metricType = ActionImpressionMetricType.SEARCH_CAROUSEL_ITEM_FOCUSED;
        } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_LISTS)) {
            metricType = ActionImpressionMetricType.LISTS_CAROUSEL_ITEM_FOCUSED;
        } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_SIMILAR_ITEMS)) {
            metricType = ActionImpressionMetricType.DP_SIMILAR_ITEM_CAROUSEL_ITEM_FOCUSED;
        } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_GATEWAY_MULTI_ASIN_BROWSING_HISTORY)) {
            metricType = ActionImpressionMetricType.BROWSING_HISTORY_ITEM_FOCUSED;
        } else {
            throw new NotImplementedException("MetricsImpressions needed for ref type: " + selectedItem.getRef());
        }
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(metricType, selectedItem.getAsin(), selectedItem.getRef()));
    }

    // The menu key toggles the menu, and back closes an open menu and consumes the event so back
    // does not leave the screen; all other keys go to the default handling.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (mMenu.getVisibility() == VISIBLE) {
                    hideMenu();
                } else {
                    showMenu();
                }
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK && mMenu.getVisibility() == VISIBLE) {
                hideMenu();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // A null array is treated as empty. The button list is sized to the item count, which is at
    // most one after the check.
    private void setupPrivateFields(Context context, CarouselMenuItem[] menuItems) {
        mContext = context;
        mFadeDuration = context.getResources().getInteger(R.integer.carousel_mini_prod_fade_ms);
        if (menuItems != null) {
            mMenuItems = menuItems;
        } else {
            mMenuItems = new CarouselMenuItem[0];
        }

        if (mMenuItems.length > 1) {
            throw new NotImplementedException("Only one menu item is supported for now, sorry!");
        }

        mMenuButtons = new ArrayList<>(mMenuItems.length);
    }

    // Each button reads mCurrentItem when it is clicked rather than when it is built, so it acts
    // on whatever item is bound at that moment.
    private void setupButtons(Context context) {
        for (final CarouselMenuItem menuItem : mMenuItems) {
            Button menuButton = new Button(new ContextThemeWrapper(context, R.style.MiniProductCarousel_Menu_Button), null, 0);
            menuButton.setText(menuItem.getName(mContext));
            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuItem.execute(mCurrentItem);
                }
            });
            mMenuButtons.add(menuButton);
            mMenu.addView(menuButton);
        }
    }

    private void setOnClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the menu is open, clicking the card presses its only button instead of
                // opening QuickSim.
                if (mMenu.getVisibility() == VISIBLE && mMenuButtons.size() > 0) {
                    mMenuButtons.get(0).callOnClick();
                } else {
                    // Playback is stopped and the image restored before leaving for the QuickSim
                    // activity; the click metric is logged afterwards.
                    mShouldAutoPlayVideo = false;
                    mHeroVideoView.stop();
                    onVideoFinishedPlaying();
                    openQuickSimActivity();
                    logClickedMetric();
                }
            }

            // Uses the same ref order as logSelectionMetric and also picks a page name. For
            // similar items, the impression uses the ref asin and a null ref, while the
            // clickstream event still gets the item's own ref and asin. Unknown refs throw.
            private void logClickedMetric() {
                if (mCurrentItem == null) {
                    return;
                }
                String ref = mCurrentItem.getRef();
                String asin = mCurrentItem.getAsin();
                ActionImpressionMetricType metricType;
                String pageName;
                if (ref.endsWith("qs")) {
                    pageName = "QuickSimFTV";
                    metricType = ActionImpressionMetricType.QUICK_SIM_ITEM_CLICKED;
                } else if (ref.contains("multi_asin")) {
                    pageName = "MultiAsinFTV";
                    metricType = ActionImpressionMetricType.MULTI_ASIN_2P_CAROUSEL_ITEM_CLICK;
                } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_SEARCH)) {
                    pageName = "SearchFTV";
                    metricType = mEnableVideoAutoPlay ? ActionImpressionMetricType.SEARCH_CAROUSEL_ITEM_WITH_VIDEO_CLICK : ActionImpressionMetricType.SEARCH_CAROUSEL_ITEM_CLICK;
                } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_LISTS)) {
                    pageName = "ListsFTV";
                    metricType = ActionImpressionMetricType.LISTS_CAROUSEL_ITEM_CLICK;
                } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_SIMILAR_ITEMS)) {
                    pageName = "Detail";
                    metricType = ActionImpressionMetricType.DP_SIMILAR_ITEMS_CLICK;
                    asin = mCurrentItem.getRefAsin();
                    ref = null;
                } else if (ref.equalsIgnoreCase(ClickStreamMetricData.REF_GATEWAY_MULTI_ASIN_BROWSING_HISTORY)) {
                    pageName = "GatewayFTV";
                    metricType = ActionImpressionMetricType.BROWSING_HISTORY_ITEM_CLICKED;
                } else {
                    throw new NotImplementedException("MetricsImpressions needed for ref type: " + mCurrentItem.getRef());
                }

                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(metricType, asin, ref));

                recordItemClickToClickstream(pageName, mCurrentItem.getRef(), mCurrentItem.getCarouselPosition(), mCurrentItem.getAsin());
            }

            // Sends one clickstream event with fixed page-action strings and a single QUERY_STRING
            // extra that carries the position and asin.
            private void recordItemClickToClickstream(String pageName, String parentRef, int positionClicked, String asinPositionClicked) {
                ClickStreamMetricBasicInfo basicInfo = new ClickStreamMetricBasicInfo(pageName, "MultiItemAsin", null, "ItemClicked", "pageTouch", parentRef);

                List<Pair<String, String>> extraKeyValues = new ArrayList<>();
                String queryString = getClickStreamQueryString(positionClicked, asinPositionClicked);
                extraKeyValues.add(Pair.create("QUERY_STRING", queryString));

                ClickStreamMetric clickStreamMetric = new ClickStreamMetric(basicInfo, extraKeyValues, null);
                clickStreamMetric.setExtraKeyValues(extraKeyValues);

                mClickStreamMetricsLogger.recordClickStreamEvent(clickStreamMetric);
            }

            // Joins the two pairs with "=" and "&"; HashMap iteration order is unspecified, so the
            // order of the pairs in the string is not fixed.
            private String getClickStreamQueryString(int positionClicked, String asinOfItemClicked) {
                Map<String, String> queryStringMap = new HashMap<>();
                queryStringMap.put("item_position", String.valueOf(positionClicked));
                queryStringMap.put("asin", asinOfItemClicked);
                return MapUtil.convertMapToString(queryStringMap, "=", "&");
            }
        });
    }

    // Stops video and restores the image before opening the detail page; the returned value tells
    // the framework whether the long press was consumed, and it is false when no item is bound.
    private void setOnLongClickListener() {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mShouldAutoPlayVideo = false;
                mHeroVideoView.stop();
                onVideoFinishedPlaying();
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.DETAIL_PAGE_VISITED_LONG_PRESS));
                return openDetailActivity();
            }
        });
    }

    // The deal listener is removed only by unBind or when the countdown ends, so a card should be
    // unbound before it is bound to another item.
    public void bind(MiniProductCarouselItem item) {
        mCurrentItem = item;
        if (mCurrentItem != null) {
            mPageLoadLatencyComponent = new PageLoadLatencyComponent(
                    "MINI_PRODUCT_IMAGE", mCurrentItem.getAsin(),
                    mCurrentItem.getCarouselPosition());
        }
        if (StringUtils.isNotBlank(item.getImageUrl())) {
            // The latency metric starts before the Picasso request and is completed with success
            // or failure in its callbacks.
            final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.MINI_PRODUCTS_IMAGE_LOAD);
            // The raw URL is rewritten to the square hero image format before loading.
            String imageUrl = ImageUrlFormat.SQUARE_HERO_IMAGE.process(mContext, item.getImageUrl(), true);

            Picasso.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.color.white)
                    .into(mMainImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPageLoadMetricsController.notifyEvent(mPageLoadLatencyComponent, "_Service_Success");
                            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                        }

                        @Override
                        public void onError() {
                            // On a load failure the card shows the fallback drawable; that path
                            // still reports success to the page load controller.
                            setNoImageNotAvailable();
                            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                        }
                    });

        } else {
            setNoImageNotAvailable();
        }
        mMainImage.setVisibility(VISIBLE);
        mBestSellerBadgeView.updateBadge(item.getBestSellerBadgeText(), null);

        // Both badges are hidden first, so a recycled card never keeps the previous item's badge
        // text.
        mBadgeHeader.setVisibility(GONE);
        mBadgeSubheader.setVisibility(GONE);
        if (StringUtils.isNotBlank(item.getBadgeHeaderText())) {
            mBadgeHeader.setText(item.getBadgeHeaderText());
            mBadgeHeader.setVisibility(VISIBLE);
            mBadgeRelativeLayout.setVisibility(VISIBLE);
        }
        if (StringUtils.isNotBlank(item.getBadgeSubheaderText())) {
            mBadgeSubheader.setText(item.getBadgeSubheaderText());
            mBadgeSubheader.setVisibility(VISIBLE);
            mBadgeRelativeLayout.setVisibility(VISIBLE);
        }

        // Deal views are rendered from the current data before the listener is registered for
        // later updates.
        displayLightningDeals();

        if (mEnableLightningDeals && ProductUtils.isValidLightningDeal(mCurrentItem.getDeal())) {
            mDealStatusRefreshListener = new DealStatusRefreshListener();
            mDealsStatusUpdateService.addStatusUpdateListener(mCurrentItem.getAsin(), mDealStatusRefreshListener);
        }
    }

    // Reports "_Service_Success" even though no item image was shown, so page load tracking still
    // completes for this card.
    private void setNoImageNotAvailable() {
        Picasso.with(mContext)
                .load(R.drawable.mini_product_carousel_no_image)
                .placeholder(R.color.white)
                .into(mMainImage);

        mPageLoadMetricsController.notifyEvent(mPageLoadLatencyComponent, "_Service_Success");
    }

    // The listener is removed before mCurrentItem is cleared, because the removal needs the item's
    // asin. Cancelling the timer also drops any pending preload.
    public void unBind() {
        if (mCurrentItem != null) {
            mDealsStatusUpdateService.removeStatusUpdateListener(mCurrentItem.getAsin(), mDealStatusRefreshListener);
        }

        mMainImage.setImageDrawable(null);
        mCurrentItem = null;
        if (mEnableVideoAutoPlay) {
            releasePlayer();
        }
        mMainImage.setVisibility(VISIBLE);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        hideView(mMenu, View.GONE, false);
        hideView(mMenuIcon, View.GONE, false);
        if (mDealCountDownTimer != null) {
            mDealCountDownTimer.cancel();
            mDealCountDownTimer = null;
        }
    }

    // The progress view copies the card's selected state, so the deal views are re-rendered on
    // every selection change.
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        displayLightningDeals();
    }

    // An overload taking the custom params type, separate from View.setLayoutParams; it applies
    // size first and then margins.
    public void setLayoutParams(MiniProductCardViewLayoutParams cardViewParams) {
        setLayoutDimensions(cardViewParams);
        setLayoutMargins(cardViewParams);
    }

    // The progress bar's width tracks the card width, so it spans the card in both the focused and
    // unfocused sizes.
    private void setLayoutDimensions(MiniProductCardViewLayoutParams cardViewParams) {
        ViewGroup.LayoutParams layoutParams = mMainLayout.getLayoutParams();
        layoutParams.width = cardViewParams.getWidth();
        layoutParams.height = cardViewParams.getHeight();
        mMainLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams lightningDealsProgressParams = mLightningDealsProgressView.getLayoutParams();
        lightningDealsProgressParams.width = cardViewParams.getWidth();
        mLightningDealsProgressView.setLayoutParams(lightningDealsProgressParams);
    }

    // The cast requires the inner layout to sit inside a RelativeLayout. With lightning deals
    // enabled, the price views and progress view take the card's left margin, and the list price
    // and progress view also take its bottom margin.
    private void setLayoutMargins(MiniProductCardViewLayoutParams cardViewParams) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mMainLayout.getLayoutParams();
        layoutParams.setMargins(cardViewParams.getMarginLeft(), cardViewParams.getMarginTop(), cardViewParams.getMarginRight(), cardViewParams.getMarginBottom());
        mMainLayout.setLayoutParams(layoutParams);
        if (mEnableLightningDeals) {
            RelativeLayout.LayoutParams dealLayoutParams = (RelativeLayout.LayoutParams)mMiniProductDealPriceView.getLayoutParams();
            dealLayoutParams.setMargins(cardViewParams.getMarginLeft(), dealLayoutParams.topMargin, dealLayoutParams.rightMargin, dealLayoutParams.bottomMargin);
            mMiniProductDealPriceView.setLayoutParams(dealLayoutParams);

            RelativeLayout.LayoutParams priceLayoutParams = (RelativeLayout.LayoutParams)mMiniProductPriceView.getLayoutParams();
            priceLayoutParams.setMargins(cardViewParams.getMarginLeft(), priceLayoutParams.topMargin, priceLayoutParams.rightMargin, cardViewParams.getMarginBottom());
            mMiniProductPriceView.setLayoutParams(priceLayoutParams);

            RelativeLayout.LayoutParams lightningDealsLayoutParams = (RelativeLayout.LayoutParams)mLightningDealsProgressView.getLayoutParams();
            lightningDealsLayoutParams.setMargins(cardViewParams.getMarginLeft(), lightningDealsLayoutParams.topMargin, lightningDealsLayoutParams.rightMargin, cardViewParams.getMarginBottom());
            mLightningDealsProgressView.setLayoutParams(lightningDealsLayoutParams);
        }
    }

    // Example: a deal that is AVAILABLE and ends 30000 ms from now shows deal pricing and starts a
    // 30000 ms countdown. An end time already in the past is clamped to 0 and shown as ended. A
    // state that is neither AVAILABLE nor EXPIRED is shown as sold out.
    private void displayLightningDeals() {
        if (!mEnableLightningDeals) {
            setLightningDealVisibility(View.GONE);
        } else if (mCurrentItem != null && ProductUtils.isValidLightningDeal(mCurrentItem.getDeal())) {
            Deal deal = mCurrentItem.getDeal();
            DealStatusInfo dealStatusInfo = deal.getDealStatusInfo();
            DealState dealState = dealStatusInfo.getDealState();
            long millisUntilDeal = deal.getEndTime() - System.currentTimeMillis();
            // Clamping turns any past end time into 0, which the next check treats the same as an
            // expired deal.
            millisUntilDeal = Math.max(millisUntilDeal, 0);

            if (dealState == DealState.EXPIRED || millisUntilDeal == 0) {
                displayListPrice();
                mLightningDealsProgressView.setDealStatusMessage(getResources().getString(R.string.deal_has_ended), true);
                mLightningDealsProgressView.updateEndsInTime(0);
                mLightningDealsProgressView.setActivated(false);
            } else if (dealState == DealState.AVAILABLE) {
                displayDealPricing(mCurrentItem.getDeal());
                mLightningDealsProgressView.updateEndsInTime(millisUntilDeal);
                mLightningDealsProgressView.setActivated(true);
            } else {
                displayListPrice();
                mLightningDealsProgressView.setDealStatusMessage(getResources().getString(R.string.deal_sold_out), false);
                mLightningDealsProgressView.setActivated(false);
                // -1 marks the sold-out case, so setLightningDealsProgress starts no countdown for
                // it.
                millisUntilDeal = -1;
            }

            setLightningDealsProgress(millisUntilDeal, dealStatusInfo.getPercentageClaimed(), dealStatusInfo.getDealState());
        } else {
            // No valid deal for this item: keep the lightning deal views out of sight
            setLightningDealVisibility(hasFocus() ? View.GONE : View.INVISIBLE);
        }
    }

    // The deal's currency flag decides which price setter formats the deal price, list price and
    // savings.
    private void displayDealPricing(Deal deal) {
        if (deal != null) {
            mMiniProductPriceView.setVisibility(View.GONE);
            mMiniProductDealPriceView.setVisibility(View.VISIBLE);

            if (deal.isPriceIncludeCurrencySymbol()) {
                mMiniProductDealPriceView.setPriceWithCurrency(deal.getDealPrice(), deal.getListPrice(), deal.getSavingsPercentage());
            } else {
                mMiniProductDealPriceView.setPriceWithoutCurrency(deal.getDealPrice(), deal.getListPrice(), deal.getSavingsPercentage());
            }

            mMiniProductDealPriceView.setBadgeImage(mCurrentItem.getBadgeUrl());
        }
    }

    // Fades from the deal price to the list price only when the list price view is not yet
    // visible, so repeated calls do not animate again.
    private void displayListPrice() {
        if (mCurrentItem == null) {
            return;
        }
        mMiniProductPriceView.setPrice(mCurrentItem.getOfferPrice(), mCurrentItem.getListPrice(), mCurrentItem.getPriceRange());
        mMiniProductPriceView.setBadgeImage(mCurrentItem.getBadgeUrl());
        if (mMiniProductPriceView.getVisibility() != View.VISIBLE) {
            ViewUtils.swapViewsWithFade(mMiniProductDealPriceView, mMiniProductPriceView, ViewUtils.getStandardViewAnimationDurationMs(getContext()), 0);
        }
    }

    // Any running countdown is cancelled first so only one ticks at a time; a new one starts only
    // for an AVAILABLE deal with time left.
    private void setLightningDealsProgress(long millisUntilDeal, int claimedPercent, DealState dealState) {
        setLightningDealVisibility(View.VISIBLE);
        if (mDealCountDownTimer != null) {
            mDealCountDownTimer.cancel();
        }

        if (dealState == DealState.AVAILABLE && millisUntilDeal > 0) {
            mDealCountDownTimer = new DealCountDownTimer(millisUntilDeal);
            mDealCountDownTimer.start();
        }

        mLightningDealsProgressView.updateEndsInTime(millisUntilDeal);
        mLightningDealsProgressView.setSelected(isSelected());
        mLightningDealsProgressView.updateClaimPercentage(claimedPercent);
    }

    // Only Lists and browsing-history refs have a menu metric; any other ref with a menu button
    // throws once the menu is shown.
    private void showMenu() {
        if (mCurrentItem != null && mMenuButtons.size() > 0) {
            showView(mMenu);
            ActionImpressionMetricType metricType;
            if (mCurrentItem.getRef().equalsIgnoreCase(ClickStreamMetricData.REF_LISTS)) {
                metricType = ActionImpressionMetricType.LISTS_CAROUSEL_ITEM_MENU_OPENED;
            } else if (mCurrentItem.getRef().equalsIgnoreCase(ClickStreamMetricData.REF_GATEWAY_MULTI_ASIN_BROWSING_HISTORY)) {
                metricType = ActionImpressionMetricType.BROWSING_HISTORY_ITEM_MENU_OPENED;
            } else {
                throw new NotImplementedException("MetricsImpressions needed for ref type: " + mCurrentItem.getRef());
            }
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(metricType));
        }
    }

    public void hideMenu() {
        if (mMenuButtons.size() > 0) {
            hideView(mMenu, View.GONE, false);
        }
    }

    // The view becomes visible first so the alpha fade to 1 can be seen.
    private void showView(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.animate()
                    .alpha(1f)
                    .setDuration(mFadeDuration)
                    .start();
        }
    }

    // The visibility change waits for the fade's end action, so the view stays laid out until it
    // has fully faded out.
    private void hideView(final View view, final int visibility, boolean disimissAnimation) {
        if (view != null) {
            view.animate()
                    .alpha(0f)
                    .setDuration(mFadeDuration)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(visibility);
                        }
                    }).start();
        }
    }

    // Read when focus changes, on click and in unBind; set it before the card first gets focus.
    public void setEnableVideoAutoPlay(boolean enable) {
        mEnableVideoAutoPlay = enable;
    }

    // Read only when the player is built, so a change affects the next video only.
    public void setEnableVideoVolume(boolean enableVideoVolume) {
        mEnableVideoVolume = enableVideoVolume;
    }

    public ImageView getImageView() {
        return mMainImage;
    }

    // Returns false when no item is bound. When autoplay is enabled, the search ref is swapped for
    // its autoplay variant before the detail page opens.
    private boolean openDetailActivity() {
        if (mCurrentItem == null) {
            return false;
        }
        String ref = mCurrentItem.getRef();

        if (ref.endsWith("qs")) {
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.DETAIL_PAGE_VISITED_FROM_QUICK_SIM));
        }

        ref = ClickStreamMetricData.REF_SEARCH.equals(ref) && mEnableVideoAutoPlay ? ClickStreamMetricData.REF_SEARCH_WITH_VIDEO_AUTOPLAY : ref;

        DetailActivity.show(getContext(), mCurrentItem.getAsin(), ref);
        return true;
    }

    // Adds "qs" to the ref through generateRefMarker unless it already ends with it; the context
    // must be a FragmentActivity.
    private boolean openQuickSimActivity() {
        if (mCurrentItem == null) {
            return false;
        }
        String ref = mCurrentItem.getRef();

        if (!ref.endsWith("qs")) {
            ref = ClickStreamMetricData.generateRefMarker(ref, "qs");
        }

        QuickSimActivity.show((FragmentActivity) mContext, mCurrentItem.getAsin(), mCurrentItem.getImageUrl(), ref);
        return true;
    }

    // Set it before bind and before layout params are applied, because both displayLightningDeals
    // and setLayoutMargins read it.
    public void setEnableLightningDeals(boolean enable) {
        mEnableLightningDeals = enable;
    }

    // When lightning deals are disabled the container is always GONE, whatever visibility the
    // caller asks for.
    public void setLightningDealVisibility(int visibility) {
        int newVisibility = mEnableLightningDeals ? visibility : View.GONE;
        View progressInfoContainer = findViewById(R.id.info_layout_container);
        progressInfoContainer.setVisibility(newVisibility);
    }
}
