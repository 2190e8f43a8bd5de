package com.amazon.tv.concurrent;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Configures the threadpools used by {@link AsyncTask} objects across the application. Typical
 * usage would call {@link #initSerialExecutor()} once during application initialization and then
 * pass the result of {@link #getExecutor(TaskType)} to any tasks as they're launched.
 */
public final class AsyncTaskManager {
    /**
     * Fallback for any task type whose pool is null while sUseDefaultExecutor is true. It is the
     * shared AsyncTask pool, so tasks from elsewhere in the process also run on it.
     */
    private static final ExecutorService DEFAULT_EXECUTOR =
            (ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR;
    /**
     * Always true here, so getExecutor returns DEFAULT_EXECUTOR instead of throwing when a pool is
     * null.
     */
    private static boolean sUseDefaultExecutor = true;
    private static ThreadPoolExecutor sShortLivedBgExecutor;
    private static ThreadPoolExecutor sLongLivedBgExecutor;
    private static SerialExecutor sSerialExecutor;

    /**
     * Initialize the app serial executor pool. Call once only.
     */
    public static void initSerialExecutor() {
        // Repeated calls keep the first instance and its queue.
        if (sSerialExecutor == null) {
            sSerialExecutor = new SerialExecutor();
        }
    }

    /**
     * Get default background executor for a type of task.
     *
     * Must call one of the initialize functions first, unless the override has been set and the
     * default {@link AsyncTask} executor should be used.
     *
     * @see AsyncTask#THREAD_POOL_EXECUTOR
     * @param type The {@link TaskType} of the task to run
     * @return The {@link ExecutorService} to run the task on
     */
    public static ExecutorService getExecutor(TaskType type) {
        return getExecutor(type, false);
    }

    /**
     * Get background executor for a type of task.
     *
     * This does not help all cases. If your {@link AsyncTask} requires concurrent processing
     * do not use this.
     *
     * Do not set isSerial to true if you require concurrent tasks or if it's possible
     * {@link #initSerialExecutor()} will not be called. You should set isSerial to false if
     * interacting with any external data sources.
     */
    public static ExecutorService getExecutor(TaskType type, boolean isSerial) {
        ExecutorService result = null;
        // If initSerialExecutor was never called, a serial request quietly returns the concurrent
        // pool. Those tasks can then overlap.
        boolean isActuallySerial = isSerial && sSerialExecutor != null;

        switch (type) {
            case SHORT_LIVED:
                // When this pool is null, serial requests use the serial wrapper over
                // DEFAULT_EXECUTOR; other requests get DEFAULT_EXECUTOR directly.
                if (sShortLivedBgExecutor != null) {
                    result = isActuallySerial
                            ? sSerialExecutor.SHORT_LIVED_EXECUTOR : sShortLivedBgExecutor;
                } else if (sUseDefaultExecutor) {
                    result = isActuallySerial
                            ? sSerialExecutor.SHORT_LIVED_EXECUTOR : DEFAULT_EXECUTOR;
                } else {
                    throw new IllegalStateException("Caller asked for short lived executor but did"
                                                                    + " not initialize it");
                }
                break;
            case LONG_LIVED:
                if (sLongLivedBgExecutor != null) {
                    result = isActuallySerial
                            ? sSerialExecutor.LONG_LIVED_EXECUTOR : sLongLivedBgExecutor;
                } else if (sUseDefaultExecutor) {
                    result = isActuallySerial
                            ? sSerialExecutor.LONG_LIVED_EXECUTOR : DEFAULT_EXECUTOR;
                } else {
                    throw new IllegalStateException("Caller asked for long lived executor but did"
                                                                    + " not initialize it");
                }
                break;
            // Any other type leaves result null, and null is returned.
            default:
                break;
        }

        return result;
    }

    private static final class SerialExecutor {
        /**
         * A release-safe {@link ExecutorService} for short-lived {@link AsyncTask}s. Initialize
         * with {@link #initSerialExecutor()} before use.
         */
        final ExecutorService SHORT_LIVED_EXECUTOR = new ShortLivedSerialExecutor();

        /**
         * A release-safe {@link ExecutorService} for long-lived {@link AsyncTask}s. Initialize with
         * {@link #initSerialExecutor()} before use.
         */
        final ExecutorService LONG_LIVED_EXECUTOR = new LongLivedSerialExecutor();
        /**
         * Short- and long-lived wrappers share this one queue. Tasks from both therefore run one
         * at a time, in submission order across both.
         */
        private final ArrayDeque<SerialTask> mTasks = new ArrayDeque<>();
        private SerialTask mActive;

        private SerialExecutor() {
        }

        /**
         * Runs on the caller's thread, while scheduleNext also runs from worker threads. Both lock
         * this instance, so mTasks and mActive change under one lock.
         */
        public final synchronized void execute(final Runnable r, final Executor executor) {
            mTasks.offer(new SerialTask(executor) {
                public final void run() {
                    try {
                        r.run();
                    } finally {
                        // In finally, so a task that throws still hands off to the next one and
                        // does not stall the queue.
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when idle. Otherwise the running task's finally picks up this
            // one.
            if (mActive == null) {
                scheduleNext();
            }
        }

        synchronized void scheduleNext() {
            // Sets mActive to null when the queue is empty, so the next execute starts work at
            // once.
            if ((mActive = mTasks.poll()) != null) {
                mActive.getExecutor().execute(mActive);
            }
        }

        private abstract class SerialTask implements Runnable {
            private final Executor mExecutor;

            public SerialTask(final Executor executor) {
                this.mExecutor = executor;
            }

            public final Executor getExecutor() {
                return mExecutor;
            }
        }

        /**
         * Adapter for common {@link ExecutorService} implementation.
         */
        private abstract class AbstractSerialExecutor extends AbstractExecutorService {
            private final ExecutorService mExecutor;

            public AbstractSerialExecutor(final ThreadPoolExecutor executor) {
                // The pool is read once, when initSerialExecutor builds the wrappers. A null pool
                // means tasks go to DEFAULT_EXECUTOR, and a pool set later is not picked up.
                this.mExecutor = executor == null ? DEFAULT_EXECUTOR : executor;
            }

            /**
             * Shutting down the wrapper shuts down the underlying pool, which may be the shared
             * DEFAULT_EXECUTOR.
             */
            @Override
            public void shutdown() {
                mExecutor.shutdown();
            }

            @Override
            public List<Runnable> shutdownNow() {
                return mExecutor.shutdownNow();
            }

            @Override
            public boolean isShutdown() {
                return mExecutor.isShutdown();
            }

            @Override
            public boolean isTerminated() {
                return mExecutor.isTerminated();
            }

            @Override
            public boolean awaitTermination(final long timeout, final TimeUnit unit)
                    throws InterruptedException {
                return mExecutor.awaitTermination(timeout, unit);
            }

            @Override
            public void execute(final Runnable command) {
                // Queues the task in the shared serial queue; it runs on mExecutor only when its
                // turn comes.
                SerialExecutor.this.execute(command, mExecutor);
            }
        }

        private final class LongLivedSerialExecutor extends AbstractSerialExecutor {
            public LongLivedSerialExecutor() {
                super(sLongLivedBgExecutor);
            }
        }

        private final class ShortLivedSerialExecutor extends AbstractSerialExecutor {
            public ShortLivedSerialExecutor() {
                super(sShortLivedBgExecutor);
            }
        }
    }
}
