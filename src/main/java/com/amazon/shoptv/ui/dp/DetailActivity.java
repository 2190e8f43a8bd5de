/*
 * Reads an ASIN and a referral marker from the launching intent and registers the visit with
 * intent params, ingress, PiP and associate tracking. It then starts latency timers and calls
 * loadProduct. loadProduct's callback decides what the page becomes: a digital app or movie is
 * handed to another activity through a view intent, while a full physical product gets a new
 * DetailPagerController and is passed to the coordinator's Product notifier. mIsInForeground and
 * mProductDroppedWhilePaused tie the lifecycle to that callback, so a full product that arrives
 * while the page is paused is dropped and fetched again in onResume. reloadProductVariation reuses
 * the same path behind a modal overlay, and onKeyDown sends keys to a full-screen video first,
 * then to the pager, then to the base class.
 */
package com.amazon.shoptv.ui.dp;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.DigitalType;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.DetailPageAtfLatencyUtil;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.OnActivityPauseListener;
import com.amazon.shoptv.ui.OnActivityPauseNotifier;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.dp.components.DetailBackgroundView;
import com.amazon.shoptv.ui.dp.components.DetailPagerController;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.components.LoadingIndicatorController;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragmentListener;
import com.google.gson.Gson;
import com.amazon.tv.view.ShimmerTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail page for one product, identified by an ASIN. It shows a loading indicator, loads the
 * product, and either hands digital apps and movies to another activity or builds the scrolling
 * detail pager. The page can also reload itself in place for a product variation.
 * It is injected twice: by its activity component (injectActivity) and, for the fields its
 * Dagger 1 adapter fills and the Dagger 1 fragments it hosts, by the application's object graph.
 */
public class DetailActivity extends ActivityBase implements DaggerInjectingProvider, OnActivityPauseNotifier
{
    private static final String TAG = DetailActivity.class.getSimpleName();
    /**
     * DetailActivity$$InjectAdapter sets only the first seven of these fields (product, history,
     * coordinator, latency, action impression, errors, click stream); the rest come from the
     * activity component alone.
     */
    @Inject
    ProductService mProductService;
    @Inject
    ProductHistoryService mProductHistory;
    @Inject
    FragmentCoordinator mCoordinator;
    @Inject
    LatencyMetricsLogger mLatencyLogger;
    @Inject
    ActionImpressionLogger mActionImpressionLogger;
    @Inject
    ErrorsService mErrorService;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    ActionImpressionMetricsLogger mActionImpressionMetricsLogger;
    @Inject
    VariationsService mVariationsService;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    ErrorDisplayService mErrorDisplayService;
    @Inject
    DeliveryPromiseService mDeliveryPromiseService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    AssociateTrackingReporterFactory mAssociateTrackingReporterFactory;
    @Inject
    DetailPageIntentParams mDetailPageIntentParams;
    @Inject
    IngressManager mIngressManager;
    @Inject
    TvNotificationManager mTvNotificationManager;
    @Inject
    RelatedVideosService mRelatedVideosService;
    @Inject
    AccountService mAccountService;
    @Inject
    TVSSBrowsingHistoryService mTVSSBrowsingHistoryService;
    @Inject
    PiPVideoService mPiPVideoService;

    /** ASIN of the last detail page on which a related video was seen. */
    private static String sLatestVisitedAsin;

    /**
     * Returned by getInjectingModule; it is null until setInjectingModule is called and becomes
     * null again in onDestroy.
     */
    private DaggerInjectingModule mModule;
    /**
     * Filled through addListener without duplicates; every listener is told on each pause and on
     * destroy, and the list is emptied in onDestroy.
     */
    private final List<OnActivityPauseListener> mPauseListeners = new ArrayList<>();
    /**
     * Non-null while a related video plays full screen; onKeyDown gives it keys first and clears
     * it on BACK.
     */
    private FullScreenExoplayerFragment mFullScreenVideoFragment;

    private ShimmerTextView mLoadingView;
    /**
     * Belongs to the variation overlay and is only set once reloadProductVariation has built
     * mOverlay.
     */
    private ShimmerTextView mOverlayLoadingView;
    /**
     * Built on the first variation reload and set back to null whenever a load ends, so each later
     * reload builds a new dialog.
     */
    private Dialog mOverlay;
    /**
     * Null until a full non-digital product is shown in the foreground; each such load replaces it
     * with a new controller.
     */
    private DetailPagerController mPagerController;
    /**
     * True from onCreate or onResume until onPause; a full product that arrives while this is
     * false is not shown.
     */
    private boolean mIsInForeground = false;
    /** Set when a full product arrived while paused and was not shown; onResume loads it again. */
    private boolean mProductDroppedWhilePaused = false;
    private DetailBackgroundView mBackgroundView;
    /**
     * Taken fresh from the coordinator on each loadProduct call and passed the success, error or
     * cancel of that load.
     */
    private Callback<Product> mNotifier;
    /**
     * Set only when a product is actually shown, so it keeps the previous product while a
     * variation reload is in flight.
     */
    private Product mProduct;
    private String mAsin;
    private String mOriginRefMarker;
    private String mAirstreamSharedImageUrl;
    private LoadingIndicatorController mLoadingController;
    /**
     * Set by reloadProductVariation and never cleared, so every later load of this instance counts
     * as a variation reload: no history entry and no finish() after a digital hand-off.
     */
    private boolean mIsVariationReload;
    private boolean mIsOverlayShown;
    /**
     * Starts from the intent extra; reloadProductVariation forces it to true.
     */
    private boolean mDisplayAllSelectedDimensions;

    /**
     * Set from the bump animation's return value at a scroll edge and cleared on key up, so one
     * held press shows at most one bump.
     */
    private boolean mShouldIgnoreButtonPress = false;
    /**
     * Survives recreation through the saved-state bundle, so the viewed-detail-page click stream
     * event is logged at most once per visit.
     */
    private boolean mMetricsAlreadyLogged;
    /**
     * Shared with the background view below; loadProduct reports the product load to it.
     */
    private DetailPageAtfLatencyUtil mDetailPageAtfLatencyUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The base finishes the page while the app's startup components are not ready.
        if (isFinishing())
        {
            return;
        }

        TVCarousel1DFragment.setIs1DCarouselShownFromGateway(false);
        // Set here and not only in onResume, so a product delivered before onResume runs is still
        // shown rather than dropped.
        mIsInForeground = true;

        final Intent intent = getIntent();
        // Query parameters of the data URI win over extras, and extras are read only for whichever
        // of asin and ref the URI lacks. For data "?asin=A" with extra ref=r, mAsin is A and
        // mOriginRefMarker is r.
        if (intent.getData() != null)
        {
            mAsin = intent.getData().getQueryParameter("asin");
            mOriginRefMarker = intent.getData().getQueryParameter("ref");
        }
        if (mAsin == null)
        {
            mAsin = intent.getStringExtra("com.amazon.shoptv.asin");
        }
        if ( mOriginRefMarker == null )
            mOriginRefMarker = intent.getStringExtra("ref");

        // Restoring this flag keeps a recreated page from logging the viewed-detail-page event
        // again.
        if (savedInstanceState != null)
        {
            mMetricsAlreadyLogged = savedInstanceState.getBoolean("com.amazon.shoptv.clickstream", false);
        }

        // A null or empty ASIN ends creation with an exception before any service hears of the
        // visit.
        if (mAsin == null || mAsin.isEmpty())
        {
            throw new IllegalArgumentException("ASIN was not specified on intent");
        }

        // Only the flag's presence is checked, not its value, and the image URL may still be null.
        if ( intent.hasExtra("com.amazon.shoptv.isFromAirstream") )
            mAirstreamSharedImageUrl = intent.getStringExtra("com.amazon.shoptv.airstreamImageUrl");

        if(intent.hasExtra("com.amazon.shoptv.displayAllSelectedDimensions") )
            mDisplayAllSelectedDimensions = intent.getBooleanExtra("com.amazon.shoptv.displayAllSelectedDimensions", false);

        // A store ID or link code from the extras wins, and a broadcast fills in only the ones
        // still null. For example, extras with storeId=s and no linkCode, plus a broadcast
        // carrying both, give s and the broadcast's link code.
        String storeId = intent.getStringExtra("com.amazon.shoptv.storeId");
        String linkCode = intent.getStringExtra("com.amazon.shoptv.linkCode");
        String broadcastJson = intent.getStringExtra("com.amazon.shoptv.pipBroadcastModel");
        // Gson throws on malformed JSON, which ends onCreate here.
        AmazonLiveBroadcastModel broadcast =
            broadcastJson != null ? new Gson().fromJson(broadcastJson, AmazonLiveBroadcastModel.class) : null;
        if (broadcast != null)
        {
            storeId = storeId != null ? storeId : broadcast.getOnsiteStoreId();
            linkCode = linkCode != null ? linkCode : broadcast.getLinkCode();
        }
        // Broadcast and channel IDs are passed only when a broadcast came in; the three middle
        // arguments are null on every call.
        mDetailPageIntentParams.updateWithIntentParams(mAsin, mOriginRefMarker, storeId, null, null, null,
            broadcast != null ? broadcast.getBroadcastId() : null, broadcast != null ? broadcast.getChannelId() : null);
        mIngressManager.setDetailIngress(mOriginRefMarker);
        // The broadcast the product came from plays on in PiP. Without it, and without the keep
        // flag, a PiP video started elsewhere does not follow the user here.
        if (broadcast != null)
        {
            mPiPVideoService.show(broadcast.getUrl(), this,
                new AmazonLiveActivity.AmazonLiveVideoMetricCustomizer(broadcast, mOriginRefMarker, mWeblabHelper, mAsin));
        }
        else if (!intent.getBooleanExtra("com.amazon.shoptv.keepPiPVideo", false))
        {
            mPiPVideoService.stop();
        }
        // Reported whenever a store ID is known, whether it came from the extras or from the
        // broadcast.
        if (storeId != null)
        {
            mAssociateTrackingReporterFactory.report(this, mAsin, mOriginRefMarker, storeId, linkCode, null);
        }

        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.VISITED_DETAIL_PAGE);

        setContentView(R.layout.activity_dp);
        mLoadingView = (ShimmerTextView) findViewById(R.id.dp_loading_view);
        mBackgroundView = (DetailBackgroundView) findViewById(R.id.dp_background_view);

        // An airstream launch shows its shared image at once; otherwise the background stays
        // hidden until a full product is shown.
        if (mAirstreamSharedImageUrl != null)
        {
            mBackgroundView.setFromAirstream(true);
            mBackgroundView.setAirstreamImageUrl(mAirstreamSharedImageUrl);
            mBackgroundView.setVisibility(View.VISIBLE);
        }
        else
        {
            mBackgroundView.setFromAirstream(false);
            mBackgroundView.setVisibility(View.GONE);
        }

        // Setup metrics for detail page ATF
        mDetailPageAtfLatencyUtil = new DetailPageAtfLatencyUtil(mLatencyLogger);
        mBackgroundView.setMetricsUtil(mDetailPageAtfLatencyUtil);

        // Four timers start together, but each load completes only one of the last two: the
        // cache-hit timer when the product came from cache, the other when it did not.
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_CRITICAL_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_PRODUCT_AND_IMAGE_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_PRODUCT_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_PRODUCT_CACHE_HIT_EVENT);

        // Hidden again by loadProduct when a physical product is shown or the load fails.
        mLoadingController = new LoadingIndicatorController(this, mLoadingView);
        mLoadingController.showLoadingIndicator();

        loadProduct();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // From here until onResume, a full product that arrives is dropped and marked for reload.
        mIsInForeground = false;
        mBackgroundView.onPause();
        mLoadingController.clearAllTasks();
        notifyPauseListeners();
    }

    @Override
    public void onDestroy()
    {
        // Listeners are told once more on destroy before the list is dropped, so they hear both
        // events.
        notifyPauseListeners();
        mPauseListeners.clear();
        mModule = null;
        super.onDestroy();
    }

    private void notifyPauseListeners()
    {
        // Walks a copy, so a listener that calls addListener from its callback does not change the
        // list being iterated.
        for (OnActivityPauseListener listener : new ArrayList<>(mPauseListeners))
        {
            listener.onActivityPausedOrDestroyed();
        }
    }

    @Override
    public void injectActivity(final ActivityDaggerComponent component)
    {
        // Runs before DaggerAndroidUtil.inject, so any field both graphs set ends up holding the
        // Dagger 1 instance.
        component.inject(this);
        // The Dagger 1 graph fills the fields of DetailActivity$$InjectAdapter and serves the
        // Dagger 1 fragments of the pager.
        DaggerAndroidUtil.inject(this);
    }

    @Override
    public DaggerInjectingModule getInjectingModule()
    {
        return mModule;
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module)
    {
        mModule = module;
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType()
    {
        return TimeSpanMetricType.DETAIL_ACTIVITY_DURATION;
    }

    /** The nav bar opens only when the pager cannot scroll further up. */
    @Override
    public boolean hasMoreNavigableViews(final int direction)
    {
        // direction is not consulted, and the result is false until the pager exists.
        return mPagerController != null && mPagerController.canScrollUp();
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType()
    {
        return LoadLatencyType.DETAIL_PAGE;
    }

    @Override
    public void addListener(OnActivityPauseListener listener)
    {
        // contains compares with equals, so a listener registered twice is still notified once.
        if (!mPauseListeners.contains(listener))
        {
            mPauseListeners.add(listener);
        }
    }

    /** Plays a related video full screen over the page until BACK. */
    public void showFullScreenVideoFragment(FullScreenExoplayerFragment fragment, FullScreenExoplayerFragmentListener listener)
    {
        // The listener is set before the fragment is added, and commitAllowingStateLoss lets the
        // add run even after state was saved. The fragment stays until BACK in onKeyDown removes
        // it.
        fragment.setListener(listener);
        mFullScreenVideoFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.dp_root_view, fragment).commitAllowingStateLoss();
    }

    public void onRelatedVideoSeen()
    {
        // After a variation reload this records the variation's ASIN, because mAsin was replaced.
        sLatestVisitedAsin = mAsin;
    }

    public static String getLatestVisitedAsin()
    {
        return sLatestVisitedAsin;
    }

    /** Null until the product has loaded. */
    public String getProductGLId()
    {
        // During a variation reload it still reports the previous product's value until the new
        // product is shown.
        return mProduct != null ? mProduct.getProductGLId() : null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        mIsInForeground = true;
        // The product dropped while paused is not kept, so the whole request runs again.
        if (mProductDroppedWhilePaused)
        {
            mProductDroppedWhilePaused = false;
            loadProduct();
        }
        if (mPagerController != null)
        {
            mPagerController.showLastViewedSection();
        }
    }
	
    @Override
    protected void onStop() {
        super.onStop();
        // Flushes action impression and latency metrics each time the page leaves view, not only
        // on destroy.
        mActionImpressionLogger.postAllActionImpressionMetrics();
        mLatencyLogger.collectAllLatencyMetrics();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Pairs with the restore in onCreate.
        savedInstanceState.putBoolean("com.amazon.shoptv.clickstream", mMetricsAlreadyLogged);
        super.onSaveInstanceState(savedInstanceState);
    }

    public static void show(Context context, String asin, String refMarker)
    {
        // A null context or ASIN makes this a no-op; an empty ASIN passes here but is rejected in
        // onCreate.
        if (context != null && asin != null)
        {
            context.startActivity(createIntent(context, asin, refMarker));
        }
    }

    public static Intent createIntent(Context context, String asin, String refMarker)
    {
        // The ref marker goes under the plain key "ref" and the ASIN under the namespaced key;
        // onCreate reads both only as fallbacks to the data URI.
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("com.amazon.shoptv.asin", asin);
        intent.putExtra("ref", refMarker);
        return intent;
    }

    /**
     * keepPiPVideo: a PiP video the caller plays (or is about to start) keeps playing over the page.
     */
    public static void show(Context context, String asin, boolean keepPiPVideo, String refMarker)
    {
        // Resolves to the store-ID overload with a null store ID and link code, so no associate
        // report is made.
        show(context, asin, keepPiPVideo, refMarker, null, null);
    }

    /**
     * broadcastModelJson: the live broadcast the product came from; it plays on in PiP and gives
     * the visit its store ID, link code and broadcast ID.
     */
    public static void show(Context context, String asin, boolean keepPiPVideo, String refMarker, String broadcastModelJson)
    {
        if (context != null && asin != null)
        {
            // No store ID extra is set, so onCreate takes the store ID and link code from the
            // parsed broadcast.
            Intent intent = createIntent(context, asin, refMarker);
            intent.putExtra("com.amazon.shoptv.keepPiPVideo", keepPiPVideo);
            intent.putExtra("com.amazon.shoptv.pipBroadcastModel", broadcastModelJson);
            context.startActivity(intent);
        }
    }

    /**
     * storeId and linkCode: the associate tag and link code that the visit is reported under.
     */
    public static void show(Context context, String asin, boolean keepPiPVideo, String refMarker, String storeId, String linkCode)
    {
        if (context != null && asin != null)
        {
            // These extras take priority over any values from a broadcast in onCreate.
            Intent intent = createIntent(context, asin, refMarker);
            intent.putExtra("com.amazon.shoptv.keepPiPVideo", keepPiPVideo);
            intent.putExtra("com.amazon.shoptv.storeId", storeId);
            intent.putExtra("com.amazon.shoptv.linkCode", linkCode);
            context.startActivity(intent);
        }
    }

    /** For airstream: opens the detail page without a transition animation.
     */
    public static void showWithAirstream(Context context, String asin, String airstreamSharedImageUrl, String refMarker)
    {
        if (context != null && asin != null)
        {
            // Uses the same asin and ref keys as createIntent, plus the airstream flag whose
            // presence onCreate checks.
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("com.amazon.shoptv.asin", asin);
            intent.putExtra("ref", refMarker);
            intent.putExtra("com.amazon.shoptv.isFromAirstream", true);
            intent.putExtra("com.amazon.shoptv.airstreamImageUrl", airstreamSharedImageUrl);

            // Zero resource IDs for both animations mean no enter or exit animation.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(context, 0, 0);
            context.startActivity(intent, options.toBundle());
        }
    }

    private void loadProduct()
    {
        // Each load gets its own notifier, so a variation reload reports through a fresh one.
        mNotifier = mCoordinator.getNotifier(Product.class);

        mProductService.getProduct(mAsin, new CacheCheckedCallback<Product>()
        {
            @Override
            public void onSuccess(Product result, boolean isDataFromCache)
            {
                if (isDataFromCache)
                {
                    mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_PRODUCT_CACHE_HIT_EVENT);
                }
                else
                {
                    mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_PRODUCT_EVENT);
                }
                mDetailPageAtfLatencyUtil.detailPageProductLoaded();
                // The overlay exists only during a variation reload, and closing it here also
                // covers partial products.
                if (mOverlay != null && mIsOverlayShown)
                {
                    mOverlayLoadingView.setVisibility(View.GONE);
                    mOverlay.dismiss();
                    mIsOverlayShown = false;
                    mOverlay = null;
                }

                DigitalType digitalType = result.getDigitalType();
                // Only APP and MOVIE count as digital, and a null type counts as physical.
                boolean isDigital = digitalType != null & (digitalType == DigitalType.APP || digitalType == DigitalType.MOVIE);

                // On a variation reload a digital result leaves the background untouched; a first
                // load always sets it.
                if (mIsVariationReload)
                {
                    if (!isDigital)
                    {
                        mBackgroundView.setProductVariation(result);
                    }
                }
                else
                {
                    mBackgroundView.setProduct(result);
                }

                // A partial product only feeds the background above; the page itself waits for a
                // full product.
                if (!result.isPartialProduct())
                {
                    if (mIsInForeground)
                    {
                        if (isDigital)
                        {
                            Uri uri = null;

                            switch (digitalType)
                            {
                                case APP:
                                    // The ASIN fills a format string from resources, which gives a
                                    // view URI for the app or movie.
                                    uri = Uri.parse(String.format(
                                        getResources().getString(R.string.detail_product_digital_apps_uri),
                                        mAsin));
                                    break;
                                case MOVIE:
                                    uri =
                                        Uri.parse(String.format(
                                            getResources().getString(R.string.detail_product_digital_movies_uri),
                                            mAsin));
                                    break;
                            }

                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // When no installed activity handles the URI, nothing else runs in
                            // this branch.
                            if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null)
                            {
                                startActivity(intent);
                                // On a variation reload the page stays open below the started
                                // activity.
                                if (!mIsVariationReload)
                                {
                                    finish();
                                }
                            }
                        }
                        else
                        {
                            mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_ENTRANCE_ANIMATION_EVENT);
                            mBackgroundView.setVisibility(View.VISIBLE);
                            // A new controller replaces any earlier one on each shown load.
                            mPagerController = new DetailPagerController(getApplicationContext(), getFragmentManager(),
                                mLatencyLogger);
                            mPagerController.showInitialState();

                            // mProduct is set before the notifier fires, so getProductGLId already
                            // reports the new product while listeners run.
                            mProduct = result;
                            mNotifier.onSuccess(mProduct);
                            mLoadingController.hideLoadingIndicator();

                            // History and browsing history are recorded for the first product
                            // only, and the browsing-history outcome is ignored.
                            if (!mIsVariationReload)
                            {
                                mProductHistory.add(mProduct);
                                mTVSSBrowsingHistoryService.recordToBrowsingHistory(mAsin, new Callback<Boolean>()
                                {
                                    @Override
                                    public void onSuccess(Boolean recorded) {}

                                    @Override
                                    public void onError(Exception exception) {}

                                    @Override
                                    public void onCancel() {}
                                });
                            }

                            mPagerController.startEntranceAnimation();
                            // Together with the saved-state flag, the event is logged once even
                            // across recreation and later variation reloads.
                            if ( !mMetricsAlreadyLogged )
                            {
                                mClickStreamLogger.recordViewedDetailPageEvent(mProduct, mOriginRefMarker );
                                mMetricsAlreadyLogged = true;
                            }
                        }
                    }
                    else
                    {
                        // onResume checks this flag and calls loadProduct again.
                        mProductDroppedWhilePaused = true;
                    }
                }
            }

            @Override
            public void onError(Exception exception)
            {
                if (mOverlay != null && mIsOverlayShown)
                {
                    mOverlayLoadingView.setVisibility(View.GONE);
                    mOverlay.dismiss();
                    mIsOverlayShown = false;
                    mOverlay = null;
                }

                // Subscribers hear of the error before the error dialog appears.
                mNotifier.onError(exception);
                mLoadingController.hideLoadingIndicator();
                String message =
                    getResources().getString(R.string.detail_loading_Failed) + " for asin :  " + mAsin ;
                // The positive button finishes the whole page, even when the failed load was a
                // variation reload.
                mErrorService.showError(ErrorType.CS2, exception, message, new ErrorDialogCallback()
                {
                    @Override
                    public void onPositiveButtonClicked()
                    {
                        finish();
                    }
                });
            }

            @Override
            public void onCancel()
            {
                if (mOverlay != null && mIsOverlayShown)
                {
                    mOverlayLoadingView.setVisibility(View.GONE);
                    mOverlay.dismiss();
                    mIsOverlayShown = false;
                    mOverlay = null;
                }

                // Unlike success and error, cancel leaves the loading indicator as it is.
                mNotifier.onCancel();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Releasing any key re-arms the bump animation.
        mShouldIgnoreButtonPress = false;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        // A full-screen video gets keys first: BACK removes it and is consumed, and any other key
        // goes to the video and stops here if the video handles it.
        if (mFullScreenVideoFragment != null)
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                getSupportFragmentManager().beginTransaction().remove(mFullScreenVideoFragment).commitAllowingStateLoss();
                mFullScreenVideoFragment = null;
                return true;
            }
            if (mFullScreenVideoFragment.onKeyDown(keyCode, event))
            {
                return true;
            }
        }
        if (mPagerController != null)
        {
            switch (keyCode)
            {
                // UP is consumed only when the pager actually scrolls; at the top it falls through
                // to super.onKeyDown.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (mPagerController.canScrollUp())
                    {
                        mPagerController.scrollPageUp();
                        result = true;
                    }
                    else if (!mShouldIgnoreButtonPress)
                    {
                        // The first press at the edge shows the bump; if that returns true,
                        // repeated key-downs from holding the key are ignored until onKeyUp.
                        mShouldIgnoreButtonPress = mPagerController.showBumpAnimation(keyCode);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (mPagerController.canScrollDown())
                    {
                        mPagerController.scrollPageDown();
                    }
                    else if (!mShouldIgnoreButtonPress)
                    {
                        mShouldIgnoreButtonPress = mPagerController.showBumpAnimation(keyCode);
                    }
                    // DOWN is consumed whenever the pager exists, even at the bottom.
                    result = true;
                    break;
            }
        }
        // Keys the video and the pager left unhandled go to the base class, and so do all keys
        // before the pager exists.
        if (!result)
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public final void reloadProductVariation(String asin)
    {
        // Both flags stay set for the rest of this instance.
        mIsVariationReload = true;
        mDisplayAllSelectedDimensions = true;

        // The dialog is translucent, full screen and not cancelable, so BACK cannot close it while
        // the variation loads.
        if (mOverlay == null)
        {
            View overlay = View.inflate(this, R.layout.dp_overlay, null);
            mOverlay = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            mOverlay.setCancelable(false);
            mOverlay.getWindow().setBackgroundDrawableResource(R.color.overlay_background);
            mOverlay.setContentView(overlay);
            mOverlayLoadingView = (ShimmerTextView) overlay.findViewById(R.id.dp_overlay_loading_view);
        }

        mOverlay.show();
        mOverlayLoadingView.setVisibility(View.VISIBLE);
        mIsOverlayShown = true;

        // Airstream state is cleared so the background uses the variation's own images rather than
        // the shared one.
        mAsin = asin;
        mAirstreamSharedImageUrl = null;
        mBackgroundView.setAirstreamImageUrl(null);
        mBackgroundView.setFromAirstream(false);
        // The latency timers are not restarted here; the same loadProduct path runs, now with
        // mIsVariationReload true.
        loadProduct();
    }

    public final boolean isDisplayAllSelectedDimensions()
    {
        return mDisplayAllSelectedDimensions;
    }
}
