package com.amazon.shoptv.ui.products;

import android.content.Context;

import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.tv.sics.ImageManager;

/**
 * Paging carousel adapter for products shown with their mini-details views. All behaviour
 * comes from the base class.
 */
public final class CarouselProductAdapter extends TVPagingCarouselAdapter<Product, ProductMiniDetailsView> {

    public CarouselProductAdapter(final Context context, final ImageManager imageManager,
                                  final AdapterDataSource<Product> dataSource) {
        super(context, imageManager, dataSource, (byte) 0);
    }
}
