package com.amazon.shoptv.model;

import com.amazon.shoptv.platform.datasource.PagedList;

/**
 * Wish list items data object.
 */
public final class WishListItems extends PagedList<WishListItem> {

    /** Identifier of wish list. */
    private String mWishListId;

    /**
     * Constructor to create an instance of WishListItems.
     *
     * @param wishListId Identifier of wish list.
     */
    public WishListItems(final String wishListId) {
        // Paging is inherited from PagedList. This subclass only records which wish list the items
        // belong to.
        super();
        this.mWishListId = wishListId;
    }
}
