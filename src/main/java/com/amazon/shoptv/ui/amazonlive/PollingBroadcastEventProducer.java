/*
 * Polls the broadcast-event-state service for one broadcast on a background scheduler and tells
 * the listener whenever the highlighted segment item changes. start and stop are synchronized and
 * together own the single scheduler: start creates and schedules it only when none is running, and
 * stop shuts it down and discards it so the next start builds a new one.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.util.Log;

import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEventStatesResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

/**
 * AmazonLive content is organized into amazonlive showcases which are conceptually
 * synchronized with video playback. Within a showcase, different asins are highlighted
 * at various times. This class is responsible for polling the TVSS AmazonLive service
 * for these asin events and reporting them through the
 * {@link ShowcaseItemEventListener}
 */
@RequiredArgsConstructor
class PollingBroadcastEventProducer implements BroadcastEventProducer {

    private static final String TAG = PollingBroadcastEventProducer.class.getSimpleName();

    private final String mBroadcastId;
    private final TVSSAmazonLiveService mTvssAmazonLiveService;

    private BroadcastEventProducer.ShowcaseItemEventListener mListener;
    // source of periodic polling events
    private ScheduledExecutorService mScheduler = null;

    // the last item we produced
    private String mLastProducedItem = null;

    /**
     * Starts polling the broadcast event states every 3 seconds.
     */
    @Override
    public synchronized void start() {
        // A blank broadcast id means there is nothing to poll, so no scheduler is created.
        if (StringUtils.isBlank(mBroadcastId)) {
            Log.d(TAG, "amazonlive showcase has blank broadcastId");
            return;
        }
        // If a scheduler is already running, start does nothing, so repeated starts never add a
        // second polling loop.
        if (mScheduler == null || mScheduler.isShutdown() || mScheduler.isTerminated()) {
            mScheduler = Executors.newSingleThreadScheduledExecutor();
            // The first poll runs immediately, then one every 3 seconds at a fixed rate; each run
            // only issues the asynchronous request.
            mScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mTvssAmazonLiveService.getBroadcastEventStates(
                            mBroadcastId,
                            new SuccessErrorCallback<BroadcastEventStatesResponse>() {
                        @Override
                        public void onSuccess(BroadcastEventStatesResponse broadcastEventStatesResponse) {
                            String itemId =
                                    broadcastEventStatesResponse
                                            .getBroadcastEventStateMap()
                                            .get("highlightedSegmentItemId");
                            // Blank or missing ids are ignored, so a gap in highlighting produces
                            // no event.
                            if (StringUtils.isNotBlank(itemId)) {
                                produce(itemId);
                            }
                        }
                        @Override
                        public void onError(final Exception exception) {
                            // Errors are only logged; polling continues on the next period.
                            Log.e(TAG, String.valueOf(exception.getMessage()), exception);
                        }
                    });
                }
            }, 0L, 3L,
                    TimeUnit.SECONDS);
        }
    }

    @Override
    public synchronized void stop() {
        if (mScheduler != null) {
            // shutdown lets a running poll finish but schedules no more; nulling the field lets
            // start build a fresh scheduler.
            mScheduler.shutdown();
            mScheduler = null;
            Log.v(TAG, "amazonlive showcase shutdown");
        }
    }

    @Override
    public void setListener(BroadcastEventProducer.ShowcaseItemEventListener listener) {
    this.mListener = listener;
    }

    /**
     * mLastProducedItem is not cleared by stop, so after a restart the same item is not announced
     * again.
     */
    private void produce(String itemId) {
        if (StringUtils.equals(itemId, mLastProducedItem)) {
            return;
        }
        mLastProducedItem = itemId;
        if (mListener != null) {
            mListener.onNewShowcasedAsin(itemId);
        }
    }
}
