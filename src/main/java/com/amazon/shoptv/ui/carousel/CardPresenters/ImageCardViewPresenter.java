/*
 * Presents image cards in a carousel, loading each item's image URL with Picasso and timing every
 * load. The constructors wrap the context in a theme and read default card sizes from resources.
 * Binding styles the card and starts a latency metric. The Picasso callback then completes that
 * metric and notifies the page-load controller of success or failure. On success it also resizes
 * the image to the post-load dimensions when they are set. Unbinding clears the main image.
 */
package com.amazon.shoptv.ui.carousel.CardPresenters;

import android.content.Context;
import android.graphics.Color;
import android.support.v17.leanback.widget.ImageCardView;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.carousel.interfaces.OnLongClickCallback;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageCardViewPresenter extends ScaledBaseCardViewPresenter<ImageCardView, ImageCarouselItem> {

    protected MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    protected PageLoadMetricsController mPageLoadMetricsController;
    protected LatencyMetricType mImageLoadLatencyType;
    private ImageView.ScaleType mScaleType;
    private OnLongClickCallback mOnLongClickCallback;
    public ImageCardViewPresenter(final Context context,
                                  final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                                  final LatencyMetricType imageLoadLatencyType,
                                  final PageLoadMetricsController pageLoadMetricsController,
                                  final int contextThemeId){
        // The scale type defaults to CENTER_CROP when the caller does not choose one.
        this(context,mobileAnalyticsMetricsLogger,imageLoadLatencyType,pageLoadMetricsController,contextThemeId,ImageView.ScaleType.CENTER_CROP);
    }

    public ImageCardViewPresenter(final Context context,
                                  final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                                  final LatencyMetricType imageLoadLatencyType,
                                  final PageLoadMetricsController pageLoadMetricsController,
                                  final int contextThemeId,
                                  final ImageView.ScaleType scaleType) {
        // The themed wrapper becomes the base context, so getContext() in this class, the cards
        // built in onCreateView and the Picasso request all use the themed context.
        super(new ContextThemeWrapper(context,contextThemeId));
        // The default card size comes from dimension resources, rounded to whole pixels. These
        // sizes apply before an image has loaded.
        mDefaultImageCardHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.default_image_carousel_item_height);
        mDefaultImageCardWidth = this.getContext().getResources().getDimensionPixelSize(R.dimen.default_image_carousel_item_width);
        mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        mPageLoadMetricsController = pageLoadMetricsController;
        mImageLoadLatencyType = imageLoadLatencyType;
        mScaleType = scaleType;
    }

    @Override
    public void onBindViewHolder(final ImageCarouselItem inputItem,final ImageCardView inputCardView) {

        // Log metrics
        final LatencyMetric imgMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStart(mImageLoadLatencyType);
        // The metric is started before the Picasso request so its interval covers the whole load.
        // This component carries the item's carousel position into the page-load events sent from
        // the callback.
        final PageLoadLatencyComponent pageLoadLatencyComponent =
                new PageLoadLatencyComponent("CAROUSEL_IMAGE", null, inputItem.getCarouselPosition());

        inputCardView.setBackgroundColor(Color.WHITE);
        // The card starts at the default size. onSuccess may replace it with the post-load size
        // once the image arrives.
        inputCardView.setMainImageDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        inputCardView.setMainImageAdjustViewBounds(true);
        inputCardView.setFocusable(true);
        inputCardView.setMainImageScaleType(mScaleType);
        // A listener is attached only when a long-click callback is set. It passes the bound item
        // to the callback and returns true, so the long press counts as handled.
        if (mOnLongClickCallback != null) {
            inputCardView.setOnLongClickListener(v -> {
                mOnLongClickCallback.onLongClick(inputItem);
                return true;
            });
        }

        // Picasso shows a white placeholder while loading. The callback runs after this method
        // returns, and it captures this bind's imgMetric and component, so each load completes its
        // own metric.
        Picasso.with(this.getContext())
               .load(inputItem.getImageUrl())
               .placeholder(R.color.white)
               .into(inputCardView.getMainImageView(), new Callback() {
                   @Override
                   public void onSuccess() {
                       mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(imgMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                       mPageLoadMetricsController.notifyEvent(pageLoadLatencyComponent, "_Service_Success");

                       // A post-load size, when non-null, replaces the default on each axis
                       // separately. For example, if the post-load width is null and the default
                       // width is 300, the width stays 300 while the height may still change.
                       final Integer imageCardWidth = (mPostLoadImageCardWidth != null) ? mPostLoadImageCardWidth : mDefaultImageCardWidth;
                       final Integer imageCardHeight = (mPostLoadImageCardHeight != null) ? mPostLoadImageCardHeight : mDefaultImageCardHeight;
                       inputCardView.setMainImageDimensions(imageCardWidth, imageCardHeight);
                   }
                   @Override
                   public void onError() {
                       // On failure only the metrics are recorded. The card keeps its default size
                       // and the placeholder.
                       mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(imgMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                       mPageLoadMetricsController.notifyEvent(pageLoadLatencyComponent, "_Service_Failure");
                   }
               });
    }

    @Override
    protected ImageCardView onCreateView() {
        final ImageCardView imageCardView = new ImageCardView(this.getContext());
        // The card's info region is shown only while the card is selected.
        imageCardView.setInfoVisibility(ImageCardView.CARD_REGION_VISIBLE_SELECTED);
        return imageCardView;
    }

    @Override
    public void onUnbindViewHolder(final ImageCardView cardView) {
        super.onUnbindViewHolder(cardView);
        // Clearing the main image keeps a recycled card from showing the previous item's picture
        // while its next image loads.
        cardView.setMainImage(null);
    }
}
