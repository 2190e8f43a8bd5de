package com.amazon.tv.carousel;

/**
 * Told when a carousel shows another category, with the category's title.
 */
public interface OnCategoryChangeListener {
    void onCategoryChanged(String newTitle);
}
