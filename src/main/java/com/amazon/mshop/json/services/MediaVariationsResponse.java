/*
 * Response listing MediaBinding entries for a media variations call; the list is protected, so
 * subclasses and this package can read it without the getter.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.MediaBinding;

import java.util.List;

public class MediaVariationsResponse implements ServiceResponse {
    protected List<MediaBinding> bindings;

    public List<MediaBinding> getBindings() {
        return this.bindings;
    }

    public void setBindings(List<MediaBinding> bindings) {
        this.bindings = bindings;
    }
}
