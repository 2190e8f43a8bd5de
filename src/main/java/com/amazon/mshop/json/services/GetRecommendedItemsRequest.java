/*
 * Request data for recommended items: a category and a context string, a window given by start
 * offset and count, and the largest image size wanted.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class GetRecommendedItemsRequest implements ServiceRequest {
    private String category;
    private String context;
    /**
     * count, maxImageDimension and startOffset are primitive ints, so each reads 0 until set and
     * an unset value cannot be told apart from an explicit 0.
     */
    private int count;
    private int maxImageDimension;
    private int startOffset;

    public int getMaxImageDimension() {
        return this.maxImageDimension;
    }

    public void setMaxImageDimension(int value) {
        this.maxImageDimension = value;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public void setStartOffset(int value) {
        this.startOffset = value;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String value) {
        this.context = value;
    }
}
