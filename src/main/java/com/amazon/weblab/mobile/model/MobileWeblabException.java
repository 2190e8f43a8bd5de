package com.amazon.weblab.mobile.model;

/**
 * A call to the weblab service failed.
 */
public class MobileWeblabException extends Exception {
    public MobileWeblabException(String message, Throwable cause) {
        super(message, cause);
    }
}
