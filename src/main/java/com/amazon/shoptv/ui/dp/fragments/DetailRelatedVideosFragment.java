package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ListRowView;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.model.RelatedVideo;
import com.amazon.shoptv.model.RelatedVideosGroup;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.ui.carousel.MiniProductCarousel;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;
import com.amazon.shoptv.ui.carousel.rows.MiniProductRow;
import com.amazon.shoptv.ui.dp.components.DetailRelatedVideosCarouselAdapter;
import com.amazon.shoptv.ui.dp.components.DetailSectionActions;
import com.amazon.shoptv.ui.dp.components.SectionPositionOverrides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This Class is used to load Related Videos Row in detail page.
 * Extends MiniProductCarousel to fetch carousel presenter necessary for the fragment.
 */
public class DetailRelatedVideosFragment extends MiniProductCarousel implements SectionPositionOverrides,
        DetailFragmentInterface {

    /**
     * Tag derived from the class name.
     */
    private static final String TAG =
            DetailRelatedVideosFragment.class.getCanonicalName();

    @Inject
    FragmentCoordinator mCoordinator;

    @Inject
    RelatedVideosService mRelatedVideosService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    ErrorLogger mErrorLogger;

    private Callback<RelatedVideosGroup> mRelatedVideosCallback;

    //RelatedVideosCarouselAdapter is created only once and updated afterwards
    private DetailRelatedVideosCarouselAdapter mDetailRelatedVideosAdapter;

    //need to keep track of the previous related videos list to compare it with incoming values and see
    //if RelatedVideosCarouselAdapter needs to be updated
    private List<RelatedVideo> mRelatedVideosList;

    private DetailSectionActions mSectionAction;

    private ListRowPresenterWithItemMarginVideos mPresenterSelector;

    private ArrayObjectAdapter mRowsAdapter;

    @Override
    public String getGridIdentifier() {
        // Fixed key for this grid. getGridRowIdentifier names the rows within it by their header
        // text.
        return "DetailRelatedVideos";
    }
    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The section starts hidden. The related videos row is only added later, when the
        // coordinator delivers a group.
        getView().setVisibility(View.GONE);
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        // Kept so onRelatedVideosUpdated can tell from its size whether the row already exists. It
        // must be created before the first related videos group arrives.
        mRowsAdapter = new ArrayObjectAdapter();
        return mRowsAdapter;
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // A new presenter is built on every call, and the field holds the latest one.
        this.mPresenterSelector = new ListRowPresenterWithItemMarginVideos(getActivity());
        return new SinglePresenterSelector(mPresenterSelector);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRelatedVideosCallback = new SuccessErrorCallback<RelatedVideosGroup>() {
            @Override
            public void onSuccess(RelatedVideosGroup relatedVideosGroup) {
                onRelatedVideosUpdated(relatedVideosGroup);
            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged as IE95. The row and the stored list are left as they
                // were.
                InternalError ex = new InternalError(InternalErrorType.IE95, e);
                mErrorLogger.logError(ex);
            }
        };
        mCoordinator.register(RelatedVideosGroup.class, mRelatedVideosCallback);
    }

    @Override
    public String getGridRowIdentifier(Row row) {
        // Rows are identified by header name. Returns null when there is no row or the row has no
        // header.
        return row == null || row.getHeaderItem() == null ? null : row.getHeaderItem().getName();
    }

    /**
     * method to update the carousels adapter. If first time being created, create carousels
     * adapter, data, and mini product row. Otherwise, check if data changed and update accordingly
     *
     * @param relatedVideosGroup object holding related videos data
     */
    protected void onRelatedVideosUpdated(RelatedVideosGroup relatedVideosGroup) {

        // Deliveries after the activity is gone are dropped. A null group leaves the current row
        // and the stored list untouched.
        if (getActivity() == null || getActivity().isDestroyed() || relatedVideosGroup == null) {
            return;
        }

        List<RelatedVideo> relatedVideosList = relatedVideosGroup.getRelatedVideos();

        // An update with the same ASINs in the same order does nothing. The order matters: [A, B]
        // after [B, A] counts as a change.
        if (hasRelatedVideosListChanged(relatedVideosList)) {
            // A non-empty rows adapter means the row was already added. The existing carousel
            // adapter is refilled in place and the row object is kept.
            if (mRowsAdapter.size() > 0) {
                mDetailRelatedVideosAdapter.createListOfCarouselItems(relatedVideosList);
            } else {
                // First delivery: create the carousel adapter and wrap it in the single row this
                // fragment adds.
                mDetailRelatedVideosAdapter = new DetailRelatedVideosCarouselAdapter(getActivity(), relatedVideosList);
                HeaderItem header = new HeaderItem(getString(R.string.dp_product_related_videos_heading));
                Row miniProductRow = new MiniProductRow(header, mDetailRelatedVideosAdapter);
                mRowsAdapter.add(miniProductRow);
            }
            // Stored only after the adapter has taken the list, so the next comparison is made
            // against what the carousel holds.
            mRelatedVideosList = relatedVideosList;
        }
    }

    /**
     *
     * method to check if related videos list has changed - either to find out if adapter needs to
     * be created for the first time; or if it needs to be updated
     * @param relatedVideosList incoming related videos list
     * @return true if new list doesn't match already existing one / previous one doesn't exist
     */
    private boolean hasRelatedVideosListChanged(List<RelatedVideo> relatedVideosList) {
        //neither previous nor new related videos list exists, no need to create/ update adapter
        if (mRelatedVideosList == null && relatedVideosList == null) {
            // Only null to null counts as unchanged. Null against a list, even an empty one, falls
            // to the else branch and counts as a change.
            return false;
        }

        //if previous related videos list existed, need to compare it with the new one to see
        //if adapter needs to be updated
        if (mRelatedVideosList != null && relatedVideosList != null) {
            //similar videos list has changed
            return !extractVideoAsins(mRelatedVideosList).equals(extractVideoAsins(relatedVideosList));
        } else {
            //either first time creating adapter, or the related videos list became null
            return true;
        }
    }

    /**
     * method to extract a list of asins from related videos list
     * @param relatedVideosList a list of related videos
     * @return a list of asins corresponding to videos passed in
     */
    private List<String> extractVideoAsins(List<RelatedVideo> relatedVideosList) {
        // Null or empty input yields an empty list. The result keeps the input order, which makes
        // the comparison order-sensitive.
        List<String> videoAsins = new ArrayList<>();

        if (relatedVideosList == null || relatedVideosList.isEmpty()) {
            return videoAsins;
        } else {
            for (RelatedVideo relatedVideo: relatedVideosList) {
                videoAsins.add(relatedVideo.getAsin());
            }
            return videoAsins;
        }

    }

    @Override
    public float getContentStartPositionOverride(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so an aliased resource is followed. getFloat reads the raw data, so
        // the resource must be a float-typed item, not a dimension with units.
        context.getResources().getValue(R.dimen.dp_similar_products_active_section_top_position, value, true);
        return value.getFloat();
    }

    @Override
    public void onPageAnimationComplete() {
        // Do nothing
    }

    @Override
    public boolean hasMoreNavigableViews(int direction) {
        // Always false, so goToNavigableView is never needed here.
        return false;
    }

    @Override
    public void goToNavigableView(int direction) {
        // none
    }

    @Override
    public void onLeavingCurrentSection() {
        // do nothing
    }

    @Override
    public void onProductVariationReload() {
    }

    @Override
    public void deregisterProductCallback() {
        // Does not register for product
    }

    @Override
    public void deregisterDeliveryPromiseCallback() {
        // Does not register for delivery promise
    }

    @Override
    public void onBecomeCurrentSection() {
        // An impression is recorded each time the section becomes current. Focus is then requested
        // on the grid manually.
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                ActionImpressionMetricType.DP_VISITED_RELATEDVIDEOS_SECTION));
        //set focus manually to the grid view
        findGridViewFromRoot(getView()).requestFocus();
    }

    @Override
    public void setSectionAction(DetailSectionActions sectionActionHandler) {
        this.mSectionAction = sectionActionHandler;
    }


    /**
     * A helper class to align appropriately to the left of screen
     */
    class ListRowPresenterWithItemMarginVideos extends AbstractListRowPresenter {
        private Context mContext = null;
        private ListRowPresenter.ViewHolder mRowViewHolder = null;

        /**
         * Presenter for the single related videos row. It aligns the grid to its left edge with a
         * fixed offset and margin.
         */
        public ListRowPresenterWithItemMarginVideos(Context context) {
            super(1, DetailRelatedVideosFragment.this, context);
            this.mContext = context;
        }


        @Override
        protected void onBindRowViewHolder(RowPresenter.ViewHolder holder,
                                           Object item) {

            super.onBindRowViewHolder(holder, item);

            // This presenter expects to bind only one row. A second bind is logged as IE96, and
            // the newer holder replaces the stored one.
            if (mRowViewHolder != null) {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE96));
            }
            mRowViewHolder = (ListRowPresenter.ViewHolder) holder;
            final HorizontalGridView gridView = ((ListRowView) holder.view)
                    .getGridView();

            // -1 disables the percentage offset, so only the fixed offset set below positions the
            // selected item from the low (left) edge.
            gridView.setWindowAlignmentOffsetPercent(-1);
            gridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
            // Read as a plain integer, so the value is used as raw pixels without density scaling.
            int windowOffset = mContext.getResources().getInteger(
                    R.integer.dp_related_videos_carousel_offset);
            gridView.setWindowAlignmentOffset(windowOffset);
            int itemMargin = mContext.getResources().getDimensionPixelSize(
                    R.dimen.dp_related_videos_carousel_margin);
            gridView.setItemMargin(itemMargin);
            // Every scroll reports the currently selected position, so the farthest item reached
            // in this row can be recorded.
            gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int currentSelectedPosition = gridView
                            .getSelectedPosition();
                    recordFarthestItemSelectedInRowMetric((Row) item,
                            currentSelectedPosition);
                }
            });
        }
    }
}
