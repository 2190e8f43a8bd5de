package com.amazon.shoptv.tvshoppingservice.model.deals;

import java.util.List;

import lombok.Getter;

/**
 * Represents the Deal details of a particular asin.
 */
public class DealDetails {

    /**
     * Deal id of the deal.
     */
    @Getter
    private String dealId;

    /**
     * Millisecond timestamp to denote the start of an event.
     */
    @Getter
    private long startTime;

    /**
     * Millisecond timestamp to denote the end of an event.
     */
    @Getter
    private long endTime;

    /**
     * Millisecond timestamp to denote the end of access related events.
     */
    @Getter
    private long primeAccessEndTime;

    /**
     * Type of the deal.
     */
    @Getter
    private DealType dealType;

    /**
     * AccessType of the deal.
     */
    @Getter
    private List<DealAccessType> dealAccessTypes;

    /**
     * Price of the deal.
     */
    @Getter
    private String dealPrice;

    /**
     * Price at which seller is selling.
     */
    @Getter
    private String listPrice;

    /**
     * Actual Savings for the deal.
     */
    @Getter
    private String savings;

    /**
     * PercentOff for the deal.
     */
    @Getter
    private int percentOff;
}
