package com.amazon.weblab.mobile;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Mobile Weblab client that maintains a set of weblabs allocated. Clients of mobile weblab should access all the
 * weblabs using this client object.
 */

public interface IMobileWeblabClient {

    /**
     * @param weblabName weblab name for which the treatment should be accessed.
     *
     * @return IMobileWeblab from this client's map
     * @throws IllegalArgumentException if weblabName is invalid
     * @throws IllegalStateException    if the client is not in a usable state
     */
    IMobileWeblab getWeblab(String weblabName)
            throws IllegalArgumentException, IllegalStateException;

    /**
     * Updates the weblabs asynchronously.
     *
     * @return future reporting whether the update completed successfully
     * @throws RejectedExecutionException if the update cannot be scheduled
     */
    Future<Boolean> updateAsync() throws RejectedExecutionException;

}
