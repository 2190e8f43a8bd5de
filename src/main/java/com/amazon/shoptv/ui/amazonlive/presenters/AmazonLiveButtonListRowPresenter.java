/*
 * Lays out and styles the row of broadcast buttons in the full-screen video overlay carousel, but
 * only for the row whose id is 1. Binding that row hides its header, keeps a reference to its
 * HorizontalGridView, aligns it to the window's high edge using the offset given at construction,
 * and sets its gravity and padding depending on whether the app is a 2P app. That saved grid view
 * is shared state: selecting the row scrolls it back to its first button, and setRowOffset moves
 * it later. Both therefore depend on row 1 having been bound first.
 */
package com.amazon.shoptv.ui.amazonlive.presenters;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.view.Gravity;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFullScreenVideoOverlayCarousel;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;

/**
 * Presenter that shows the broadcast button row.
 */
public class AmazonLiveButtonListRowPresenter extends AbstractListRowPresenter {
    private static final String TAG = AmazonLiveButtonListRowPresenter.class.getCanonicalName();
    private final int mButtonHeight;
    private final int mButtonWidth;
    private final int mScreenWidth;
    private final AmazonLiveFullScreenVideoOverlayCarousel mCarousel;
    private HorizontalGridView mRowView;
    private Context mContext;
    private final int mButtonPadding;
    private final int mWindowAlignmentOffset;
    private String mRefMarker;

    /**
     * Shadows and the select effect are turned off, and activation is left to custom handling, so
     * the buttons draw without the default row focus styling. The button padding is read once here
     * from resources.
     */
    public AmazonLiveButtonListRowPresenter(int buttonWidth, int buttonHeight, String refMarker,
                                            AmazonLiveFullScreenVideoOverlayCarousel carousel,
                                            int screenWidth, int windowAlignmentOffset) {
        super(0, carousel, carousel.getActivity());
        mCarousel = carousel;
        mButtonHeight = buttonHeight;
        mButtonWidth = buttonWidth;
        mContext = carousel.getActivity();
        mRefMarker = refMarker;
        mScreenWidth = screenWidth;

        setShadowEnabled(false);
        setSelectEffectEnabled(false);
        enableChildRoundedCorners(true);
        setSyncActivatePolicy(RowPresenter.SYNC_ACTIVATED_CUSTOM);

        // Used only for the 2P layout, where it becomes both the top and the right padding of the
        // grid.
        mButtonPadding =  (carousel.getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_padding));
        mWindowAlignmentOffset = windowAlignmentOffset;
    }

    @Override
    protected void onRowViewSelected(RowPresenter.ViewHolder holder, boolean selected) {
        if (holder.getRow() != null) {
            // Only row 1 reacts, and it does so whether the row is gaining or losing selection. It
            // smooth-scrolls the grid back to position 0, so the first button is in view each
            // time.
            if (holder.getRow().getId() == 1) {
                mRowView.setSelectedPositionSmooth(0);
            }
        }
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        // The superclass binds first, so the header view holder and grid view exist before they
        // are changed below.
        super.onBindRowViewHolder(holder, item);

        ListRow row = (ListRow) item;
        if (row.getId() == 1) {
            ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
            holder.getHeaderViewHolder().view.setVisibility(View.GONE);
            // The reference is replaced on every bind of row 1, so later calls act on the most
            // recently bound grid.
            mRowView = vh.getGridView();
            // With the high edge alignment and an item offset of 0, the focused button is placed
            // using the window alignment offset from the constructor.
            mRowView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_HIGH_EDGE);
            mRowView.setItemAlignmentOffset(0);
            mRowView.setWindowAlignmentOffset(mWindowAlignmentOffset);
            mRowView.setAnimateChildLayout(true);
            if (ThreePAppUtil.isTwoPApp(mContext)) {
                mRowView.setGravity(Gravity.BOTTOM);
                // Keeps the existing left and bottom padding and sets only the top and right
                // padding to the button padding, which pushes the bottom-aligned buttons away from
                // the top and right edges.
                mRowView.setPadding(mRowView.getPaddingLeft(), mButtonPadding, mButtonPadding, mRowView.getPaddingBottom());
            } else {
                mRowView.setGravity(Gravity.CENTER_VERTICAL);
            }
            freeze(holder, true);
        }
    }

    /**
     * Does nothing until row 1 has been bound. A later rebind resets the offset to the
     * constructor's value, because onBindRowViewHolder applies mWindowAlignmentOffset again.
     */
    public void setRowOffset(int width) {
        if (mRowView != null) {
            mRowView.setWindowAlignmentOffset(width);
        }
    }
}
