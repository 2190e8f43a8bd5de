/*
 * Holds one ship-split preference as a display text, a key and a selection marker, with no logic
 * between them.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class ShippingOption {

    private String shipSplitPreferenceText;
    private String shipSplitPreferenceKey;
    /**
     * The selection is an Integer, not a Boolean, and null when unset; nothing here maps its
     * values to true or false.
     */
    private Integer selected;

    public String getShipSplitPreferenceText() {
        return shipSplitPreferenceText;
    }

    public void setShipSplitPreferenceText(String value) {
        this.shipSplitPreferenceText = value;
    }

    public String getShipSplitPreferenceKey() {
        return shipSplitPreferenceKey;
    }

    public void setShipSplitPreferenceKey(String value) {
        this.shipSplitPreferenceKey = value;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer value) {
        this.selected = value;
    }

}
