package com.amazon.client.metrics.nexus;

/**
 * An event file could not be uploaded; the failure type decides whether it is tried again.
 */
class EventUploadException extends Exception {
    enum UploadFailureType {
        CLIENT_CONFIGURATION,
        CLIENT_ERROR,
        SERVER_ERROR,
        IO_EXCEPTION,
        UNKNOWN
    }

    private final UploadFailureType mFailureType;

    EventUploadException(final String message, final UploadFailureType failureType) {
        super(message);
        mFailureType = failureType;
    }

    EventUploadException(final String message, final UploadFailureType failureType, final Throwable cause) {
        super(message, cause);
        mFailureType = failureType;
    }

    UploadFailureType getFailureType() {
        return mFailureType;
    }
}
