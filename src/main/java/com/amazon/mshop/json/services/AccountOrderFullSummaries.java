/*
 * Response that pairs a Vector of AccountOrderPeriod entries with a Vector of
 * AccountOrderFullSummary entries. The two are set independently, and nothing here ties an entry
 * in one to a position in the other.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.AccountOrderFullSummary;
import com.amazon.mshop.json.model.AccountOrderPeriod;

import java.util.Vector;

public class AccountOrderFullSummaries implements ServiceResponse {

    private Vector<AccountOrderPeriod> accountOrderPeriod;

    /**
     * Null until setAccountOrderFullSummary is called. The setter keeps the caller's Vector rather
     * than a copy.
     */
    private Vector<AccountOrderFullSummary> accountOrderFullSummary;


    public Vector<AccountOrderPeriod> getAccountOrderPeriod() {
        return accountOrderPeriod;
    }


    public void setAccountOrderPeriod(Vector<AccountOrderPeriod> value) {
        accountOrderPeriod = value;
    }


    public Vector<AccountOrderFullSummary> getAccountOrderFullSummary() {
        return accountOrderFullSummary;
    }


    public void setAccountOrderFullSummary(Vector<AccountOrderFullSummary> value) {
        accountOrderFullSummary = value;
    }

}
