/*
 * Builds a vertical leanback list with one single-card row for each MultiImageCarouselItem taken
 * from the fragment arguments, and passes clicks on those cards to the registered
 * QuickSimItemClickListeners. onCreate fills mItems, and createListRowsAdapter iterates over it.
 * That method also calls the injected metrics objects, so both parsing and injection must have
 * happened before rows are built. onViewCreated sets the grid's padding and alignment and installs
 * the click relay. Each row's header is its item title, and one impression metric is logged for
 * each row as it is built.
 */
package com.amazon.shoptv.ui.quicksim;

import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.FocusHighlight;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v17.leanback.widget.RowHeaderView;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment;
import com.amazon.shoptv.ui.carousel.Cards.MultiImageCarouselItem;
import com.amazon.shoptv.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * QuickSimPivotFragment is used to generate carouselItem adapters based on a list of
 * MultiImageCarouselItems passed in through the fragment arguments.
 */
public final class QuickSimPivotFragment extends AbstractCarouselFragment {
    /**
     * Found in the inflated root in onViewCreated; it stays null until then.
     */
    private VerticalGridView mVerticalGridView;
    /**
     * Cards to show, one row each; the list starts empty when the arguments lack the items key.
     */
    private List<MultiImageCarouselItem> mItems;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;
    
    /**
     * Receivers of card clicks; for each click on a MultiImageCarouselItem, every listener here is
     * called in insertion order.
     */
    private List<QuickSimItemClickListener> mStrategySelectedListeners = new ArrayList<>();

    @Override
    public void injectCarouselFragment(final DaggerActivityComponentProvider activityComponentProvider) {
        // Fills the @Inject fields through the activity's Dagger component; createListRowsAdapter
        // calls these metrics objects, so this must already have run.
        activityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        mItems = new ArrayList<>();

        // Items arrive as a string list under this key and are deserialized to
        // MultiImageCarouselItem; missing arguments or a missing key leave the empty list from
        // above.
        if (bundle != null && bundle.containsKey("items_intent_extra")) {
            mItems = FragmentUtils.deserializeItems(bundle.getStringArrayList("items_intent_extra"), MultiImageCarouselItem.class);
        }
    }

    // Establish some padding and offsets for the strategy list view
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One dimension serves both as the grid's left padding and as the vertical gap between
        // rows.
        final int gridItemPadding = getResources().getDimensionPixelSize(R.dimen.p30);

        mVerticalGridView = findGridViewFromRoot(view);
        // Only left and top padding change; right and bottom keep the grid's current values.
        mVerticalGridView.setPadding(gridItemPadding,
                getResources().getDimensionPixelSize(R.dimen.quick_sim_strategies_grid_top_padding),
                mVerticalGridView.getPaddingRight(),
                mVerticalGridView.getPaddingBottom());
        // Percentage-based item and window alignment are both turned off, so the fixed pixel
        // offset below alone decides where the focused row sits.
        mVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
        mVerticalGridView.setItemAlignmentOffsetPercent(VerticalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED);
        mVerticalGridView.setWindowAlignmentOffsetPercent(VerticalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
        // The offset is a third of the display height, for example 360 pixels on a display 1080
        // pixels tall.
        mVerticalGridView.setWindowAlignmentOffset(getResources().getDisplayMetrics().heightPixels / 3);
        mVerticalGridView.setVerticalMargin(gridItemPadding);

        // Notify the listeners of every QuickSim Strategy click
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item,
                                final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                // Clicks on anything other than a MultiImageCarouselItem are ignored.
                if (item instanceof MultiImageCarouselItem) {
                    for (final QuickSimItemClickListener listener : mStrategySelectedListeners) {
                        listener.onItemClicked((MultiImageCarouselItem) item);
                    }
                }
            }
        });
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        final ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter();

        // Every card shares one width and height, read once before the loop.
        final int strategyFrameWidth = getResources().getDimensionPixelSize(R.dimen.quick_sim_column_width);
        final int strategyFrameHeight =
                getResources().getDimensionPixelSize(R.dimen.grid_system_3_span_length);
        final FragmentActivity context = getActivity();
        for (final MultiImageCarouselItem item : mItems){
            // Each item gets its own adapter and presenter, wrapped in one ListRow whose header is
            // the item title, the same text getGridRowIdentifier returns.
            final QuickSimPivotStrategyAdapter strategyAdapter = new QuickSimPivotStrategyAdapter(
                    strategyFrameWidth,
                    strategyFrameHeight,
                    context,
                    mMobileMetricsLogger,
                    mPageLoadMetricsController);

            // refresh clears the adapter and puts the item at index 0, so each row holds exactly
            // one card.
            strategyAdapter.refresh(item);
            listRowAdapter.add(new ListRow(new HeaderItem(item.getTitle()), strategyAdapter));

            //Adding Ref marker for the strategy impression
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.QUICK_SIM_STRATEGY_DISPLAYED), QuickSimRefMarkerManager.abbreviate(item.getTitle()));
        }
        // Focus starts on the middle row by integer division: 5 rows select index 2, 4 rows also
        // select index 2, and no rows give 0.
        setSelectedPosition(listRowAdapter.size() / 2);

        return listRowAdapter;
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // Focused cards zoom by the small zoom factor.
        ListRowPresenter listRowPresenter = new ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL);

        listRowPresenter.setHeaderPresenter(new RowHeaderPresenter(R.layout.product_grid_row_header) {
            @Override
            public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
                // The header layout is inflated directly and forced to full opacity before being
                // wrapped in a view holder.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_grid_row_header, parent, false);
                view.setAlpha(1f);
                return new RowHeaderPresenter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
                // A null item, or a row without a HeaderItem, gets empty header text and keeps its
                // current visibility; only a real header resets the view to VISIBLE.
                final HeaderItem headerItem = item == null ? null : ((Row) item).getHeaderItem();
                if (headerItem == null) {
                    ((RowHeaderView) viewHolder.view).setText("");
                } else {
                    viewHolder.view.setVisibility(View.VISIBLE);
                    ((RowHeaderView) viewHolder.view).setText(headerItem.getName());
                }
            }
        });

        // The row select effect is turned off, so rows look the same whether or not they hold
        // focus.
        listRowPresenter.setSelectEffectEnabled(false);

        // Every row is a ListRow, so one presenter serves them all.
        return new SinglePresenterSelector(listRowPresenter);
    }

    @Override
    public String getGridRowIdentifier(final Row row) {
        // Rows are identified by header text, which is the item title; the result is null when the
        // row or its header is missing, and two items with the same title share an identifier.
        return row != null && row.getHeaderItem() != null ? row.getHeaderItem().getName() : null;
    }

    @Override
    public String getGridIdentifier() {
        // A fixed name for the whole grid, independent of its rows.
        return "QuickSimFTV";
    }
}
