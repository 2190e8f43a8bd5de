package com.amazon.shoptv.ui.quicksim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.carousel.Cards.MultiImageCarouselItem;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity displaying similar items for an asin and the mini product items of a chosen strategy.
 * It is not meant to be an entry point and should only be started by using
 * {@link #show(Activity, String, String, String)}.
 */
public class QuickSimActivity extends ActivityBase implements QuickSimItemClickListener {

    /**
     * Extra keys are private, so only createIntent writes them and callers must go through show().
     */
    private static final String ASIN_INTENT_EXTRA =
            "asin_intent_extra";
    private static final String ASIN_IMAGE_URL_INTENT_EXTRA =
            "asin_image_url_intent_extra";
    private static final String REF_MARKER_INTENT_EXTRA =
            "ref_marker_intent_extra";

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    private QuickSimFragment mQuickSimFragment;

    /**
     * @param currentActivity The current activity
     * @return The intent to start the {@link QuickSimActivity}
     */
    protected static Intent createIntent(final Activity currentActivity, final String asin,
            final String asinImageUrl, final String refMarker) {
        Intent intent = new Intent(currentActivity, QuickSimActivity.class);
        intent.putExtra(ASIN_INTENT_EXTRA, asin);
        intent.putExtra(ASIN_IMAGE_URL_INTENT_EXTRA, asinImageUrl);
        intent.putExtra(REF_MARKER_INTENT_EXTRA, refMarker);
        // Literal key rather than a constant; whatever reads it must use this exact spelling.
        intent.putExtra("suppress2PExitDialog", true);
        return intent;
    }

    /**
     * Shows the similar items, starting a {@link QuickSimActivity} unless the given activity
     * already is one.
     * @param activity the activity which is currently displaying
     * @param asin the asin to show more versions for
     * @param asinImageUrl the url for the image of the current asin
     * @param refMarker ref marker to be used on the page
     */
    public static void show(final Activity activity,
            final String asin,
            final String asinImageUrl,
            final String refMarker) {
        // Reuses a QuickSimActivity that is already showing, so repeated lookups stack fragments
        // in one activity instead of stacking activities.
        if (activity instanceof QuickSimActivity) {
            ((QuickSimActivity)activity).loadSimilarItems(asin, asinImageUrl, refMarker);
        } else {
            activity.startActivity(createIntent(activity, asin, asinImageUrl, refMarker));
        }
    }

    /**
     * Loads the similar items using the provided asin
     * @param asin the asin to get similar items for
     * @param asinImageUrl the url for the image of the current asin
     */
    private void loadSimilarItems(final String asin,
            final String asinImageUrl,
            final String refMarker) {
        // A blank asin returns silently without recording an error. Fragment transactions are also
        // skipped once the activity is finishing or destroyed.
        if (StringUtils.isBlank(asin) || isFinishing() || isDestroyed()) {
            return;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The first load stays off the back stack, so Back from it leaves the activity. Later
        // loads are pushed, so Back returns to the previous item. This check must run before the
        // field is reassigned below.
        if (mQuickSimFragment != null) {
            transaction.addToBackStack(null);
        }

        mQuickSimFragment = QuickSimFragment.newInstance(asin,
                asinImageUrl,
                refMarker);
        transaction.replace(R.id.quick_sim_fragment_container, mQuickSimFragment);
        // Avoids IllegalStateException when called after onSaveInstanceState, but the change can
        // be lost if state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void injectActivity(ActivityDaggerComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_sim);

        // A missing extra only records an error; the activity stays open with an empty container.
        if (getIntent() != null && getIntent().hasExtra(ASIN_INTENT_EXTRA)) {
            loadSimilarItems(getIntent().getStringExtra(ASIN_INTENT_EXTRA),
                    getIntent().getStringExtra(ASIN_IMAGE_URL_INTENT_EXTRA),
                    getIntent().getStringExtra(REF_MARKER_INTENT_EXTRA));
        } else {
            InternalError error = new InternalError(InternalErrorType.IE105);
            error.addAttribute("developerMessage",
                    "QuickSimActivity opened with null intent or empty asin");
            // The logger must already be injected by the time onCreate gets here.
            mMobileAnalyticsMetricsLogger.recordError(error);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        // Reads the launching intent, so asins loaded later through show() do not change the ref
        // marker set here.
        String refMarker = (intent != null && intent.hasExtra(REF_MARKER_INTENT_EXTRA)) ?
                intent.getStringExtra(REF_MARKER_INTENT_EXTRA) : null;

        // Runs on every resume, so the entry ref marker is set again each time the activity
        // returns to the foreground.
        QuickSimRefMarkerManager.initializeEntry(refMarker);
    }

    @Override
    protected boolean isAppNavEnabled() {
        return false;
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        return TimeSpanMetricType.QUICK_SIM_DURATION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemClicked(MultiImageCarouselItem item) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.QUICK_SIM_STRATEGY_CLICKED),
                QuickSimRefMarkerManager.abbreviate(item.getTitle()));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Always pushed, so Back returns to the similar items.
        transaction.addToBackStack(null);

        // Show the mini product items of the clicked strategy
        MultipleASINCarouselFragment miniPdpFragment =
                new MultipleASINCarouselFragment.Builder().
                        setFragmentType(MultipleASINCarouselFragment.FragmentType.MINI_PRODUCT_ITEMS).
                        setCarouselItems(item.getMiniProductCarouselItems()).
                        setHeader(item.getTitle()).
                        setRefMarker(item.getRefMarker()).
                        setPageType("QuickSimFTV").
                        setAutoplayEnabled(true).
                        setCarouselFocusEnabledByDefault(true).
                        setTopPadding((int)getResources()
                                .getDimension(R.dimen.multi_asin_carousel_top_offset_hidden_nav)).
                        build();

        // mQuickSimFragment still points at the replaced fragment. The visibility check in
        // onKeyDown keeps key events from reaching it.
        transaction.replace(R.id.quick_sim_fragment_container, miniPdpFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Keys go to the similar-items fragment only while it is visible and only if it consumes
        // them; otherwise the default handling applies.
        if (mQuickSimFragment != null
                && mQuickSimFragment.isVisible()
                && mQuickSimFragment.onKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean hasMoreNavigableViews(final int direction) {
        return false;
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.DEFAULT;
    }
}
