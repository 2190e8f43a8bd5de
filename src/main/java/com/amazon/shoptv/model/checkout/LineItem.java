/*
 * Checkout line item. The first five fields map to JSON keys through Gson. The constructor fills
 * the asin, offer id, quantity and the unannotated product display fields from a CheckoutItem.
 * Display fields keep setters so they can be changed later.
 */
package com.amazon.shoptv.model.checkout;

import com.amazon.shoptv.model.DeliveryPromise;
import com.amazon.shoptv.tvshoppingservice.model.checkout.LineItemPrice;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class LineItem
{
    // Checkout fields
    @SerializedName("asin")
    @Getter
    private String mAsin;

    /**
     * This field has no getter; it is set only by Gson or by the constructor.
     */
    @SerializedName("offerListingId")
    private String mOfferId;

    @SerializedName("quantity")
    @Getter
    private Integer mQuantity;

    @SerializedName("price")
    @Getter
    private LineItemPrice mLineItemPrice;

    @SerializedName("deliveryPromise")
    @Getter
    private DeliveryPromise mDeliveryPromise;

    // Product fields copied from the checkout item

    @Getter
    @Setter
    protected String mPrice;

    @Getter
    @Setter
    protected String mTitle;

    @Getter
    @Setter
    protected  String mByLine;

    @Getter
    @Setter
    protected String mImageUrl;

    @Getter
    @Setter
    protected String mBadgeImageUrl;

    /**
     * The productItem argument must be non-null, since every field is read from it without a
     * check.
     */
    public LineItem(CheckoutItem productItem) {
        this.mAsin = productItem.getAsin();
        this.mOfferId = productItem.getOfferId();
        this.mQuantity = productItem.getQuantity();
        // The display price is the item's final price as a string. This constructor never sets
        // mLineItemPrice or mDeliveryPromise.
        this.mPrice = productItem.getFinalPrice();
        this.mTitle = productItem.getTitle();
        this.mByLine = productItem.getByLine();
        this.mImageUrl = productItem.getImageUrl();
        this.mBadgeImageUrl = productItem.getBadgeImageUrl();
    }
}
