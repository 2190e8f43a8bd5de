/*
 * Carries one review media entry for a carousel, either as a single url string or as a
 * CustomerReviewImage, each constructor setting one and leaving the other null. Only the url
 * crosses a Parcel, so an item built from a CustomerReviewImage comes back with both fields null,
 * and the base position and asin are not written either.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.shoptv.model.CustomerReviewImage;

public class DetailReviewMediaCarouselItem extends AbstractCarouselItem implements Parcelable {

    private String mUrl;

    private CustomerReviewImage mImageUrls;

    public DetailReviewMediaCarouselItem(String url) {
        mUrl = url;
    }

    public DetailReviewMediaCarouselItem(CustomerReviewImage imageUrls) {
        mImageUrls = imageUrls;
    }

    public DetailReviewMediaCarouselItem() {
        mUrl = null;
    }

    public String getUrl() {
        return mUrl;
    }

    public CustomerReviewImage getImageUrls() {
        return mImageUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mUrl);
    }

    public static final Parcelable.Creator<DetailReviewMediaCarouselItem> CREATOR
            = new Parcelable.Creator<DetailReviewMediaCarouselItem>() {
        public DetailReviewMediaCarouselItem createFromParcel(Parcel in) {
            return new DetailReviewMediaCarouselItem(in);
        }

        public DetailReviewMediaCarouselItem[] newArray(int size) {
            return new DetailReviewMediaCarouselItem[size];
        }
    };

    /**
     * Reads the single string written by writeToParcel, so the two must stay in the same order.
     */
    protected DetailReviewMediaCarouselItem(Parcel in) {
        mUrl = in.readString();
    }
}
