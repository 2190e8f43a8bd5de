/*
 * Feeds the review-media carousel, with one card per DetailReviewMediaCarouselItem. Every card is
 * a DetailReviewMediaSingleView wrapped in a DetailReviewMediaViewHolder that shares the product,
 * the loggers and the fragment delegate given to the constructor. Binding hands each holder its
 * item together with the product.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.Cards.DetailReviewMediaCarouselItem;
import com.amazon.shoptv.ui.dp.DetailShowFragmentDelegate;

import java.util.List;

public class DetailReviewMediaCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private DetailShowFragmentDelegate mDetailShowFragmentDelegate;
    private List<DetailReviewMediaCarouselItem> mMediaCarouselItems;
    private Product mProduct;
    private ClickStreamLogger mClickstreamLogger;
    private ErrorLogger mErrorLogger;
    private IngressManager mIngressManager;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * The list passed in is kept as is, not copied, and getItemCount reads its size, so the list
     * must not be null.
     */
    public DetailReviewMediaCarouselAdapter(Context context, List<DetailReviewMediaCarouselItem> carouselItems, DetailShowFragmentDelegate detailShowFragmentDelegate, Product product, ClickStreamLogger clickStreamLogger, IngressManager ingressManager, ErrorLogger errorLogger, MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        mContext = context;
        mDetailShowFragmentDelegate = detailShowFragmentDelegate;
        mClickstreamLogger = clickStreamLogger;
        mMediaCarouselItems = carouselItems;
        mProduct = product;
        mIngressManager = ingressManager;
        mErrorLogger = errorLogger;
        this.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The product's ASIN is read once when a holder is created, so mProduct must be non-null
        // before the first card is laid out.
        DetailReviewMediaSingleView view = new DetailReviewMediaSingleView(mContext);
        return new DetailReviewMediaViewHolder(view, mDetailShowFragmentDelegate, mMobileAnalyticsMetricsLogger, mProduct.getAsin(), mClickstreamLogger, mIngressManager);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailReviewMediaViewHolder viewHolder = (DetailReviewMediaViewHolder) holder;

        // A null entry is not bound, so a recycled holder keeps whatever card it last showed.
        if (mMediaCarouselItems.get(position) != null) {
            viewHolder.bind(mMediaCarouselItems.get(position), mProduct);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaCarouselItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so item 3 gets ID 3 whatever its content.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type matches the one kind of holder that onCreateViewHolder builds.
        return 1;
    }
}
