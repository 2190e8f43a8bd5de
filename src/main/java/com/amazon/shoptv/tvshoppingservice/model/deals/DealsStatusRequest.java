package com.amazon.shoptv.tvshoppingservice.model.deals;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * This class is the "input" to the TVSSClient. Represents the details specified
 * by the client while making the getStatus request.
 */
@AllArgsConstructor
public class DealsStatusRequest {

    /**
     * List<String> of asin/MarketPlaceIds for which the dealStatus will be output.
     */
    @Getter
    private List<String> asinList;

    /**
     * Whether to send deal details with the status.
     */
    @Getter
    private boolean getDealDetails;

}
