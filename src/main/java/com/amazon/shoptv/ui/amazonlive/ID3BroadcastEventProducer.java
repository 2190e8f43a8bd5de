/*
 * Produces showcase events from ID3 PRIV frames in the video's timed metadata. Each frame's
 * private bytes are read as JSON; on the first frame, or on any frame that marks itself modified,
 * the payload's carousel is parsed, the row's products are re-requested if the item-to-ASIN
 * mapping changed, and the highlighted item is passed to the listener. start arms a six-second
 * timer; if no frame has been parsed successfully by then, SwapProducerTask switches the row to a
 * polling producer. stop halts event delivery and discards the timer.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProduct;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveMetadata;
import com.amazon.shoptv.ui.amazonlive.models.CarouselItemType;
import com.amazon.shoptv.ui.amazonlive.models.MetadataCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.MapUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event producer for a showcase using ID3 broadcast event triggering.
 * If no ID3 event has been processed within 6 seconds of start being called,
 * we fall back to a polling based events producer.
 * Briefly, under the ID3 event triggered source, the onMetadata method is called
 * whenever a new broadcast event is received.
 */
public class ID3BroadcastEventProducer implements BroadcastEventProducer, MetadataRenderer.Output {

    private BroadcastEventProducer.ShowcaseItemEventListener mListener;

    @Inject
    ProductService mProductService;

    /**
     * Set by the owner; updateProducts does nothing while this is null.
     */
    @Setter private WeakReference<AmazonLiveProductsListRow> mProductsListRow;
    private WeakReference<Activity> mContext;
    /**
     * Last item id sent to the listener, used to drop repeats; cleared whenever the carousel
     * products are re-requested.
     */
    private String mLastProducedItem;

    @Setter private WeakReference<AmazonLiveListRowPresenter> mListRowPresenter;

    /**
     * Gates onMetadata: frames arriving before start or after stop are ignored.
     */
    private boolean mSendEvents = false;
    private final WeakReference<ErrorLogger> mErrorLogger;
    /**
     * Item id to ASIN (or tile id) mapping from the last carousel that triggered a product
     * request, in carousel order.
     */
    private Map<String, String> mIdtoAsinMap;

    // True until the first ID3 event has been processed; while true the fallback to polling is pending
    protected volatile boolean mShouldSwapProducers = true;
    /**
     * Given to the activity to obtain the polling producer on fallback.
     */
    private String mBroadcastId;
    // Task that falls back to a polling event producer if no ID3 tag has arrived
    private TimerTask mSwapProducerTask;
    // Timer for scheduling operations like fallback to polling event producer
    private Timer mTimer;

    @Inject
    TVSSBasicProductsService mTVSSBasicProductsService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    public ID3BroadcastEventProducer(String broadcastId,
                                     final ErrorLogger errorLogger,
                                     Activity context) {
        // Injection runs first because the metrics logger is used at the end of this constructor.
        DaggerComponentUtil.getApplicationComponent().inject(this);
        mErrorLogger = new WeakReference<>(errorLogger);
        mIdtoAsinMap = new LinkedHashMap<>();
        mContext = new WeakReference<>(context);
        mBroadcastId = broadcastId;

        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(
                        ActionImpressionMetricType.AMAZON_LIVE_USING_ID3_BROADCAST_EVENTS_PRODUCER));
    }

    @Override
    public void start() {
        mSendEvents = true;
        // TimerTask.cancel() returns true only while the task is still pending, so restarting
        // before the fallback fires arms a fresh six-second window; once the task has run or was
        // cancelled, no new fallback is scheduled.
        if (mSwapProducerTask == null || mSwapProducerTask.cancel()) {
            mSwapProducerTask = new SwapProducerTask(this);
            // stop() discards the timer because a cancelled Timer rejects new tasks, so a fresh
            // one is made here.
            if (mTimer == null) {
                mTimer = new Timer();
            }
            mTimer.schedule(mSwapProducerTask, 6000L);
        }
    }

    @Override
    public void stop() {
        mSendEvents = false;
        if (mTimer != null) {
            // Cancelling the timer also drops a pending fallback task.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void setListener(BroadcastEventProducer.ShowcaseItemEventListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onMetadata(Metadata metadata) {
        if (!mSendEvents) {
            return;
        }
        // Only PRIV frames carry the payload; other entry types are skipped.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof PrivFrame) {
                processEvent((PrivFrame)entry);
            }
        }
    }

    private void processEvent(PrivFrame privFrame) {
        // Decoded with the platform default charset.
        String privInfo = new String(privFrame.privateData);
        // Update products carousel when
        // 1) we first start on the view
        // 2) if the ID3 tag has updated carousel row data
        if (mShouldSwapProducers || privInfo.contains("\"modified\":true")) {
            AmazonLiveMetadata metadata;
            try {
                JSONObject payloadObject =
                        new JSONObject(privInfo).getJSONObject("payload");
                if (payloadObject == null) {
                    logError(new InternalError(InternalErrorType.IE138));
                    return;
                }
                // The carousel data sits in the payload's "immutable" field as a JSON string,
                // which Gson maps onto AmazonLiveMetadata.
                metadata = new Gson().fromJson(payloadObject.getString("immutable"), AmazonLiveMetadata.class);
                if (metadata.getCarousel() == null) {
                    logError(new InternalError(InternalErrorType.IE138));
                    return;
                }
            } catch (JSONException | JsonParseException jsonParsingException) {
                logError(new InternalError(InternalErrorType.IE137));
                return;
            }
            updateProducts(metadata.getCarousel());
            // Runs after updateProducts, which may have cleared mLastProducedItem, so after a
            // carousel change the highlighted item is announced even if its id is unchanged.
            produce(metadata.getHighlightedSegmentItemId());
        }
        // Reached after a successful parse or for an unmodified frame; from here on only modified
        // frames are parsed, and SwapProducerTask no longer swaps.
        mShouldSwapProducers = false;
    }

    /**
     * The logger is weakly held; errors are dropped once it is gone.
     */
    private void logError(InternalError error){
        final ErrorLogger errorLogger = mErrorLogger.get();
        if (errorLogger != null){
            errorLogger.logError(error);
        }
    }

    private void updateProducts(List<MetadataCarouselItem> itemIds) {
        if (mProductsListRow == null) {
            return;
        }
        Map<String, String> itemIdToAsinMap = getNewProducts(itemIds);
        // Map.equals ignores order, so a carousel that only reorders the same items does not
        // trigger a new request.
        boolean doUpdateProducts =
                mIdtoAsinMap.size() != itemIdToAsinMap.size()
                        || !itemIdToAsinMap.equals(mIdtoAsinMap);

        if (doUpdateProducts) {
            mIdtoAsinMap = itemIdToAsinMap;
            // The callback gets this exact map instance, held weakly, and installs it on the row
            // after the products arrive.
            mTVSSBasicProductsService.getBasicProducts(new ArrayList<>(
                mIdtoAsinMap.values()),
                mProductService.shouldIncludeDealsInBasicProducts(),
                        new UpdateItemsCallback(
                                mProductsListRow,
                                mContext,
                                mErrorLogger,
                                mIdtoAsinMap));
            mLastProducedItem = null;
        }
    }

    /**
     * PRODUCT items map id to ASIN, CUSTOM_TILE_TEMPLATED items map id to itself, and other types
     * are dropped. Example: [{s1, PRODUCT, B1}, {t1, CUSTOM_TILE_TEMPLATED}, {x, other}] gives
     * {s1=B1, t1=t1} and the request list [B1, t1].
     */
    private Map<String, String> getNewProducts(List<MetadataCarouselItem> itemIds) {
        Map<String, String> products = new LinkedHashMap<>();
        for (MetadataCarouselItem carouselItem : itemIds) {
            if (carouselItem.getType().equals(CarouselItemType.PRODUCT.name())) {
                products.put(carouselItem.getId(), carouselItem.getAsin());
            } else if (carouselItem.getType()
                    .equals(CarouselItemType.CUSTOM_TILE_TEMPLATED.name())) {
                products.put(carouselItem.getId(), carouselItem.getId());
            }
        }
        return products;
    }

    private void produce(String itemId) {
        // Null ids and repeats of the last sent id are ignored.
        if (itemId == null || StringUtils.equals(itemId, mLastProducedItem)) {
            return;
        }
        mLastProducedItem = itemId;
        if (mListener != null) {
            mListener.onNewShowcasedAsin(itemId);
        }
    }

    /**
     * Static, so it holds no reference to the producer; the row and the map are held weakly.
     */
    static class UpdateItemsCallback extends TVSSProductToImageCarouselItemCallback {
        final WeakReference<AmazonLiveProductsListRow> mLiveProductsRow;
        final WeakReference<Map<String, String>> mIdToAsinMap;

        public UpdateItemsCallback(final WeakReference<AmazonLiveProductsListRow> liveProductsRow,
               final WeakReference<Activity> context,
               final WeakReference<ErrorLogger> errorLogger,
               final Map<String, String> idToAsinMap) {
            // Reads the row's adapter right away, so the row must still be reachable when the
            // callback is built.
            super(context, liveProductsRow.get().getArrayObjectAdapter(), errorLogger, true);
            mLiveProductsRow = liveProductsRow;
            // Weak: once the producer replaces its map with a newer one, this map may be
            // collected, and the row then keeps whatever mapping it had.
            mIdToAsinMap = new WeakReference<>(idToAsinMap);
        }

        @Override
        public void onSuccess(final TVSSBasicProductsResponse basicProductsResponse) {

            // The superclass fills the adapter first; the id-to-ASIN map is installed only
            // afterwards.
            super.onSuccess(basicProductsResponse);

            final AmazonLiveProductsListRow listRow = mLiveProductsRow.get();
            // The cast holds because getNewProducts builds a LinkedHashMap.
            final LinkedHashMap<String, String> idToAsinMap =
                (LinkedHashMap) mIdToAsinMap.get();

            if (MapUtil.isNullOrEmpty(idToAsinMap) || listRow == null) {
                return;
            }
            listRow.setProductIdToAsinMap(idToAsinMap);
        }

        @Override
        protected AmazonLiveCarouselItem createImageCarouselItem(BasicProduct basicProduct) {
            // Without a live activity the tile gets an empty image URL instead of a thumbnail URL.
            final String imageUrl = mActivity.get() == null
                ? ""
                : ImageUrlFormat.THUMBNAIL.process(mActivity.get(), basicProduct.getImageUrl(),
                true);
            return new AmazonLiveCarouselItem(imageUrl, basicProduct.getAsin());
        }
    }

    /**
     * Inner class so run() can read the producer's fields; it runs on the Timer thread, which is
     * why mShouldSwapProducers is volatile.
     */
    class SwapProducerTask extends TimerTask {
        final ID3BroadcastEventProducer id3BroadcastEventProducer;

        SwapProducerTask(ID3BroadcastEventProducer id3BroadcastEventProducer) {
            this.id3BroadcastEventProducer = id3BroadcastEventProducer;
        }

        @Override
        public void run() {
            // False once any frame was parsed, in which case the fallback does nothing.
            if (mShouldSwapProducers) {
                AmazonLiveActivity amazonLiveActivity =
                        ((AmazonLiveActivity)mContext.get());
                if(amazonLiveActivity == null) {
                    return;
                }
                PollingBroadcastEventProducer pollingBroadcastEventProducer =
                        amazonLiveActivity
                        .getPollingEventProducer(mBroadcastId);
                AmazonLiveListRowPresenter amazonLiveListRowPresenter =
                        mListRowPresenter.get();
                if (amazonLiveListRowPresenter != null) {
                    // Replaces this producer on the row with the polling one obtained from the
                    // activity.
                    amazonLiveListRowPresenter.swapBroadcastEventProducer(
                            pollingBroadcastEventProducer,
                            mProductsListRow.get());
                }
                // Detaching from the player stops further frames from reaching onMetadata.
                if (amazonLiveActivity.mFullScreenVideoFragment != null) {
                    amazonLiveActivity.mFullScreenVideoFragment
                            .removeMetadataListener(id3BroadcastEventProducer);
                }
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                        new ActionImpressionMetric(
                                ActionImpressionMetricType
                                        .AMAZON_LIVE_FALLING_BACK_TO_POLLING));
            }
        }
    }
}
