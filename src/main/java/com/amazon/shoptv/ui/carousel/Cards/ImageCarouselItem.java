/*
 * Holds the image url of a carousel card and can be passed in a Parcel. Equality covers the url
 * plus the base class position and asin through Lombok, but only the url is parceled, so a copy
 * read back has position 0 and a null asin and need not equal the original.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class ImageCarouselItem extends AbstractCarouselItem implements Parcelable {

    private String mImageUrl;

    public ImageCarouselItem(String url) {
        mImageUrl = url;
    }

    public ImageCarouselItem() {
        mImageUrl = null;
    }

    public ImageCarouselItem(String url, String asin) {
        this(url);
        setAsin(asin);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mImageUrl);
    }

    public static final Parcelable.Creator<ImageCarouselItem> CREATOR
            = new Parcelable.Creator<ImageCarouselItem>() {
        public ImageCarouselItem createFromParcel(Parcel in) {
            return new ImageCarouselItem(in);
        }

        public ImageCarouselItem[] newArray(int size) {
            return new ImageCarouselItem[size];
        }
    };

    protected ImageCarouselItem(Parcel in) {
        mImageUrl = in.readString();
    }

}
