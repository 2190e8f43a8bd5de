/*
 * Serializable holder of three image URLs set by the all-arguments constructor; only small and
 * medium have getters.
 */
package com.amazon.shoptv.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * model class for CustomerReviewImage
 */
@AllArgsConstructor
public class CustomerReviewImage implements Serializable {

    @Getter
    private String smallImageURL;

    @Getter
    private String mediumImageURL;

    private String largeImageURL;

}
