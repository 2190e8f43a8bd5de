package com.amazon.shoptv.model;

import android.content.Context;

import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.BasicProductInfo;
import com.amazon.mshop.json.model.ExtraProductInfo;
import com.amazon.mshop.json.model.MultiImage;
import com.amazon.mshop.json.model.SearchResult;
import com.amazon.mshop.json.model.VideoClip;
import com.amazon.mshop.json.services.ProductResponse;
import com.amazon.searchapp.retailsearch.model.AirstreamProduct;
import com.amazon.searchapp.retailsearch.model.Prices;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.tvshoppingservice.model.product.Warning;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.ProductUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Product view built from a full product response, from a search result (partial), or from a
 * retail-search product (partial). Fields that a source does not supply are null, or empty lists.
 */
public class Product implements TVCarouselItem {

    private final Date mCreated;

    private final boolean mPartialProduct;

    /** Amazon Standard Identification Number */
    private final String mAsin;

    private final String mVariationParentAsin;

    private final String mProductGLId;

    private final String mTitle;

    private final String mByLine;

    private final int mAverageRating;

    private final int mCustomerReviewsCount;

    private final String mVariationPriceRange;

    /** Use {@link #getPriceLine()} to get the price that should be shown on price line */
    private final String mListPrice;

    private final boolean mIsApparel;

    private final boolean mIsImageCroppable;

    private final List<VariationChildProduct> mVariationChildren;

    private final Map<String, List<Integer>> mDimensionsByAsin;

    private final List<Variation> mVariations;

    private final boolean mHasVariations;

    private final Offer mOffer;

    /** Don't use this directly. Use {@link #getPriceLine()} instead */
    private final String mPriceLine;

    private final String mRealPrice;

    private final DigitalType mDigitalType;

    private final Badge mBadge;

    private final boolean mIsPrime;

    private final List<Product> mSimilarItems;

    private final AirstreamProduct mAirstreamMetadata;

    private final ProductImage mHeroImage;

    private final ProductLegalInfo mLegalInfo;

    private final List<ProductMediaItem> mMediaItems;

    private final ProductVideo mHeroVideo;

    private final String mMediaVariationParentAsin;

    private final String mMediaRating;

    @Getter
    private ProductDescription mDescription;

    /**
     * The four below are set only for products from TVSS; null for the other sources.
     */
    @Getter
    private List<LegalWarning> mLegalWarnings;

    @Getter
    private List<ProductWarning> mProductWarnings;

    @Getter
    private ProductAvailabilityCondition mProductAvailabilityCondition;

    @Getter
    private Deal mDeal;

    /**
     * Whether the mini detail page shows its QR code; carried with the product to the page.
     */
    @Setter
    private boolean mEnableQRCode;

    /**
     * Returns the ASIN of the variation parent.
     */
    public final String getVariationParentAsin() {
        return mVariationParentAsin;
    }

    /**
     * Returns product group id -- the main product categorization.
     */
    public final String getProductGLId() {
        return mProductGLId;
    }

    /**
     * Returns true if the product doesn't have all the product details, such as products
     * built from search results.
     */
    public final boolean isPartialProduct() {
        return mPartialProduct;
    }

    /**
     * Returns the variation price range of product, or null.
     */
    public final String getVariationPriceRange() {
        return mVariationPriceRange;
    }

    /**
     * Returns the offer associated with this product.
     */
    public final Offer getOffer() {
        return mOffer;
    }

    /**
     * Returns the variation family children products of this product.
     * @return list of variation children products or null if not a variation family
     */
    public final List<VariationChildProduct> getVariationChildren() {
        return mVariationChildren;
    }

    /**
     * Returns the variation dimensions, values and default dimension value selections for this product.
     * @return list of variation dimension and values or null if not a variation family
     */
    public final List<Variation> getVariations() {
        return mVariations;
    }

    /**
     * Returns the hero image of product
     * @return hero image of product, or null
     */
    public final ProductImage getHeroImage() {
        return mHeroImage;
    }

    /**
     * Returns the full hero image url of product, formatted for prime or non-prime products
     * @param context context used to format the url
     * @return full image url, formatted, or null
     */
    @Override
    public final String getCarouselImageUrl(final Context context) {
        // Prime products get the prime square format. Without a hero image URL the result is null.
        String imageUrl = (mHeroImage != null) ? mHeroImage.getUrl() : null;

        if (imageUrl != null) {
            ImageUrlFormat format;

            if (mIsPrime) {
                format = ImageUrlFormat.SQUARE_IMAGE_PRIME;
            } else {
                format = ImageUrlFormat.SQUARE_IMAGE;
            }

            imageUrl = format.process(context, imageUrl);
        }

        return imageUrl;
    }

    /**
     * Returns the Amazon Standard Identification Number of product
     */
    @Override
    public final String getAsin() {
        return mAsin;
    }

    /**
     * Returns the item list price of product
     */
    public final String getListPrice() {
        return mListPrice;
    }

    /**
     * Returns real price of a product.
     */
    public final String getRealPrice() {
        return mRealPrice;
    }

    /**
     * Returns digital type of product
     * @return e.g. MP3 Music, or null
     */
    public final DigitalType getDigitalType() {
        return mDigitalType;
    }

    /**
     * Returns the rich full text description of product, or null
     */
    public final ProductDescription getProductDescription() {
        return mDescription;
    }

    public final ProductLegalInfo getProductLegalInfo() {
        return mLegalInfo;
    }

    /**
     * Returns the price to be shown on the price line.
     */
    public final String getPriceLine() {
        return mPriceLine;
    }

    /**
     * Returns a display title of product. Never null.
     */
    public final String getTitle() {
        return mTitle != null ? mTitle : "";
    }

    /**
     * Returns the by line of product. Never null.
     */
    public final String getByLine() {
        return mByLine != null ? mByLine : "";
    }

    /**
     * Returns the number of customer reviews.
     */
    public final int getCustomerReviewsCount() {
        return mCustomerReviewsCount;
    }

    /**
     * Returns the average overall rating of a product, or 0 when it is not available.
     */
    public final int getAverageRating() {
        return mAverageRating;
    }

    /**
     * Returns List of product views representing similar items.
     * Never null.
     */
    public final List<Product> getSimilarItems() {
        return mSimilarItems;
    }

    /**
     * Returns false for add-on and Prime Pantry items.
     */
    public final boolean canBuyNow() {
        // With no badge, or a badge without a type, the product can be bought now.
        if (mBadge == null || mBadge.mBadgeType == null) {
            return true;
        }

        // Exact, case-sensitive match on the badge type strings.
        if (mBadge.mBadgeType.equals("ADD_ON") || mBadge.mBadgeType.equals("PRIME_PANTRY")) {
            return false;
        }

        return true;
    }

    /**
     * Returns null if no badges
     */
    public final Badge getBadge() {
        return mBadge;
    }

    /**
     * Returns the main hero video of product
     * @return main hero video of product, or null
     */
    public final ProductVideo getHeroVideo() {
        return mHeroVideo;
    }

    /**
     * Returns the list of media items of product, or null
     */
    public final List<ProductMediaItem> getMediaItems() {
        return mMediaItems;
    }

    /**
     * Check whether any variation has no selected dimension value
     * @return true if a variation of the product has no selected value
     */
    public final boolean hasUnselectedVariationOptions() {
        // mVariations is only iterated when mHasVariations is true, because it may be null.
        if (mHasVariations) {
            for (Variation variation : mVariations) {
                if (variation.mSelectedDimensionValue == null) return true;
            }
        }

        return false;
    }

    /**
     * Returns true if the product has variations
     */
    public final boolean hasVariations() {
        return mHasVariations;
    }

    /**
     * Returns true is the product is an apparel by looking at the product group
     */
    public final boolean isApparel() {
        return mIsApparel;
    }

    /**
     * Returns the product to be displayed with Airstream
     */

    public final AirstreamProduct getAirstreamMetadata() {
        return mAirstreamMetadata;
    }

    /**
     * Returns the parent ASIN for media variations
     */
    public final String getMediaVariationParentAsin() {
        return mMediaVariationParentAsin;
    }

    /**
     * Get the product media rating
     * @return String containing the rating i.e G
     */
    public final String getMediaRating() {
        return mMediaRating;
    }

    /**
     * Check whether cropping is allowed for a product
     * @return Bool containing the result
     */
    public final boolean isImageCroppable() {
        return mIsImageCroppable;
    }

    /**
     * Product information with the variation family
     * @return Map containing the dimension values grouped by ASIN
     */
    public final Map<String, List<Integer>> getDimensionsByAsin() {
        return mDimensionsByAsin;
    }

    public Product(final ProductResponse productResponse) {
        // Full product. The response must be non-null, and so must its basic product.
        this(productResponse, null, null, false);
    }

    public Product(final SearchResult searchResult) {
        // Partial product. No response is passed, so variations, description, legal info and media
        // are left out.
        this(null, searchResult.getBasicProduct(), searchResult.getBasicOffer(), true);
    }

    protected Product(final ProductResponse productResponse, BasicProductInfo basicProduct, BasicOfferListing basicOffer, boolean isPartial) {
        // If this is not a partial product,
        // get the parameters directly from the server data.
        if (!isPartial) {
            // Only full products need the response. Partial ones get their basic data from the
            // arguments.
            if (productResponse == null) {
                throw new IllegalArgumentException("Response cannot be null");
            }
            basicProduct = productResponse.getBasicProduct();
            basicOffer = productResponse.getBasicOffer();
        }

        // Required in both the full and the partial case.
        if (basicProduct == null) {
            throw new IllegalArgumentException("At least BasicProduct must be present");
        }

        mPartialProduct = isPartial;
        mCreated = new Date();

        mAsin = basicProduct.getAsin();
        mVariationParentAsin = basicProduct.getVariationParentAsin();
        mProductGLId = basicProduct.getProductGroupId();
        mTitle = basicProduct.getTitle();
        mByLine = basicProduct.getByLine();

        mAverageRating = basicProduct.getAverageOverallRating();
        mCustomerReviewsCount = basicProduct.getCustomerReviewsCount();
        mVariationPriceRange = basicProduct.getVariationPriceRange();
        mListPrice = basicProduct.getListPrice();
        mIsApparel = ProductSoftlineDefinitions.isApparel(basicProduct.getProductGroupId());
        mIsImageCroppable = ProductImageDefinitions.isCroppable(basicProduct.getProductGroupId());
        // Variation data is built only for full products. Partial products keep every variation
        // field null.
        final List<Variation> variations = isPartial ? null :
                ProductBuilderUtil.buildVariations(productResponse.getVariationDimensions(), mAsin);

        mVariationChildren = isPartial ?
                null : ProductBuilderUtil.buildVariationChildProducts(productResponse.getVariationChildren(), variations, mVariationPriceRange);

        mDimensionsByAsin = isPartial ? null : ProductBuilderUtil.buildDimensionsByAsin(productResponse.getDimensionsByAsin());

        // Default selections need the children and the dimensions-by-ASIN map. Both must be
        // assigned above this line.
        mVariations = isPartial ?
                null : ProductBuilderUtil.buildVariationsWithDefaultSelections(mAsin, mVariationChildren, variations, mDimensionsByAsin);

        // Counts as having variations only when the list is non-null and non-empty.
        mHasVariations = (mVariations != null && mVariations.size() > 0);

        if (mHasVariations) {
            // With variations, the offer comes from the children for this ASIN instead of from the
            // basic offer. Code below still allows for a null offer.
            mOffer = ProductBuilderUtil.buildOfferForVariation(mAsin, mVariationChildren);
        } else {
            mOffer = new Offer(basicOffer, mAsin);
        }

        // Fallback price when there is no list price. The used-and-new summary wins over the new
        // summary when present.
        String listPrice = mListPrice;
        if (listPrice == null) {
            listPrice = ProductBuilderUtil.getPrice(basicProduct.getNewSummary());
            if (basicProduct.getUsedAndNewSummary() != null) {
                listPrice = ProductBuilderUtil.getPrice(basicProduct.getUsedAndNewSummary());
            }
        }
        // Whenever an offer exists its price is used, even a null one. Without variations the
        // offer is never null, so listPrice applies only when the variation offer is null.
        mPriceLine = mOffer != null ? mOffer.mPrice : listPrice;
        mRealPrice = ProductBuilderUtil.buildRealPriceFromBasicOffer(
                mOffer, mVariationPriceRange, hasUnselectedVariationOptions());
        mDigitalType = DigitalType.get(basicProduct.getProductGroupId());

        // The badge, and through it the prime flag, comes only from the offer. No offer means no
        // badge and not prime.
        mBadge = mOffer != null ? mOffer.mBadge : null;
        mIsPrime = mBadge != null ? mBadge.isPrime() : false;

        mSimilarItems = new ArrayList();
        mAirstreamMetadata = null;

        // A partial product's hero image comes from the basic image URL. Media items are an empty
        // list here, not null.
        if (isPartial) {
            mHeroImage = new ProductImage(basicProduct.getImageUrl());
            mDescription = null;
            mLegalInfo = null;
            mMediaItems = new ArrayList();
            mHeroVideo = null;
            mMediaVariationParentAsin = null;
            mMediaRating = null;
        } else {
            // extraProduct may be null. Description and legal info are still built with it, and
            // the media rating stays null.
            final ExtraProductInfo extraProduct = productResponse.getExtraProduct();
            mDescription = new ProductDescription(extraProduct);
            mLegalInfo = new ProductLegalInfo(mAsin, extraProduct);
            mMediaRating = extraProduct != null ? extraProduct.getMediaRating() : null;
            mMediaVariationParentAsin = productResponse.getTitleAuthorityParent();

            final List<MultiImage> multiImages = productResponse.getImageInfo();
            if (multiImages != null && multiImages.size() > 0) {
                final List<ProductImage> merchImages = ProductBuilderUtil.buildProductImageList(multiImages);
                // The first image is the hero. Media items are built from the whole list, hero
                // included.
                mHeroImage = merchImages.get(0);
                mMediaItems = ProductBuilderUtil.buildProductMediaItems(merchImages, extraProduct);
                ProductVideo video = null;
                if (extraProduct != null && extraProduct.getVideoClips() != null) {
                    // Only the first video clip is used.
                    for (VideoClip videoClip : extraProduct.getVideoClips()) {
                        video = new ProductVideo(videoClip);
                        break;
                    }
                }
                mHeroVideo = video;
            } else {
                // With no images the hero image, media items and hero video are all null. Partial
                // products get an empty media list instead.
                mHeroImage = null;
                mMediaItems = null;
                mHeroVideo = null;
            }
        }
    }

    public Product(final com.amazon.searchapp.retailsearch.model.Product product) {
        // Retail-search product. It is always partial and never has variations.
        mOffer = new Offer(product);
        mCreated = new Date();
        mPartialProduct = true;

        mAsin = product.getAsin();
        // The variation parent ASIN is set to the product's own ASIN.
        mVariationParentAsin = product.getAsin();
        mProductGLId = null;
        mTitle = product.getTitle();
        // The by-line falls back to the brand name, then to "", so it is never null here.
        if (product.getByLine() != null) {
            mByLine = product.getByLine();
        } else {
            if (product.getBrandName() != null) {
                mByLine = product.getBrandName();
            } else {
                mByLine = "";
            }
        }
        mHeroImage = product.getImage() == null ? null : new ProductImage(product.getImage().getUrl());
        String[] listPriceAndRealPrice = ProductBuilderUtil.buildListPriceAndRealPriceFromProduct(product);
        mListPrice = listPriceAndRealPrice[0];
        mRealPrice = listPriceAndRealPrice[1];

        String priceLine = mRealPrice != null ? mRealPrice : mListPrice;
        // Without a real price, the used-and-new offer price is preferred over the new offer
        // price. Otherwise the earlier value stands.
        if (mRealPrice == null) {
            Prices prices = product.getPrices();
            if (prices != null) {
                if (prices.getUsedAndNewOffers() != null) {
                    priceLine = prices.getUsedAndNewOffers().getPrice();
                } else if (prices.getNewOffers() != null) {
                    priceLine = prices.getNewOffers().getPrice();
                }
            }
        }
        mPriceLine = priceLine;

        mVariationPriceRange = null;
        if (product.getRatings() != null) {
            mCustomerReviewsCount = product.getRatings().getCount();
            // The rating is doubled and rounded to an int: 4.3 becomes 8.6 and then 9, and 3.5
            // becomes 7. Without ratings both values are 0.
            mAverageRating = (int) Math.round(product.getRatings().getRating() * 2);
        } else {
            mCustomerReviewsCount = 0;
            mAverageRating = 0;
        }
        mSimilarItems = new ArrayList();
        // The badge comes from shipping info, not from the offer as in the other constructors.
        mBadge = ProductBuilderUtil.buildBadgeFromShipping(product.getShipping());
        mIsPrime = mBadge != null ? mBadge.isPrime() : false;
        mDigitalType = null;
        mDescription = null;
        mLegalInfo = null;
        mHeroVideo = null;
        mMediaItems = new ArrayList();
        mVariations = null;
        mVariationChildren = null;
        mHasVariations = false;
        mIsApparel = false;
        mIsImageCroppable = false;
        // Only this constructor sets Airstream metadata. The others leave it null.
        mAirstreamMetadata = product.getAirstream();
        mMediaVariationParentAsin = null;
        mMediaRating = null;
        mDimensionsByAsin = null;
    }

    /**
     * Full product from a TVSS product response. Variations are fetched separately, so the
     * variation lists start empty. customerInfo decides the deal's start time.
     */
    public Product(final com.amazon.shoptv.tvshoppingservice.model.product.ProductResponse productResponse,
                   final CustomerInfo customerInfo) {
        mCreated = new Date();
        mPartialProduct = false;

        mAsin = productResponse.getAsin();
        mVariationParentAsin = productResponse.getVariationParentAsin();
        mProductGLId = productResponse.getProductGroupId();
        mTitle = productResponse.getTitle();
        mByLine = productResponse.getByLine();
        mAverageRating = productResponse.getAverageOverallRating();
        mCustomerReviewsCount = productResponse.getCustomerReviewsCount();
        mVariationPriceRange = productResponse.getVariationPriceRange();
        mListPrice = productResponse.getListPrice();
        mIsApparel = ProductSoftlineDefinitions.isApparel(mProductGLId);
        mIsImageCroppable = ProductImageDefinitions.isCroppable(mProductGLId);

        mVariationChildren = new ArrayList<>();
        mDimensionsByAsin = null;
        mVariations = new ArrayList<>();
        mHasVariations = productResponse.getVariationLabels() != null && !productResponse.getVariationLabels().isEmpty();

        mOffer = new Offer(productResponse);
        mRealPrice = productResponse.getPrice();
        mPriceLine = mRealPrice != null ? mRealPrice : mListPrice;
        mDigitalType = DigitalType.get(mProductGLId);
        mBadge = mOffer.mBadge;
        mIsPrime = mBadge != null && mBadge.isPrime();

        mSimilarItems = new ArrayList();
        mAirstreamMetadata = null;

        final List<ProductMediaItem> mediaItems = new ArrayList<>();
        if (productResponse.getProductImageUrls() != null) {
            for (final String imageUrl : productResponse.getProductImageUrls()) {
                mediaItems.add(new ProductImage(imageUrl));
            }
        }
        mMediaItems = mediaItems;
        mHeroImage = mediaItems.isEmpty() ? null : (ProductImage) mediaItems.get(0);
        mHeroVideo = null;

        mDescription = new ProductDescription(productResponse.getDescription(), productResponse.getDetails());
        mLegalInfo = null;
        mMediaVariationParentAsin = null;
        mMediaRating = productResponse.getMediaRating();

        mLegalWarnings = new ArrayList<>();
        if (productResponse.getLegalWarnings() != null) {
            for (final Warning warning : productResponse.getLegalWarnings()) {
                mLegalWarnings.add(new LegalWarning(warning));
            }
        }
        mProductWarnings = new ArrayList<>();
        if (productResponse.getProductWarnings() != null) {
            for (final Warning warning : productResponse.getProductWarnings()) {
                mProductWarnings.add(new ProductWarning(warning));
            }
        }
        mProductAvailabilityCondition = productResponse.getProductAvailabilityDetails() == null
                || productResponse.getProductAvailabilityDetails().getAvailabilityCondition() == null ? null
                : ProductAvailabilityCondition.getValue(
                        productResponse.getProductAvailabilityDetails().getAvailabilityCondition().name());
        mDeal = ProductUtils.convertToViewModelDealInfoFromTVSSDeal(productResponse.getDealDetails(),
                productResponse.getDealStatus(), customerInfo);
    }
}
