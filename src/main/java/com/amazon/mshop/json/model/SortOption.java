/*
 * Pairs a sort id with its name; both are plain strings stored as given and null until set.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class SortOption {

    private String sortId;
    private String name;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String value) {
        this.sortId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
