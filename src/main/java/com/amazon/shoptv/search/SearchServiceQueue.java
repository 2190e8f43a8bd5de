/*
 * Runs service calls on a pool of five worker threads, created on first use, and tracks the tasks
 * in flight in a shared list guarded by mLock. queue wraps the call and its callback in a
 * SearchTask, records it and submits a worker. The worker checks the queue-wide cancel flag and
 * the task's own flag, then executes the call, passes the raw response through the callback's
 * process, and hands a success or error runnable to the task's post. The task leaves the list when
 * the worker ends, whether it succeeded, failed or was skipped.
 */
package com.amazon.shoptv.search;

import com.amazon.searchapp.retailsearch.client.web.ServiceCall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class SearchServiceQueue {
    final Object mLock = new Object();
    final List<SearchTask> mTasks = new ArrayList();
    boolean mCancelInProgress = false;
    private ThreadPoolExecutor mExecuter;

    public final SearchTask queue(ServiceCall serviceCall, ServiceCallback callback) {
        final SearchTask task = new SearchTask(serviceCall, callback);
        synchronized (this.mLock) {
            this.mTasks.add(task);
            if (this.mExecuter == null) {
                // The pool is created under mLock so that concurrent first calls share one pool;
                // with five threads, at most five calls run at once and later ones wait in the
                // pool's queue.
                this.mExecuter = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
            }
        }
        this.mExecuter.execute(new Runnable() {
            public final void run() {
                synchronized (SearchServiceQueue.this.mLock) {
                    if (SearchServiceQueue.this.mCancelInProgress) {
                        SearchServiceQueue.this.mTasks.remove(task);
                        return;
                    }
                }
                try {
                    ServiceCallback callback;
                    SearchTask currentTask = task;
                    Object serviceResponse;
                    // mCancelled is read under the task's monitor, the same lock SearchTask.cancel
                    // takes to set it, so a task cancelled before its worker starts never executes
                    // its call.
                    synchronized (currentTask) {
                        if (currentTask.mCancelled) {
                            return;
                        }
                    }
                    callback = currentTask.mCallback;
                    // An exception from either execute or process lands in the catch, so the
                    // callback receives onError instead of onComplete.
                    try {
                        serviceResponse = currentTask.mCall.execute();
                        serviceResponse = callback.process(serviceResponse);
                        currentTask.post(new SuccessRunnable(currentTask, callback, serviceResponse));
                    } catch (Exception exception) {
                        currentTask.post(new ErrorRunnable(currentTask, callback, exception));
                    }
                } finally {
                    synchronized (SearchServiceQueue.this.mLock) {
                        SearchServiceQueue.this.mTasks.remove(task);
                    }
                }
            }
        });
        return task;
    }
}
