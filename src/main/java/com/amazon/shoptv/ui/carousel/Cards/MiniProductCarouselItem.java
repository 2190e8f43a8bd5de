/*
 * Holds the text, price, rating and image data one mini product card displays. The constructor
 * passes the image url up to ImageCarouselItem and stores the rest as given, with no range check
 * on the review count or rating; the badge texts, best seller text and deal start null and are set
 * later. Equality and parceling are inherited from ImageCarouselItem, so they cover only the image
 * url and base fields, not prices or title.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import com.amazon.shoptv.model.Deal;

import lombok.Getter;
import lombok.Setter;

/**
 * This business model is used for showing mini product item card(s) on the carousel.
 */
public class MiniProductCarouselItem extends ImageCarouselItem {

    @Getter
    @Setter
    private String mBestSellerBadgeText;

    /**
     * Read by the presenter when binding; a deal that ProductUtils accepts as a lightning deal
     * lets the card take the larger deals size.
     */
    @Getter
    @Setter
    private Deal mDeal;

    private String mBadgeSubheaderText;

    private String mBadgeHeaderText;
    private String mBadgeUrl;
    private String mListPrice;
    private String mOfferPrice;
    /**
     * Final, so the price range is fixed once the constructor sets it.
     */
    private final String mPriceRange;
    private int mReviewsCount;
    private float mStarsRating;
    private String mRef;
    private String mRefAsin;
    private String mTitle;

    public MiniProductCarouselItem(String asin,
                                   String imageUrl,
                                   String badgeUrl,
                                   String listPrice,
                                   String offerPrice,
                                   String priceRange,
                                   int reviewCount,
                                   float starRating,
                                   String title,
                                   String ref) {
        super(imageUrl);
        mBadgeUrl = badgeUrl;
        mListPrice = listPrice;
        mOfferPrice = offerPrice;
        mReviewsCount = reviewCount;
        mStarsRating = starRating;
        mTitle = title;
        setAsin(asin);
        mPriceRange = priceRange;
        mRef = ref;
        mRefAsin = null;
    }

    public float getStars() {
        return mStarsRating;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBadgeUrl() {
        return mBadgeUrl;
    }

    public int getReviewsCount() {
        return mReviewsCount;
    }

    public String getOfferPrice() {
        return mOfferPrice;
    }

    public String getListPrice() {
        return mListPrice;
    }

    public String getPriceRange() {
        return mPriceRange;
    }

    public String getRef() {
        return mRef;
    }

    public String getRefAsin() {
        return mRefAsin;
    }

    public String getBadgeSubheaderText() {
        return mBadgeSubheaderText;
    }

    public void setBadgeSubheaderText(String badgeSubheaderText) {
        mBadgeSubheaderText = badgeSubheaderText;
    }

    public String getBadgeHeaderText() {
        return mBadgeHeaderText;
    }

    public void setBadgeHeaderText(String badgeHeaderText) {
        mBadgeHeaderText = badgeHeaderText;
    }
}
