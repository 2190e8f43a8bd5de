/*
 * A carousel item holding a video URL beside its preview image URL, which can be passed in a
 * Parcel. The superclass writes its fields first and the video URL follows, and the Parcel
 * constructor reads them back in that same order.
 */
package com.amazon.shoptv.ui.dp.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

public class ProductVideo extends ImageCarouselItem implements Parcelable {

    public ProductVideo() {
        super();
    }

    public ProductVideo(String videoUrl, String imageUrl) {
        super(imageUrl);
        // The image URL goes to the superclass, while the video URL is kept here.
        mVideoUrl = videoUrl;
    }

    private String mVideoUrl;

    public String getVideoUrl() {
        return mVideoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass fields, so the Parcel constructor must read it last.
        dest.writeString(mVideoUrl);
    }

    protected ProductVideo(Parcel in) {
        super(in);
        mVideoUrl = in.readString();
    }

    public static final Parcelable.Creator<ProductVideo> CREATOR = new Parcelable.Creator<ProductVideo>() {
        @Override
        public ProductVideo createFromParcel(Parcel source) {
            return new ProductVideo(source);
        }

        @Override
        public ProductVideo[] newArray(int size) {
            return new ProductVideo[size];
        }
    };
}
