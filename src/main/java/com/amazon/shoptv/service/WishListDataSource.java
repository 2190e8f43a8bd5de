/*
 * Adapter data source of wish-list items that also reports its wish list's id.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.model.WishListItem;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;

public interface WishListDataSource extends AdapterDataSource<WishListItem> {

    String getWishListId();
}
