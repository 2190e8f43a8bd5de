/*
 * Declares what a paged item view exposes: item-list and region-of-interest listeners, its adapter
 * and current region, a category-change callback and an image refresh.
 */
package com.amazon.tv.carousel;

import android.widget.Adapter;

public interface PagingView {
	void addItemListListener(ItemListListener listener);
	void removeItemListListener(ItemListListener listener);

	void addRegionOfInterestListener(RegionOfInterestListener listener);
	void removeRegionOfInterestListener(RegionOfInterestListener listener);
	RegionOfInterest getRegionOfInterest();

	Adapter getAdapter();

	void setOnCategoryChangeListener(OnCategoryChangeListener onCategoryChangeListener);

	void refreshImages();
}
