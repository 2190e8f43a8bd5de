package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;

/**
 * Response of the echo operation; for "getTime" the value is the server time in milliseconds.
 */
public class EchoResponse implements ServiceResponse {
    private String value;

    public String getValue() {
        return value;
    }
}
