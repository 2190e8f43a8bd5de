package com.amazon.shoptv.model;

import com.amazon.shoptv.tvshoppingservice.model.product.Warning;

import lombok.Getter;

/**
 * Represents warnings associated with the product
 * Ex. Choking hazard
 */
@Getter
public class ProductWarning {
    private String heading;
    private String content;
    private Type type;

    /**
     * @param warning warnings from TVSS and {@link Type} associated with it
     */
    public ProductWarning(Warning warning) {
        heading = warning.getHeading();
        content = warning.getContent();
        // Maps the warning type by name. Names the local Type lacks become UNKNOWN.
        type = Type.parseValue(warning.getType().name());
    }

    public enum Type {
        PROP65,
        CHOKING_HAZARD,
        OTHER,
        UNKNOWN;

        /**
         * @param value string representation of {@link Type}
         * @return Value of given string. Unknown in case of invalid value.
         */
        public static Type parseValue(String value) {
            // Only IllegalArgumentException is caught, so a null value still throws.
            try {
                return Type.valueOf(value);
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }
}
