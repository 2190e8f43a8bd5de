package com.amazon.shoptv.tvshoppingservice.model.product;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealStatus;

import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Lombok adds only getters, and no constructor assigns the fields, so each field stays null unless
 * something populates it reflectively.
 */
@Getter
public class TVSSBasicProductsResponse implements TVSSResponse {
    /*
        List of basic product entities that are being returned by the call
     */
    private List<BasicProductEntity> products;

    /*
        DealStatus contains basic deal information, mapping contains the asin and the DealStatus
     */
    private Map<String, DealStatus> dealStatus;

    /*
        DealDetails contain more details about deals, mapping contains the asin and the DealDetails
     */
    private Map<String, DealDetails> dealDetails;
}
