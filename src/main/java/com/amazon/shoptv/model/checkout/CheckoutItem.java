/*
 * Serializable snapshot of one product as a checkout line, built entirely in the constructor from
 * a Product and an Android Context. Offer and badge fields become null when the product has none,
 * and a deal replaces the id and price only when ProductUtils judges it valid. Getters come from
 * Lombok, except for the merchant id, which gets none.
 */
package com.amazon.shoptv.model.checkout;

import android.content.Context;

import com.amazon.shoptv.model.Deal;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.util.ProductUtils;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class CheckoutItem implements Serializable {
    private String mAsin;
    private String mOfferId;
    private int mQuantity;
    private String mImageUrl;
    private String mTitle;
    private String mByLine;
    private String mCanonicalAsin;
    private String mProductGLId;
    @Getter(value = AccessLevel.NONE)
    private String mMerchantId;
    private String mBadgeImageUrl;
    private String mDealId; //If not deal or invalid deal, null
    private String mFinalPrice; //could be list price or deal price
    private boolean mIsLightningDeal; //If not a lightning deal or invalid deal, false
    @Getter(value = AccessLevel.PUBLIC)
    private String mCartId;

    public CheckoutItem(Product product, Context context) {
        mAsin = product.getAsin();
        mOfferId = product.getOffer() != null ? product.getOffer().getOfferId() : null;
        // Every new item starts at one unit, and nothing in this class changes it.
        mQuantity = 1;
        mImageUrl = product.getCarouselImageUrl(context);
        mTitle = product.getTitle();
        mByLine = product.getByLine();
        mCanonicalAsin = product.getVariationParentAsin();
        mProductGLId = product.getProductGLId();
        mMerchantId = product.getOffer() != null ? product.getOffer().getMerchantId() : null;
        mBadgeImageUrl = product.getBadge() != null ? product.getBadge().getBadgeImageUrl() : null;

        Deal deal = product.getDeal();

        // A deal that is present but fails ProductUtils.isValidDeal is treated like no deal, so
        // the id stays null.
        mDealId = ((deal != null) && ProductUtils.isValidDeal(deal)) ?
                deal.getDealId() :
                null;

        // Uses the same validity test as mDealId, so the deal price is used exactly when a valid
        // deal was found; otherwise getRealPrice supplies the price.
        mFinalPrice = (deal != null && ProductUtils.isValidDeal(deal)) ?
                deal.getDealPrice() :
                product.getRealPrice();

        // The deal is passed here without the null check used on the two lines above.
        mIsLightningDeal = ProductUtils.isValidLightningDeal(deal);
    }
}
