/*
 * Holds one customer review in the shape the review screens use, built from either of two service
 * models or rebuilt from a Parcel. The older JSON model gives a rating on double the scale, which
 * is halved, plus a year-month-day date; the TVSS model gives the rating, date and media directly.
 * writeToParcel and the Parcel constructor must keep the same field order, and getDateAndAuthor
 * formats the stored fields for display.
 */
package com.amazon.shoptv.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.shoptv.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

/**
 * A customer review. It is Parcelable so a review can be handed to the expanded review screen.
 */
public final class CustomerReview implements Parcelable {

    /**
     * Used by Android to rebuild reviews from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<CustomerReview> CREATOR = new Parcelable.Creator<CustomerReview>() {
        @Override
        public CustomerReview createFromParcel(final Parcel in) {
            return new CustomerReview(in);
        }

        @Override
        public CustomerReview[] newArray(final int size) {
            return new CustomerReview[size];
        }
    };


    @Getter
    public final float mOverallRating;
    @Getter
    public final String mTitle;
    public final String mAuthorName;
    @Getter
    public final Date mSubmissionDate;
    @Getter
    public final String mDetailedReviewText;
    @Getter
    public final Boolean mIsVine;
    /**
     * May be null; getDateAndAuthor treats null as not verified.
     */
    public final Boolean mIsVerifiedPurchase;

    /**
     * Review media and the origin note; null for reviews that carry none.
     */
    @Getter
    private List<String> mVideoUrls;

    @Getter
    private List<CustomerReviewImage> mImageUrls;

    @Getter
    private String mOriginDescription;

    public CustomerReview(com.amazon.mshop.json.model.CustomerReview providedReview) {
        // Halves the source rating, so 9 becomes 4.5, to match the 0 to 5 scale of the TVSS
        // constructor.
        mOverallRating = providedReview.getOverallRating() / 2.0f;
        mTitle = providedReview.getTitle();
        mAuthorName = providedReview.getAuthorName();
        com.amazon.mshop.json.model.Date submissionDate = providedReview.getSubmissionDate();
        
        if(submissionDate == null){
        	mSubmissionDate = null;
        } else {
            // Only year, month and day are set, so the time of day keeps the clock's value at the
            // moment this runs.
            Calendar submissionCalDate = Calendar.getInstance();
            submissionCalDate.set(submissionDate.getYear(),submissionDate.getMonth(),submissionDate.getDay());
            mSubmissionDate = submissionCalDate.getTime();
        }
        mDetailedReviewText = providedReview.getText();
        mIsVine = providedReview.getIsVine();
        mIsVerifiedPurchase = providedReview.getIsVerifiedPurchase();
    }

    /**
     * A review from TVSS. Its rating is on the 0 to 5 scale already.
     */
    public CustomerReview(final com.amazon.shoptv.tvshoppingservice.model.product.CustomerReview providedReview) {
        // A missing rating becomes 0 rather than failing on unboxing.
        mOverallRating = providedReview.getOverallRating() == null ? 0 : providedReview.getOverallRating().floatValue();
        mTitle = providedReview.getTitle();
        mAuthorName = providedReview.getAuthorName();
        mSubmissionDate = providedReview.getSubmissionDate();
        mDetailedReviewText = providedReview.getText();
        mIsVine = providedReview.getIsVine();
        mIsVerifiedPurchase = providedReview.getIsVerifiedPurchase();
        mVideoUrls = providedReview.getVideoUrls();
        // Each service image is copied into a CustomerReviewImage with its small, medium and large
        // URLs; a null source list leaves mImageUrls null.
        if (providedReview.getImageUrls() != null) {
            mImageUrls = new ArrayList<>();
            for (final com.amazon.shoptv.tvshoppingservice.model.product.CustomerReviewImage image
                    : providedReview.getImageUrls()) {
                mImageUrls.add(new CustomerReviewImage(image.getSmallImageURL(), image.getMediumImageURL(),
                        image.getLargeImageURL()));
            }
        }
        mOriginDescription = providedReview.getOriginDescription();
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    private CustomerReview(final Parcel in) {
        mOverallRating = in.readFloat();
        mTitle = in.readString();
        mAuthorName = in.readString();
        // Any negative time reads back as a null date.
        final long submissionTime = in.readLong();
        mSubmissionDate = submissionTime < 0 ? null : new Date(submissionTime);
        mDetailedReviewText = in.readString();
        // readValue with the Boolean class loader restores null, true or false exactly as
        // writeValue wrote it.
        mIsVine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsVerifiedPurchase = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mVideoUrls = in.createStringArrayList();
        mImageUrls = (List<CustomerReviewImage>) in.readSerializable();
        mOriginDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeFloat(mOverallRating);
        dest.writeString(mTitle);
        dest.writeString(mAuthorName);
        // writeLong cannot carry null, so a missing date is written as -1.
        dest.writeLong(mSubmissionDate == null ? -1 : mSubmissionDate.getTime());
        dest.writeString(mDetailedReviewText);
        dest.writeValue(mIsVine);
        dest.writeValue(mIsVerifiedPurchase);
        // A null URL list is written so that createStringArrayList reads it back as null.
        dest.writeStringList(mVideoUrls);
        // The list is copied into an ArrayList so that a Serializable list is written whatever
        // list type is held; the image class must itself be Serializable for this to succeed.
        dest.writeSerializable(mImageUrls == null ? null : new ArrayList<>(mImageUrls));
        dest.writeString(mOriginDescription);
    }

    /**
     * The context is not used; the raw author name is returned, possibly null.
     */
    public String getAuthor(final Context context) {
        return mAuthorName;
    }

    /**
     * "By author on date", marked as a verified purchase when it is one. Needs a submission date.
     */
    public String getDateAndAuthor(final Context context) {
        final int resId = mIsVerifiedPurchase != null && mIsVerifiedPurchase
                ? R.string.detail_review_verified_date_and_author_format
                : R.string.detail_review_date_and_author_format;
        // The date uses the device's default locale in medium style, and the author and the date
        // fill the chosen format string's two arguments.
        final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        return context.getString(resId, mAuthorName, dateFormat.format(mSubmissionDate));
    }
}
