package com.amazon.shoptv.tvshoppingservice.model.deals;

import lombok.Getter;

/**
 * Represents the deal status of an asin.
 * */
public class DealStatus {

    /**
     * DealState of the deal.
     */
    @Getter
    private DealState dealState;

    /**
    * Claimed percentage of deals.
    */
    @Getter
    private int percentClaimed;

}
