/*
 * Request data for fetching the items of one list: its id and type, a sort choice, paging values
 * and the largest image size wanted, held as plain properties with no logic.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class GetListItemsRequest implements ServiceRequest {
    private String listId;
    private String listType;
    /**
     * Primitive int, so it reads 0 until set and an unset value cannot be told apart from an
     * explicit 0.
     */
    private int maxImageDimension;
    /**
     * Boxed Integer, so page and size stay null when never set, which is distinct from 0.
     */
    private Integer page;
    private Integer size;
    private String sortType;

    public String getListType() {
        return this.listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getListId() {
        return this.listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getSortType() {
        return this.sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public int getMaxImageDimension() {
        return this.maxImageDimension;
    }

    public void setMaxImageDimension(int maxImageDimension) {
        this.maxImageDimension = maxImageDimension;
    }

    public Integer getSize() {
        return this.size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
