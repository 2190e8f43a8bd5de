/*
 * A buy offer built from one of four sources: an mshop offer listing, a retail search product, a
 * TVSS product response, or a TVSS variation child's price and badge. Each constructor fills the
 * same final fields and falls back to defaults where its source lacks data, such as a null price,
 * no badge or an empty first availability message. Availability follows whether an offer id exists
 * for the search and TVSS response sources, and whether a listing was given for the mshop source.
 */
package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.AvaliabilityCondition;
import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.Date;
import com.amazon.mshop.json.model.HyperText;
import com.amazon.mshop.json.model.PricePerUnit;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductAvailabilityDetails;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductResponse;

import java.util.Vector;

import lombok.Getter;

public final class Offer {

    private final Date mCreated;

    @Getter
    public final String mOfferId;

    public final boolean mIsAvailable;

    public final boolean mIsPreOrder;

    @Getter
    final Badge mBadge;

    public final String mAvaliability1;

    public final String mAvaliability2;

    public final String mAvaliability3;

    @Getter
    public final String mPrice;

    private final boolean mViolatesMAP;

    public final PricePerUnit mPricePerUnit;

    /**
     * Set only for offers from a TVSS product; null otherwise.
     */
    @Getter
    private String mMerchantId;

    /**
     * A null listing gives an offer that is not available, with an empty first message. Any
     * non-null listing is marked available.
     */
    Offer(final BasicOfferListing basicOffer, final String asin) {
        mCreated = new Date();

        if (basicOffer != null) {
            mOfferId = basicOffer.getOfferId();
            mPrice = basicOffer.getPrice();
            mBadge = ProductBuilderUtil.buildBadge(basicOffer, asin);

            Vector<HyperText> availabilityMessages = basicOffer.getAvailabilityMessages();
            // The first message is read without a size check, so a non-null listing needs at least
            // one availability message. The second and third messages become null when the listing
            // has fewer.
            mAvaliability1 = availabilityMessages.get(0).getText();
            mAvaliability2 = availabilityMessages.size() > 1 ? availabilityMessages.get(1).getText() : null;
            mAvaliability3 = availabilityMessages.size() > 2 ? availabilityMessages.get(2).getText() : null;

            mViolatesMAP = basicOffer.getPriceViolatesMap();
            mPricePerUnit = basicOffer.getPricePerUnit();

            mIsAvailable = true;
            mIsPreOrder = basicOffer.getAvailabilityCondition() == AvaliabilityCondition.PREORDER;
        } else {
            mOfferId = null;
            mPrice = null;
            mBadge = null;

            mAvaliability1 = "";
            mAvaliability2 = null;
            mAvaliability3 = null;

            mViolatesMAP = false;
            mPricePerUnit = null;

            mIsAvailable = false;
            mIsPreOrder = false;
        }
    }

    /**
     * From a retail search product. Here both availability lines become "" rather than null when
     * the product has no availability data.
     */
    Offer(final com.amazon.searchapp.retailsearch.model.Product product) {
        mOfferId = product.getOfferId();
        mAvaliability1 = product.getAvailability() == null ? "" :
                product.getAvailability().getGeneralAvailability();
        mAvaliability2 = product.getAvailability() == null ? "" :
                product.getAvailability().getSecondaryAvailability();
        mAvaliability3 = null;

        if (product.getPrices() != null && product.getPrices().getBuy() != null) {
            mPrice = product.getPrices().getBuy().getListPrice();
            // Any MAP value on the buy price at all counts as a MAP violation.
            mViolatesMAP = product.getPrices().getBuy().getMap() != null;
        } else {
            mPrice = null;
            mViolatesMAP = false;
        }

        mCreated = new Date();

        mPricePerUnit = null;
        mBadge = null;
        // Available exactly when the search product gives an offer id.
        mIsAvailable = !(mOfferId == null);
        mIsPreOrder = false;
    }

    /**
     * Offer of a TVSS product response. Without an offer id the product is not available.
     */
    Offer(final ProductResponse productResponse) {
        mCreated = new Date();
        mOfferId = productResponse.getOfferId();
        mPrice = productResponse.getPrice();
        mBadge = productResponse.getBadge() == null ? null
                : new Badge(productResponse.getBadge().getType(), productResponse.getBadge().getImageUrl());

        final ProductAvailabilityDetails availability = productResponse.getProductAvailabilityDetails();
        // A missing details object or primary message gives "", matching the empty first message
        // the other constructors use.
        mAvaliability1 = availability == null || availability.getPrimaryMessage() == null ? ""
                : availability.getPrimaryMessage();
        mAvaliability2 = availability == null ? null : availability.getSecondaryMessage();
        mAvaliability3 = null;

        mViolatesMAP = false;
        mPricePerUnit = null;
        mMerchantId = productResponse.getMerchantInfo() == null ? null
                : productResponse.getMerchantInfo().getMerchantId();

        mIsAvailable = mOfferId != null;
        // Preorder is matched by comparing the condition's enum name with the string "PREORDER".
        mIsPreOrder = availability != null && availability.getAvailabilityCondition() != null
                && "PREORDER".equals(availability.getAvailabilityCondition().name());
    }

    /**
     * Offer of one variation child from TVSS variations: its buying price and badge. It carries
     * no offer id, so it counts as not available until the child product itself is loaded.
     */
    Offer(final String price, final Badge badge) {
        mCreated = new Date();
        mOfferId = null;
        mPrice = price;
        mBadge = badge;
        mAvaliability1 = "";
        mAvaliability2 = null;
        mAvaliability3 = null;
        mViolatesMAP = false;
        mPricePerUnit = null;
        mIsAvailable = false;
        mIsPreOrder = false;
    }
}
