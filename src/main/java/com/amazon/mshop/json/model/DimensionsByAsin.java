package com.amazon.mshop.json.model;

import java.util.List;

/**
 * Dimension value indices of one variation ASIN, one index per dimension.
 */
public class DimensionsByAsin {
    private String asin;
    private List<Integer> dimensions;

    public String getAsin() {
        return asin;
    }

    public List<Integer> getDimensions() {
        return dimensions;
    }
}
