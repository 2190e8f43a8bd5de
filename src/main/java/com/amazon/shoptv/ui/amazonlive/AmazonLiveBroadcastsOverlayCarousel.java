/*
 * Builds the Amazon Live landing page as a vertical grid of broadcast rows. createListRowsAdapter
 * adds a live row and a completed row, and gives each its own card adapter and a reference to the
 * outer row adapter. getListRowsPresenterSelector hands every row to one
 * AmazonLiveBroadcastsListRowPresenter. That presenter reads the constants here and fetches each
 * row's broadcasts when the row is bound, dropping the row through the outer adapter if the result
 * is empty or fails. The service and weblab fields must be injected before the presenter is built,
 * because it keeps the values it is given.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.MetricsUtil;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.util.StringUtils;
import com.amazon.shoptv.util.WeblabHelper;

import javax.inject.Inject;

public class AmazonLiveBroadcastsOverlayCarousel extends AbstractFullScreenVideoOverlayCarousel {
    /**
     *  TVSSAmazonLiveService filtering parameters
     */
    public static final int AMAZON_LIVE_GET_BROADCASTS_SERVICE_API_DEFAULT_OFFSET            = 200;
    /**
     * The list row presenter uses this both as the subList start when it caps completed broadcasts
     * and as the position where new cards are inserted, so changing it moves both.
     */
    public static final int AMAZON_LIVE_GET_BROADCASTS_SERVICE_API_DEFAULT_START_INDEX       = 0;

    /**
     * Amazon Live Landing Page row ids for live, completed and upcoming rows, respectively
     */
    public static final long AMAZON_LIVE_LANDING_PAGE_LIVE_ROW_ID                           = 1;
    public static final long AMAZON_LIVE_LANDING_PAGE_COMPLETED_ROW_ID                      = 2;
    /**
     * The presenter treats ids 1 to 3 as landing page rows and compares them against each row's
     * id. When the view of the row with the live id attaches, the presenter also selects that row
     * smoothly.
     */
    public static final long AMAZON_LIVE_LANDING_PAGE_UPCOMING_ROW_ID                       = 3;


    /**
     * A deselected row fades out over 200 ms only if it sits above the selected row. A row fades
     * in over 200 ms, with no delay, once its broadcasts arrive or when it is selected again.
     */
    public static final int FADE_OUT_ROW_CONTENT_ANIMATION_DELAY_IN_MS                      = 0;
    public static final int FADE_OUT_ROW_CONTENT_ANIMATION_DURATION_IN_MS                   = 200;
    public static final int FADE_IN_ROW_CONTENT_ANIMATION_DELAY_IN_MS                       = 0;
    public static final int FADE_IN_ROW_CONTENT_ANIMATION_DURATION_IN_MS                    = 200;

    /**
     * Max total of completed broadcasts returned from the TVSS AmazonLiveService that are
     * shown on the Amazon Live landing page.
     */
    public static final int MAX_TOTAL_COMPLETED_BROADCASTS                                  = 48;

    /**
     * Set by the generated members injector through package-visible access, so these fields cannot
     * be private.
     */
    @Inject TVSSAmazonLiveService mTVSSAmazonLiveService;
    @Inject WeblabHelper          mWeblabHelper;

    /**
     * Fills the injected fields, including those of the base classes, from the activity's Dagger
     * component.
     */
    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    /**
     * The cast assumes every row in the grid is an AmazonLiveBroadcastsListRow, which holds as
     * long as createListRowsAdapter adds only that type.
     */
    @Override
    public String getGridRowIdentifier(Row row) {
        // Metric identifier for the row, built from a fixed prefix and the row's broadcast status.
        return MetricsUtil.removePrefixFromMetricSuffix("_",
                                                        StringUtils.concatenateWithSeparator("_",
                                                                                             "broadcasts",
                                                                                             ((AmazonLiveBroadcastsListRow)row).getStatus().toString()));
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        // Assigned before the rows are built, because each row keeps this adapter so the presenter
        // can remove the row from it later.
        mListRowsAdapter = new ArrayObjectAdapter();

        // Set up row header titles.
        String liveRowTitle = getResources().getString(R.string.amazon_live_live_shows);
        String completedRowTitle = getResources().getString(R.string.amazon_live_completed_shows);
        getResources().getString(R.string.amazon_live_upcoming_shows);

        // Add the live and completed broadcast rows to the ListRowsAdapter.
        mListRowsAdapter.add(new AmazonLiveBroadcastsListRow(AMAZON_LIVE_LANDING_PAGE_LIVE_ROW_ID,
                                                             new HeaderItem(liveRowTitle),
                                                             getBroadcastRowAdapter(),
                                                             BroadcastStatus.LIVE,
                                                             mListRowsAdapter));

        // Under the V2 treatment the presenter requests this row's broadcasts as PAST. Its
        // callback still sees COMPLETED and keeps at most the first 48 broadcasts.
        mListRowsAdapter.add(new AmazonLiveBroadcastsListRow(AMAZON_LIVE_LANDING_PAGE_COMPLETED_ROW_ID,
                                                             new HeaderItem(completedRowTitle),
                                                             getBroadcastRowAdapter(),
                                                             BroadcastStatus.COMPLETED,
                                                             mListRowsAdapter));

        return mListRowsAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid must be found before it is aligned: with the high edge and 75 percent, the
        // selected row sits three quarters of the way along the grid.
        mVerticalGridView = findGridViewFromRoot(view);

        // Align selected row on Amazon Live landing page at three quarters of the grid.
        mVerticalGridView.setWindowAlignmentOffsetPercent(75.0F);
        mVerticalGridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_HIGH_EDGE);

        mVerticalGridView.requestFocus();
    }

    @Override
    protected Context getContextThemeWrapper() {
        return new ContextThemeWrapper(getActivity(),
                                       R.style.AmazonLiveLandingPageWithCarouselLeanbackTheme);
    }

    /**
     * Builds a fresh adapter on each call, so the live and completed rows never share a card list
     * when the presenter adds broadcasts to them.
     */
    protected ArrayObjectAdapter getBroadcastRowAdapter() {
        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter();

        AmazonLiveBroadcastCardViewPresenter amazonLiveBroadcastCardViewPresenter = getBroadcastCardViewPresenter();

        rowAdapter.setPresenterSelector(new SinglePresenterSelector(amazonLiveBroadcastCardViewPresenter));

        return rowAdapter;
    }

    public AmazonLiveBroadcastCardViewPresenter getBroadcastCardViewPresenter() {
        return new AmazonLiveBroadcastCardViewPresenter(getActivity());
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        Presenter[] presenters = new Presenter[1];
        // The presenter receives this fragment, which it uses for selection, resources and the
        // activity, together with the current service and weblab values, so those values are fixed
        // at this point.
        presenters[0] = new AmazonLiveBroadcastsListRowPresenter(mProductCarouselItemHeight,
                                                                 this,
                                                                 mTVSSAmazonLiveService,
                                                                 mWeblabHelper);

        return new SinglePresenterSelector(presenters[0]);
    }

    @Override
    public String getGridIdentifier() {
        return "AmazonLiveFullScreenLandingPage";
    }
}
