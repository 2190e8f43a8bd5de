/*
 * Review record built through Lombok's builder. FieldDefaults makes every field private, and only
 * getters are generated, so values set at build time cannot be changed through this class.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Builder
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class CustomerReview {

    Double overallRating;
    String title;
    String authorName;
    Date submissionDate;
    String text;
    List<String> videoUrls;
    /**
     * Holds image objects that each carry small, medium and large URLs, not plain strings.
     */
    List<CustomerReviewImage> imageUrls;
    Boolean isVine;
    Boolean isVerifiedPurchase;
    String originDescription;
}
