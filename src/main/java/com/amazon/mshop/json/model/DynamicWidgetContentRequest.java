/*
 * Mutable request holder for a page type, page id, slot ids and number of selections, each with
 * its own getter and setter.
 */
package com.amazon.mshop.json.model;

import com.amazon.mshop.json.ServiceRequest;

import java.util.List;

/**
 * Request of the getDynamicWidgetContentFor operation.
 */
public class DynamicWidgetContentRequest implements ServiceRequest {
    private String pageType;
    private String pageId;
    private List<String> slotIds;
    /**
     * Boxed Integer, so leaving it unset (null) stays distinct from asking for zero selections.
     */
    private Integer numSelections;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String value) {
        this.pageType = value;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String value) {
        this.pageId = value;
    }

    public List<String> getSlotIds() {
        return slotIds;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show in the request.
     */
    public void setSlotIds(List<String> value) {
        this.slotIds = value;
    }

    public Integer getNumSelections() {
        return numSelections;
    }

    public void setNumSelections(Integer value) {
        this.numSelections = value;
    }
}
