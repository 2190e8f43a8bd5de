/*
 * Full product result returned as a TVSSResponse, put together through Lombok's builder and read
 * through getters. It gathers identity, pricing, shipping, badges, ratings, availability, offer
 * and variation ids, media, merchant, warnings, deal state, and detail and description maps.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealStatus;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ProductResponse implements TVSSResponse {
    private String asin;
    private String title;
    private String byLine;
    private String price;
    private String listPrice;
    private PricePerUnit pricePerUnit;
    private String variationPriceRange;
    private ShippingDetails shippingDetails;
    private Badge badge;
    private BestSellerBadge bestSellerBadge;
    /**
     * Any field the builder leaves unset keeps its default: 0 for these ints, false for
     * primeExclusive, and null for objects.
     */
    private int customerReviewsCount;
    private int averageOverallRating;
    private ProductAvailabilityDetails productAvailabilityDetails;
    private String offerId;
    private String productGroupId;
    private String variationParentAsin;
    private boolean primeExclusive;
    private List<String> productImageUrls;
    private List<ProductVideo> productVideos;
    private List<VariationLabel> variationLabels;
    private MerchantInfo merchantInfo;
    private List<Warning> legalWarnings;
    private DealStatus dealStatus;
    private DealDetails dealDetails;
    /**
     * These two maps have no access modifier, so they are package-private, unlike the other
     * fields; Lombok still generates getters for them.
     */
    Map<String, String> details;
    Map<String, List<String>> description;
    private List<Warning> productWarnings;
    private String mediaRating;
}
