/*
 * Carries a task's exception to its callback's onError, so SearchTask.post can deliver the failure
 * on the task's looper thread.
 */
package com.amazon.shoptv.search;

final class ErrorRunnable implements Runnable {
    final ServiceCallback callback;
    final Exception exception;
    final SearchTask task;

    ErrorRunnable(SearchTask task, ServiceCallback callback, Exception exception) {
        this.task = task;
        this.callback = callback;
        this.exception = exception;
    }

    public final void run() {
        this.callback.onError(this.exception);
    }
}
