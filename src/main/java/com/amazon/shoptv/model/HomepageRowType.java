/*
 * The kinds of homepage row; FeaturedRow uses FEATURED.
 */
package com.amazon.shoptv.model;

public enum HomepageRowType {
    SEARCH,
    AIRSTREAM,
    FEATURED,
    RECOMMENDATIONS,
    BROWSE,
    RECENT,
    ORDERS,
    WISHLIST;
}
