/*
 * Request to create a list from a name, a type string, an Integer subtype and two Boolean flags
 * for privacy and searchability.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class CreateListRequest implements ServiceRequest {
    private String name;

    private String type;

    /**
     * The subtype and both flags are boxed types, so each can stay null when it is not set, which
     * primitive fields could not express.
     */
    private Integer subtype;

    private Boolean isPrivate;

    private Boolean isSearchable;


    public String getName() {
        return name;
    }


    public void setName(String value) {
        name = value;
    }


    public String getType() {
        return type;
    }


    public void setType(String value) {
        type = value;
    }


    public Integer getSubtype() {
        return subtype;
    }


    public void setSubtype(Integer value) {
        subtype = value;
    }


    public Boolean getIsPrivate() {
        return isPrivate;
    }


    public void setIsPrivate(Boolean value) {
        isPrivate = value;
    }


    public Boolean getIsSearchable() {
        return isSearchable;
    }


    public void setIsSearchable(Boolean value) {
        isSearchable = value;
    }
}
