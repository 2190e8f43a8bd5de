package com.amazon.tv.util;

import java.util.concurrent.TimeUnit;

/**
 * Runs at most one pending task: scheduling a new one replaces the one still waiting.
 */
public interface ISingleTaskScheduler {
    void schedule(Runnable runnable, long interval, TimeUnit unit);

    void removePendingRunnable();
}
