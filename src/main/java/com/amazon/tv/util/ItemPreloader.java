package com.amazon.tv.util;

import java.util.List;

/**
 * Loads the data of items ahead of their display: one selected item, or a page of items.
 */
public interface ItemPreloader<T> {
    void preloadItem(T item);

    void preloadPage(List<T> page);
}
