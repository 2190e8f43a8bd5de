package com.amazon.shoptv.model;

import com.amazon.shoptv.search.ShopSearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BrowseDepartment {
    private final Map<String, BrowseDepartment> mChildrenMap;
    private final List<BrowseDepartment> mChildrenList;

    private final String mDisplayName;
    private final String mSearchCode;

    private Date mUpdated;

    private ShopSearchResult mProducts =  null;

    /**
     * Builds a department with an empty name and search code and no children.
     */
    public BrowseDepartment() {
        this("", "");
    }

    private BrowseDepartment(String displayName, String searchCode) {
        this.mDisplayName = displayName;
        this.mSearchCode =  searchCode;
        mChildrenMap = new HashMap<String, BrowseDepartment>();
        mChildrenList = new ArrayList<BrowseDepartment>();
        // Epoch time stands until setBestSellers first stamps the current time.
        mUpdated = new Date(0);
    }

    /**
     * Gets the cached best sellers results, or null if they haven't been fetched yet.
     */
    public synchronized final ShopSearchResult getBestSellers() {
        return mProducts;
    }

    /**
     * Sets the best sellers results and updates the timestamp to now.
     *
     * @param results the best sellers
     */
    public synchronized final void setBestSellers(ShopSearchResult results) {
        // Results and timestamp change under the same lock that the getter takes.
        mProducts = results;
        mUpdated = new Date();
    }
}
