/*
 * Polls the concurrent-viewer count of one broadcast every 15 seconds and passes each positive
 * count to a single listener. start creates a single-thread scheduler whose task requests the
 * count unless paused; the success callback reads this broadcast's entry from the response map and
 * calls produce. setPause skips requests without cancelling the schedule, and stop shuts the
 * scheduler down so a later start can build a new one and resume unpaused.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.util.Log;

import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastConcurrentViewersResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

/**
 * Lombok generates a constructor taking the two final fields: the broadcast id, then the service.
 */
@RequiredArgsConstructor
public class BroadcastConcurrentViewersProducer implements Serializable {
    private static final String TAG = BroadcastConcurrentViewersProducer.class.getSimpleName();
    private final String mBroadcastId;
    private final TVSSAmazonLiveService mTvssAmazonLiveService;
    private ConcurrentViewersListener mListener;
    /**
     * Volatile because setPause is called from other threads while the scheduler thread reads the
     * flag.
     */
    private volatile boolean mIsPause;
    private ScheduledExecutorService mScheduler = null;
    /**
     * Holds the most recent positive count passed to produce, or null before the first one.
     */
    private Long mLastConcurrentViewersCount = null;


    public synchronized void start() {
        if (StringUtils.isBlank(mBroadcastId)) {
            Log.d(TAG, "Amazon Live blank broadcast id to retrieve concurrent viewers count");
            return;
        }

        if (mScheduler == null || mScheduler.isShutdown() || mScheduler.isTerminated()) {
            mScheduler = Executors.newSingleThreadScheduledExecutor();
            // Every start clears any earlier pause, so a restarted producer always polls.
            setPause(false);
            mScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // A paused run skips the request but keeps its place in the schedule, so
                    // polling resumes on the next run after unpausing.
                    if (isPause()) {
                        return;
                    }
                    mTvssAmazonLiveService.getBroadcastConcurrentViewers(mBroadcastId, new SuccessErrorCallback<BroadcastConcurrentViewersResponse>() {
                        @Override
                        public void onSuccess(BroadcastConcurrentViewersResponse object) {
                            // Reads only this broadcast's entry; a missing, zero or negative count
                            // is not passed on.
                            Long concurrentViewersCount = object.getBroadcastConcurrentViewersMap().get(mBroadcastId);

                            if (concurrentViewersCount != null && concurrentViewersCount > 0) {
                                produce(concurrentViewersCount);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e(TAG, "Failed to retrieve concurrent viewers for broadcast: " + mBroadcastId, e);
                        }
                    });
                }
            }, 0, 15, TimeUnit.SECONDS);
        }
    }

    public void stop() {
        if (mScheduler != null) {
            mScheduler.shutdown();
            mScheduler = null;
            Log.v(TAG, "Amazon Live concurrent viewers producer shutdown");
        }
    }

    public void setListener(ConcurrentViewersListener listener) {
        mListener = listener;
    }

    /**
     * Records the count even when no listener is set, then notifies the listener on the thread
     * that delivered the response.
     */
    private void produce(long concurrentViewersCount) {
        mLastConcurrentViewersCount = concurrentViewersCount;
        if (mListener != null) {
            mListener.onNewConcurrentViewers(concurrentViewersCount);
        }
    }


    public interface ConcurrentViewersListener {
        void onNewConcurrentViewers(long concurrentViewersCount);
    }

    public void setPause(boolean pause) {
        mIsPause = pause;
    }

    private boolean isPause() {
        return mIsPause;
    }
}
