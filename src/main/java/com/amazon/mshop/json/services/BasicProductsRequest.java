/*
 * Request holding a list of strings that callers fill in.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class BasicProductsRequest implements ServiceRequest {
    
    /**
     * Created empty with the object and has no setter, so entries are added through the list
     * returned by getAsins.
     */
    private List<String> mASINs = new ArrayList<String>(); 
    

    public List<String> getAsins() {
        return mASINs;
    }
}
