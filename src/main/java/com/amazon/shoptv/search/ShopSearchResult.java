package com.amazon.shoptv.search;

import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.datasource.PagedList;

/**
 * The result of a search operation: the {@code PagedList} of
 * {@code Product}s together with the URL of the next page.
 */
public final class ShopSearchResult {
    public final PagedList<Product> mProducts;
    public final String mNextPageUrl;

    /**
     * Stores both values as given, with no copy and no null check.
     */
    public ShopSearchResult(PagedList<Product> products, String nextPageUrl) {
        mProducts = products;
        mNextPageUrl = nextPageUrl;
    }
}
