package com.amazon.shoptv.tvshoppingservice.model.creatives;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * This is the request type for creatives if the creative id is known.
 */
@EqualsAndHashCode(callSuper = true)
public class CreativesForIdRequest extends CreativesBaseRequest {

    /**
     * Equality covers this id plus the inherited page and joined slot fields, because callSuper is
     * true.
     */
    @Getter
    private String creativeId;

    public CreativesForIdRequest(final String pageType, final String pageId,
                                 final List<String> slotIds, final String creativeId) {
        super(pageType, pageId, slotIds);
        this.creativeId = creativeId;
    }
}
