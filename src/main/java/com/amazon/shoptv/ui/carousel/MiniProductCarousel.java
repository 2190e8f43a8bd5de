/*
 * A rows fragment whose rows are drawn by MiniProductRowPresenter. When a row is selected, the
 * listener finds that row's details view by its tag and hides the details of the row selected
 * before it. It then fills the new view with the selected product's title, price, badge and
 * rating. The current details view and the current card are kept between selection events. The
 * animation timings loaded in onViewCreated drive the show and hide methods.
 */
package com.amazon.shoptv.ui.carousel;

import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.Cards.ListCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.rowPresenters.MiniProductRowPresenter;
import com.amazon.shoptv.util.ProductUtils;
import com.amazon.shoptv.util.ViewUtils;

/**
 * Class to render a vertical list with Mini product cards.
 *
 */
public abstract class MiniProductCarousel extends AbstractCarouselFragment {

    private static final String TAG = MiniProductCarousel.class.getCanonicalName();
    /**
     * Details view of the last selected row, and the target of showMiniProductDetails and
     * hideMiniProductDetails.
     */
    private MiniProductRowDetails mCurrentProductDetailsView;
    /**
     * The card selected last, kept so that its menu can be hidden when focus moves to a different
     * card.
     */
    private MiniProductCardView mCurrentSelectedItemView = null;
    private boolean mIsVideoAutoPlayEnabled;
    private int mUpDownShiftAnimationDurationMS;
    private int mShowHideMiniDetailsAnimationDuration;
    private int mShowMiniDetailsFadeInDelay;
    /**
     * When false, the first row's details stay hidden on that row's first selection. It becomes
     * true again as soon as any row's details are shown through the first-row check.
     */
    private boolean mShowFirstRowMiniDetailsOnLoad = true;

    public void setIsVideoAutoPlayEnabled(boolean isVideoAutoPlayEnabled) {
        this.mIsVideoAutoPlayEnabled = isVideoAutoPlayEnabled;
    }

    public boolean isVideoAutoPlayEnabled() {
        return mIsVideoAutoPlayEnabled;
    }

    public void setShowFirstRowMiniDetailsOnLoad(boolean show) {
        mShowFirstRowMiniDetailsOnLoad = show;
    }

    /**
     * Does nothing if no product card has been selected yet.
     */
    private void hideMenu() {
        if (mCurrentSelectedItemView != null) {
            mCurrentSelectedItemView.hideMenu();
        }
    }

    /*
     * Registers the row selection listener once the activity has been created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after super, by which point the base class has set the rows adapter that the
        // listener reads through getAdapter().
        setOnItemViewSelectedListener(new OnMiniProductRowViewSelectedListener());
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // A new presenter is built on each call, in place of the base class's shared default. The
        // base class calls this from onActivityCreated, so getActivity() is available.
        Presenter miniProductRowPresenter = new MiniProductRowPresenter(MiniProductCarousel.this, getActivity());

        return new SinglePresenterSelector(miniProductRowPresenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Retrieve our animation timing information
        mUpDownShiftAnimationDurationMS = getResources().getInteger(R.integer.nav_anim_duration_ms);
        // Showing and hiding the details uses the same duration as the up and down row shift.
        mShowHideMiniDetailsAnimationDuration = mUpDownShiftAnimationDurationMS;

        mShowMiniDetailsFadeInDelay = getResources().getInteger(R.integer.carousel_mini_product_details_show_fade_in_delay_duration_ms);


        // Looks up the grid view again here because the base class keeps its own reference
        // private.
        VerticalGridView verticalGridView = findGridViewFromRoot(view);
        verticalGridView.setItemMargin(getActivity().getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_row_margin));

    }

    public void showMiniProductDetails(boolean fadeIn, boolean animate) {
        // When animate is false the duration is 0, so the change is immediate. The fade-in delay
        // is passed in both cases. This relies on onViewCreated having loaded the timings first.
        ViewUtils.showView(mCurrentProductDetailsView, animate ? mShowHideMiniDetailsAnimationDuration : 0, mShowMiniDetailsFadeInDelay, fadeIn);
    }

    public void hideMiniProductDetails(boolean fadeOut, boolean animate) {
        // Hides with INVISIBLE, so the details view keeps its layout space. No delay is used.
        ViewUtils.hideView(mCurrentProductDetailsView, View.INVISIBLE, animate ? mShowHideMiniDetailsAnimationDuration : 0, 0, fadeOut);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Listener to trigger when viewing rows
     */
    private class OnMiniProductRowViewSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            // A null item leaves the current details view and the current card unchanged.
            if (item == null) {
                return;
            }

            // When we get here, it implies we are viewing a 'row' and it's details
            MiniProductRowDetails newProductDetailsView = (MiniProductRowDetails) rowViewHolder.view.findViewWithTag("miniProductDetails");

            // Runs only when the selection moves to a row with a different details view.
            if (mCurrentProductDetailsView != newProductDetailsView) {
                if (mCurrentProductDetailsView != null) {
                    mCurrentProductDetailsView.setVisibility(View.INVISIBLE);
                }

                mCurrentProductDetailsView = newProductDetailsView;

                if (mCurrentProductDetailsView != null) {
                    //Check if we have received a show first row mini details flag
                    if (mShowFirstRowMiniDetailsOnLoad || ((ArrayObjectAdapter) getAdapter()).indexOf(row) != 0) {
                        mCurrentProductDetailsView.setVisibility(View.VISIBLE);
                        mShowFirstRowMiniDetailsOnLoad = true;
                    }
                }
                // A ListCarouselItem shows the new details even when the first-row check above
                // kept them hidden.
                if (item instanceof ListCarouselItem) {
                    mCurrentProductDetailsView.setVisibility(View.VISIBLE);
                }
            }

            // Content is filled only for a MiniProductCarouselItem in a row that has a details
            // view. Other items leave the earlier content in place.
            if (mCurrentProductDetailsView != null && item instanceof MiniProductCarouselItem) {
                // Compares the card views, not the items, so moving to another card hides the
                // previous card's menu before the new card is tracked.
                if (mCurrentSelectedItemView != itemViewHolder.view) {
                    //Our card has change, hide the menu
                    hideMenu();
                    mCurrentSelectedItemView = (MiniProductCardView) itemViewHolder.view;
                }
                MiniProductCarouselItem product = (MiniProductCarouselItem) item;
                // Logged on every selection event for a product, including a repeat event for the
                // same card.
                mCurrentSelectedItemView.logSelectionMetric(product);

                mCurrentProductDetailsView.setTitle(product.getTitle());
                // A valid lightning deal hides the price area. Otherwise the offer price, list
                // price and price range are passed on.
                if (!ProductUtils.isValidLightningDeal(product.getDeal())) {
                    mCurrentProductDetailsView.setPrice(product.getOfferPrice(), product.getListPrice(), product.getPriceRange());
                } else {
                    mCurrentProductDetailsView.hidePrice();
                }
                mCurrentProductDetailsView.setBadgeImage(product.getBadgeUrl());
                // The stars value is halved before display; for example, 9 becomes a rating of
                // 4.5.
                mCurrentProductDetailsView.setRating(product.getStars() / 2.0F, product.getReviewsCount());
            }
        }

    }
}
