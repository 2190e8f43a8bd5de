/*
 * Empty base type that BrandStrip, PastPurchases, RankingWidget and Sparkle extend.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Widget {
}
