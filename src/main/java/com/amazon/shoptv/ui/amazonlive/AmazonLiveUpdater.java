/*
 * Abstract base for work repeated at a fixed rate: start schedules tick on a single-thread
 * scheduler using the subclass's initialDelay and period in seconds, and stop shuts it down.
 */
package com.amazon.shoptv.ui.amazonlive;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract   class AmazonLiveUpdater {
    private ScheduledExecutorService mScheduler = null;

    public synchronized void start() {
        // Does nothing if a scheduler is still running, so repeated start calls never schedule
        // tick twice.
        if (mScheduler == null || mScheduler.isShutdown() || mScheduler.isTerminated()) {
            mScheduler = Executors.newSingleThreadScheduledExecutor();
            mScheduler.scheduleAtFixedRate(this::tick, initialDelay(), period(), TimeUnit.SECONDS);
        }
    }

    public synchronized void stop() {
        if (mScheduler != null) {
            mScheduler.shutdown();
            mScheduler = null;
        }
    }

    abstract long initialDelay();
    abstract long period();
    abstract void tick();
}
