/*
 * Describes one shipping choice with its name, option key, price text, delivery date, a display
 * text and a minutes count, all stored as given.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class ShippingOffer {

    private String name;
    private String shipOption;
    private String price;
    /**
     * Date is not imported, so it resolves to a Date type in this same package rather than
     * java.util.Date.
     */
    private Date deliveryDate;
    private String getItText;
    /**
     * Boxed, so null means the value was not provided; nothing here counts it down or stops it
     * from going negative.
     */
    private Integer remainingMinutes;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getShipOption() {
        return shipOption;
    }

    public void setShipOption(String value) {
        this.shipOption = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date value) {
        this.deliveryDate = value;
    }

    public String getGetItText() {
        return getItText;
    }

    public void setGetItText(String value) {
        this.getItText = value;
    }

    public Integer getRemainingMinutes() {
        return remainingMinutes;
    }

    public void setRemainingMinutes(Integer value) {
        this.remainingMinutes = value;
    }

}
