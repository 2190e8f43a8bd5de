package com.amazon.mshop.json;

import java.util.UUID;

/**
 * Request Envelope for all service requests.
 *
 */
public class RequestEnvelope {
    /**
     * UUID provided by requesting task.
     */
    private final UUID mTaskId;

    /**
     * Request payload.
     */
    private final ServiceRequest mInput;

    /**
     * Creates a new instance of {@link RequestEnvelope}.
     *
     * @param taskId Current Task Id
     * @param input  Request payload
     */
    RequestEnvelope(final UUID taskId, final ServiceRequest input) {
        // The task id travels with the request so that the response can be tagged with the task
        // that sent it.
        mTaskId = taskId;
        mInput = input;
    }

    /**
     * Gets Current Task Id.
     *
     * @return Current Task Id
     */
    public UUID getTaskId() {
        return mTaskId;
    }

    /**
     * Gets request payload.
     *
     * @return Request payload
     */
    public ServiceRequest getInput() {
        return mInput;
    }
}
