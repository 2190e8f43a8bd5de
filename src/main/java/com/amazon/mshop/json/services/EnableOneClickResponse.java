/*
 * Reports only the enabled flag, which reads as false when absent because the field is a
 * primitive.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;

/**
 * Response of the enableOneClick operation.
 */
public class EnableOneClickResponse implements ServiceResponse {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
