/*
 * Response holding a Vector of AccountOrderPeriod entries and a Vector of AccountOrderSummary
 * entries. Both are set independently and read null until set.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.AccountOrderPeriod;
import com.amazon.mshop.json.model.AccountOrderSummary;

import java.util.Vector;

public class AccountOrderSummaries implements ServiceResponse {

    private Vector<AccountOrderPeriod> accountOrderPeriod;

    /**
     * The Vector passed to the setter is stored itself, so later edits to it show up here.
     */
    private Vector<AccountOrderSummary> accountOrderSummary;


    public Vector<AccountOrderPeriod> getAccountOrderPeriod() {
        return accountOrderPeriod;
    }


    public void setAccountOrderPeriod(Vector<AccountOrderPeriod> value) {
        accountOrderPeriod = value;
    }


    public Vector<AccountOrderSummary> getAccountOrderSummary() {
        return accountOrderSummary;
    }


    public void setAccountOrderSummary(Vector<AccountOrderSummary> value) {
        accountOrderSummary = value;
    }

}
