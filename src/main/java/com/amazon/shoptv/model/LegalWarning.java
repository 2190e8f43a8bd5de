/*
 * Turns a service warning into a local model by copying its heading and content and mapping the
 * service's warning type onto the local Type enum by constant name.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.tvshoppingservice.model.product.Warning;

import lombok.Getter;

@Getter
public class LegalWarning {

    public enum Type {
        PROP65,
        CHOKING_HAZARD,
        OTHER,
        UNKNOWN;

        /**
         * A name with no matching constant becomes UNKNOWN instead of throwing; a null value still
         * throws, because valueOf rejects null with NullPointerException rather than
         * IllegalArgumentException.
         */
        public static Type parseValue(String value) {
            try {
                return Type.valueOf(value);
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }

    private Type type;
    private String heading;
    private String content;

    public LegalWarning(Warning warning) {
        heading = warning.getHeading();
        content = warning.getContent();
        type = Type.parseValue(warning.getType().name());
    }
}
