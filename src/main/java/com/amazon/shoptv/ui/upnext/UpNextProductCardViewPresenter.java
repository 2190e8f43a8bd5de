/*
 * Creates UpNextProductCardView instances and binds ImageCarouselItem data to them, timing each
 * image load. onBindViewHolder starts a latency metric of the type given at construction and
 * builds a page-load component named CAROUSEL_IMAGE for the item's carousel position. It sizes the
 * card from the base presenter's default dimensions, then passes everything to the card's bind,
 * whose image callbacks finish the metric. onUnbindViewHolder lets the base class unbind first,
 * then clears the card's image.
 */
package com.amazon.shoptv.ui.upnext;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

/**
 * Presenter class for the Product Card View to use in the up next overlays.
 */
public class UpNextProductCardViewPresenter extends
        ScaledBaseCardViewPresenter<UpNextProductCardView, ImageCarouselItem> {

    protected MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    protected PageLoadMetricsController mPageLoadMetricsController;

    protected LatencyMetricType mImageLoadLatencyType;

    /**
     * Read once from the leanback card selection duration resource when the presenter is built.
     */
    private int mAnimationDuration;

    public UpNextProductCardViewPresenter(
            Context context,
            MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
            PageLoadMetricsController pageLoadMetricsController,
            LatencyMetricType imageLoadLatencyType
    ) {
        super(context);
        this.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        this.mPageLoadMetricsController = pageLoadMetricsController;
        this.mImageLoadLatencyType = imageLoadLatencyType;
        mAnimationDuration = getContext().getResources().getInteger(R.integer.lb_card_selected_animation_duration);
    }

    @Override
    public void onBindViewHolder(final ImageCarouselItem carouselItem, final UpNextProductCardView cardView) {
        // Start latency metrics
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(mImageLoadLatencyType);
        final PageLoadLatencyComponent imageComponent = new PageLoadLatencyComponent(
                "CAROUSEL_IMAGE",
                null,
                carouselItem.getCarouselPosition()
        );
        // Set the sizes according to the saved integers
        cardView.setMainImageDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);

        // The card must be focusable for its focus listener to fire and drive the scale and border
        // changes.
        cardView.setFocusable(true);

        cardView.bind(carouselItem.getImageUrl(), mMobileAnalyticsMetricsLogger,
                mPageLoadMetricsController, latencyMetric, imageComponent);
    }

    @Override
    protected UpNextProductCardView onCreateView() {
        UpNextProductCardView cardView = new UpNextProductCardView(getContext());
        // CARD_REGION_VISIBLE_SELECTED shows the card's info region only while the card is
        // selected.
        cardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_SELECTED);
        return cardView;
    }

    @Override
    public void onUnbindViewHolder(UpNextProductCardView cardView) {
        // The base unbind runs before the image is cleared.
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }
}
