/*
 * Response holding one ListList; the getter returns what setList stored, or null before that.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.ListList;

public class CreateListResponse implements ServiceResponse {
    private ListList list;


    public ListList getList() {
        return list;
    }


    public void setList(ListList value) {
        list = value;
    }
}
