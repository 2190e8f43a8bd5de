/*
 * Maps playback progress of a recorded broadcast to showcased items. The constructor fetches the
 * broadcast's events once, asynchronously, keeping only highlighted-segment events; each progress
 * callback binary-searches them for the event at or before the position and hands its value to the
 * listener, skipping repeats. start and stop gate the callbacks, and until a fetch succeeds the
 * empty list makes them no-ops.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.util.Log;

import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEvent;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEventsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.video.ExoplayerEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

class VODBroadcastEventProducer extends ExoplayerEventListener implements BroadcastEventProducer {
    private static final String TAG = VODBroadcastEventProducer.class.getSimpleName();
    private static final String HIGHLIGHT_ITEM_TYPE = "highlightedSegmentItemId";

    private List<BroadcastEvent> mBroadcastHighlightEvents = new ArrayList<>();
    private BroadcastEventProducer.ShowcaseItemEventListener mListener;

    private boolean mSendEvents = false;

    /**
     * Last value handed to the listener; produce drops an equal value, so a highlight is reported
     * once while playback stays within it.
     */
    private String mLastProducedItem = null;

    VODBroadcastEventProducer(final String broadcastId, final TVSSAmazonLiveService service) {
        // A blank id skips the fetch, so the event list stays empty.
        if (StringUtils.isBlank(broadcastId)) {
            Log.d(TAG, "amazonlive asins showcase producer has blank broadcastId");
            return;
        }

        service.getBroadcastEvents(broadcastId, new SuccessErrorCallback<BroadcastEventsResponse>() {
            @Override
            public void onSuccess(final BroadcastEventsResponse broadcastEventsResponse) {
                final List<BroadcastEvent> eventList = new ArrayList<>(broadcastEventsResponse.getBroadcastEvents().size());
                for (final BroadcastEvent evt : broadcastEventsResponse.getBroadcastEvents()) {
                    if (evt != null && HIGHLIGHT_ITEM_TYPE.equals(evt.getEventType())) {
                        eventList.add(evt);
                    }
                }
                // Swapped in with one assignment after filtering. If the fetch fails, onError
                // leaves the list empty and nothing is ever produced.
                VODBroadcastEventProducer.this.mBroadcastHighlightEvents = eventList;
            }

            @Override
            public void onError(final Exception e) {}
        });
    }

    @Override
    public void setListener(final BroadcastEventProducer.ShowcaseItemEventListener listener) {
        this.mListener = listener;
    }

    @Override
    public synchronized void start() {
        this.mSendEvents = true;
    }

    @Override
    public synchronized void stop() {
        this.mSendEvents = false;
    }

    @Override
    public void onProgressChanged(final long position, final long totalDuration) {
        if (!this.mSendEvents || mBroadcastHighlightEvents.isEmpty()) {
            return;
        }

        // ensure we dont produce for a timestamp that comes before the first event
        if (position < mBroadcastHighlightEvents.get(0).getOffset()) {
            return;
        }

        // A miss returns -(insertion point)-1, and abs(result+2) yields insertion point minus one,
        // the preceding event: offsets 0, 100, 200 and position 150 give -3, then 1, the event at
        // 100. The check above keeps that index from going negative.
        int insertionIndex = Collections.binarySearch(mBroadcastHighlightEvents, position);
        if (insertionIndex < 0) {
            insertionIndex = Math.abs(insertionIndex + 2);
        }

        produce(mBroadcastHighlightEvents.get(insertionIndex).getEventValue());
    }

    private void produce(final String asin) {
        if (StringUtils.equals(asin, this.mLastProducedItem)) {
            return;
        }
        mLastProducedItem = asin;

        if (mListener != null) {
            mListener.onNewShowcasedAsin(asin);
        }
    }
}
