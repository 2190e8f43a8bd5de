/*
 * Placeholder row adapter that, once its carousel is attached, inflates the airstream gateway view
 * into a stub beside the carousel and hands it the search service and image manager. The gateway
 * view is created only in onCarouselViewAdded, so mGatewayView stays null until then.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.amazon.shoptv.R;
import com.amazon.shoptv.search.SearchService;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.sics.ImageManager;

/**
 * Adapter used to display an Airstream row with a call to action to view product recommendations.
 */
public final class AirstreamRowAdapter extends PlaceholderRowAdapter {
    private SearchService mSearch;
    private AirstreamRowView mGatewayView;
    private ImageManager mImageManager;

    public AirstreamRowAdapter(Context context, SearchService searchService, ImageManager imageManager) {
        super(context, imageManager);
        this.mSearch = searchService;
        this.mImageManager = imageManager;
    }

    @Override
    public final void onCarouselViewAdded(CarouselView<?> carouselView) {
        super.onCarouselViewAdded(carouselView);
        // The stub is found through the carousel's parent, so the carousel must already sit in a
        // parent holding gateway_stub; the layout must be set before inflate swaps the stub for
        // the inflated view.
        ViewStub stub = (ViewStub) ((ViewGroup) carouselView.getParent()).findViewById(R.id.gateway_stub);
        stub.setLayoutResource(R.layout.view_gateway_airstream);
        this.mGatewayView = (AirstreamRowView) stub.inflate();
        this.mGatewayView.initialize(mSearch, mImageManager);
    }
}
