package com.amazon.shoptv.ui.products;

import android.os.Handler;
import android.os.Looper;

import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.tv.util.ItemPreloader;

import java.util.List;

/**
 * Preloads the products behind carousel items into the ProductService cache, by their ASINs.
 */
public final class ProductPreloader<T extends TVCarouselItem> implements ItemPreloader<T> {
    private final ProductService mProductService;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ProductPreloader(final ProductService productService) {
        mProductService = productService;
    }

    @Override
    public void preloadItem(final T item) {
        // The preload runnable passes its selection on as is, so it may be null.
        if (item != null && item.getAsin() != null) {
            // The preload task runs on a background executor, and the product service is touched from the main thread only
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProductService.preloadProduct(item.getAsin());
                }
            });
        }
    }

    @Override
    public void preloadPage(final List<T> page) {
        for (final T item : page) {
            preloadItem(item);
        }
    }
}
