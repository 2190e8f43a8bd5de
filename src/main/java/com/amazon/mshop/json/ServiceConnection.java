package com.amazon.mshop.json;

import java.io.IOException;
import java.io.InputStream;

/**
 * Connection interface to encapsulate connection implementation from {@link ServiceProcess}
 */
public interface ServiceConnection {

    /**
     * Post JSON string to remote service
     *
     * @param requestJson JSON serialized according to protocol and service-specific DTOs
     *
     * @return Result Raw stream for protocol responses
     *
     * @throws IOException
     */
    InputStream postJSON(String requestJson) throws IOException;

    /**
     * Get HTTP status code from response
     *
     * @return Status code
     */
    int getResponseCode();

    /**
     * Get HTTP status message from response
     *
     * @return Response status message
     */
    String getResponseMessage();

    /**
     * Close out stream from response
     */
    void close();

    /**
     * Cancel an ongoing request
     */
    void cancel();
}
