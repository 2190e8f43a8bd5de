/*
 * Polls one live broadcast on a fixed schedule and refreshes its product carousel row whenever the
 * carousel items or the promo-code state change. start creates a single-thread scheduler that
 * passes the broadcast id and one reused callback to getBroadcast, by default at once and then
 * every six seconds. The callback checks each result against the items it last loaded and against
 * the claim count and active promo code kept on the updater; it reads these two fields to decide
 * and then overwrites them. On a change it either builds the row from the broadcast model alone or
 * first fetches basic product data for the product ASINs. Three errors in a row stop polling, and
 * a later start builds a fresh scheduler.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.util.Log;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.BroadcastState;
import com.amazon.shoptv.ui.amazonlive.models.CarouselItemModel;
import com.amazon.shoptv.ui.amazonlive.models.ProductCarouselItemModel;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.amazon.shoptv.util.WeblabHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class AmazonLiveRowProductUpdater {

    private static final String TAG = AmazonLiveRowProductUpdater.class.getCanonicalName();
    /**
     * No-argument start uses these: the first poll runs at once, then one runs every six seconds.
     */
    private static final Integer SCHEDULER_INITIAL_DELAY = 0;
    private static final Integer REFRESH_PERIOD_SECONDS = 6;
    @Inject
    TVSSAmazonLiveService mTvssAmazonLiveService;
    @Inject
    ProductService mProductService;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    TVSSBasicProductsService mTVSSBasicProductsService;
    @Inject
    WeblabHelper mWeblabHelper;
    /**
     * Null before start and after stop, so a null or shut-down scheduler both mean that no polling
     * is running.
     */
    private ScheduledExecutorService mScheduler = null;
    /**
     * Created on the first start and kept across stop and start, so its last-loaded items and
     * error count carry over into a restarted poll.
     */
    private GetAmazonLiveBroadcastCallback mGetAmazonLiveBroadcastCallback;
    private String mBroadcastId;
    private Activity mContext;
    private AmazonLiveProductsListRow mLiveProductsRow;
    private DealRevealUpdater mDealRevealUpdater;
    /**
     * Seeded from the constructor's model; the callback replaces it with each polled model's code
     * and compares against it to detect a promo change.
     */
    private String mCurrentActivePromoCode;
    /**
     * Starts at zero; the callback compares it with
     * MiniDetailPageActivity.getNumPromoCodeCalimed() on every poll and then stores that value
     * here.
     */
    private int mNumPromoCodeClaimed;

    public AmazonLiveRowProductUpdater(AmazonLiveProductsListRow liveProductsRow, AmazonLiveBroadcastModel broadcastModel, Activity context, DealRevealUpdater dealRevealUpdater) {
        // Injection must run first: start hands mErrorLogger, mProductService and the other
        // injected services to the callback it creates.
        DaggerComponentUtil.getApplicationComponent().inject(this);
        mBroadcastId = broadcastModel.getBroadcastId();
        mContext = context;
        mLiveProductsRow = liveProductsRow;
        mDealRevealUpdater = dealRevealUpdater;
        mNumPromoCodeClaimed = 0;
        mCurrentActivePromoCode = broadcastModel.getActivePromoCode();
    }

    public synchronized void start() {
        start(SCHEDULER_INITIAL_DELAY, REFRESH_PERIOD_SECONDS);
    }

    /**
     * Synchronized with stop so the scheduler field is never swapped by two threads at once. While
     * a scheduler is running this does nothing, so new delay and period values only apply after
     * stop.
     */
    protected synchronized void start(int initialDelaySeconds, int refreshPeriodSeconds) {
        if (StringUtils.isBlank(mBroadcastId)) {
            Log.d(TAG, "amazonlive products updater has blank broadcastId");
            return;
        }

        if (mScheduler == null || mScheduler.isShutdown() || mScheduler.isTerminated()) {
            mScheduler = Executors.newSingleThreadScheduledExecutor();

            if (mGetAmazonLiveBroadcastCallback == null) {
                mGetAmazonLiveBroadcastCallback = new GetAmazonLiveBroadcastCallback(mContext, mErrorLogger, mLiveProductsRow, mProductService, mTVSSBasicProductsService, mDealRevealUpdater, this);
            }

            // Each run only issues the request, and the result arrives through the shared
            // callback. For example, start() polls at 0, 6, 12 seconds and so on until stop or
            // three straight errors.
            mScheduler.scheduleAtFixedRate(() -> mTvssAmazonLiveService.getBroadcast(mBroadcastId, mGetAmazonLiveBroadcastCallback), initialDelaySeconds, refreshPeriodSeconds, TimeUnit.SECONDS);
        }
    }

    public synchronized void stop() {
        if (mScheduler != null) {
            // shutdown cancels the remaining periodic runs, and setting the field to null lets
            // start build a new scheduler.
            mScheduler.shutdown();
            mScheduler = null;
            Log.v(TAG, "amazonlive productUpdate shutdown");
        }
    }

    /**
     * Once the callback's activity reference is cleared, its onSuccess check on mContext fails, so
     * later poll results are ignored.
     */
    public void clearContext() {
        if (mGetAmazonLiveBroadcastCallback != null) {
            mGetAmazonLiveBroadcastCallback.clearContext();
        }
    }

    void setNumPromoCodeClaimed(int numPromoCodeClaimed) {
        mNumPromoCodeClaimed = numPromoCodeClaimed;
    }

    /**
     * Holds every collaborator through a WeakReference so a pending request does not keep the
     * activity, row or updater in memory. The handlers call get() and return early when a
     * reference they need has been collected.
     */
    protected static class GetAmazonLiveBroadcastCallback implements CacheCheckedCallback<AmazonLiveBroadcastModel> {
        private WeakReference<Activity> mContext;
        private WeakReference<ErrorLogger> mErrorLogger;
        private WeakReference<AmazonLiveProductsListRow> mLiveProductsRow;
        private WeakReference<ProductService> mProductService;
        private WeakReference<TVSSBasicProductsService> mTVSSBasicProductsService;
        private WeakReference<AmazonLiveRowProductUpdater> mAmazonLiveRowProductUpdater;
        private List<ProductCarouselItemModel> mCurrentAsins = new ArrayList<>();
        private WeakReference<DealRevealUpdater> mDealRevealUpdater;
        /**
         * The last carousel list that triggered a refresh. It starts empty, so the first poll with
         * items always differs in size and refreshes.
         */
        private List<CarouselItemModel> mCurrentItems = new ArrayList<>();
        /**
         * Counts errors since the last success; onSuccess resets it to zero.
         */
        private int mErrorCount;

        public GetAmazonLiveBroadcastCallback(Activity context, ErrorLogger errorLogger, AmazonLiveProductsListRow productsRow, ProductService productService,
                                              TVSSBasicProductsService basicProductsService, DealRevealUpdater dealRevealUpdater, AmazonLiveRowProductUpdater rowProductUpdater) {
            mContext = new WeakReference<>(context);
            mErrorLogger = new WeakReference<>(errorLogger);
            mLiveProductsRow = new WeakReference<>(productsRow);
            mProductService = new WeakReference<>(productService);
            mTVSSBasicProductsService = new WeakReference<>(basicProductsService);
            mAmazonLiveRowProductUpdater = new WeakReference<>(rowProductUpdater);
            mDealRevealUpdater = new WeakReference<>(dealRevealUpdater);
            mErrorCount = 0;
        }

        /**
         * Returns at once if the updater has been collected, because the comparison below reads
         * the claim count and promo code stored on it.
         */
        private void onSuccessCarouselItems(AmazonLiveBroadcastModel broadcastModel, final AmazonLiveProductsListRow liveProductsRow,
                                            final TVSSBasicProductsService basicProductsService, final ProductService productService) {

            final AmazonLiveRowProductUpdater rowProductUpdater = mAmazonLiveRowProductUpdater.get();
            if (rowProductUpdater == null) {
                return;
            }
            List<CarouselItemModel> carouselItems = broadcastModel.getCarouselItems();
            int currentNumPromoCodeClaimed = MiniDetailPageActivity.getNumPromoCodeCalimed();
            String currentActivePromoCode = broadcastModel.getActivePromoCode();
            // Must run before the two assignments below, because it compares the new values with
            // those still stored on the updater.
            boolean refetchCarouselItems = isRefetchCarouselCriteriaMet(broadcastModel, currentNumPromoCodeClaimed, currentActivePromoCode, carouselItems);

            rowProductUpdater.mNumPromoCodeClaimed = currentNumPromoCodeClaimed;

            rowProductUpdater.mCurrentActivePromoCode = currentActivePromoCode;

            if (refetchCarouselItems) {
                // Recorded before the product request completes, so the same list on the next poll
                // does not trigger another fetch even if this one fails.
                mCurrentItems = carouselItems;
                final List<ProductCarouselItemModel> productItems = new ArrayList<>();
                // Only items whose type is "PRODUCT" are cast and collected; the other items reach
                // the row only through the broadcast model given to the tiles callback.
                for (CarouselItemModel item : broadcastModel.getCarouselItems())
                    if ("PRODUCT".equals(item.getCarouselItemType())) {
                        productItems.add((ProductCarouselItemModel) item);
                    }

                // Queues future deal reveals before the row request is made, using the product
                // items only.
                if (mDealRevealUpdater.get() != null) {
                    addDealRevealItemsToUpdater(productItems, mDealRevealUpdater.get());
                }

                // With no product items there is nothing to look up, so the row is built straight
                // from the broadcast model. Otherwise basic product data for the ASINs is fetched
                // first and the same callback type fills the row.
                if (productItems.isEmpty()) {
                    new TVSSUpdateALRowItemsWithCustomTilesCallback(liveProductsRow, mContext, mErrorLogger, broadcastModel).updateCarouselRow();
                } else {

                    basicProductsService.getBasicProducts(getNewAsins(productItems), productService.shouldIncludeDealsInBasicProducts(), true, new TVSSUpdateALRowItemsWithCustomTilesCallback(liveProductsRow, mContext, mErrorLogger, broadcastModel));

                }
            }
        }

        /**
         * Keeps carousel order and any duplicates, one ASIN per item.
         */
        private List<String> getNewAsins(List<ProductCarouselItemModel> carouselItems) {
            List<String> newAsins = new ArrayList<>(carouselItems.size());

            for (ProductCarouselItemModel carouselItemModel : carouselItems) {
                newAsins.add(carouselItemModel.getAsin());
            }

            return newAsins;
        }

        /**
         * Any one of four differences triggers a refresh: the item count, the item list, the claim
         * count or the active promo code. For example, with the same five items and code but a
         * claim count of 3 against a stored 2, the model is flagged as just claimed and the
         * carousel is refetched.
         */
        private boolean isRefetchCarouselCriteriaMet(AmazonLiveBroadcastModel broadcastModel, int currentNumPromoCodeClaimed, String currentActivePromoCode, List<CarouselItemModel> carouselItems) {
            boolean refetchCarouselItems;
            boolean isMoreOrLessCarouselItems = mCurrentItems.size() != carouselItems.size();
            boolean isDifferentCarouselItems = !carouselItems.equals(mCurrentItems);

            boolean isDifferentNumPromoCodeClaimed = currentNumPromoCodeClaimed != mAmazonLiveRowProductUpdater.get().mNumPromoCodeClaimed;
            if (isDifferentNumPromoCodeClaimed) {
                // Sets this flag on the model that is then passed to the tiles callback, so the
                // row update can react to the new claim.
                broadcastModel.setJustClaimedPromoCode(true);
            }

            boolean isDiffActivePromoCode = !currentActivePromoCode.equals(mAmazonLiveRowProductUpdater.get().mCurrentActivePromoCode);

            refetchCarouselItems = isMoreOrLessCarouselItems || isDifferentCarouselItems || isDifferentNumPromoCodeClaimed || isDiffActivePromoCode;
            return refetchCarouselItems;
        }

        /**
         * Only reveal times still in the future are queued. For example, at nowTime 1000 an item
         * revealing at 1500 is added at 1500, while one at 900 or with no time is skipped.
         */
        private void addDealRevealItemsToUpdater(List<ProductCarouselItemModel> carouselItems, DealRevealUpdater dealRevealUpdater) {
            final long nowTime = System.currentTimeMillis();
            for (ProductCarouselItemModel item : carouselItems) {
                if (item.getRevealTime() != null && item.getRevealTime().getTime() > nowTime) {
                    dealRevealUpdater.addAsinAtTime(item.getAsin(), item.getRevealTime().getTime());
                }
            }
        }

        /**
         * Resets the error count on any success, even when the result is then discarded. The
         * result is used only for a LIVE or COMPLETE broadcast that has carousel items, while
         * every weak reference is still alive. The fromCache flag is not consulted.
         */
        @Override
        public void onSuccess(AmazonLiveBroadcastModel broadcastModel, boolean fromCache) {
            AmazonLiveProductsListRow liveProductsRow = mLiveProductsRow.get();
            TVSSBasicProductsService basicProductsService = mTVSSBasicProductsService.get();
            ProductService productService = mProductService.get();
            mErrorCount = 0;

            if (broadcastModel != null && liveProductsRow != null && liveProductsRow.getBroadcast() != null && basicProductsService != null && productService != null
                    && (BroadcastState.LIVE.equals(broadcastModel.getState()) || BroadcastState.COMPLETE.equals(broadcastModel.getState()))
                    && (!broadcastModel.getProductCarouselItems().isEmpty() || !broadcastModel.getCarouselItems().isEmpty()) && mContext != null && mContext.get() != null) {

                // Drops results for a broadcast other than the one the row currently shows.
                if (liveProductsRow.getBroadcast().getBroadcastId().equals(broadcastModel.getBroadcastId())) {
                    onSuccessCarouselItems(broadcastModel, liveProductsRow, basicProductsService, productService);

                }
            }
        }

        @Override
        public void onCancel() {
            // do nothing
        }

        /**
         * Stops polling on the third error without a success in between. For example, error,
         * error, success, error leaves the count at 1.
         */
        @Override
        public void onError(Exception e) {
            mErrorCount += 1;
            if (mErrorCount >= 3 && mAmazonLiveRowProductUpdater.get() != null) {
                mAmazonLiveRowProductUpdater.get().stop();
            }
        }

        /**
         * Nulls the reference itself rather than clearing it, which makes the mContext null check
         * in onSuccess reject every later result.
         */
        void clearContext() {
            mContext = null;
            mCurrentAsins.clear();
        }
    }
}
