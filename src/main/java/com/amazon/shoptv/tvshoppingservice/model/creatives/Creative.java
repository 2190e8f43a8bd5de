package com.amazon.shoptv.tvshoppingservice.model.creatives;

import java.util.Map;

import lombok.Getter;

/**
 * A creative is advertisement that is rendered on the TV. It could be an image or text.
 * This represents a single generic creative.
 */
public class Creative {
    /**
     * Only getters are generated here; this class declares no constructor or setters for these
     * fields.
     */
    @Getter
    private String slotId;
    @Getter
    private String creativeId;

    /**
     * There will be multiple key-value pairs in this map. Its contents depend on the module
     * type for the slot. Keys contain creative details like offerings, ASINs, images,
     * locales etc.
     */
    @Getter
    private Map<String, String> creativeDetails;
}
