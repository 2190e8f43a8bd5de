package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

/**
 * Each size is a separate field; any of them may be null.
 */
@Getter
public class CustomerReviewImage {
    private String smallImageURL;
    private String mediumImageURL;
    private String largeImageURL;
}
