package com.amazon.mshop.json;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Service process queue.
 */
public class ServiceQueue {
    /**
     * Collection of tasks currently in the queue.
     */
    private final List<ServiceProcess<?, ?>> mTasks;

    private final Object mLock;

    /**
     * This is the pool's thread count, not a limit on queued tasks. Tasks beyond it wait in the
     * executor's unbounded queue.
     */
    private final int mPoolSize;

    /**
     * Executes each service call.
     */
    private ThreadPoolExecutor mExecuter;

    public boolean mCancelInProgress;

    /**
     * Creates a new instance of {@link ServiceQueue}.
     *
     * @param poolSize Number of threads that run the queued tasks
     */
    public ServiceQueue(final int poolSize) {
        mTasks = new ArrayList<ServiceProcess<?, ?>>();
        mLock = new Object();
        mPoolSize = poolSize;
        mCancelInProgress = false;
    }

    /**
     * Queue a runnable tasks for process.
     *
     * @param task {@link java.lang.Runnable} task for queue to invoke
     */
    public void queue(final ServiceProcess<?, ?> task) {
        synchronized (mLock) {
            mTasks.add(task);
            // Create executer if one doesn't currently exist
            if (mExecuter == null) {
                // The pool is created lazily, and again after cancelAll discards the old one, so
                // the queue stays usable after a cancel.
                mExecuter = (ThreadPoolExecutor) Executors.newFixedThreadPool(mPoolSize);
            }
            final ThreadPoolExecutor executer = mExecuter;
            mExecuter.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (mLock) {
                        // Do not run the task while a cancel is in progress, or once its pool was cancelled
                        if (mCancelInProgress || mExecuter != executer) {
                            return;
                        }
                    }
                    try {
                        // Removal runs in finally so that a task which throws still leaves mTasks.
                        task.run();
                    } finally {
                        // Remove task when complete
                        synchronized (mLock) {
                            if (mTasks.contains(task)) {
                                mTasks.remove(task);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancels all currently executing or queued tasks.
     */
    public void cancelAll() {
        synchronized (mLock) {
            mCancelInProgress = true;
            // Iterate through queue and invoke cancel on each task
            for (ServiceProcess<?, ?> task : mTasks) {
                // Each cancel posts that task's onCancelled. Tasks that already finished have left
                // the list and get nothing.
                task.cancel();
            }
            // Empty collection
            mTasks.clear();
            // Shut down queue
            if (mExecuter != null) {
                // shutdownNow interrupts running threads and discards tasks that have not started.
                mExecuter.shutdownNow();
                mExecuter = null;
            }
            mCancelInProgress = false;
        }
    }
}
