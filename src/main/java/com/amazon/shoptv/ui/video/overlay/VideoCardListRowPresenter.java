/*
 * Presents the overlay carousel's rows and gives the row with id 2, the products row that
 * VideoCardFullScreenOverlayCarousel adds, its own styling, fading and product loading. On bind
 * the row is hidden and dimmed. An observer then fades it in and restarts the carousel's auto-hide
 * timer whenever items are inserted, while a service request fills the row's adapter. Observers
 * and scroll listeners are kept per view holder in two maps and removed on rebind and unbind, so a
 * recycled holder does not keep listeners from an earlier row. Selection changes then raise the
 * row to full alpha or fade it back to 0.3.
 */
package com.amazon.shoptv.ui.video.overlay;

import android.graphics.drawable.GradientDrawable;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.amazonlive.TVSSProductToImageCarouselItemCallback;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;
import com.amazon.shoptv.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class allows us to render the list of the products for the VideoCardFullScreenOverlayCarousel
 * carousel adjusting the presentation details as per page design
 *
 * The products displayed use the display properties from the parent class AbstractListRowPresenter
 * but have some extra padding
 */
public class VideoCardListRowPresenter extends AbstractListRowPresenter {
    private static final String TAG = VideoCardListRowPresenter.class.getCanonicalName();
    private final VideoCardFullScreenOverlayCarousel mCarousel;
    private final int mTransparentColor;
    private final int mTranslucidBlack;
    private final int mAnimationDurationMS;
    private final int mSlowerAnimationDurationMS;
    private final int mProductCarouselItemWidth;
    private final int mShowcaseCardPadding;
    private final int mInitialHideProductRowDelayMS;
    private final int mNoInputHideProductRowDelayMS;
    private ProductService mProductService;
    private SimilarItemsService mSimilarItemsService;
    private TVSSBasicProductsService mTVSSBasicProductsService;
    private ErrorLogger mErrorLogger;
    /**
     * Keyed by view holder so releaseRowListeners can find and remove exactly what
     * onBindRowViewHolder registered on that holder.
     */
    private final Map<RowPresenter.ViewHolder, RecyclerView.AdapterDataObserver> mDataObservers = new HashMap<>();
    private final Map<RowPresenter.ViewHolder, RecyclerView.OnScrollListener> mScrollListeners = new HashMap<>();

    public VideoCardListRowPresenter(int carouselCardWidth,
                                     VideoCardFullScreenOverlayCarousel carousel,
                                     ProductService productService,
                                     SimilarItemsService similarItemsService,
                                     TVSSBasicProductsService tvssService,
                                     ErrorLogger errorLogger) {
        super(3, carousel, carousel.getActivity());
        mCarousel = carousel;
        // Colors, durations and sizes are read once from the carousel's resources, so the carousel
        // must already have resources available when this presenter is built.
        mTransparentColor = mCarousel.getResources().getColor(R.color.transparent);
        mTranslucidBlack = mCarousel.getResources().getColor(R.color.black65);
        mAnimationDurationMS = mCarousel.getResources().getInteger(R.integer.amazon_live_product_carousel_alpha_focused_anim_duration_ms);
        mSlowerAnimationDurationMS = mCarousel.getResources().getInteger(R.integer.amazon_live_product_carousel_alpha_unfocused_anim_duration_ms);
        mProductCarouselItemWidth = carouselCardWidth;
        mShowcaseCardPadding = mCarousel.getResources().getDimensionPixelSize(R.dimen.amazon_live_product_row_padding_top);
        mInitialHideProductRowDelayMS = mCarousel.getResources().getInteger(R.integer.amazon_live_product_carousel_initial_auto_hide_delay_ms);
        mNoInputHideProductRowDelayMS = mCarousel.getResources().getInteger(R.integer.amazon_live_product_carousel_no_input_auto_hide_delay_ms);
        mProductService = productService;
        mSimilarItemsService = similarItemsService;
        mTVSSBasicProductsService = tvssService;
        mErrorLogger = errorLogger;
        // With the default select dimming off and activation left to custom handling,
        // onRowViewSelected alone controls how the products row looks when selected or not.
        setSelectEffectEnabled(false);
        setSyncActivatePolicy(SYNC_ACTIVATED_CUSTOM);
        enableChildRoundedCorners(true);
    }

    @Override
    protected void onRowViewSelected(RowPresenter.ViewHolder vh, boolean selected) {
        // Only the products row gets this treatment. The id 2 must match the id used when
        // VideoCardFullScreenOverlayCarousel builds that row.
        if (vh.getRow() != null && (vh.getRow().getId() == 2L)) {
            View containerView = (View) ((ListRowPresenter.ViewHolder) vh).getGridView().getParent();
            if (selected) {
                // Cancels any pending fade-out first; otherwise a delayed 0.3 alpha animation
                // could still run after the alpha is set to 1.
                containerView.animate().cancel();
                containerView.setAlpha(1.0f);
                ViewUtils.showView(vh.getHeaderViewHolder().view, mAnimationDurationMS, 0, false);
            } else {
                // On deselect, the header and the row both wait mAnimationDurationMS and then fade
                // over the slower duration, the header to invisible and the row to 0.3 alpha.
                ViewUtils.hideView(vh.getHeaderViewHolder().view, View.INVISIBLE, mSlowerAnimationDurationMS, mAnimationDurationMS, false);
                containerView.animate()
                        .setDuration(mSlowerAnimationDurationMS)
                        .setStartDelay(mAnimationDurationMS)
                        .alpha(0.3f)
                        .start();
            }
        }
        super.onRowViewSelected(vh, selected);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {
        // Listeners are released before the id check, so a holder rebound to a different row also
        // loses the products-row observers it had. The cast assumes every bound item is a ListRow.
        super.onBindRowViewHolder(vh, item);
        releaseRowListeners(vh);
        if (((ListRow) item).getId() != 2L) {
            return;
        }
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{mTransparentColor, mTranslucidBlack});

        final ListRowPresenter.ViewHolder listRowVH = (ListRowPresenter.ViewHolder) vh;
        final ViewGroup rowContainerView = (ViewGroup) listRowVH.view;
        final View gridRowView = (View) rowContainerView.getParent();
        final HorizontalGridView gridView = listRowVH.getGridView();
        // Row height is 1.35 times the card width, truncated to int: a width of 201 gives 271.35,
        // which becomes 271.
        gridView.setRowHeight((int) (mProductCarouselItemWidth * 1.35));
        // With clipping off, cards can draw into the extra top padding set next, for example when
        // they are focused.
        rowContainerView.setClipToPadding(false);
        rowContainerView.setPadding(rowContainerView.getPaddingLeft(),
                mShowcaseCardPadding,
                rowContainerView.getPaddingRight(),
                rowContainerView.getPaddingBottom());
        gridRowView.setBackground(gradient);
        // Starts in the same dimmed, header-hidden state that deselection produces, so the first
        // selection change looks consistent.
        rowContainerView.setAlpha(0.3f);
        vh.getHeaderViewHolder().view.setVisibility(View.INVISIBLE);
        final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Show the row once products arrive and schedule its auto hide
                ViewUtils.fadeInView(gridRowView, mAnimationDurationMS, View.VISIBLE);
                mCarousel.startDelayedRowAutoHide(mInitialHideProductRowDelayMS);
            }
        };
        listRowVH.getBridgeAdapter().registerAdapterDataObserver(dataObserver);
        mDataObservers.put(vh, dataObserver);
        // Stays invisible until the observer sees the first items inserted, so an empty products
        // row is never shown.
        gridRowView.setVisibility(View.INVISIBLE);
        final VideoCardProductsListRow videoRow = (VideoCardProductsListRow) item;
        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the grid's selected position rather than the scroll offsets to record how
                // far into the row the user has gone.
                final int currentVisibleIndex = gridView.getSelectedPosition();
                recordFarthestItemSelectedInRowMetric(videoRow, currentVisibleIndex);
            }
        };
        gridView.addOnScrollListener(scrollListener);
        mScrollListeners.put(vh, scrollListener);
        List<String> products = videoRow.getProductAsins();
        // A non-blank first ASIN loads items similar to it, and the callback clears the adapter
        // before adding them. Otherwise the whole ASIN list, which may be null, empty or start
        // with a blank entry, goes to the basic products service.
        if (products != null && !products.isEmpty() && StringUtils.isNotBlank(products.get(0))) {
            mSimilarItemsService.getSimilarItems(products.get(0), ClickStreamMetricData.REF_FULL_SCREEN_VIDEO,
                    new SimilarProductsAdapterUpdaterCallback(mCarousel.getActivity(),
                            (ArrayObjectAdapter) videoRow.getAdapter(),
                            mErrorLogger,
                            true));
        } else {
            mTVSSBasicProductsService.getBasicProducts(
                    videoRow.getProductAsins(),
                    mProductService.shouldIncludeDealsInBasicProducts(),
                    new TVSSProductToImageCarouselItemCallback(new WeakReference(mCarousel.getActivity()),
                            (ArrayObjectAdapter) videoRow.getAdapter(),
                            new WeakReference<>(mErrorLogger),
                            true));
        }
    }

    @Override
    protected void onUnbindRowViewHolder(RowPresenter.ViewHolder vh) {
        // Listeners are removed before the base class unbinds, while the holder's bridge adapter
        // and grid are still the ones they were registered on.
        releaseRowListeners(vh);
        super.onUnbindRowViewHolder(vh);
    }

    /**
     * Entries are removed from the maps, so calling this twice, or on a holder that never had
     * listeners, does nothing.
     */
    private void releaseRowListeners(RowPresenter.ViewHolder vh) {
        final ListRowPresenter.ViewHolder listRowVH = (ListRowPresenter.ViewHolder) vh;
        final RecyclerView.AdapterDataObserver observer = mDataObservers.remove(vh);
        if (observer != null) {
            listRowVH.getBridgeAdapter().unregisterAdapterDataObserver(observer);
        }
        final RecyclerView.OnScrollListener listener = mScrollListeners.remove(vh);
        if (listener != null) {
            listRowVH.getGridView().removeOnScrollListener(listener);
        }
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        final ListRowPresenter.ViewHolder holder = (ListRowPresenter.ViewHolder) super.createRowViewHolder(parent);
        // The item margin applies to every row created by this presenter, not only the products
        // row.
        holder.getGridView().setItemMargin(mCarousel.getResources().getDimensionPixelSize(R.dimen.p15));

        // Each new holder replaces the carousel's item-selected listener, so the active listener
        // checks the grid of the most recently created holder.
        mCarousel.setOnItemViewSelectedListener((viewHolder, newlySelectedItem, viewHoldr, deselectedItem) -> {
            // Selecting the first item (position 0) does not restart the timer; any later item
            // restarts auto-hide with the no-input delay.
            if (holder.getGridView().getSelectedPosition() > 0) {
                mCarousel.startDelayedRowAutoHide(mNoInputHideProductRowDelayMS);
            }

        });
        return holder;
    }
}
