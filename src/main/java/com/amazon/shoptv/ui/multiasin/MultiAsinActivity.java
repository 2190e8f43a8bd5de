/*
 * Opens a full-screen carousel of product cards described by a view URI and optional extras, and
 * shows an error dialog that finishes the activity when the request can't be served. createIntent
 * builds that URI from a resource format string and URL-encoded values. onCreate reads it back
 * through the asins, ref, header, subheader and gobackmsg query parameters plus the carouselItems,
 * carouselInitialFocusPosition and fragmentType extras, then builds a MultipleASINCarouselFragment
 * and fades in the overlay background. When isTwoPApp is true or redirectToLanding is set, it may
 * also hand the same URI to the other app once marketplace preferences arrive asynchronously.
 * onNavShow and onNavHide forward to the fragment and swap the background fade.
 */
package com.amazon.shoptv.ui.multiasin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.util.FragmentUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Carousel activity to support multiple ASINs in a card
 */
public class MultiAsinActivity extends ActivityBase {

    private static final String TAG = MultiAsinActivity.class.getCanonicalName();
    /**
     * Fragment types that may open with no ASINs, no browse node id and no carousel items; both
     * checks in onCreate let these two through.
     */
    private static final List<MultipleASINCarouselFragment.FragmentType> DYNAMIC_CONTENT_TYPES =
            Arrays.asList(MultipleASINCarouselFragment.FragmentType.DEALS,
                    MultipleASINCarouselFragment.FragmentType.BROWSING_HISTORY_ITEMS);
    private int mBackgroundFadeInAnimationDuration;
    private int mBackgroundFadeOutAnimationDuration;
    private MultipleASINCarouselFragment mMultipleASINCarouselFragment;
    private ImageView mOverlayImage;
    /**
     * Stays ASINS unless the intent carries a fragmentType extra.
     */
    private MultipleASINCarouselFragment.FragmentType mFragmentType = MultipleASINCarouselFragment.FragmentType.ASINS;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    /**
     * Creates an Intent for the MultiAsinActivity
     *
     * @param context         current context
     * @param asinList        list of asins
     * @param screenHeader    screen header
     * @param screenSubHeader screen sub header
     * @param goBackMessage   go back message
     * @return intent
     */
    public static Intent createIntent(Context context, List<String> asinList, String screenHeader,
            String screenSubHeader, String goBackMessage) {
        // A null fragment type adds no extra, so onCreate keeps its ASINS default.
        return createIntent(context, null, asinList, screenHeader, screenSubHeader, goBackMessage);
    }

    /**
     * Creates an Intent for the MultiAsinActivity
     *
     * @param context         current context
     * @param fragmentType    items to display
     * @param asinList        list of asins
     * @param screenHeader    screen header
     * @param screenSubHeader screen sub header
     * @param goBackMessage   go back message
     * @return intent
     */
    public static Intent createIntent(Context context, MultipleASINCarouselFragment.FragmentType fragmentType,
            List<String> asinList, String screenHeader, String screenSubHeader, String goBackMessage) {
        // The format string comes from a resource chosen by which app is running, and it is filled
        // in order with the ASIN list, header, subheader and go-back message.
        String intentString;
        if (ThreePAppUtil.isThreePApp(context)) {
            intentString = context.getString(R.string.multi_asin_intent_string_3p);
        } else {
            intentString = context.getString(R.string.multi_asin_intent_string_2p);
        }

        // Example: asinList ["B01", "B02"] and header "Top picks" become "B01,B02" and, after
        // UTF-8 URL encoding, "B01%2CB02" and "Top+picks"; a null header, subheader or go-back
        // message becomes an empty string first.
        final String asins = TextUtils.join(",", asinList);
        String header = StringUtils.defaultString(screenHeader, "");
        String subheader = StringUtils.defaultString(screenSubHeader, "");
        Intent intent;
        try {
            header = URLEncoder.encode(header, StandardCharsets.UTF_8.name());
            subheader = URLEncoder.encode(subheader, StandardCharsets.UTF_8.name());
            final String encodedGoBackMessage = URLEncoder.encode(StringUtils.defaultString(goBackMessage),
                    StandardCharsets.UTF_8.name());
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(intentString,
                    URLEncoder.encode(asins, StandardCharsets.UTF_8.name()), header, subheader, encodedGoBackMessage)));
        } catch (UnsupportedEncodingException e) {
            // Fallback that formats the values without URL encoding.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format(intentString, asins, header, subheader, goBackMessage)));
        }
        // Stored under the same "fragmentType" key that onCreate reads back.
        if (fragmentType != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("fragmentType", fragmentType);
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void injectActivity(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, and initAppNav after it; if the base
        // setup has already called finish, nothing else is built.
        setContentView(R.layout.activity_multi_asin_carousel);
        super.onCreate(savedInstanceState);
        initAppNav();

        if (isFinishing()) {
            return;
        }

        final Intent intent = getIntent();
        // Without a data URI there are no query parameters to read, so the method shows the error
        // dialog and returns; the dialog, not this line, finishes the activity.
        if (intent == null || intent.getData() == null) {
            showErrorAndFinish();
            return;
        }

        final Uri data = intent.getData();

        boolean redirectToLanding = intent.getBooleanExtra("redirectToLanding", false);
        // This only starts an asynchronous lookup, and onCreate goes on to build the carousel
        // below regardless; the redirect happens later and only if the preferences equal US, while
        // any other marketplace just logs a warning.
        if ((ThreePAppUtil.isTwoPApp(this) || redirectToLanding) && ThreePAppUtil.isThreePAppInstalled(this)
                && !mPlatformInfo.isFOS5Device()) {
            mPreferredMarketplaceService.getCurrentMarketplacePreferences(preferences -> {
                if (!preferences.equals(MarketplacePreferences.US)) {
                    Log.w(TAG, "Customer accessing multi-asin from outside of US marketplace");
                } else {

                    Log.i(TAG, "MultiAsin intent received from 2P context redirecting to 3P");
                    // Clearing the flag on this intent keeps redirectToLanding from asking for
                    // another redirect for the same intent.
                    intent.putExtra("redirectToLanding", false);
                    redirectToThreePApp(intent.getData());
                }
            });
        }


        // extract carousel items, initial focus position and fragment type from the intent extras
        final Bundle intentExtras = intent.getExtras();
        int initialFocusPosition = 0;
        List<MiniProductCarouselItem> items = new ArrayList<>();
        if (intentExtras != null) {
            if (intentExtras.containsKey("carouselInitialFocusPosition")) {
                initialFocusPosition = intentExtras.getInt("carouselInitialFocusPosition");
            }

            if (intentExtras.containsKey("carouselItems")) {
                final ArrayList<String> serializedItems = intentExtras.getStringArrayList("carouselItems");
                // Cards passed as serialized strings are turned back into MiniProductCarouselItem
                // objects; hasItemsToDislay below also copes with a null result.
                items = FragmentUtils.deserializeItems(serializedItems, MiniProductCarouselItem.class);
            }

            if (intentExtras.containsKey("fragmentType")) {
                mFragmentType = (MultipleASINCarouselFragment.FragmentType) intentExtras.getSerializable("fragmentType");
            }
        }

        final boolean hasItemsToDislay = !(items == null || items.isEmpty());
        // Goes on only if there is something to show: a non-blank asins parameter, deserialized
        // cards, or a dynamic fragment type; anything else goes straight to the error dialog.
        if (data != null && (!StringUtils.isBlank(data.getQueryParameter("asins"))
                || hasItemsToDislay || DYNAMIC_CONTENT_TYPES.contains(mFragmentType))) {
            try {
                final String asinsData = data.getQueryParameter("asins");
                String rawSearchQuery = null;

                long browseNodeId = -1;
                final List<String> asinList = new ArrayList<>();
                // For DEALS the asins parameter is not parsed; its raw text is handed to the
                // fragment as API query parameters.
                if (mFragmentType == MultipleASINCarouselFragment.FragmentType.DEALS) {
                    rawSearchQuery = asinsData;
                } else {
                    // A digits-only value is a browse node id, e.g. "172282" gives 172282L, and a
                    // value too large for a long makes createLong throw into the catch below. Any
                    // other non-blank text is split on commas and trimmed, so "B01, B02" gives
                    // [B01, B02].
                    if (StringUtils.isNumeric(asinsData)) {
                        browseNodeId = NumberUtils.createLong(asinsData);
                    } else if (StringUtils.isNotBlank(asinsData)) {
                        for (final String s : Arrays.asList(asinsData.split(","))) {
                            asinList.add(s.trim());
                        }
                    }
                }
                // After parsing, browseNodeId stays -1 and asinList stays empty for a blank asins
                // value, so only carried cards or a dynamic type keep that case from the error
                // dialog.
                if (browseNodeId == -1 && asinList.isEmpty() && !hasItemsToDislay
                        && !DYNAMIC_CONTENT_TYPES.contains(mFragmentType)) {
                    showErrorAndFinish();
                    return;
                }

                final String refMarker = data.getQueryParameter("ref");
                final String header = data.getQueryParameter("header");
                final String subheader = data.getQueryParameter("subheader");
                final String goBackMessage = data.getQueryParameter("gobackmsg");

                // The fragment gets the ref parameter after it goes through generateRefMarker with
                // "multi_asin", while the metrics below log the raw ref value.
                MultipleASINCarouselFragment.Builder carouselFragmentBuilder =
                        new MultipleASINCarouselFragment.Builder()
                                .setFragmentType(mFragmentType)
                                .setBrowseNodeId(browseNodeId)
                                .setHeader(header)
                                .setGoBackMesage(goBackMessage)
                                .setSubheader(subheader)
                                .setRefMarker(ClickStreamMetricData.generateRefMarker(refMarker, "multi_asin"))
                                .setPageType("MultiAsinFTV")
                                .setAutoplayEnabled(true)
                                .setCarouselFocusEnabledByDefault(true)
                                .setTopPadding(getResources().getDimensionPixelSize(R.dimen.multi_asin_carousel_top_offset_hidden_nav))
                                .setCarouselInitialFocusPosition(initialFocusPosition)
                                .setApiQueryParameters(rawSearchQuery);

                // pass the ASINs parsed from the query to the fragment
                if (!asinList.isEmpty()) {
                    carouselFragmentBuilder.setAsinList(asinList);
                }

                if (hasItemsToDislay) {
                    carouselFragmentBuilder.setCarouselItems(items);
                }

                mMultipleASINCarouselFragment = carouselFragmentBuilder.build();

                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.carousel_container, mMultipleASINCarouselFragment);
                // commitAllowingStateLoss lets the add go through even after the activity state
                // has been saved, but then this fragment change is not kept in the saved state.
                fragmentTransaction.commitAllowingStateLoss();

                // Both durations and the overlay view must be set before fadeInBackground, which
                // reads all three.
                mBackgroundFadeInAnimationDuration = getResources()
                        .getInteger(R.integer.multi_asin_background_fade_in_duration);
                mBackgroundFadeOutAnimationDuration = getResources()
                        .getInteger(R.integer.multi_asin_background_fade_out_duration);
                mOverlayImage = (ImageView) findViewById(R.id.multi_asin_overlay_image);
                fadeInBackground();

                // Metrics are recorded only after the fragment and the fade have started; the
                // refMarker here may be null when the URI has no ref parameter.
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                        new ActionImpressionMetric(ActionImpressionMetricType.MULTI_ASIN_ACTIVITY_VISITED), refMarker);

                NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.PAGE_LOADED);
                nexusMetric.addAttributeIfNotNull("pageType", "MultiAsinFTV");
                nexusMetric.addAttributeIfNotNull("Name", header);
                nexusMetric.addAttributeIfNotNull("refMarker", refMarker);
                mNexusMetricsLogger.recordNexusMetric(nexusMetric);
            } catch (Exception e) {
                // Any exception in this block, including a NumberFormatException from parsing, is
                // logged with its stack trace and ends in the error dialog.
                Log.e(TAG, "Error: " + Log.getStackTraceString(e));
                showErrorAndFinish();
            }
        } else {
            showErrorAndFinish();
        }
    }

    /**
     * Shows the CS41 customer error; the activity finishes only when the user presses the positive
     * button or cancels, so callers must return right after calling this.
     */
    private void showErrorAndFinish() {
        final CustomerError bpsActivityError = new CustomerError(MultiAsinActivity.this,
                CustomerErrorType.CS41);
        mErrorDisplayService.showErrorMessageDialog(bpsActivityError, new ErrorDialogCallback() {

            @Override
            public void onPositiveButtonClicked() {
                MultiAsinActivity.this.finish();
            }

            @Override
            public void onCancel() {
                MultiAsinActivity.this.finish();
            }
        });
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        // Returns the 2P duration type whichever app is running.
        return TimeSpanMetricType.MULTI_ASIN_2P_ACTIVITY_DURATION;
    }

    @Override
    public boolean hasMoreNavigableViews(int direction) {
        // False until onCreate has built the fragment, for example after any error path.
        if (mMultipleASINCarouselFragment != null) {
            return mMultipleASINCarouselFragment.hasMoreNavigableViews(direction);
        } else {
            return false;
        }
    }

    @Override
    public void onNavHide() {
        // Reads the fragment and the overlay view directly, so it assumes onCreate reached the
        // carousel-building path.
        mMultipleASINCarouselFragment.onNavHide();
        fadeInBackground();
    }

    @Override
    public void onNavShow() {
        mMultipleASINCarouselFragment.onNavShow();
        fadeOutBackground();
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.DEFAULT;
    }

    /**
     * Fade in background animation
     */
    public void fadeInBackground() {
        // Resetting alpha to 0 and VISIBLE first means a view left GONE by fadeOutBackground fades
        // in again from transparent.
        mOverlayImage.setAlpha(0f);
        mOverlayImage.setVisibility(View.VISIBLE);
        mOverlayImage.animate()
                .setDuration(mBackgroundFadeInAnimationDuration)
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Fade out background animation
     */
    public void fadeOutBackground() {
        mOverlayImage.setAlpha(1f);
        // Starts from fully opaque and sets GONE only in the end action, so the view stops taking
        // layout space once the fade has finished.
        mOverlayImage.animate()
                .setDuration(mBackgroundFadeOutAnimationDuration)
                .alpha(0f)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mOverlayImage.setVisibility(View.GONE);
                    }
                })
                .start();
    }
}
