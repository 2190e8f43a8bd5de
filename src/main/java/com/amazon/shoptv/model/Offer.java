package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.AvaliabilityCondition;
import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.Date;
import com.amazon.mshop.json.model.HyperText;
import com.amazon.mshop.json.model.PricePerUnit;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;

import java.util.Vector;

/**
 * Offer summary built either from an mshop offer listing or from a retail-search product.
 */
public final class Offer {

    private final Date mCreated;

    public final String mOfferId;

    public final boolean mIsAvailable;

    public final boolean mIsPreOrder;

    final Badge mBadge;

    public final String mAvaliability1;

    public final String mAvaliability2;

    public final String mAvaliability3;

    public final String mPrice;

    private final boolean mViolatesMAP;

    public final PricePerUnit mPricePerUnit;

    Offer(final BasicOfferListing basicOffer, final String asin) {
        mCreated = new Date();

        if (basicOffer != null) {
            mOfferId = basicOffer.getOfferId();
            mPrice = basicOffer.getPrice();
            mBadge = ProductBuilderUtil.buildBadge(basicOffer, asin);

            Vector<HyperText> availabilityMessages = basicOffer.getAvailabilityMessages();
            // A non-null listing needs at least one availability message. get(0) on an empty
            // vector throws.
            mAvaliability1 = availabilityMessages.get(0).getText();
            // The second and third messages are optional and stay null when absent.
            mAvaliability2 = availabilityMessages.size() > 1 ? availabilityMessages.get(1).getText() : null;
            mAvaliability3 = availabilityMessages.size() > 2 ? availabilityMessages.get(2).getText() : null;

            mViolatesMAP = basicOffer.getPriceViolatesMap();
            mPricePerUnit = basicOffer.getPricePerUnit();

            // Any non-null listing counts as available, whatever its messages say.
            mIsAvailable = true;
            mIsPreOrder = basicOffer.getAvailabilityCondition() == AvaliabilityCondition.PREORDER;
        } else {
            mOfferId = null;
            mPrice = null;
            mBadge = null;

            // Without a listing the first availability line is an empty string rather than null,
            // while the other two stay null.
            mAvaliability1 = "";
            mAvaliability2 = null;
            mAvaliability3 = null;

            mViolatesMAP = false;
            mPricePerUnit = null;

            mIsAvailable = false;
            mIsPreOrder = false;
        }
    }

    Offer(final com.amazon.searchapp.retailsearch.model.Product product) {
        mOfferId = product.getOfferId();
        // A missing availability gives empty strings for the first two lines. The third line is
        // always null for search products.
        mAvaliability1 = product.getAvailability() == null ? "" :
                product.getAvailability().getGeneralAvailability();
        mAvaliability2 = product.getAvailability() == null ? "" :
                product.getAvailability().getSecondaryAvailability();
        mAvaliability3 = null;

        if (product.getPrices() != null && product.getPrices().getBuy() != null) {
            mPrice = product.getPrices().getBuy().getListPrice();
            // A MAP violation means only that a MAP price object is present; its value is not
            // read.
            mViolatesMAP = product.getPrices().getBuy().getMap() != null;
        } else {
            mPrice = null;
            mViolatesMAP = false;
        }

        mCreated = new Date();

        mPricePerUnit = null;
        mBadge = null;
        // Search products count as available only when they carry an offer id.
        mIsAvailable = !(mOfferId == null);
        mIsPreOrder = false;
    }

}
