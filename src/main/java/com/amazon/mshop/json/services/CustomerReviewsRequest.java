/*
 * Request for customer reviews of one asin, with a start offset and count plus an optional star
 * value, sort type and ref marker.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class CustomerReviewsRequest implements ServiceRequest {

    private String asin;
    /**
     * The start offset and count are primitives that read 0 when never set.
     */
    private int startOffset;
    private int count;
    /**
     * Unlike the offset and count, this is a boxed Integer, so it can be left null to send no star
     * value.
     */
    private Integer stars;
    private String sortByType;
    private String refMarker;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value) {
        asin = value;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int value) {
        startOffset = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer value) {
        stars = value;
    }

    public String getSortByType() {
        return sortByType;
    }

    public void setSortByType(String value) {
        sortByType = value;
    }

    public String getRefMarker() {
        return refMarker;
    }

    public void setRefMarker(String value) {
        refMarker = value;
    }
}
