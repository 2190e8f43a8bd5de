package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Card view for carousel items on the Details page.
 */
public class DetailThumbnailCardView extends BaseCardView {

    private ImageView mMainImage;
    private ImageView mPlayDecoration;
    /**
     * This is replaced on every load, so the getters below always refer to the most recent
     * request.
     */
    private ImageLoadCallback mImageLoadCallback;

    @Inject
    PageLoadMetricsController mPageLoadMetricsController;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    public DetailThumbnailCardView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.dp_thumbnail_carousel_item, this);

        mMainImage = findViewById(R.id.dp_thumbnail_carousel_item_image);
        mPlayDecoration = findViewById(R.id.dp_thumbnail_carousel_item_play_decoration);

        // Injection happens only under DetailActivity. In any other context both injected fields
        // stay null.
        if (getContext() instanceof DetailActivity) {
            ((DetailActivity)getContext()).getActivityDaggerComponent().inject(this);
        }
    }

    /**
     * Access the image object on this card
     */
    public ImageView getMainImage()
    {
        return mMainImage;
    }

    /**
     * Load an image resource into this card
     * @param resourceId resource id of the image
     * @param item the CardItem associated with this image
     */
    public void loadImage(int resourceId, final AbstractCarouselItem item) {

        // Loads from a bundled resource record only the page-load event and start no latency
        // metric.
        PageLoadLatencyComponent pageLoadLatencyComponent = new PageLoadLatencyComponent("CAROUSEL_IMAGE", item.getAsin(), item.getCarouselPosition());
        mImageLoadCallback = new ImageLoadCallback(pageLoadLatencyComponent, null);

        Picasso.with(getContext()).load(resourceId).into(getMainImage(), mImageLoadCallback);
    }

    /**
     * Load an image from a URL into this card.
     * @param imageUrl URL to the image
     * @param item the CardItem associated with this image
     */
    public void loadImage(String imageUrl, final AbstractCarouselItem item) {
        // A null item or URL loads nothing and leaves the previous image and callback in place.
        if (item == null || imageUrl == null) {
            return;
        }

        PageLoadLatencyComponent pageLoadLatencyComponent = new PageLoadLatencyComponent("CAROUSEL_IMAGE", item.getAsin(), item.getCarouselPosition());
        // The metric starts before the request is issued, so its time covers the whole fetch.
        LatencyMetric metric = mMobileAnalyticsMetricsLogger == null ? null : mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.DP_PRODUCT_THUMBNAIL_LOAD);
        mImageLoadCallback = new ImageLoadCallback(pageLoadLatencyComponent, metric);

        // White is shown until the image arrives.
        Picasso.with(getContext()).load(imageUrl).placeholder(R.color.white).into(getMainImage(), mImageLoadCallback);
    }

    /**
     * Show or hide the play decoration on this card's image.
     * @param show true to show, false to hide.
     */
    public void showPlayDecoration(boolean show)
    {
        if (show)
            mPlayDecoration.setVisibility(View.VISIBLE);
        else
            mPlayDecoration.setVisibility(View.GONE);
    }

    /*
     * Notify the page load metrics tracker that the image load is complete
     * @param latencyComponent is the component to use when notifying
     * @param postfix used for creating event names related to the events, such as Service_Success and Service_Failure
     */
    private void onLoadComplete(PageLoadLatencyComponent latencyComponent, String postfix)
    {
        // The controller is null when the card was not injected, and in that case the event is
        // dropped.
        if (mPageLoadMetricsController == null) return;

        mPageLoadMetricsController.notifyEvent(latencyComponent, postfix);
    }

    /**
     * Access the latency component associated with this image.
     */
    protected PageLoadLatencyComponent getPageLoadLatencyComponent()
    {
        // Returns null before any image load has been requested.
        return mImageLoadCallback == null ? null : mImageLoadCallback.mPageLoadLatencyComponent;
    }


    /**
     * Access the ImageLoadCallback instance.
     */
    protected ImageLoadCallback getImageLoadCallback() {
        return mImageLoadCallback;
    }


    /**
     * Simple class for calling onLoadComplete using Picasso Callback
     */
    protected class ImageLoadCallback implements Callback {

        /**
         * This is an inner class, so it reports through the enclosing card's logger and
         * controller.
         */
        private PageLoadLatencyComponent mPageLoadLatencyComponent;

        private LatencyMetric mLatencyMetric;

        ImageLoadCallback(PageLoadLatencyComponent pageLoadLatencyComponent, LatencyMetric latencyMetric)
        {
            mPageLoadLatencyComponent = pageLoadLatencyComponent;
            mLatencyMetric = latencyMetric;
        }

        /**
         * Success and error each complete the metric, when one was started, with the matching
         * status. Each then fires the page-load event with its own suffix.
         */
        @Override
        public void onSuccess() {
            if(mLatencyMetric != null) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            }
            onLoadComplete(mPageLoadLatencyComponent, "_Service_Success");
        }

        @Override
        public void onError() {
            if(mLatencyMetric != null) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_FAILURE);
            }
            onLoadComplete(mPageLoadLatencyComponent, "_Service_Failure");
        }
    }
}
