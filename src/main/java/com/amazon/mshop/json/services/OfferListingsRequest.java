/*
 * Request for a page of offer listings for one ASIN, narrowed by condition type and product group
 * and ordered by a sort key.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class OfferListingsRequest implements ServiceRequest {
    private String asin;
    private String conditionType;
    /**
     * page and size are primitive ints, so unset values read 0, unlike the nullable Integer paging
     * fields of GetListItemsRequest.
     */
    private int page;
    private String productGroupId;
    private int size;
    private String sort;

    public String getAsin() {
        return this.asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getConditionType() {
        return this.conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getSort() {
        return this.sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getProductGroupId() {
        return this.productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }
}
