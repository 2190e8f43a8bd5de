/*
 * Presents the up-next product row on a leanback screen. It fixes the grid's alignment, height,
 * spacing and clipping, pads an initially transparent header, and keeps the selection on the first
 * up-next card. The target position is the adapter's item count minus the number of UpNextItem
 * entries, applied on bind and again from an adapter observer whenever items are inserted. The
 * presenter keeps one observer per view holder in a map and unregisters it on rebind and on
 * unbind. A selection listener reports how far from the row's end the selection is and activates
 * the divider card while a non-up-next item is selected.
 */
package com.amazon.shoptv.ui.upnext;

import android.content.Context;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.ShadowOverlayContainer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;

public class UpNextListRowPresenter extends AbstractListRowPresenter {
    private Context mContext;

    /**
     * Left padding of the header: the overscan safe margin plus the row's own header padding, in
     * pixels.
     */
    private final int mUpNextItemDefaultHeaderPadding;
    private final int mUpNextItemAdditionalHeaderPadding;
    private final int mCardSpacing;
    private final int mSafeZoneHorizontalPadding;
    private final int mAnimationDuration;
    private final Map<RowPresenter.ViewHolder, RecyclerView.AdapterDataObserver> mInsertionObservers =
        new HashMap<>();

    UpNextListRowPresenter(GridMetricsProvider gridMetricsProvider, Context context) {
        super(0, gridMetricsProvider, context);

        mContext = context;
        mSafeZoneHorizontalPadding = mContext.getResources()
            .getDimensionPixelSize(R.dimen.overscan_safe_margin_horizontal);
        mUpNextItemDefaultHeaderPadding = mSafeZoneHorizontalPadding + mContext.getResources()
            .getDimensionPixelSize(R.dimen.up_next_row_default_header_padding);
        mUpNextItemAdditionalHeaderPadding = mContext.getResources()
            .getDimensionPixelSize(R.dimen.up_next_view_up_next_card_width) + mContext.getResources()
            .getDimensionPixelSize(R.dimen.p15);
        mCardSpacing = mContext.getResources()
            .getDimensionPixelSize(R.dimen.p15);
        mAnimationDuration = 60;

        // Turns off selection dimming and shadows, leaves activated-state syncing to custom
        // handling, and rounds the corners of child cards.
        setSelectEffectEnabled(false);
        setSyncActivatePolicy(SYNC_ACTIVATED_CUSTOM);
        setShadowEnabled(false);
        this.enableChildRoundedCorners(true);
    }

    @Override
    protected void onBindRowViewHolder(final RowPresenter.ViewHolder holder, final Object item) {
        super.onBindRowViewHolder(holder, item);
        final ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) holder;
        final HorizontalGridView rowView = listRowViewHolder.getGridView();
        // With no-edge alignment, the selected card is held at 65% of the row width even at the
        // row's ends, and the zero item offsets align it by its left edge.
        rowView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_NO_EDGE);
        rowView.setWindowAlignmentOffsetPercent(65f);
        rowView.setItemAlignmentOffsetPercent(0f);
        rowView.setItemAlignmentOffset(0);
        rowView.setRowHeight(this.mContext.getResources()
                .getDimensionPixelSize(R.dimen.up_next_screen_product_carousel_row_height));
        // Clipping is off so cards may draw past the row's bounds and padding.
        rowView.setClipChildren(false);
        rowView.setClipToPadding(false);
        rowView.setClipToOutline(false);

        final RowHeaderPresenter.ViewHolder headerViewHolder = listRowViewHolder.getHeaderViewHolder();
        if (headerViewHolder != null && headerViewHolder.view != null) {
            final View headerView = headerViewHolder.view;
            final LinearLayout.LayoutParams headerLayoutParams =
                (LinearLayout.LayoutParams) headerView.getLayoutParams();
            // The header spans the row and is laid out but starts fully transparent, padded to the
            // row's safe-zone insets; the cast assumes a LinearLayout parent.
            headerLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            headerView.setLayoutParams(headerLayoutParams);
            headerView.setVisibility(View.VISIBLE);
            headerView.setAlpha(0.0f);
            headerView.setPadding(
                    mUpNextItemDefaultHeaderPadding,
                    0,
                    mSafeZoneHorizontalPadding,
                    0
            );
        }

        // Selects the first up-next card when those cards sit at the row's end: with 5 items of
        // which 2 are UpNextItem, position 3 is selected.
        if (rowView.getAdapter() != null) {
            int upNextItemsCount = getUpNextCardCount((ArrayObjectAdapter) ((ListRow) item).getAdapter());
            rowView.setSelectedPositionSmooth(rowView.getAdapter().getItemCount() - upNextItemsCount);
        }

        rowView.setHorizontalMargin(mCardSpacing);

        // Removes the observer from an earlier bind of this holder first, so a rebind never leaves
        // two observers moving the selection.
        RecyclerView.AdapterDataObserver previousObserver = mInsertionObservers.remove(holder);
        if (previousObserver != null) {
            listRowViewHolder.getBridgeAdapter().unregisterAdapterDataObserver(previousObserver);
        }
        RecyclerView.AdapterDataObserver insertionObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int upNextItemsCount = getUpNextCardCount((ArrayObjectAdapter) ((ListRow) item).getAdapter());
                rowView.setSelectedPositionSmooth(rowView.getAdapter().getItemCount() - upNextItemsCount);
            }
        };
        mInsertionObservers.put(holder, insertionObserver);
        listRowViewHolder.getBridgeAdapter().registerAdapterDataObserver(insertionObserver);

        rowView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent,
                                                  RecyclerView.ViewHolder child,
                                                  int position,
                                                  int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // Skips the metric and the divider update when nothing is selected or the header
                // or row is missing.
                if (position < 0 ||
                        headerViewHolder == null ||
                        headerViewHolder.view == null ||
                        !(item instanceof ListRow) ||
                        ((ListRow) item).getAdapter().size() < position) {
                    return;
                }

            // Reports the distance from the row's end, so position 1 in a 5-item row gives 4.
            recordFarthestItemSelectedInRowMetric((Row)item, ((ListRow) item).getAdapter().size() - position);

            int dividerViewPosition = getDividerViewPosition(parent);

            // -1 means no divider card is among the attached children, so the divider state is
            // left unchanged.
            if (dividerViewPosition != -1) {
                final View dividerView = unwrap(rowView.getChildAt(dividerViewPosition));

                if (dividerView != null) {
                    // The divider is activated while a non-up-next card is selected and
                    // deactivated while an up-next card is selected.
                    dividerView.setActivated(!(((ListRow) item).getAdapter().get(position) instanceof UpNextItem));
                }
            }
            }
        });
    }

    @Override
    protected void onUnbindRowViewHolder(RowPresenter.ViewHolder holder) {
        // Unregisters this holder's observer before unbinding so it does not outlive the binding.
        RecyclerView.AdapterDataObserver observer = mInsertionObservers.remove(holder);
        if (observer != null) {
            ((ListRowPresenter.ViewHolder) holder).getBridgeAdapter().unregisterAdapterDataObserver(observer);
        }
        super.onUnbindRowViewHolder(holder);
    }

    /**
     * Returns the child index among attached views, not the adapter position, of the first
     * UpNextDividerView, or -1 if there is none.
     */
    private int getDividerViewPosition(RecyclerView recyclerView) {

        int recyclerViewChildCount = recyclerView.getChildCount();
        for (int i = 0; i < recyclerViewChildCount; i++) {
            View wrappedView = unwrap(recyclerView.getChildAt(i));
            if (wrappedView instanceof UpNextDividerView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The card inside its shadow container; leanback wraps cards only where shadows need it.
     */
    private static View unwrap(View child) {
        return child instanceof ShadowOverlayContainer ? ((ShadowOverlayContainer) child).getWrappedView() : child;
    }

    /**
     * Counts UpNextItem entries anywhere in the adapter, giving 0 for an empty adapter.
     */
    private int getUpNextCardCount(ArrayObjectAdapter adapter) {
        int upNextItemsCount = 0;
        int size = adapter.size();
        for (int i = 0; i < size; i++) {
            if (adapter.get(i) instanceof UpNextItem) {
                upNextItemsCount++;
            }
        }
        return upNextItemsCount;
    }
}
