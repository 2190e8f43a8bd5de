/*
 * A product media item holding a single base URL, which getUrl and getPreviewUrl both return. It
 * is made Parcelable by writing only that URL, and CREATOR rebuilds it through the string
 * constructor.
 */
package com.amazon.shoptv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.mshop.json.model.MultiImage;

public class ProductImage extends ProductMediaItem implements Parcelable {

    private String mBaseUrl;

    public static final Parcelable.Creator<ProductImage> CREATOR
            = new Parcelable.Creator() {
        public ProductImage createFromParcel(Parcel in) {
            return new ProductImage(in.readString());
        }

        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };

    public ProductImage(final MultiImage multiImage) {
        super();
        
        // Prefers the high-resolution URL and falls back to the standard URL when the
        // high-resolution one is null.
        mBaseUrl = multiImage.getHiresUrl() != null ?
                multiImage.getHiresUrl() : multiImage.getStandardUrl();
    }
    
    ProductImage(final String url) {
        super();
        
        mBaseUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mBaseUrl);
    }

    @Override
    public final String getUrl() {
        return mBaseUrl;
    }

    @Override
    public final String getPreviewUrl() {
        return mBaseUrl;
    }

}
