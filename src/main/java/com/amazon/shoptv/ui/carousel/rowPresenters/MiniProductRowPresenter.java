/*
 * Presenter that renders MiniProductRow items as a horizontal grid with a MiniProductRowDetails
 * layout appended to each row view. createRowViewHolder reads mIsVideoAutoplayEnabled when each
 * row view is created, so setEnableVideoAutoPlay has to be called before rows are created to take
 * effect. onBindRowViewHolder clears the grid's scroll listeners and attaches infinite loading
 * when the adapter is a ScrollingLoadAdapter. It then scrolls to mInitialScrollPosition and adds a
 * listener that records scroll depth through the base class.
 */
package com.amazon.shoptv.ui.carousel.rowPresenters;

import android.content.Context;
import android.support.v17.leanback.widget.FocusHighlight;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRowView;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.ui.carousel.InfiniteScrollListener;
import com.amazon.shoptv.ui.carousel.MiniProductRowDetails;
import com.amazon.shoptv.ui.carousel.ScrollingLoadAdapter;
import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;
import com.amazon.shoptv.ui.carousel.rows.MiniProductRow;

/**
 * This class handles rendering of the MiniProductRow and APIs that can be used to customize the
 * MiniProductRow such as the selector position etc
 */
public class MiniProductRowPresenter extends AbstractListRowPresenter {

    private static final String TAG = MiniProductRowPresenter.class.getCanonicalName();
    private final Context mContext;
    private int mItemMargin;
    private int mInitialScrollPosition;
    private boolean mIsVideoAutoplayEnabled;

    public void setEnableVideoAutoPlay(boolean value) {
        mIsVideoAutoplayEnabled = value;
    }

    public MiniProductRowPresenter(GridMetricsProvider gridMetricsProvider, Context context) {
        // Uses the extra-small focus zoom. Shadows and the select dimming effect are turned off
        // below.
        super(FocusHighlight.ZOOM_FACTOR_XSMALL, gridMetricsProvider, context);
        mContext = context;
        setShadowEnabled(false);
        setSelectEffectEnabled(false);
        mItemMargin = mContext.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_item_margin);
        // Rows start at the first item unless setInitialScrollPosition is called before binding.
        mInitialScrollPosition = 0;
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        RowPresenter.ViewHolder rowNode = super.createRowViewHolder(parent);

        // Set attributes for the HorizontalGridview and add the LinearLayout for the product details
        HorizontalGridView gridView = ((ListRowView) rowNode.view).getGridView();
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        // Extra layout space so that views outside the visible area are laid out ahead of time.
        gridView.setExtraLayoutSpace(1800);
        // With the percent offset disabled, only the pixel offset set below positions the
        // focused item.
        gridView.setWindowAlignmentOffsetPercent(HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
        // LOW_EDGE is the default. The autoplay branch below replaces it with NO_EDGE, so the
        // offset then applies even at the row's start.
        gridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);

        // Autoplay rows use the search focused-item margin as the pixel offset, while other rows
        // use the standard focused-item left margin.
        if(mIsVideoAutoplayEnabled) {
            gridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_NO_EDGE);
            gridView.setWindowAlignmentOffset(mContext.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_focused_item_left_margin_search));
        } else {
            gridView.setWindowAlignmentOffset(mContext.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_focused_item_left_margin));
        }
        gridView.setItemMargin(mItemMargin);
        LinearLayout rowDetailsLayout = new MiniProductRowDetails(mContext, mIsVideoAutoplayEnabled);
        if (mIsVideoAutoplayEnabled) {
            // Top padding depends on whether the app is a 2P app, with separate hero-card values
            // for autoplay rows.
            int topPadding = ThreePAppUtil.isTwoPApp(mContext) ? this.getDimensionPixelSize(R.dimen.carousel_mini_prod_row_top_padding_hero_card_2p)
                : this.getDimensionPixelSize(R.dimen.carousel_mini_prod_row_top_padding_hero_card_3p);
            // Fixed bottom padding of p25 on the row details, independent of the contents.
            rowDetailsLayout.setPadding(gridView.getPaddingLeft(), topPadding, 0, mContext.getResources().getDimensionPixelSize(R.dimen.p25));
        } else {
            int topPadding = ThreePAppUtil.isTwoPApp(mContext) ? this.getDimensionPixelSize(R.dimen.carousel_mini_prod_row_top_padding_2p)
                : this.getDimensionPixelSize(R.dimen.carousel_mini_prod_row_top_padding_3p);
            // Without autoplay, the details are indented by the grid's left padding plus an extra
            // details padding, and they reuse the grid's bottom padding.
            rowDetailsLayout.setPadding(gridView.getPaddingLeft() + mContext.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_details_padding_left), topPadding, 0, gridView.getPaddingBottom());
        }
        // The tag marks this details view inside the row's LinearLayout, to which it is added
        // after the existing children.
        rowDetailsLayout.setTag("miniProductDetails");
        ((LinearLayout) (rowNode.view)).addView(rowDetailsLayout);
        return rowNode;
    }

    private int getDimensionPixelSize(int resourceId) {
        return mContext.getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {
        super.onBindRowViewHolder(vh, item);

        final MiniProductRow row = (MiniProductRow) item;
        final HorizontalGridView gridView = ((ListRowView) vh.view).getGridView();
        // Row views are recycled across binds, so old listeners must be removed. Otherwise a
        // reused view would keep loading more items and recording metrics for the row it showed
        // before.
        gridView.clearOnScrollListeners();
        if (row.getAdapter() instanceof ScrollingLoadAdapter) {
            // Only scrolling-load adapters get this listener. Its onLoadMore forwards the offset
            // to the adapter's loadMore, and the row keeps a reference to the listener.
            InfiniteScrollListener scrollListener = new InfiniteScrollListener(gridView.getLayoutManager()) {
                @Override
                public void onLoadMore(int additionalItemsOffset) {
                    ((ScrollingLoadAdapter) row.getAdapter()).loadMore(additionalItemsOffset);
                }
            };
            gridView.addOnScrollListener(scrollListener);
            row.setScrollListener(scrollListener);
        }

        // Apply initial scroll position
        gridView.scrollToPosition(mInitialScrollPosition);
        // Both scrolling and selecting are applied so that the focused item matches the visible
        // start position.
        gridView.setSelectedPosition(mInitialScrollPosition);

        // This listener is added after the clear, so each bind has exactly one scroll-depth
        // listener.
        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The selected position becomes the scroll depth; for example, selecting the fifth
                // item records index 4.
                int selectColumnIndex = gridView.getSelectedPosition();
                recordFarthestItemSelectedInRowMetric(row, selectColumnIndex);
            }
        });
    }

    /**
     * Affects only later binds, and applies to every row this presenter binds.
     */
    public void setInitialScrollPosition(int position) {
        mInitialScrollPosition = position;
    }
}
