/*
 * Holds a compact product summary (ASIN, title, images, videos, prices, rating and deal), filled
 * by one Lombok-generated all-arguments constructor and read through generated getters.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.ui.dp.components.ProductVideo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@Getter
@AllArgsConstructor
public class MiniProduct {
    /**
     * Lombok adds null checks for fields marked NonNull, so a null ASIN, title, image list or
     * video list makes the constructor throw NullPointerException.
     */
    @NonNull
    private String mAsin;
    @NonNull
    private String mTitle;
    private String  mImageUrl;
    @NonNull
    private List<String>  mProductImages;
    @NonNull
    private List<ProductVideo> mProductVideos;
    private String  mListPrice;
    private String  mOfferPrice;
    private final String mPriceRange;
    private String  mBadgeUrl;
    private int mReviewsCount;
    private float mAverageOverallRating;
    private Deal mDeal;
}
