package com.amazon.shoptv.model;

import android.content.Context;

import com.amazon.mshop.json.model.MerchantInfo;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;

import java.io.Serializable;

/**
 * Shipment item data object.
 */
public final class ShipmentItem implements TVCarouselItem, Serializable {

    /** Parent shipment. */
    public final Shipment mShipment;

    /** Line item ID. */
    public final String mLineItemId;

    /** ASIN of product. */
    public final String mAsin;

    /** Title of item. */
    public String mTitle;

    /** Quantity of item. */
    public int mQuantity;

    /** Item price. */
    public String mPrice;

    /** URL for image of item. */
    private String mImageUrl;

    /** Name of merchant. */
    public String mMerchantName;

    /**
     * Constructor to create an instance of ShipmentItem.
     *
     * @param shipment Parent shipment.
     * @param shipItem {@link com.amazon.mshop.json.model.ShipmentItem}
     * data object.
     */
    public ShipmentItem(final Shipment shipment,
            final com.amazon.mshop.json.model.ShipmentItem shipItem) {
        // Only stores the parent. Shipment passes itself before its own fields are assigned, so
        // nothing here may read from it.
        mShipment = shipment;

        mLineItemId = shipItem.getLineItemId();
        mAsin = shipItem.getAsin();
        mTitle = shipItem.getTitle();
        mQuantity = shipItem.getQuantity();
        mPrice = shipItem.getPrice();
        mImageUrl = shipItem.getImageUrl();

        MerchantInfo merchantInfo = shipItem.getMerchantInfo();
        // Merchant info is optional. Without it, the merchant name is null.
        mMerchantName = (merchantInfo != null) ? merchantInfo.getMerchantName() : null;
    }

    /** {@inheritDoc} */
    @Override
    public String getCarouselImageUrl(final Context context) {
        // A missing image url yields null instead of being passed to the square-image formatter.
        return this.mImageUrl == null
                ? null
                : ImageUrlFormat.SQUARE_IMAGE.process(context, this.mImageUrl);
    }

    /** {@inheritDoc} */
    @Override
    public String getAsin() {
        return this.mAsin;
    }
}
