package com.amazon.shoptv.tvshoppingservice.model.creatives;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * This class is the "input" to the CreativeService. Represents the details specified
 * by the client while making the getCreatives request. Serves as a convenience wrapper.
 */
public class CreativesRequest extends CreativesBaseRequest {

    /**
     * Defaults to Short.MAX_VALUE, 32767, when never set. Equality is inherited from the base
     * class, so these three fields are not compared.
     */
    @Setter
    @Getter
    private short numberOfCreatives = Short.MAX_VALUE;

    @Setter
    @Getter
    private boolean isRandomized = false;

    @Setter
    @Getter
    private int randomizationStartIndex = 0;

    public CreativesRequest(final String pageType, final String pageId,
                            final List<String> slotIds) {
        super(pageType, pageId, slotIds);
    }
}
