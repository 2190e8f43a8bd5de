/*
 * Response holding the lists returned for a list-of-lists call, as ListList entries under the
 * registries property.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.ListList;

import java.util.List;

public class GetListListsResponse implements ServiceResponse {
    private List<ListList> registries;

    public List<ListList> getRegistries() {
        return this.registries;
    }

    public void setRegistries(List<ListList> registries) {
        this.registries = registries;
    }
}
