package com.amazon.shoptv.tvshoppingservice.model.deals;

import java.util.List;

import lombok.Getter;

/**
 * This class represents the response to a getDeals request.
 */
public class GetDealsResponse {
    /**
     * Total number of deals decisioned against the request by our service.
     */
    @Getter
    private int totalDealsCount;

    /**
     * Number of deals to be shown in every page.
     */
    @Getter
    private int pageSize;

    /**
     * Represents the current requested page index for the response.
     */
    @Getter
    private int requestedPageIndex;

    /**
     * Represents the asins for current page index.
     */
    @Getter
    private List<String> asins;
}
