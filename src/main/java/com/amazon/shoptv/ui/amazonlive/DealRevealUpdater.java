/*
 * Schedules deal-price refreshes for carousel items: callers register an ASIN against the
 * millisecond time its deal is revealed, and on each tick every time slot that has come due sends
 * its ASINs in one getBasicProducts request. The response callback finds each returned ASIN in the
 * row's adapter and swaps that tile for a copy carrying the deal end time, deal price and percent
 * off. The row is held only weakly, so neither the updater nor an in-flight callback keeps it
 * alive; if it is gone, results are dropped.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.ArrayObjectAdapter;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.util.SuccessCallback;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import lombok.AllArgsConstructor;

public class DealRevealUpdater extends AmazonLiveUpdater {

    private static final Integer SCHEDULER_INITIAL_DELAY = 0;
    private static final Integer REFRESH_PERIOD_SECONDS = 1;
    private static final String TAG = DealRevealUpdater.class.getCanonicalName();

    /**
     * Asins keyed by deal reveal time, for triggering a getBasicProducts deal price request.
     */
    private Map<Long, Set<String>> mDealQueue = new HashMap<>();

    /**
     * Weak so the updater never keeps the list row alive; every request callback receives this
     * same reference.
     */
    private WeakReference<AmazonLiveProductsListRow> mListRow;

    @Inject
    TVSSBasicProductsService mTVSSBasicProductsService;

    /**
     * Package-private; fills mTVSSBasicProductsService from the application component before any
     * tick can use it.
     */
    DealRevealUpdater(AmazonLiveProductsListRow listRow) {
        DaggerComponentUtil.getApplicationComponent().inject(this);
        mListRow = new WeakReference<AmazonLiveProductsListRow>(listRow);
    }

    @Override
    void tick() {
        // Check queue for times that are ready to request their asins
        for (Map.Entry<Long, Set<String>> dealRequest : mDealQueue.entrySet()) {
            // A slot fires once its reveal time is at or before now and it still holds ASINs; a
            // slot that already fired holds an empty set and is skipped. Example: ASINs A and B
            // both added at 1000 go out together in one request on the first tick at or after
            // 1000.
            if (dealRequest.getKey() <= System.currentTimeMillis()
                    && dealRequest.getValue() != null
                    && dealRequest.getValue().size() > 0) {
                mTVSSBasicProductsService.getBasicProducts(
                        new ArrayList(dealRequest.getValue()),
                        true,
                        false,
                        new BasicProductCallback(mListRow));
                // Emptying the set, rather than removing the key, is allowed while iterating
                // entrySet and keeps the slot from firing again before cleanUpQueue drops it.
                dealRequest.setValue(Collections.<String>emptySet());
            }
        }
        // Runs after the loop so no key is removed during the iteration above.
        cleanUpQueue();
    }

    @Override
    long initialDelay() {
        return SCHEDULER_INITIAL_DELAY;
    }

    @Override
    long period() {
        return REFRESH_PERIOD_SECONDS;
    }

    /**
     * ASINs sharing a reveal time are merged into one set, so duplicates collapse and they later
     * go out in a single request. A reveal time already in the past is accepted and fires on the
     * next tick.
     */
    void addAsinAtTime(String asinToAdd, long dealRevealTime) {
        if (mDealQueue.containsKey(dealRevealTime)) {
            mDealQueue.get(dealRevealTime).add(asinToAdd);
        } else {
            Set<String> dealList = new HashSet<>();
            dealList.add(asinToAdd);
            mDealQueue.put(dealRevealTime, dealList);
        }
    }

    /**
     * Removes every slot strictly older than the current time, fired or not; for example, at time
     * 1005, key 1000 is removed and key 2000 stays. Keys are collected first and removed
     * afterwards because removing from a HashMap while iterating its keySet throws
     * ConcurrentModificationException.
     */
    private void cleanUpQueue() {
        long currentTime = System.currentTimeMillis();
        List<Long> mapKeysForRemoval = new ArrayList<>();
        for (Long mapKey : mDealQueue.keySet()) {
            if (mapKey < currentTime) {
                mapKeysForRemoval.add(mapKey);
            }
        }

        for (Long mapKey : mapKeysForRemoval) {
            mDealQueue.remove(mapKey);
        }
    }

    /**
     * Lombok generates the constructor that takes the weak row reference.
     */
    @AllArgsConstructor
    private static class BasicProductCallback extends SuccessCallback<TVSSBasicProductsResponse> { // NOPMD - AvoidFinalLocalVariable
        private WeakReference<AmazonLiveProductsListRow> mListRow;

        @Override
        public void onSuccess(final TVSSBasicProductsResponse basicProductsResponse) {
            // The row may have been collected since the request was sent; the response is then
            // dropped.
            if (mListRow == null || mListRow.get() == null) {
                return;
            }

            final List<BasicProductEntity> basicProducts = basicProductsResponse.getProducts();
            final ArrayObjectAdapter arrayObjectAdapter =
                mListRow.get().getArrayObjectAdapter();

            // Products whose ASIN has no tile in the adapter are ignored.
            for (BasicProductEntity basicProductEntity : basicProducts) {
                final String asin = basicProductEntity.getBasicProduct().getAsin();
                int itemIndex = getIndexOfItemWithAsin(arrayObjectAdapter, asin);
                if (itemIndex >= 0) {
                    // A missing deal map or a missing entry for this ASIN yields null, which
                    // clears the tile's deal fields instead of keeping the old ones.
                    DealDetails basicProductDealDetails =
                            basicProductsResponse.getDealDetails() != null
                            ? basicProductsResponse.getDealDetails().get(asin)
                            : null;

                    AmazonLiveCarouselItem updatedItem = updateListWithDealInfo(
                            arrayObjectAdapter,
                            itemIndex,
                            basicProductDealDetails);

                    // replace() notifies the adapter's observers, so the row redraws just that
                    // tile.
                    arrayObjectAdapter.replace(itemIndex, updatedItem);
                }
            }
        }

        private AmazonLiveCarouselItem updateListWithDealInfo(
                ArrayObjectAdapter arrayObjectAdapter,
                int itemIndex,
                DealDetails dealDetails) {
            AmazonLiveCarouselItem existingItem =
                    (AmazonLiveCarouselItem) arrayObjectAdapter.get(itemIndex);
            return createAmazonLiveCarouselItem(existingItem, dealDetails);
        }

        private AmazonLiveCarouselItem createAmazonLiveCarouselItem(
                AmazonLiveCarouselItem existingItem,
                DealDetails dealDetails) {
            // Defaults used when there are no deal details: no end time, an empty price string and
            // 0 percent off. Every other field, including reveal time and list price, is copied
            // from the existing tile.
            Long endTime = null;
            String dealPriceValueString = "";
            int percentOff = 0;
            if (dealDetails != null) {
                endTime = dealDetails.getEndTime();
                dealPriceValueString = dealDetails.getDealPrice();
                percentOff =  dealDetails.getPercentOff();
            }

            AmazonLiveCarouselItem updatedItem = new AmazonLiveCarouselItem(
                    existingItem.getImageUrl(),
                    existingItem.getAsin(),
                    existingItem.getProductTitle(),
                    existingItem.getBadgeUrl(),
                    existingItem.getDealRevealTime(),
                    existingItem.getDealRevealText(),
                    existingItem.getDealRevealSubtext(),
                    endTime,
                    dealPriceValueString,
                    existingItem.getListPrice(),
                    percentOff);
            return updatedItem;
        }

        /**
         * Linear scan that returns the first tile whose ASIN matches and skips entries that are
         * not carousel items; -1 means no such tile.
         */
        private int getIndexOfItemWithAsin(ArrayObjectAdapter arrayObjectAdapter, String asin) {
            for (int i = 0; i < arrayObjectAdapter.size(); i++) {
                if (!(arrayObjectAdapter.get(i) instanceof AmazonLiveCarouselItem)) {
                    continue;
                }
                AmazonLiveCarouselItem itemAtIndex =
                        ((AmazonLiveCarouselItem) arrayObjectAdapter.get(i));
                if (itemAtIndex.getAsin().equals(asin)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
