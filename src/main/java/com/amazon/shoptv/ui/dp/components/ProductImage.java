/*
 * A carousel image item that can be passed in a Parcel. It adds no fields, so writing and reading
 * both go through the superclass, and CREATOR rebuilds an item through the Parcel constructor.
 */
package com.amazon.shoptv.ui.dp.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

public class ProductImage extends ImageCarouselItem implements Parcelable {

    public ProductImage() {
        super();
    }

    public ProductImage(String imageUrl) {
        super(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass fields are written; the Parcel constructor reads back the same
        // fields in the same order.
        super.writeToParcel(dest, flags);
    }

    protected ProductImage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductImage> CREATOR = new Parcelable.Creator<ProductImage>() {
        @Override
        public ProductImage createFromParcel(Parcel source) {
            return new ProductImage(source);
        }

        @Override
        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };
}
