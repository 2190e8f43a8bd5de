/*
 * Request holding a single deviceName string, stored and returned as given and null until
 * setDeviceName is called.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class EnableOneClickRequest implements ServiceRequest {

    private String deviceName;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
