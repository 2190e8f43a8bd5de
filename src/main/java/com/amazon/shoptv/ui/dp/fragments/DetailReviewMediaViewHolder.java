/*
 * Binds one review-media card and wires its behaviour. bind picks a photo or a video display by
 * whether the item has a URL. A click opens a MediaDisplayFragment through the delegate and
 * records an impression metric and a clickstream event. Focus changes raise or lower the card's
 * elevation and play an in or out animation.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.Cards.DetailReviewMediaCarouselItem;
import com.amazon.shoptv.ui.dp.DetailShowFragmentDelegate;

import java.util.ArrayList;
import java.util.List;

class DetailReviewMediaViewHolder extends RecyclerView.ViewHolder {

    private String mAsin;
    private ClickStreamLogger mClickStreamLogger;
    private DetailShowFragmentDelegate mDetailShowFragmentDelegate;
    public final FrameLayout mImageContainer;
    private IngressManager mIngressManager;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private MediaDisplayFragment mMediaDisplayFragment;
    private DetailReviewMediaSingleView mMediaView;


    /**
     * The view must be a DetailReviewMediaSingleView containing R.id.frame_layout, or the cast or
     * later calls fail. The ASIN is fixed for the holder's whole life.
     */
    public DetailReviewMediaViewHolder(View view, DetailShowFragmentDelegate detailShowFragmentDelegate,
                                       MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                                       String asin,
                                       ClickStreamLogger clickStreamLogger, IngressManager ingressManager) {
        super(view);
        mMediaView = (DetailReviewMediaSingleView) view;
        mImageContainer = (FrameLayout) view.findViewById(R.id.frame_layout);
        mDetailShowFragmentDelegate = detailShowFragmentDelegate;
        mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        mAsin = asin;
        mClickStreamLogger = clickStreamLogger;
        mIngressManager = ingressManager;
    }


    /**
     * An item with a null URL is a photo shown by its small image. Otherwise it is a video, and
     * its thumbnail is the product's carousel image, not one taken from the review.
     */
    public void bind(final DetailReviewMediaCarouselItem item, final Product product) {
        final Context context = mImageContainer.getContext();
        if (item.getUrl() == null) {
            mMediaView.updateView(item.getImageUrls().getSmallImageURL(), false);
        } else {
            mMediaView.updateView(product.getCarouselImageUrl(context), true);
        }

        // Both listeners are replaced on every bind and capture the current item, so a recycled
        // holder acts on the item it was last bound to.
        mImageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first fires the focus listener below with hasFocus false, which
                // plays the out animation before the media fragment is shown.
                mImageContainer.clearFocus();
                // Photos open the medium-size image with the video flag false, and videos open the
                // item's URL with the flag true.
                if (item.getUrl() == null) {
                    mMediaDisplayFragment = MediaDisplayFragment.newInstance(item.getImageUrls().getMediumImageURL(), false);
                } else {
                    mMediaDisplayFragment = MediaDisplayFragment.newInstance(item.getUrl(), true);
                }
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                        ActionImpressionMetricType.DP_SINGLE_REVIEW_IMAGE_CLICK, mAsin, null));

                mDetailShowFragmentDelegate.showFragment(mMediaDisplayFragment, MediaDisplayFragment.TAG, mImageContainer);
                // The clickstream event uses fixed site, page and page type strings, the card's
                // ASIN and the ingress read from the manager at click time.
                String site = "CustomerReviews";
                String page = "CustomerReviewsMedia";
                String pageType = "pageHit";
                String ingress = mIngressManager.getDetailIngress();
                ClickStreamMetricBasicInfo basicInfo = new ClickStreamMetricBasicInfo(site, page, mAsin, null, pageType, ingress);
                List<Pair<String, String>> miscData = new ArrayList<>();
                miscData.add(new Pair<String, String>("isPipelineOrder", "false"));
                miscData.add(new Pair<String, String>("is-glance-view", "false"));
                miscData.add(new Pair<String, String>("isOneClick", "false"));
                miscData.add(new Pair<String, String>("isInternal", "false"));
                miscData.add(new Pair<String, String>("is-detail-page", "false"));
                miscData.add(new Pair<String, String>("page-type-id-source", "asin"));
                miscData.add(new Pair<String, String>("page-action", "RenderRecommendations"));
                // The ASIN and quantity keys are built with generateAsinDataKey, and the quantity
                // is always "1".
                miscData.add(new Pair(ClickStreamMetricData.generateAsinDataKey("asin"), mAsin));
                miscData.add(new Pair(ClickStreamMetricData.generateAsinDataKey("quantity"), Integer.toString(1)));
                ClickStreamMetric metric = new ClickStreamMetric(basicInfo, miscData, "/ss/customer-reviews/");
                mClickStreamLogger.recordClickStreamEvent(metric);

            }
        });

        mImageContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A focused card is raised to elevation 8 and plays the in animation, and an
                // unfocused one drops to 2 and plays the out animation. setFillAfter makes each
                // animation hold its final transform once it ends.
                if (hasFocus) {
                    Animation animationIn = AnimationUtils.loadAnimation(context, R.anim.review_media_in_animation);
                    mImageContainer.setElevation(8.0f);
                    mImageContainer.startAnimation(animationIn);
                    animationIn.setFillAfter(true);

                } else {
                    mImageContainer.setElevation(2.0f);
                    Animation animationOut = AnimationUtils.loadAnimation(context, R.anim.review_media_out_animation);
                    mImageContainer.startAnimation(animationOut);
                    animationOut.setFillAfter(true);
                }
            }

        });

    }

}
