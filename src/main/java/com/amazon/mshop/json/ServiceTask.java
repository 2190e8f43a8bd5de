package com.amazon.mshop.json;

import java.util.UUID;

/**
 * Interface for tasks
 */
public interface ServiceTask {

    /**
     * Invoke cancel; should attempt to cancel.
     */
    void cancel();

    /**
     * Gets unique id for task.  Used to "tag" request and response to match.
     *
     * @return unique id for task
     */
    UUID getTaskId();
}
