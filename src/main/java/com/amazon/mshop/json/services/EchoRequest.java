package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the echo operation; the value "getTime" asks for the server time.
 */
public class EchoRequest implements ServiceRequest {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
