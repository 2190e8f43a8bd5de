/*
 * Response holding a Vector of SearchResult entries. The field is null until setProducts is
 * called, and the getter returns the stored Vector itself.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.SearchResult;

import java.util.Vector;

public class BasicProductsResponse implements ServiceResponse {

    private Vector<SearchResult> products;


    public Vector<SearchResult> getProducts() {
        return products;
    }


    public void setProducts(Vector<SearchResult> value) {
        products = value;
    }
}
