/*
 * Turns a products response into image carousel items by overriding the base callback's mapping
 * step. Only entries whose basic product exists and has a non-blank image url become items, each
 * built from a thumbnail-formatted url and the product's asin. The activity is held weakly, so
 * once it has been collected items are built empty instead of formatted.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.support.v17.leanback.widget.ArrayObjectAdapter;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProduct;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Callback that maps the basic products of a TVSS response to image carousel items.
 */
public class TVSSProductToImageCarouselItemCallback extends AmazonLiveTVSSCallback<TVSSBasicProductsResponse, ImageCarouselItem> {

    /**
     * Creates TVSSProductToImageCarouselItemCallback.
     */
    public TVSSProductToImageCarouselItemCallback(WeakReference<Activity> activity,
                                                  ArrayObjectAdapter listRowAdapter,
                                                  WeakReference<ErrorLogger> errorLogger,
                                                  boolean shouldTrackMetrics) {
        super(activity, listRowAdapter, errorLogger, shouldTrackMetrics);
    }

    /**
     * Map TVSSBasicProductsResponses to ImageCarouselItems.
     */
    @Override
    List<ImageCarouselItem> mapResponseToItems(TVSSBasicProductsResponse tvssBasicProductsResponse) {
        List<ImageCarouselItem> imageCarouselItems = new ArrayList<>();

        for (BasicProductEntity basicProductEntity : tvssBasicProductsResponse.getProducts()) {
            // Entries with no basic product or with a blank image url are dropped, so the result
            // can be shorter than the response. An empty product list gives an empty list.
            if (basicProductEntity.getBasicProduct() != null
                    && StringUtils.isNotBlank(basicProductEntity.getBasicProduct().getImageUrl())) {
                imageCarouselItems.add(createImageCarouselItem(basicProductEntity.getBasicProduct()));
            }
        }

        return imageCarouselItems;
    }

    protected ImageCarouselItem createImageCarouselItem(BasicProduct product) {
        // With the activity collected there is no context for formatting the url, so a blank item
        // is returned instead.
        if (mActivity.get() == null) {
            return new ImageCarouselItem();
        } else {
            return new ImageCarouselItem(
                    ImageUrlFormat.THUMBNAIL.process(mActivity.get(), product.getImageUrl(), true),
                    product.getAsin());
        }
    }

}
