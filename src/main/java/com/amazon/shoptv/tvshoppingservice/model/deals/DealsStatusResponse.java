package com.amazon.shoptv.tvshoppingservice.model.deals;

import java.util.Map;

import lombok.Getter;

/**
 * Represents the dealStatus of a fixed set of asins. This will be the output of
 * getStatus().
 */
public class DealsStatusResponse {

    /**
     * Asin level dealDetails, with key as asin-marketPlaceId.
     */
    @Getter
    private Map<String, DealStatus> dealStatus;

    /**
     * Time interval after which you can poll the getStatus API.
     */
    @Getter
    private long refreshIntervalInMs;

}
