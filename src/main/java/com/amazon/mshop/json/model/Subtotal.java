/*
 * One named amount; the amount is a string, so totals must parse it before adding it to anything.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class Subtotal {

    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

}
