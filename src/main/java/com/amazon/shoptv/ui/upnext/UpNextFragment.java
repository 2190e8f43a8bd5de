/*
 * Shows an up-next screen with a full-bleed background image, the video title and description, and
 * an optional overlay child fragment, and reports visits and on-screen time to three metrics
 * loggers. newInstance packs the strings into arguments. onCreateView inflates the layout and
 * caches views and paddings. onViewCreated reads the arguments back, fills the views, records the
 * visit and attaches the child fragments. setOverlayFragment has to run before onViewCreated for
 * the overlay to be attached and for the titles to stay visible. onResume and onPause bracket a
 * stopwatch, and each pause reports the elapsed milliseconds as duration metrics carrying the
 * title, type, origin, ref and broadcast id read from the arguments.
 */
package com.amazon.shoptv.ui.upnext;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.transition.Fade;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusDurationMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.util.MapUtil;
import com.amazon.shoptv.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;

/**
 * Up Next Page fragment to render image view.
 */

public class UpNextFragment extends DaggerFragment {
    /**
     * Filled by component.inject in injectFragment; these fields stay package-visible so the
     * members injector in this package can assign them directly.
     */
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    ClickStreamLogger mClickStreamMetricsLogger;

    @Inject
    AccountService mAccountService;

    @Inject
    WebLabService mWebLabService;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    /**
     * Argument keys; newInstance writes each one and onViewCreated reads each back, keeping all
     * but the description and image URL in fields for the metrics.
     */
    public final static String ARG_TITLE = "title";
    public final static String ARG_DESCRIPTION = "description";
    public final static String ARG_IMAGE_URL = "imageUrl";
    public final static String ARG_VIDEO_ORIGIN = "videoOrigin";
    public final static String ARG_VIDEO_TYPE = "videoType";
    public final static String ARG_REF_MARKER = "ref";
    public final static String ARG_BROADCAST_ID = "broadcastId";

    private ImageView mBackgroundImageView;
    private TextView mTitleTextView;
    private TextView mDescriptionTextView;
    private String mTitle;
    private String mVideoOrigin;
    private String mVideoType;
    private String mRefMarker;
    private String mBroadcastId;
    /**
     * Measures how long the page is shown between onResume and onPause; the one instance is reused
     * across cycles by resetting it before each start.
     */
    private StopWatch mTimeSpentStopWatch = new StopWatch();
    private Button mContinueShopping;
    private TextView mUpNextCardTitleTextView;
    private TextView mProductTitleTextView;
    /**
     * Set from outside through setOverlayFragment; onViewCreated uses it to decide whether the
     * card and product titles stay visible, and showUpNextCardTitle reads its view.
     */
    private Fragment mOverlayFragment;
    private Fragment mWatchAgainFragment;
    private int mSafeZoneHorizontalPadding;
    private int mInitHeaderBottomPadding;
    /**
     * Right padding applied to the card title in the non-treatment case of showUpNextCardTitle,
     * computed once in onCreateView.
     */
    private int mTitleRightPadding;

    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    public static UpNextFragment newInstance(String title,
                                             String description,
                                             String imageUrl,
                                             String videoOrigin,
                                             String videoType,
                                             String ref,
                                             String broadcastId) {

        // Returns null only when title, image URL and ref are all blank, so callers must check the
        // result: title "", imageUrl null and ref "  " give null, while any one non-blank value
        // yields a fragment.
        if (StringUtils.isBlank(title) &&
                StringUtils.isBlank(imageUrl) &&
                StringUtils.isBlank(ref)) {
            return null;
        }

        // Description, origin, type and broadcast id are stored even when null or blank, and
        // onViewCreated reads them back exactly as given.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putString(ARG_VIDEO_ORIGIN, videoOrigin);
        args.putString(ARG_VIDEO_TYPE, videoType);
        args.putString(ARG_REF_MARKER, ref);
        args.putString(ARG_BROADCAST_ID, broadcastId);

        UpNextFragment fragment = new UpNextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOverlayFragment(Fragment fragment) {
        mOverlayFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mSafeZoneHorizontalPadding = getResources().
                getDimensionPixelSize(R.dimen.up_next_card_title_right_padding_delta);

        mInitHeaderBottomPadding = getResources().
                getDimensionPixelSize(R.dimen.up_next_card_title_padding_bottom);

        // The horizontal overscan margin scaled by 1.15 and truncated by the int cast, so a 48 px
        // margin gives 55.2 and then 55 px.
        mTitleRightPadding = (int) (getResources().
                getDimensionPixelSize(R.dimen.overscan_safe_margin_horizontal) * 1.15);
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_up_next, container, false);

        mBackgroundImageView = (ImageView) view.findViewById(R.id.up_next_background_image);
        mTitleTextView = (TextView) view.findViewById(R.id.video_title);
        mProductTitleTextView = (TextView) view.findViewById(R.id.up_next_product_list_title);
        mDescriptionTextView = (TextView) view.findViewById(R.id.video_description);
        mContinueShopping = (Button) view.findViewById(R.id.continue_shopping_to_swat);
        mUpNextCardTitleTextView = (TextView) view.findViewById(R.id.up_next_card_title);

        // The content fades in after a configured delay; both the delay and the duration come from
        // integer resources in milliseconds.
        Fade fade = new Fade();

        fade.setStartDelay(getResources()
                .getInteger(R.integer.upnext_fragment_fade_transition_delay_duration_ms));
        fade.setDuration(getResources()
                .getInteger(R.integer.upnext_fragment_fade_transition_duration_ms));
        setEnterTransition(fade);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Without arguments nothing is filled in, no visit metric is recorded and no child
        // fragment is attached.
        if (args == null) {
            return;
        }

        mTitle = args.getString(ARG_TITLE);
        mVideoOrigin = args.getString(ARG_VIDEO_ORIGIN);
        mVideoType = args.getString(ARG_VIDEO_TYPE);
        mRefMarker = args.getString(ARG_REF_MARKER);
        mBroadcastId = args.getString(ARG_BROADCAST_ID);

        String description = args.getString(ARG_DESCRIPTION);
        String imageUrl = args.getString(ARG_IMAGE_URL);

        // Blank URLs become null because Picasso rejects an empty path string but accepts null, in
        // which case it only shows the placeholder; black serves as both the placeholder and the
        // error image.
        Picasso.with(getActivity())
                .load(StringUtils.isBlank(imageUrl) ? null : imageUrl)
                .placeholder(R.color.black)
                .error(R.color.black)
                .into(mBackgroundImageView);

        mTitleTextView.setText(mTitle);
        mDescriptionTextView.setText(description);
        mContinueShopping.setVisibility(View.GONE);

        // These calls come after the fields above are set because each metric reads them; a visit
        // is recorded once per view creation, not once per resume.
        recordPageVisitToNexus();
        recordPageVisitToClickstream();
        recordPageVisitToPMET();

        /*
         * Hide the card and product titles when there is no overlay fragment.
         */
        if (mOverlayFragment == null) {
            ViewUtils.hideView(mUpNextCardTitleTextView, View.INVISIBLE, 0, 0, false);
            ViewUtils.hideView(mProductTitleTextView, View.INVISIBLE, 0, 0, false);
        }

        // Child fragments are attached on each view creation, and replace puts them into their
        // containers in place of whatever those containers held.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mOverlayFragment != null) {
            ft.replace(R.id.up_next_overlay_fragment_container, mOverlayFragment);
        }
        if (mWatchAgainFragment != null) {
            ft.replace(R.id.up_next_watch_again_fragment_container, mWatchAgainFragment);
        }
        // Commits even if the activity state has already been saved, accepting that this change
        // may not be restored with that state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the current timing span and reports it, so together with onResume one span is
        // reported for each visible period.
        stopDisplayTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startDisplayTimer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * When isTreatment is false, the card title is relabelled as watch again and shifted with
     * padding and margins; shouldShow then swaps which of the card title and product title is
     * visible. The layout params cast assumes the title sits in a FrameLayout, and the last line
     * needs the overlay fragment to be set and its view created.
     */
    public void showUpNextCardTitle(boolean shouldShow, boolean isTreatment) {

        if (!isTreatment) {
            mUpNextCardTitleTextView.setText(getResources().getText(R.string.watch_again));
            mUpNextCardTitleTextView.setPadding(0, 0, mTitleRightPadding, 0);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mUpNextCardTitleTextView.getLayoutParams();
            final int padding = getResources()
                    .getDimensionPixelSize(R.dimen.up_next_card_title_non_treatment_padding_right);
            layoutParams.setMargins(0, 0, padding, getResources()
                    .getDimensionPixelSize(R.dimen.up_next_card_title_padding_bottom));
            mUpNextCardTitleTextView.setLayoutParams(layoutParams);
        }

        if (shouldShow) {
            ViewUtils.showView(mUpNextCardTitleTextView, 200, 150, false);
            // A product title that is already GONE is left as it is rather than being set to
            // INVISIBLE.
            if (mProductTitleTextView.getVisibility() != View.GONE) {
                ViewUtils.hideView(mProductTitleTextView, View.INVISIBLE, 0, 0, false);
            }
        } else {
            ViewUtils.hideView(mUpNextCardTitleTextView, View.INVISIBLE, 0, 0, false);
            ViewUtils.showView(mProductTitleTextView, 200, 150, false);
        }

        // Makes the watch-again container view and the overlay's root view transparent after the
        // titles are switched.
        if (mWatchAgainFragment != null) {
            mWatchAgainFragment.getView()
                    .findViewById(R.id.up_next_watch_again_fragment)
                    .setBackgroundColor(Color.TRANSPARENT);
        }
        mOverlayFragment.getView().setBackgroundColor(Color.TRANSPARENT);
    }

    private void startDisplayTimer() {
        // A watch that is already running is left alone, so a repeated onResume does not restart
        // the span.
        if (mTimeSpentStopWatch.isStarted()) {
            return;
        }

        // Reset is needed because commons-lang StopWatch refuses to start again after a stop
        // unless it has been reset.
        mTimeSpentStopWatch.reset();
        mTimeSpentStopWatch.start();
    }

    private void stopDisplayTimer() {
        // Returns early when the watch is not running, so a second onPause in a row reports
        // nothing.
        if (mTimeSpentStopWatch.isSuspended() ||
                mTimeSpentStopWatch.isStopped()) {
            return;
        }

        mTimeSpentStopWatch.stop();
        final long timeSpentInDisplay = mTimeSpentStopWatch.getTime();
        // Zero-length spans are dropped; a positive span, for example 4200 ms, is sent to both the
        // Nexus and the PMET logger.
        if (timeSpentInDisplay > 0) {
            recordDurationToNexus(timeSpentInDisplay);
            recordDurationToPMET(timeSpentInDisplay);
        }
    }

    /**
     * Page-load event tagged with the fixed page type and the video details read from the
     * arguments.
     */
    private void recordPageVisitToNexus() {
        final NexusMetric metric = new NexusMetric(NexusActionMetricType.PAGE_LOADED);
        metric.addAttributeIfNotNull("pageType", "UpNextFTV");
        metric.addAttributeIfNotNull("Name", mTitle);
        metric.addAttributeIfNotNull("VideoType", mVideoType);
        metric.addAttributeIfNotNull("Origin", mVideoOrigin);
        metric.addAttributeIfNotNull("refMarker", mRefMarker);
        metric.addAttributeIfNotNull("broadcastId", mBroadcastId);

        mNexusMetricsLogger.recordNexusMetric(metric);
    }

    private void recordDurationToNexus(final long durationInMilliseconds) {
        // The duration is sent as a double under DurationInMilliseconds, together with the same
        // attributes as the page-load event.
        final NexusMetric metric = new NexusMetric(NexusDurationMetricType.ACTIVITY_TIMESPENT);
        metric.addMetric("DurationInMilliseconds", (double) durationInMilliseconds);
        metric.addAttributeIfNotNull("pageType", "UpNextFTV");
        metric.addAttributeIfNotNull("Name", mTitle);
        metric.addAttributeIfNotNull("VideoType", mVideoType);
        metric.addAttributeIfNotNull("Origin", mVideoOrigin);
        metric.addAttributeIfNotNull("refMarker", mRefMarker);
        metric.addAttributeIfNotNull("broadcastId", mBroadcastId);

        mNexusMetricsLogger.recordNexusMetric(metric);
    }

    private void recordPageVisitToPMET() {
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.UP_NEXT_PAGE_VISITED),
                mRefMarker);
    }

    private void recordDurationToPMET(final long durationInMilliseconds) {
        final TimeSpanMetric timeSpanMetric =
                new TimeSpanMetric(TimeSpanMetricType.UP_NEXT_SCREEN_BROWSE, durationInMilliseconds);
        // The ref marker is attached as the metric's suffix, just as recordPageVisitToPMET passes
        // it with the visit metric.
        timeSpanMetric.setSuffix(mRefMarker);
        mMobileAnalyticsMetricsLogger.recordDurationMetric(timeSpanMetric);
    }

    private void recordPageVisitToClickstream() {
        final ClickStreamMetricBasicInfo clickStreamMetricBasicInfo = new ClickStreamMetricBasicInfo("UpNextFTV",
                "FireTV", null, null, "pageTouch", mRefMarker);

        List<Pair<String, String>> extraKeyValuesForClickStream = new ArrayList<>();
        // The only extra key-value pair is the query string built from the title.
        extraKeyValuesForClickStream.add(Pair.create("QUERY_STRING", getClickStreamQueryString()));

        ClickStreamMetric clickStreamMetric = new ClickStreamMetric(
                clickStreamMetricBasicInfo,
                extraKeyValuesForClickStream, null);
        clickStreamMetric.setExtraKeyValues(extraKeyValuesForClickStream);

        mClickStreamMetricsLogger.recordClickStreamEvent(clickStreamMetric);
    }

    private String getClickStreamQueryString() {
        Map<String, String> paramToValueMap = new HashMap<>();
        // Blank titles are left out, so the map holds at most one entry and HashMap ordering never
        // affects the result; the title Deals gives the single pair video_name and Deals, passed
        // to MapUtil with "=" and "&" as separators.
        if (StringUtils.isNotBlank(mTitle)) {
            paramToValueMap.put("video_name", mTitle);
        }
        return MapUtil.convertMapToString(paramToValueMap, "=", "&");
    }
}
