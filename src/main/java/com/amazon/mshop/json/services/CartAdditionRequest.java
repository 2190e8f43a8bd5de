/*
 * Request holding a list of CartAddition entries and a clickStreamOrigin string, both null until
 * set.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;
import com.amazon.mshop.json.model.CartAddition;

import java.util.List;

public class CartAdditionRequest implements ServiceRequest {

    /**
     * The setter stores the caller's list itself, so later edits by the caller show up in this
     * request.
     */
    private List<CartAddition> additions;
    private String clickStreamOrigin;


    public List<CartAddition> getAdditions() {
        return additions;
    }


    public void setAdditions(List<CartAddition> value) {
        additions = value;
    }


    /**
     * Get the clickStreamOrigin
     */
    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    /**
     * @param value the clickStreamOrigin to set
     */
    public void setClickStreamOrigin(String value) {
        clickStreamOrigin = value;
    }
}
