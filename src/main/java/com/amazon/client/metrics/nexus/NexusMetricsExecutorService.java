/*
 * Eagerly created singleton that owns one single-thread ExecutorService, built when the class is
 * initialised. Tasks submitted through getExecutorService run one at a time in submission order.
 * Nothing here shuts it down, so the worker thread stays available for later tasks.
 */
package com.amazon.client.metrics.nexus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread on which the client's own metrics are recorded.
 */
final class NexusMetricsExecutorService {
    /**
     * Built during class initialisation, which the JVM performs once and thread-safely, so
     * getInstance needs no locking.
     */
    private static final NexusMetricsExecutorService INSTANCE = new NexusMetricsExecutorService();

    /**
     * Callers share this one executor, so a slow task delays every later metric task queued behind
     * it.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    private NexusMetricsExecutorService() {
    }

    static NexusMetricsExecutorService getInstance() {
        return INSTANCE;
    }

    ExecutorService getExecutorService() {
        return mExecutorService;
    }
}
