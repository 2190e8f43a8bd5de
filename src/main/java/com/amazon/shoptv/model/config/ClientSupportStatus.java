/*
 * Setter-only holder for the app's support verdict, pairing a status from the nested enum with a
 * message and title.
 */
package com.amazon.shoptv.model.config;

import lombok.Setter;

@Setter
public class ClientSupportStatus {
    private SupportedStatus isSupported;

    private String message;

    private String title;

    public enum SupportedStatus {
        __UNRECOGNIZED,
        SUPPORTED,
        APP_UPDATE_AVAILABLE,
        REQUIRES_APP_UPDATE,
        REQUIRES_OS_UPDATE,
        UNSUPPORTED,
        ERROR
    }
}
