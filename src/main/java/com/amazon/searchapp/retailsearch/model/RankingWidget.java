/*
 * Adds no methods of its own beyond being a subtype of Widget.
 */
package com.amazon.searchapp.retailsearch.model;

public interface RankingWidget extends Widget {
}
