package com.amazon.shoptv.tvshoppingservice.model.product;

public enum ProductAvailabilityCondition {
    /*
        The condition refers to the offer specific availability condition that the product is in.
        The return value can be OFFER_SPECIFIC, NO_OFFER, UNAVAILABLE_ON_TVOS, and UNAVAILABLE_ON_FIRETV.
    */
    OFFER_SPECIFIC,
    NO_OFFER,
    UNAVAILABLE_ON_TVOS,
    /**
     * Add any new constant to the list in the comment above as well.
     */
    UNAVAILABLE_ON_FIRETV
}
