package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.ui.amazonlive.models.CarouselItemType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * A product item of the Amazon Live carousel.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
public class AmazonLiveCarouselItem extends AbstractAmazonLiveCarouselItem {

    @NonNull
    private String mBadgeUrl;
    @NonNull
    private String mProductTitle;
    private Long mDealEndTime;
    @NonNull
    private String mDealPrice;
    @NonNull
    private String mListPrice;

    @Setter
    private String mDiscount;
    @Setter
    private String mPromotionId;

    /**
     * Creates an 'AmazonLiveCarouselItem' object with only the given id and name.
     *
     * @param id   id of the item.
     * @param name name of the item.
     */
    public AmazonLiveCarouselItem(final String id, final String name) {
        // Product fields stay null here, so hasValidDeal always returns false for such an item.
        super(id, name);
        mCarouselItemType = CarouselItemType.PRODUCT.name();
    }

    public AmazonLiveCarouselItem(final String id, final String name, final String productTitle, final String badgeUrl,
                                  final long startAtMillis, final String imageUrl, final String promotionId, final Long dealEndTime,
                                  final String dealPrice, final String listPrice, final int percentOff) {
        super(id, name, startAtMillis, imageUrl, promotionId, percentOff, CarouselItemType.PRODUCT.name());
        mProductTitle = productTitle;
        mBadgeUrl = badgeUrl;
        mDealEndTime = dealEndTime;
        mDealPrice = dealPrice;
        mListPrice = listPrice;
        mPercentOff = percentOff;
    }

    /**
     * Determines whether there is a live deal
     *
     * @param currentDevicetime the current time to compare the deal end time against
     * @return true if there is a live deal, false otherwise
     */
    boolean hasValidDeal(long currentDevicetime) {
        // A deal is live only while the end time is strictly after the given time; for example, an
        // end of 1000 checked at 1000 returns false. A null end time or no deal also returns
        // false.
        return hasDeal() && mDealEndTime != null && mDealEndTime > currentDevicetime;
    }

    /**
     * Determines whether there is a deal
     *
     * @return true if there is a deal, false otherwise
     */
    private boolean hasDeal() {
        // A blank deal price, or a percent-off of zero or less, means there is no deal at all.
        return StringUtils.isNotBlank(mDealPrice) && mPercentOff > 0;
    }
}
