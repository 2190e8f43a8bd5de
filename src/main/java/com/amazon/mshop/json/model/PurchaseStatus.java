/*
 * Holds a purchase result as four fields that are set and read separately, with no checks,
 * defaults or derived values; each getter returns whatever its setter last stored, or null if it
 * was never set.
 */
package com.amazon.mshop.json.model;

import java.util.List;

@SuppressWarnings("all")
public class PurchaseStatus {

    private String nextStep;
    /**
     * The list is stored and returned by reference, so a caller that edits the list it got back
     * also changes this object's status.
     */
    private List<String> status;
    /**
     * Kept as a String, so nothing here parses or computes with it.
     */
    private String gcRemainingBalance;
    private String message;

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String value) {
        this.nextStep = value;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setStatus(List<String> value) {
        this.status = value;
    }

    public String getGcRemainingBalance() {
        return gcRemainingBalance;
    }

    public void setGcRemainingBalance(String value) {
        this.gcRemainingBalance = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
