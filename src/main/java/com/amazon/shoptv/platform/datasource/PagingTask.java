package com.amazon.shoptv.platform.datasource;

/**
 * A running fetch of paged data that can be cancelled.
 */
public interface PagingTask {

    /**
     * Cancels the current task.
     */
    public void cancel();
}
