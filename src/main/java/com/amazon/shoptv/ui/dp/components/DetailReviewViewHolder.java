/*
 * Binds one customer review to a focusable card in a RecyclerView and wires up its interactions.
 * bind pushes the review into the card view and installs two listeners. A click records an
 * action-impression metric, opens an expanded-review fragment through the delegate, then logs a
 * click-stream page hit. A focus change plays a zoom-in or zoom-out animation. The delegate,
 * loggers, ASIN and ingress manager are set once in the constructor and shared by every later
 * bind.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.CustomerReview;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.dp.DetailShowFragmentDelegate;
import com.amazon.shoptv.ui.dp.fragments.DetailExpandedReviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Created per row by its adapter; the same holder can be rebound to different reviews as rows are
 * recycled.
 */
class DetailReviewViewHolder extends  RecyclerView.ViewHolder {

    public TextView mReviewTextView;
    public TextView mReadMoreLabel;
    public final LinearLayout mReviewButtonContainerView;
    private DetailShowFragmentDelegate mDetailShowFragmentDelegate;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private DetailSingleReviewView mReviewView;
    private String mAsin;
    private ClickStreamLogger mClickStreamLogger;
    private IngressManager mIngressManager;

    public DetailReviewViewHolder(View itemView,
        final DetailShowFragmentDelegate detailShowFragmentDelegate,
        final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
        final String asin,
        final ClickStreamLogger clickStreamLogger,
        final IngressManager ingressManager) {
        super(itemView);
        // The item view itself must be a DetailSingleReviewView, or this cast throws
        // ClassCastException.
        this.mReviewView = (DetailSingleReviewView) itemView;
        this.mReviewButtonContainerView = (LinearLayout) itemView.findViewById(R.id.detail_review_button_container);
        this.mReviewTextView = (TextView) itemView.findViewById(R.id.single_review_text);
        this.mReadMoreLabel = (TextView) itemView.findViewById(R.id.single_review_read_more);
        this.mDetailShowFragmentDelegate = detailShowFragmentDelegate;
        this.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        this.mAsin = asin;
        this.mClickStreamLogger = clickStreamLogger;
        this.mIngressManager = ingressManager;
    }

    /**
     * Calling bind again on a recycled holder replaces both listeners, so they always capture the
     * most recently bound review and product.
     */
    public void bind(final CustomerReview review, final Product product) {
        final Context context = mReviewButtonContainerView.getContext();
        mReviewView.updateView(review, product);
        mReviewButtonContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first fires the focus listener with hasFocus false, so the card
                // plays its zoom-out before the fragment covers it.
                mReviewButtonContainerView.clearFocus();
                // Show an expanded review fragment.
                DetailExpandedReviewFragment reviewFragment = DetailExpandedReviewFragment.newInstance(review);
                reviewFragment.setDelegate(mDetailShowFragmentDelegate);
                reviewFragment.setProduct(product);

                /* Metrics */
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                    ActionImpressionMetricType.DP_SINGLE_REVIEW_READ_MORE, mAsin, null));

                // The metric is recorded before the fragment is shown, and the click stream is
                // recorded after it.
                mDetailShowFragmentDelegate.showFragment(
                    reviewFragment, DetailExpandedReviewFragment.TAG, null);


               /* Record click stream. */
                final ClickStreamMetricBasicInfo clickStreamMetricBasicInfo =
                    new ClickStreamMetricBasicInfo("CustomerReviews",
                        "FireTV",
                        mAsin,
                        null,
                        "pageHit",
                        mIngressManager.getDetailIngress());

                // Every flag is sent as the string "false", and the quantity is fixed at "1".
                List<Pair<String, String>> customKeyValues = new ArrayList<>();
                customKeyValues.add(new Pair<>("isPipelineOrder", String.valueOf(false)));
                customKeyValues.add(new Pair<>("is-glance-view", String.valueOf(false)));
                customKeyValues.add(new Pair<>("isOneClick", String.valueOf(false)));
                customKeyValues.add(new Pair<>("isInternal", String.valueOf(false)));
                customKeyValues.add(new Pair<>("is-detail-page", String.valueOf(false)));
                customKeyValues.add(new Pair<>("page-type-id-source", "asin"));
                customKeyValues.add(new Pair<>("page-action", "RenderRecommendations"));
                // The asin and quantity keys go through generateAsinDataKey, unlike the literal
                // keys above.
                customKeyValues.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("asin"), mAsin));
                customKeyValues.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("quantity"), Integer.toString(1)));

                ClickStreamMetric clickStreamMetric =
                    new ClickStreamMetric(clickStreamMetricBasicInfo, customKeyValues,
                        ClickStreamMetricData.generateAsinBasedPathInfo(ClickStreamMetricData.AsinPathInfo.CUSTOMER_REVIEW, mAsin));
                mClickStreamLogger.recordClickStreamEvent(clickStreamMetric);
            }

        });

        // Loads a new animation on each focus change, using the card's context captured when bind
        // ran.
        mReviewButtonContainerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focused; zoom in
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.dp_review_scale_in_animation);
                    mReviewButtonContainerView.startAnimation(animation);
                    // Fill-after keeps the card at its end scale, so a focused card stays enlarged
                    // until the zoom-out animation runs.
                    animation.setFillAfter(true);
                } else {
                    // Unfocused; zoom out
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.dp_review_scale_out_animation);
                    mReviewButtonContainerView.startAnimation(animation);
                    animation.setFillAfter(true);
                }
            }
        });
    }
}
