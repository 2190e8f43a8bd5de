/*
 * Keeps a registry of listeners for each deal asin and polls DealsService at a fixed rate, on one
 * scheduler thread, for the status of every registered asin. Adding a listener starts the periodic
 * task if none is running. Removing the last remaining listener shuts it down. Each run takes a
 * snapshot of the asins, requests their status, drops asins missing from a non-empty response, and
 * passes a DealStatusInfo to the listeners that remain. When the response carries a new positive
 * interval, it restarts the scheduler at that rate. Listener changes, notification and
 * rescheduling all share this object's lock.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.model.DealStatusInfo;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealStatus;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealsStatusResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A service that batches deal asins with status update listeners and makes calls to DealsService
 * at a refresh interval, then notifies listeners with the updated deal status.
 */

public class DealsStatusUpdateService implements Runnable {
    private static final String TAG = DealsStatusUpdateService.class.getCanonicalName();

    @Inject
    DealsService mDealsService;

    /**
     * A ConcurrentHashMap lets run() read keySet on the scheduler thread without the lock. The
     * per-asin lists are plain ArrayLists, so they are changed only inside synchronized methods or
     * blocks.
     */
    private Map<String, List<DealsStatusListener>> mAsinToStatusUpdateListeners = new ConcurrentHashMap<>();
    /**
     * Created lazily by startDealsStatusRefreshScheduler. Once shut down, it is replaced rather
     * than reused.
     */
    private ScheduledExecutorService mDealsClaimPercentageScheduler;
    /**
     * Defaults to 60000 ms, one minute. A positive refresh interval from a status response
     * replaces it.
     */
    private long mDealStatusRefreshIntervalInMs = 60000L;

    /**
     * Reuses the asin's existing list or starts a new one. The same listener added twice is
     * notified twice per update. Starting the scheduler does nothing while one is already running.
     */
    public synchronized void addStatusUpdateListener(String dealAsin, DealsStatusListener dealsStatusListener) {

        List<DealsStatusListener> statusUpdateListeners = new ArrayList<>();
        if (mAsinToStatusUpdateListeners.containsKey(dealAsin)) {
            statusUpdateListeners = mAsinToStatusUpdateListeners.get(dealAsin);
        }
        statusUpdateListeners.add(dealsStatusListener);
        mAsinToStatusUpdateListeners.put(dealAsin, statusUpdateListeners);

        startDealsStatusRefreshScheduler();
    }

    /**
     * Removes one occurrence of the listener. An asin that is not registered returns early,
     * leaving the scheduler alone. The scheduler stops only when no asin has any listener left.
     */
    public synchronized void removeStatusUpdateListener(String dealAsin, DealsStatusListener dealsStatusListener) {
        if (mAsinToStatusUpdateListeners.containsKey(dealAsin)) {
            List<DealsStatusListener> statusUpdateListeners = mAsinToStatusUpdateListeners.get(dealAsin);
            statusUpdateListeners.remove(dealsStatusListener);
            if (statusUpdateListeners.isEmpty()) {
                mAsinToStatusUpdateListeners.remove(dealAsin);
            } else {
                mAsinToStatusUpdateListeners.put(dealAsin, statusUpdateListeners);
            }
        } else {
            return;
        }
        if (mAsinToStatusUpdateListeners.isEmpty()) {
            shutdownDealsStatusRefreshScheduler();
        }
    }

    /**
     * Listeners run while this object's lock is held, so add or remove calls from other threads
     * wait until every listener for this asin has returned.
     */
    private synchronized void notifyStatusUpdateListeners(String dealAsin, DealStatusInfo statusInfo) {
        if (mAsinToStatusUpdateListeners.containsKey(dealAsin)) {
            List<DealsStatusListener> statusUpdateListeners = mAsinToStatusUpdateListeners.get(dealAsin);
            if (statusUpdateListeners != null) {
                for (DealsStatusListener statusUpdateListener : statusUpdateListeners) {
                    statusUpdateListener.onStatusUpdated(dealAsin, statusInfo);
                }
            }
        } else {
            return;
        }
    }

    /**
     * Schedules a new task to periodically refresh deals status at the current interval,
     * unless a running scheduler already exists.
     */
    private void startDealsStatusRefreshScheduler() {
        // scheduleAtFixedRate uses the interval as its initial delay too, so the first refresh
        // comes one full interval after start, not at once. With 60000 ms, a listener added at t=0
        // gets its first poll at t=60 s.
        if (null == mDealsClaimPercentageScheduler || mDealsClaimPercentageScheduler.isShutdown()) {
            mDealsClaimPercentageScheduler = Executors.newSingleThreadScheduledExecutor();
            mDealsClaimPercentageScheduler.scheduleAtFixedRate(this,
                    mDealStatusRefreshIntervalInMs,
                    mDealStatusRefreshIntervalInMs,
                    TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops future periodic runs without interrupting one in progress. isShutdown then returns
     * true, so the next start builds a new executor. It is reached only after an add has created
     * the scheduler.
     */
    private void shutdownDealsStatusRefreshScheduler() {
        mDealsClaimPercentageScheduler.shutdown();
    }

    @Override
    public void run() {
        // keySet is a live view. Copying it into requestedAsins fixes the set of asins sent in
        // this request, even if listeners change before the response arrives.
        Set<String> asinSet = mAsinToStatusUpdateListeners.keySet();
        // Avoids a request with no asins. The map can be empty here after the response pruning
        // below, which does not shut the scheduler down.
        if (asinSet.isEmpty()) {
            return;
        }
        final List<String> requestedAsins = new ArrayList<>(asinSet);
        mDealsService.getDealsStatus(requestedAsins, new SuccessErrorCallback<DealsStatusResponse>() {
            @Override
            public void onSuccess(DealsStatusResponse dealsStatusResponse) {
                // A null or empty status map returns before pruning or rescheduling, so every
                // listener and the current interval stay as they are.
                if (dealsStatusResponse == null || dealsStatusResponse.getDealStatus() == null
                        || dealsStatusResponse.getDealStatus().isEmpty()) {
                    return;
                }
                Map<String, DealStatus> asinToDealsStatusMap = dealsStatusResponse.getDealStatus();

                // Removes every requested asin the response left out, together with its listeners.
                // Those listeners receive no further updates.
                synchronized (DealsStatusUpdateService.this) {
                    // Only asins that were in this request can be dropped. Asins registered after
                    // the snapshot are kept even though the response cannot mention them.
                    for (String requestedAsin : requestedAsins) {
                        if (!asinToDealsStatusMap.containsKey(requestedAsin)) {
                            mAsinToStatusUpdateListeners.remove(requestedAsin);
                        }
                    }
                }
                // Iterates the live keys, which may include asins added after the request. Those
                // have no entry in the response and are skipped by the null check.
                for (String dealAsin: mAsinToStatusUpdateListeners.keySet()) {
                    DealStatus dealStatus = asinToDealsStatusMap.get(dealAsin);
                    // guards against a requested deal asin missing from the response
                    if (dealStatus != null) {
                        DealStatusInfo statusInfo = new DealStatusInfo(dealStatus.getDealState(),
                                dealStatus.getPercentClaimed());
                        notifyStatusUpdateListeners(dealAsin, statusInfo);
                    }
                }

                // re-set the scheduling interval if the one in response is valid and different than previous one
                long refreshIntervalInMs = dealsStatusResponse.getRefreshIntervalInMs();
                synchronized (DealsStatusUpdateService.this) {
                    // A zero or negative interval is ignored. For example, 30000 against the
                    // current 60000 shuts the old executor down, stores 30000 and starts a new
                    // executor whose first run comes 30 s later.
                    if (refreshIntervalInMs > 0 && refreshIntervalInMs != mDealStatusRefreshIntervalInMs) {
                        shutdownDealsStatusRefreshScheduler();
                        mDealStatusRefreshIntervalInMs = refreshIntervalInMs;
                        startDealsStatusRefreshScheduler();
                    }
                }
            }

            // A failed request changes nothing. Listeners keep their last status, and the next
            // scheduled run tries again at the same interval.
            @Override
            public void onError(Exception e) {
                // Ignore the error
            }
        });
    }

    /**
     * Called on whichever thread delivers the status response, once per registration of the
     * listener for that asin.
     */
    public interface DealsStatusListener {
        void onStatusUpdated(String dealAsin, DealStatusInfo statusInfo);
    }
}
