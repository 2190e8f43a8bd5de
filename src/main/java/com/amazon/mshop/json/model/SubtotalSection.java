/*
 * Wraps one Vector of Subtotal entries, stored and returned by reference so callers share it with
 * this object.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

@SuppressWarnings("all")
public class SubtotalSection {

    private Vector<Subtotal> subtotal;

    public Vector<Subtotal> getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Vector<Subtotal> value) {
        this.subtotal = value;
    }

}
