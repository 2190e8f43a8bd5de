/*
 * Shows a search row. When the carousel view is added, it inflates the search layout into the stub
 * beside the carousel. Nothing from the inflated view is kept or configured here.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.amazon.shoptv.R;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.sics.ImageManager;

/**
 * Adapter which displays a "search products" row.
 */
public final class SearchRowAdapter extends PlaceholderRowAdapter {

    public SearchRowAdapter(Context context, ImageManager imageManager) {
        super(context, imageManager);
    }

    @Override
    public final void onCarouselViewAdded(CarouselView<?> carouselView) {
        super.onCarouselViewAdded(carouselView);

        ViewGroup parent = (ViewGroup) carouselView.getParent();
        // As with the message row, the parent must still hold an uninflated stub with this id,
        // since inflate swaps the stub out.
        ViewStub stub = (ViewStub) parent.findViewById(R.id.gateway_stub);
        stub.setLayoutResource(R.layout.view_gateway_search);

        // stub will be replaced with the inflated view
        stub.inflate();
    }
}
