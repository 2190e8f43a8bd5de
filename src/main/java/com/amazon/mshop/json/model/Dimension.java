package com.amazon.mshop.json.model;

import java.util.Vector;

/**
 * A variation dimension (e.g. size or color) with its values and optional swatch images.
 */
public class Dimension {
    private String displayLabel;
    private String displayName;
    private Vector<String> values;
    private Vector<String> swatchUrls;
    private Boolean preselect;

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Vector<String> getValues() {
        return values;
    }

    public Vector<String> getSwatchUrls() {
        return swatchUrls;
    }

    public Boolean getPreselect() {
        return preselect;
    }
}
