/*
 * Turns a video clip into a carousel media item that can be passed between Android components as a
 * Parcel. The public constructor copies the slate image URL and size, and takes the playable URL
 * from the video file with the highest bit rate. The parent class formats the preview URL into a
 * square carousel image. The private Parcel constructor must read the four fields in the same
 * order that writeToParcel writes them.
 */
package com.amazon.shoptv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.mshop.json.model.VideoClip;
import com.amazon.mshop.json.model.VideoFile;

import lombok.Getter;

/**
 * Product video data object, created based on a Product's video contents.
 */
public class ProductVideo extends ProductMediaItem {
    /**
     * Android rebuilds instances through this creator, which hands the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<ProductVideo> CREATOR =
            new Parcelable.Creator<ProductVideo>() {
                @Override
                public ProductVideo createFromParcel(final Parcel in) {
                    return new ProductVideo(in);
                }

                @Override
                public ProductVideo[] newArray(final int size) {
                    return new ProductVideo[size];
                }
            };

    @Getter
    private String mVideoUrl;

    private String mThumbnailUrl;
    private int mThumbnailWidth = 0;
    private int mThumbnailHeight = 0;

    /**
     * Reads two strings and then two ints, mirroring writeToParcel; swapping the order on one side
     * only would put values into the wrong fields.
     */
    private ProductVideo(final Parcel in) {
        this.mVideoUrl = in.readString();
        this.mThumbnailUrl = in.readString();
        this.mThumbnailWidth = in.readInt();
        this.mThumbnailHeight = in.readInt();
    }

    /**
     * Constructor to create an instance of ProductVideo.
     *
     * @param videoClip The {@link VideoClip} data object used to create mVideoUrl and
     *                  mThumbnailUrl.
     */
    public ProductVideo(final VideoClip videoClip) {
        if (videoClip == null) {
            throw new IllegalArgumentException("VideoClip cannot be null");
        }

        // Each slate field is copied only when present, so a missing one leaves a null URL or a
        // size of 0; unboxing a null width or height would throw.
        if (videoClip.getSlateImageUrl() != null) {
               this.mThumbnailUrl = videoClip.getSlateImageUrl();
        }

        if (videoClip.getSlateImageWidth() != null) {
               this.mThumbnailWidth = videoClip.getSlateImageWidth();
        }

        if (videoClip.getSlateImageHeight() != null) {
               this.mThumbnailHeight = videoClip.getSlateImageHeight();
        }

        if (videoClip.getVideoFiles() != null) {
            VideoFile selectedVideoFile = null;

            // for loop to select for highest video bitrate
            for (VideoFile videoFile : videoClip.getVideoFiles()) {
                // The strict greater-than keeps the first file on ties: bit rates 500, 1200, 1200
                // select the second file.
                if (selectedVideoFile == null ||
                        videoFile.getBitRate() > selectedVideoFile.getBitRate()) {
                    selectedVideoFile = videoFile;
                }
            }

            // An empty file list leaves the selection null and the video URL unset.
            if (selectedVideoFile != null) {
                mVideoUrl = selectedVideoFile.getMediaUrl();
            }
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final String getUrl() {
        return mVideoUrl;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final String getPreviewUrl() {
        return mThumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mVideoUrl);
        dest.writeString(mThumbnailUrl);
        dest.writeInt(mThumbnailWidth);
        dest.writeInt(mThumbnailHeight);
    }
}
