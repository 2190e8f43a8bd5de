package com.amazon.shoptv.model;

import com.amazon.shoptv.ui.wishlist.CarouselWishListAdapter;

/**
 * Home page configuration for the user's wish lists.
 */
public final class WishListHomePageConfig {
    /**
     * Indicator for multiple wishLists per user.
     */
    public boolean mHasMultipleWishLists;

    /**
     * Adapter for the wish list carousel.
     */
    public CarouselWishListAdapter mAdapter;
}
