/*
 * Shows one wish list item in the carousel and offers a button to remove it. setItem picks a view
 * by item type: a product shows ProductMiniDetailsView, while a Wish For Anything item or an idea
 * shows WishForAnythingMiniDetailsView with a title and an optional site domain. A click on the
 * button finds the hosting LauncherMenuActivity's current fragment and passes the stored item to
 * its onRemoveFromWishListButtonClicked.
 */
package com.amazon.shoptv.ui.wishlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.WishForAnything;
import com.amazon.shoptv.model.WishListItem;
import com.amazon.shoptv.ui.launcher.components.TVMiniDetails;
import com.amazon.shoptv.ui.products.ProductMiniDetailsView;
import com.amazon.tv.launcher.LauncherMenuActivity;

/**
 * An item in the Wish List carousel.
 */
public class WishListMiniDetailsView extends TVMiniDetails<WishListItem> {
    private Button mRemoveFromWishListBtn;
    /**
     * Set by setItem and read when the button is clicked.
     */
    private WishListItem mItem;

    private ProductMiniDetailsView mProductMiniDetails;
    private WishForAnythingMiniDetailsView mWishForAnythingMiniDetails;

    public WishListMiniDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views are looked up once inflation finishes, so setItem must not be called
        // before then.
        mRemoveFromWishListBtn = (Button) findViewById(R.id.remove_from_wishlist_button);
        mProductMiniDetails = (ProductMiniDetailsView) findViewById(R.id.product_mini_details_view);
        mWishForAnythingMiniDetails = (WishForAnythingMiniDetailsView) findViewById(R.id.wish_for_anything_mini_details_view);
    }

    @Override
    public void setItem(WishListItem item) {
        mItem = item;

        // Each case shows one child view and hides the other. An item type without a case leaves
        // both views as they were.
        switch (item.mItemType) {
            case PRODUCT:
                mWishForAnythingMiniDetails.setVisibility(View.GONE);

                Product productItem = item.mProduct;

                mProductMiniDetails.setVisibility(View.VISIBLE);
                mProductMiniDetails.setItem(productItem);

                break;
            case WISH_FOR_ANYTHING:
                hideProductView();
                
                WishForAnything wishForAnythingItem = item.mWfaItem;
                // A null title becomes "", while a null site domain is passed through and yields
                // an empty byline.
                String title = wishForAnythingItem.mTitle != null ? wishForAnythingItem.mTitle : "";
                String siteDomain = item.mWfaItem.mSiteDomain;
                showWfaView(title, siteDomain);
                
                break;
            case IDEA:
                hideProductView();
                // Ideas have no site domain, so passing null leaves the byline empty.
                showWfaView(item.mIdeaItem.mTitle, null);
                
                break;
        }
    }

    private void hideProductView() {
        mProductMiniDetails.setVisibility(View.GONE);
    }

    private void showWfaView(String title, String siteDomain) {
        mWishForAnythingMiniDetails.setVisibility(View.VISIBLE);
        mWishForAnythingMiniDetails.setDetails(title, siteDomain);
    }

    @Override
    protected Button getButton() {
        // Supplies the remove button as the action button for TVMiniDetails.
        return mRemoveFromWishListBtn;
    }

    @Override
    protected final void onButtonClick() {
        // Assumes the context is a LauncherMenuActivity whose current fragment implements the
        // listener, as WishListFragment1D does. Any other host throws ClassCastException.
        WishListMiniDetailsButtonClickListener listener =
                (WishListMiniDetailsButtonClickListener) ((LauncherMenuActivity) getContext()).getFragment();

        listener.onRemoveFromWishListButtonClicked(mItem);
    }

    /**
     * WishListFragment1D implements this to run the remove flow.
     */
    public static interface WishListMiniDetailsButtonClickListener {
        /**
         * Signals that the user clicked on the "Remove From Wish List" button.
         *
         * @param item Item to be removed from the Wish List.
         */
        public void onRemoveFromWishListButtonClicked(WishListItem item);
    }
}
