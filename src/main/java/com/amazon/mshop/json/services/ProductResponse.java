/*
 * Aggregates everything returned about one product: basic and extra product info, basic and extra
 * offer listings, savings, images, sharing links, variation dimensions and children, visual
 * buckets, per-ASIN dimensions and prime one-click status. Each field is an independent holder
 * with a getter and setter and no logic, and all are reference types, so any of them is null until
 * set. Some accessors are package-private, which limits reading or writing those fields to code in
 * com.amazon.mshop.json.services.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.BasicProductInfo;
import com.amazon.mshop.json.model.Dimension;
import com.amazon.mshop.json.model.DimensionsByAsin;
import com.amazon.mshop.json.model.ExtraOfferListing;
import com.amazon.mshop.json.model.ExtraProductInfo;
import com.amazon.mshop.json.model.MultiImage;
import com.amazon.mshop.json.model.PrimeOneClickStatus;
import com.amazon.mshop.json.model.Savings;
import com.amazon.mshop.json.model.VariationProductInfo;
import com.amazon.mshop.json.model.VisualBucket;
import com.amazon.mshop.json.model.WebLink;

import java.util.List;

public class ProductResponse implements ServiceResponse {
    private BasicOfferListing basicOffer;
    private BasicProductInfo basicProduct;
    /**
     * A list of DimensionsByAsin entries, kept separate from the variationDimensions list below.
     */
    private List<DimensionsByAsin> dimensionsByAsin;
    private ExtraOfferListing extraOffer;
    private ExtraProductInfo extraProduct;
    private List<MultiImage> imageInfo;
    private PrimeOneClickStatus primeOneClickStatus;
    private Savings savings;
    private List<WebLink> sharingLinks;
    /**
     * A single string, unlike the other fields, which are model objects or lists.
     */
    private String titleAuthorityParent;
    /**
     * Same element type and property name as in GetVariationsResponse, so variation children read
     * the same way from either response.
     */
    private List<VariationProductInfo> variationChildren;
    private List<Dimension> variationDimensions;
    private List<VisualBucket> visualBuckets;

    public PrimeOneClickStatus getPrimeOneClickStatus() {
        return this.primeOneClickStatus;
    }

    public void setPrimeOneClickStatus(PrimeOneClickStatus primeOneClickStatus) {
        this.primeOneClickStatus = primeOneClickStatus;
    }

    public BasicProductInfo getBasicProduct() {
        return this.basicProduct;
    }

    public void setBasicProduct(BasicProductInfo basicProduct) {
        this.basicProduct = basicProduct;
    }

    public Savings getSavings() {
        return this.savings;
    }

    /**
     * Package-private setter: code outside this package cannot set savings, though the getter is
     * public.
     */
    void setSavings(Savings savings) {
        this.savings = savings;
    }

    public BasicOfferListing getBasicOffer() {
        return this.basicOffer;
    }

    public void setBasicOffer(BasicOfferListing basicOffer) {
        this.basicOffer = basicOffer;
    }

    public ExtraProductInfo getExtraProduct() {
        return this.extraProduct;
    }

    /**
     * Package-private, like setExtraOffer below, so extra product and offer data can be read from
     * anywhere but set only from this package.
     */
    void setExtraProduct(ExtraProductInfo extraProduct) {
        this.extraProduct = extraProduct;
    }

    public ExtraOfferListing getExtraOffer() {
        return this.extraOffer;
    }

    void setExtraOffer(ExtraOfferListing extraOffer) {
        this.extraOffer = extraOffer;
    }

    public List<MultiImage> getImageInfo() {
        return this.imageInfo;
    }

    public void setImageInfo(List<MultiImage> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * Both sharingLinks accessors are package-private, so this list can be read or set only from
     * within this package.
     */
    List<WebLink> getSharingLinks() {
        return this.sharingLinks;
    }

    void setSharingLinks(List<WebLink> sharingLinks) {
        this.sharingLinks = sharingLinks;
    }

    public List<Dimension> getVariationDimensions() {
        return this.variationDimensions;
    }

    public void setVariationDimensions(List<Dimension> variationDimensions) {
        this.variationDimensions = variationDimensions;
    }

    public List<VariationProductInfo> getVariationChildren() {
        return this.variationChildren;
    }

    public void setVariationChildren(List<VariationProductInfo> variationChildren) {
        this.variationChildren = variationChildren;
    }

    /**
     * Visual buckets also have package-private getter and setter, so the list is hidden from
     * callers outside this package.
     */
    List<VisualBucket> getVisualBuckets() {
        return this.visualBuckets;
    }

    void setVisualBuckets(List<VisualBucket> visualBuckets) {
        this.visualBuckets = visualBuckets;
    }

    public String getTitleAuthorityParent() {
        return this.titleAuthorityParent;
    }

    public void setTitleAuthorityParent(String titleAuthorityParent) {
        this.titleAuthorityParent = titleAuthorityParent;
    }

    public List<DimensionsByAsin> getDimensionsByAsin() {
        return this.dimensionsByAsin;
    }

    public void setDimensionsByAsin(List<DimensionsByAsin> dimensionsByAsin) {
        this.dimensionsByAsin = dimensionsByAsin;
    }
}
