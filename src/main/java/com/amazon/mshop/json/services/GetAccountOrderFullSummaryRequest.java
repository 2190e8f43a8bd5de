package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the getAccountOrderFullSummary operation; period is e.g. "months-6".
 */
public class GetAccountOrderFullSummaryRequest implements ServiceRequest {
    private String period;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String value) {
        this.period = value;
    }
}
