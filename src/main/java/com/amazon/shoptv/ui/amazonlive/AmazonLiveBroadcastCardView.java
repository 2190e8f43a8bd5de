/*
 * Renders one broadcast carousel item as a card. On bind, a blank image URL falls straight back to
 * the item's background drawable and channel title. Any other URL is loaded with Picasso into the
 * main image. The load is timed: a latency metric starts before the request, and the callback
 * completes it with a success or failure status and notifies the page-load controller. The live
 * tag is decided only once the image outcome is known. onUnbind clears the image and hides the
 * title so a recycled card starts empty.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.util.DrawableBackgroundUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Card showing a broadcast image, its channel title and a live tag.
 */
public class AmazonLiveBroadcastCardView extends BaseCardView {
    private TextView mTextView;
    private ImageView mMainImageView;
    private TextView mLiveTextView;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    PageLoadMetricsController mPageLoadMetricsController;

    /**
     * The context must be a DaggerActivityComponentProvider because the constructor ends by
     * casting it and injecting both metrics fields. Until that final step those fields are null.
     */
    public AmazonLiveBroadcastCardView(final Context context) {
        super(context);
        // Inflating with this card as root attaches the layout to it, so the three views are
        // looked up in the card's own tree.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.amazon_live_broadcast_card_view, this);

        mMainImageView = (ImageView) view.findViewById(R.id.amazon_live_broadcast_image_view);
        mTextView = (TextView) view.findViewById(R.id.amazon_live_broadcast_text_view);
        mLiveTextView = (TextView) view.findViewById(R.id.live_tag);

        setInfoVisibility(CARD_REGION_VISIBLE_SELECTED);
        setCardType(CARD_TYPE_INFO_UNDER);

        ((DaggerActivityComponentProvider) getContext()).getActivityDaggerComponent().inject(this);
    }

    public void onBind(AmazonLiveBroadcastCarouselItem carouselItem) {
        // Blank covers null, empty and whitespace-only URLs. These skip Picasso and all metrics,
        // and show the background and title at once.
        if (StringUtils.isBlank(carouselItem.getImageUrl())) {
            loadDefaultBackgroundImage(carouselItem);
            showLiveTag(carouselItem);
        } else {
            // Timing starts before Picasso is called, so the completed metric spans the whole
            // image request.
            final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.FULL_SCREEN_PRODUCT_CAROUSEL_IMAGE_LOAD);
            final PageLoadLatencyComponent imageComponent = new PageLoadLatencyComponent("CAROUSEL_IMAGE", null,
                    carouselItem.getCarouselPosition());
            // A gradient placeholder fills the image while loading. The live tag keeps its
            // previous state until one of the callbacks runs.
            Picasso.with(getContext())
                    .load(carouselItem.getImageUrl())
                    .placeholder(DrawableBackgroundUtils.getGradientDrawableBackground())
                    .into(mMainImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            showLiveTag(carouselItem);
                            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                            mPageLoadMetricsController.notifyEvent(imageComponent, "_Service_Success");
                        }

                        @Override
                        public void onError() {
                            // On failure the card falls back exactly as for a blank URL, then
                            // records the failure status.
                            loadDefaultBackgroundImage(carouselItem);
                            showLiveTag(carouselItem);
                            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                            mPageLoadMetricsController.notifyEvent(imageComponent, "_Service_Failure");
                        }
                    });
        }
    }

    private void showLiveTag(AmazonLiveBroadcastCarouselItem carouselItem) {
        // A missing broadcast hides the tag, as does a broadcast that is not live.
        if (carouselItem.getBroadcast() != null && carouselItem.getBroadcast().isLive()) {
            mLiveTextView.setVisibility(View.VISIBLE);
        } else {
            mLiveTextView.setVisibility(View.GONE);
        }
    }

    private void loadDefaultBackgroundImage(AmazonLiveBroadcastCarouselItem carouselItem) {
        // getBackground returns a fresh copy or null, and null clears any background left from an
        // earlier bind.
        mMainImageView.setBackground(carouselItem.getBackground());

        // With no broadcast, the title stays hidden, as onUnbind left it.
        if (carouselItem.getBroadcast() != null) {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(carouselItem.getBroadcast().getChannelTitle());
        }
    }

    /**
     * The live tag is left alone here because every onBind path sets it.
     */
    public void onUnbind() {
        mMainImageView.setImageDrawable(null);
        mTextView.setVisibility(View.GONE);
    }
}
