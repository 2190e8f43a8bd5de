/*
 * Response holding a list of offer listings together with the prime one-click status, the same
 * status type that ProductResponse carries.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.OfferListing;
import com.amazon.mshop.json.model.PrimeOneClickStatus;

import java.util.List;

public class OfferListingsResponse implements ServiceResponse {
    private List<OfferListing> offers;
    /**
     * Stays null until setPrimeOneClickStatus is called, so readers need a null check.
     */
    private PrimeOneClickStatus primeOneClickStatus;

    public PrimeOneClickStatus getPrimeOneClickStatus() {
        return this.primeOneClickStatus;
    }

    public void setPrimeOneClickStatus(PrimeOneClickStatus primeOneClickStatus) {
        this.primeOneClickStatus = primeOneClickStatus;
    }

    public List<OfferListing> getOffers() {
        return this.offers;
    }

    public void setOffers(List<OfferListing> offers) {
        this.offers = offers;
    }
}
