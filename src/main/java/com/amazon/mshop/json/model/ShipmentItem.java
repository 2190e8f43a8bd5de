/*
 * Describes one line of a shipment: ids, title, price, image, seller details and a unit count, all
 * stored as given with no checks.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class ShipmentItem {

    private String lineItemId;
    /**
     * Primitive int, so it reads 0 when never set; the setter also accepts negative values, since
     * it does no range check.
     */
    private int quantity;
    private String title;
    /**
     * The price is text, so it must be parsed before it can be summed or compared as a number.
     */
    private String price;
    private MerchantInfo merchantInfo;
    private String asin;
    private String imageUrl;

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String value) {
        this.lineItemId = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        this.quantity = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo value) {
        this.merchantInfo = value;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value) {
        this.asin = value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

}
