/*
 * Label and value text pair exposed through Lombok-generated getters, with no setters.
 */
package com.amazon.shoptv.model;

import lombok.Getter;

@Getter
public class VariationLabel {
    private String label;
    private String value;

    public VariationLabel(final String label, final String value) {
        // A null label is rejected here; value may be null.
        if (label == null) {
            throw new NullPointerException("label");
        }
        this.label = label;
        this.value = value;
    }
}
