/*
 * Holds the page type, page id and slot ids for a creatives lookup, keeping the slot ids as one
 * joined string that the generated equality and hashing compare.
 */
package com.amazon.shoptv.tvshoppingservice.model.creatives;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

/**
 * This is the request type passed to Creatives Service.
 */
@EqualsAndHashCode
public class CreativesBaseRequest {

    @Getter
    private String pageType;
    @Getter
    private String pageId;
    @Getter
    private String slotIds;

    public CreativesBaseRequest(final String pageType, final String pageId, final List<String> slotIds) {
        this.pageType = pageType;
        this.pageId = pageId;
        // Joins with commas, so ["top","side"] becomes "top,side"; a null list yields a null
        // field.
        this.slotIds = StringUtils.join(slotIds, ",");
    }
}
