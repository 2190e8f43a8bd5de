/*
 * Supplies the items of the up-next row: a divider, the prefetched up-next items, and product
 * cards that come from a service call. The constructor injects services from the activity's dagger
 * component, installs a class-based presenter selector and calls refresh. refresh rebuilds the
 * list and starts one request. With exactly one non-empty asin it asks for similar items; with any
 * other list it asks for the basic products of all asins. Each request is given a callback that
 * holds this adapter.
 */
package com.amazon.shoptv.ui.upnext;

import android.app.Activity;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ClassPresenterSelector;
import android.support.v17.leanback.widget.PresenterSelector;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.amazonlive.TVSSProductToImageCarouselItemCallback;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.video.overlay.SimilarProductsAdapterUpdaterCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for the up next carousel full screen video overlays.
 */
public class UpNextRowAdapter extends ArrayObjectAdapter {
    /**
     * Same list object as the fragment's field, not a copy.
     */
    private List<String> mAsins;

    @Inject
    ProductService mProductService;

    @Inject
    TVSSBasicProductsService mTVSSBasicProductsService;

    @Inject
    SimilarItemsService mSimilarItemsService;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileMetricsLogger;

    @Inject
    PageLoadMetricsController mPageLoadMetricsController;

    private Activity mActivity;
    private List<UpNextItem> mUpNextItems;

    /**
     * Injection comes first because refresh, called last, uses the injected services; the
     * presenter selector is set before any item is added.
     */
    UpNextRowAdapter(List<String> asins, List<UpNextItem> upNextItems, DaggerActivity daggerActivity) {
        daggerActivity.getActivityDaggerComponent().inject(this);
        mActivity = daggerActivity;
        mAsins = asins;
        mUpNextItems = upNextItems;
        setPresenterSelector(createRowPresenterSelector());
        refresh();
    }

    protected void refresh() {
        // Clearing first means a repeated refresh replaces the items instead of appending to them.
        // With prefetched items A and B, the list becomes [divider, A, B] before any loaded
        // product is added.
        clear();
        // Add the prefetched items first
        addAll(0, mUpNextItems);
        // Put the divider in front of the prefetched items
        add(0, new UpNextDivider());

        // A single asin loads its similar items, otherwise the basic products of all asins are loaded.
        boolean hasSingleAsin = mAsins != null && mAsins.size() == 1;
        // For example, ["X"] asks for items similar to X, while ["X", "Y"] or an empty list takes
        // the basic-products branch.
        if (hasSingleAsin) {
            // A single empty asin starts no request, leaving only the divider and the prefetched
            // items.
            if (!mAsins.get(0).isEmpty()) {
                String productId = mAsins.get(0);
                // refresh returns without waiting for this call; the row first shows only what was
                // added above.
                mSimilarItemsService.getSimilarItems(
                        productId,
                        ClickStreamMetricData.REF_FULL_SCREEN_VIDEO,
                        new SimilarProductsAdapterUpdaterCallback(
                                mActivity,
                                this,
                                mErrorLogger,
                                false
                        )
                );
            }
        } else {
            // The callback adds the loaded items to this adapter once the response arrives
            mTVSSBasicProductsService.getBasicProducts(
                    mAsins,
                    mProductService.shouldIncludeDealsInBasicProducts(),
                    new TVSSProductToImageCarouselItemCallback(
                            new WeakReference<>(mActivity),
                            this,
                            new WeakReference<>(mErrorLogger),
                            false
                    )
            );
        }
    }

    /**
     * Card sizes are read from the activity's dimension resources, so they follow its current
     * configuration.
     */
    private PresenterSelector createRowPresenterSelector() {
        // Sizes for the carousel items
        int outerHeight = mActivity.getResources().
                getDimensionPixelSize(R.dimen.up_next_view_up_next_card_inner_height);
        int innerHeight = mActivity.getResources().
                getDimensionPixelSize(R.dimen.up_next_view_up_next_card_inner_height);
        int cardWidth = mActivity.getResources().
                getDimensionPixelSize(R.dimen.up_next_view_up_next_card_width);
        int cardHeight = mActivity.getResources().
                getDimensionPixelSize(R.dimen.up_next_view_up_next_card_height);

        // Create the presenters for the different row types.
        UpNextProductCardViewPresenter productCardViewPresenterDetail =
                new UpNextProductCardViewPresenter(mActivity,
                        mMobileMetricsLogger,
                        mPageLoadMetricsController,
                        LatencyMetricType.FULL_SCREEN_PRODUCT_CAROUSEL_IMAGE_LOAD
                );
        productCardViewPresenterDetail.setCarouselItemDimension(outerHeight, innerHeight);

        UpNextCardViewPresenter upNextCardViewPresenter = new UpNextCardViewPresenter(mActivity);
        upNextCardViewPresenter.setCarouselItemDimension(cardWidth, cardHeight);

        UpNextDividerPresenter upNextDividerPresenter = new UpNextDividerPresenter(mActivity);

        // Now lets select the correct one
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        // Items are matched by class: UpNextDivider, ImageCarouselItem and UpNextItem each get
        // their own presenter, and no presenter is registered here for any other class.
        presenterSelector.addClassPresenter(UpNextDivider.class, upNextDividerPresenter);
        presenterSelector.addClassPresenter(ImageCarouselItem.class, productCardViewPresenterDetail);
        presenterSelector.addClassPresenter(UpNextItem.class, upNextCardViewPresenter);
        return presenterSelector;
    }
}
