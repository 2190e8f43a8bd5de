package com.amazon.mobile.ssnap.tasks;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.amazon.mobile.ssnap.util.Log;

/**
 * Error handling for the combined tasks. This will pass errors on as they're
 * encountered to the main task.
 */
public class TaskErrorHandler<T> implements Continuation<Void, Void> {

    /**
     * The error message.
     */
    private final String mErrorMessage;

    /**
     * The tag to appear in the logs.
     */
    private final String mTag;

    /**
     * The task completion source.
     */
    private final Task<T>.TaskCompletionSource mTaskCompletionSource;

    /**
     * Create an instance of TaskErrorHandler.
     *
     * @param tcs The task completion source.
     * @param tag The tag.
     * @param errorMessage The error message.
     */
    public TaskErrorHandler(Task<T>.TaskCompletionSource tcs, String tag, String errorMessage) {
        mTaskCompletionSource = tcs;
        mErrorMessage = errorMessage;
        mTag = tag;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        // Success and cancellation pass through untouched; only a faulted task reaches the
        // completion source.
        if (task.isFaulted()) {
            // Logging needs both a tag and a message. The error is forwarded either way.
            if (!TextUtils.isEmpty(mTag) && !TextUtils.isEmpty(mErrorMessage)) {
                Log.d(mTag, mErrorMessage, task.getError());
            }
            // If the source has already completed, for example because another combined task
            // failed first, trySetError does nothing instead of throwing.
            mTaskCompletionSource.trySetError(task.getError());
        }
        return null;
    }
}
