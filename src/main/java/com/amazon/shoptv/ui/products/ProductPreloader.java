package com.amazon.shoptv.ui.products;

import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.tv.util.ItemPreloader;

import java.util.List;

/**
 * Preloads the products behind carousel items into the ProductService cache, by their ASINs.
 */
public final class ProductPreloader<T extends TVCarouselItem> implements ItemPreloader<T> {
    private final ProductService mProductService;

    public ProductPreloader(final ProductService productService) {
        mProductService = productService;
    }

    @Override
    public void preloadItem(final T item) {
        // The preload runnable passes its selection on as is, so it may be null.
        if (item != null && item.getAsin() != null) {
            mProductService.preloadProduct(item.getAsin());
        }
    }

    @Override
    public void preloadPage(final List<T> page) {
        for (final T item : page) {
            preloadItem(item);
        }
    }
}
