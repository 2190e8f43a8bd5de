/*
 * Response describing a one-click purchase setup: whether it is on, the device name, the shipping
 * address, the payment method and a shipping speed string.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.Address;
import com.amazon.mshop.json.model.PaymentMethod;

public class OneClickConfigResponse implements ServiceResponse {
    private Address address;
    private String deviceName;
    /**
     * Primitive boolean, so it reads false until set; its getter uses the get prefix rather than
     * is, which bean-style property lookup also accepts for booleans.
     */
    private boolean oneClickStatus;
    private PaymentMethod paymentMethod;
    /**
     * Kept as a plain string here, not as the ShippingSpeed model type registered in
     * JacksonTypeMap.
     */
    private String shippingSpeed;

    public boolean getOneClickStatus() {
        return this.oneClickStatus;
    }

    public void setOneClickStatus(boolean oneClickStatus) {
        this.oneClickStatus = oneClickStatus;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Address getAddress() {
        return this.address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getShippingSpeed() {
        return this.shippingSpeed;
    }

    public void setShippingSpeed(String shippingSpeed) {
        this.shippingSpeed = shippingSpeed;
    }
}
