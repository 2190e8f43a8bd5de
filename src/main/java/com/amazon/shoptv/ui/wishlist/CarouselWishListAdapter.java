package com.amazon.shoptv.ui.wishlist;

import android.content.Context;

import com.amazon.shoptv.model.WishListItem;
import com.amazon.shoptv.service.WishListDataSource;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.tv.sics.ImageManager;

/**
 * Paging carousel adapter for the items of a single Wish List.
 */
public final class CarouselWishListAdapter extends TVPagingCarouselAdapter<WishListItem, WishListMiniDetailsView> {
    /**
     * The Wish List data source.
     */
    private final WishListDataSource mWishListDatasource;

    /**
     * The same data source goes to the superclass and is also kept here, so the Wish List id can
     * be read back from it.
     */
    public CarouselWishListAdapter(final Context context, final ImageManager imageManager,
                                   final WishListDataSource ds) {
        super(context, imageManager, ds, (byte) 0);
        mWishListDatasource = ds;
    }

    /**
     * Gets the wish list id.
     *
     * @return <code>String</code>
     */
    public final String getWishListId() {
        // The id comes from the data source. WishListFragment1D saves it in its instance state.
        return mWishListDatasource.getWishListId();
    }
}
