/*
 * Related-video carousel item holding an image URL, video URL, title and asin, where only the asin
 * can change after construction. It travels through an Android Parcel: writeToParcel writes the
 * four strings in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two methods must be changed together.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used to hold the related videos data.
 */
public class RelatedVideoCarouselItem extends AbstractCarouselItem implements Parcelable {

    private String mImageUrl;
    private String mVideoUrl;
    private String mTitle;
    private String mAsin;
    /**
     * Rebuilds items on the receiving side by delegating to the protected Parcel constructor.
     */
    public static final Creator<RelatedVideoCarouselItem> CREATOR = new Creator<RelatedVideoCarouselItem>() {
        @Override
        public RelatedVideoCarouselItem createFromParcel(Parcel in) {
            return new RelatedVideoCarouselItem(in);
        }

        @Override
        public RelatedVideoCarouselItem[] newArray(int size) {
            return new RelatedVideoCarouselItem[size];
        }
    };

    public RelatedVideoCarouselItem(final String imageUrl,
                                    final String videoUrl,
                                    final String title,
                                    final String asin) {
        this.mImageUrl = imageUrl;
        this.mVideoUrl = videoUrl;
        this.mTitle = title;
        this.mAsin = asin;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getTitle () {
        return mTitle;
    }

    @Override
    public void setAsin(String asin) {
        this.mAsin = asin;
    }

    @Override
    public String getAsin() {
        return mAsin;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of image URL, video URL, title and asin must match the read order in the
        // Parcel constructor, or the fields come back swapped.
        dest.writeString(mImageUrl);
        dest.writeString(mVideoUrl);
        dest.writeString(mTitle);
        dest.writeString(mAsin);
    }
    protected RelatedVideoCarouselItem(Parcel in) {
        this.mImageUrl = in.readString();
        this.mVideoUrl = in.readString();
        this.mTitle = in.readString();
        this.mAsin = in.readString();
    }
}
