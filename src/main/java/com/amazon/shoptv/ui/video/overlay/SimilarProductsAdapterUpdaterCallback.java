package com.amazon.shoptv.ui.video.overlay;

import android.app.Activity;
import android.support.v17.leanback.widget.ArrayObjectAdapter;

import com.amazon.shoptv.model.SimilarItems;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.ProductUtils;

import java.util.List;

/**
 * Callback that puts similar-product thumbnails into a leanback adapter. Cached and fresh results
 * are handled the same way, because isFromCache is never read.
 */
public class SimilarProductsAdapterUpdaterCallback implements CacheCheckedCallback<SimilarItems> {
    protected Activity mActivity;
    private ArrayObjectAdapter mProductsAdapter;
    private ErrorLogger mErrorLogger;
    private boolean mClearItemsBeforeLoading;

    /**
     * @param activity                  activity the products are shown in; nothing is updated once it is finishing
     * @param productsAdapter           adapter on which the products are updated
     * @param errorLogger               error logger used to report
     * @param clearItemsBeforeLoading   whether to remove all first from the adapter before adding the new items
     */
    public SimilarProductsAdapterUpdaterCallback(Activity activity, ArrayObjectAdapter productsAdapter,
                                                 ErrorLogger errorLogger, boolean clearItemsBeforeLoading) {
        mActivity = activity;
        mProductsAdapter = productsAdapter;
        mErrorLogger = errorLogger;
        mClearItemsBeforeLoading = clearItemsBeforeLoading;
    }

    @Override
    public void onSuccess(SimilarItems result, boolean isFromCache) {
        // A missing or finishing activity means the overlay is going away, so the result is
        // dropped and the adapter is left alone.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        List<ImageCarouselItem> carouselItems = ProductUtils.convertMiniProductsToImageCarouselItems(
                result.getMiniProductsForSimilarItems(),
                mActivity, ImageUrlFormat.THUMBNAIL);

        // A null or empty conversion leaves the adapter untouched, so existing items stay even
        // when clearing was requested.
        if (carouselItems != null && !carouselItems.isEmpty()) {
            if (mClearItemsBeforeLoading) {
                mProductsAdapter.clear();
            }
            // Items are inserted at position 0, ahead of anything kept when clearing is off.
            mProductsAdapter.addAll(0, carouselItems);
        }
    }

    @Override
    public void onCancel() {
        // no action needed
    }

    @Override
    public void onError(Exception ex) {
        // Failures are only logged, as IE104; the adapter keeps whatever it already shows.
        mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE104, ex));
    }
}
