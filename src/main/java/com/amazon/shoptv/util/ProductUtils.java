package com.amazon.shoptv.util;

import android.content.Context;

import com.amazon.shoptv.model.Deal;
import com.amazon.shoptv.model.DealStatusInfo;
import com.amazon.shoptv.model.MiniProduct;
import com.amazon.shoptv.model.SimilarItems;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealAccessType;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealState;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealStatus;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealType;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicOffer;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProduct;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductVideo;
import com.amazon.shoptv.tvshoppingservice.model.product.SimilarItemsResponse;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A Class to provide helper utility functions product & deal Info
 */
public class ProductUtils {
    /**
     * Deals with any of these access types are never accessible, whatever the customer's Prime
     * eligibility.
     */
    private static final List<DealAccessType> BLOCKED_DEAL_ACCESS_TYPES =
            Arrays.asList(DealAccessType.APP_EARLY_ACCESS, DealAccessType.APP_ONLY_LD);
    /**
     * Deals with any of these access types are accessible only when the customer is eligible for
     * Prime exclusive deals.
     */
    private static final List<DealAccessType> PRIME_ONLY_DEAL_ACCESS_TYPES =
            Arrays.asList(DealAccessType.PRIME_ONLY_BD, DealAccessType.PRIME_ONLY_LD, DealAccessType.PRIME_ONLY_DOTD);

    /**
     * Filters and maps {@link BasicProductEntity} objects to {@link MiniProduct} objects.
     *
     * @param basicProductEntities list of {@link BasicProductEntity}s to be converted to {@link MiniProduct}s
     * @param dealDetails map containing asin to {@link DealDetails} mapping
     * @param dealStatus map containing asin to {@link DealStatus} mapping
     * @param customerInfo contains information about customer
     * @return a list of {@link MiniProduct} objects
     */
    public static List<MiniProduct> convertBasicProductEntitiesToMiniProducts(
            final Context context,
            final List<BasicProductEntity> basicProductEntities,
            final Map<String, DealDetails> dealDetails,
            final Map<String, DealStatus> dealStatus,
            final CustomerInfo customerInfo) {
        // Always returns a mutable list, even for null or empty input.
        final List<MiniProduct> miniProducts = new ArrayList<>();

        if (basicProductEntities == null || basicProductEntities.isEmpty()) {
            return miniProducts;
        }

        for (BasicProductEntity basicProductEntity : basicProductEntities) {
            final MiniProduct miniProduct =
                    convertBasicProductEntityToMiniProduct(
                            context, basicProductEntity, dealDetails, dealStatus, customerInfo);

            // Entities without a product or ASIN are dropped, so the result can be shorter than
            // the input.
            if (miniProduct != null) {
                miniProducts.add(miniProduct);
            }
        }
        return miniProducts;
    }

    /**
     * Returns null when the entity has no product or the product has no ASIN; callers filter these
     * out. The attached deal is null unless deal details exist for the ASIN and its status is
     * AVAILABLE.
     */
    private static MiniProduct convertBasicProductEntityToMiniProduct(
            final Context context,
            final BasicProductEntity basicProductEntity,
            final Map<String, DealDetails> dealDetails,
            final Map<String, DealStatus> dealStatus,
            final CustomerInfo customerInfo) {
        final BasicProduct product = basicProductEntity.getBasicProduct();
        if (product == null || product.getAsin() == null) {
            return null;
        }

        DealStatus status = null;
        final String asin = product.getAsin();
        final BasicOffer offer = basicProductEntity.getBasicOffer();
        // A blank image URL stays null instead of being passed to the formatter.
        final String imgUrl =
                org.apache.commons.lang3.StringUtils.isNotBlank(product.getImageUrl())
                        ? ImageUrlFormat.SQUARE_HERO_IMAGE.process(
                                context, product.getImageUrl(), /* isPlaceHolder= */ true)
                        : null;
        final String badgeUrl = getBadgeUrl(offer);
        final String offerPrice = offer != null ? offer.getPrice() : null;
        final DealDetails details;
        // Both deal maps are optional; a null map or an ASIN missing from it simply means no deal.
        if (dealDetails != null) {
            details = dealDetails.get(asin);
        } else {
            details = null;
        }
        if (dealStatus != null) {
            status = dealStatus.get(asin);
        }
        final Deal deal = convertToViewModelDealInfoFromTVSSDeal(details, status, customerInfo);
        return new MiniProduct(
                asin,
                product.getTitle(),
                imgUrl,
                product.getProductImageUrls(),
                constructProductVideos(product.getProductVideos(), asin),
                product.getListPrice(),
                offerPrice,
                product.getVariationPriceRange(),
                badgeUrl,
                product.getCustomerReviewsCount(),
                product.getAverageOverallRating(),
                deal);
    }

    /**
     * Converts {@link DealDetails} & {@link DealStatus} response objects to {@link Deal}
     *
     * @param dealDetails the deals response object containing information about deals on an item
     * @param dealStatus the deal status response object containing deal state and percent claimed
     * @param customerInfo contains information about customer
     * @param fallbackDealPrice the deal price of the item
     * @param fallbackListPrice the list price of the item
     * @return the deal object
     */
    public static Deal convertDealsResponseToDeal(
            final DealDetails dealDetails,
            final DealStatus dealStatus,
            final CustomerInfo customerInfo,
            final String fallbackDealPrice,
            final String fallbackListPrice) {
        // Both responses are required; either one missing yields no deal.
        if (dealDetails == null || dealStatus == null) {
            return null;
        }

        // Unlike convertToViewModelDealInfoFromTVSSDeal, UPCOMING deals are also converted here;
        // every other state yields null.
        if (DealState.AVAILABLE.equals(dealStatus.getDealState())
                || DealState.UPCOMING.equals(dealStatus.getDealState())) {
            final boolean isPrimeEarlyAccessDeal = isPrimeEarlyAccessDeal(dealDetails);
            final boolean isAccessible = isDealAccessible(dealDetails, customerInfo);
            final DealStatusInfo dealStatusInfo = getDealStatusInfo(dealStatus);
            // customerInfo must be non-null here. Customers eligible for Prime early access see
            // the deal from its start time, others from the end of the Prime access window. List
            // and deal prices fall back to the caller's values only when the response leaves them
            // null.
            return new Deal(
                    dealDetails.getDealId(),
                    dealDetails.getDealType(),
                    customerInfo.isCustomerEligibleForPrimeEarlyAccess()
                            ? dealDetails.getStartTime()
                            : dealDetails.getPrimeAccessEndTime(),
                    dealDetails.getEndTime(),
                    dealDetails.getListPrice() == null
                            ? fallbackListPrice : dealDetails.getListPrice(),
                    dealDetails.getDealPrice() == null
                            ? fallbackDealPrice : dealDetails.getDealPrice(),
                    /* dealLoaded= */ true,
                    dealDetails.getPercentOff(),
                    dealDetails.getSavings(),
                    isAccessible,
                    isPrimeEarlyAccessDeal,
                    dealStatusInfo);
        } else {
            return null;
        }
    }

    /**
     * Converts the {@link SimilarItemsResponse} TVSS object to Shoptv {@link SimilarItems} object.
     *
     * @param similarItemsResponse the TVSS object
     * @param customerInfo the customer information
     * @return a {@link SimilarItems} object
     */
    public static SimilarItems convertSimilarItemsResponseToSimilarItems(
            final SimilarItemsResponse similarItemsResponse,
            final Context context,
            final CustomerInfo customerInfo) {
        // Returns null, not an empty SimilarItems, when there is no response or no products.
        if (similarItemsResponse == null || similarItemsResponse.getBasicProductsResponse() == null) {
            return null;
        }

        final List<BasicProductEntity> basicProductEntities =
                similarItemsResponse.getBasicProductsResponse().getProducts();

        if (basicProductEntities == null || basicProductEntities.isEmpty()) {
            return null;
        }

        // The product matching the requested ASIN is split out of the list. If it occurs more than
        // once the last one wins; if it is absent or the requested ASIN is null, the original
        // stays null and every product goes to the list.
        final String originalAsin = similarItemsResponse.getAsinInRequest();
        MiniProduct originalMiniProduct = null;
        List<MiniProduct> miniProductList = new ArrayList<>();
        for (BasicProductEntity basicProductEntity : basicProductEntities) {
            final MiniProduct miniProduct =
                    convertBasicProductEntityToMiniProduct(
                            context,
                            basicProductEntity,
                            similarItemsResponse.getBasicProductsResponse().getDealDetails(),
                            similarItemsResponse.getBasicProductsResponse().getDealStatus(),
                            customerInfo);
            if (miniProduct == null) {
                continue;
            }
            // getAsin() is non-null here because the converter drops products without an ASIN.
            if (miniProduct.getAsin().equals(originalAsin)) {
                originalMiniProduct = miniProduct;
            } else {
                miniProductList.add(miniProduct);
            }
        }
        return new SimilarItems(originalMiniProduct, miniProductList);
    }

    /**
     * Helper to convert list of {@link MiniProduct} to list of {@link MiniProductCarouselItem}.
     * @param miniProducts {@link MiniProduct} list.
     * @param deepLinkFormat format in which deeplink needs to be generated.
     * @return a list of {@link MiniProductCarouselItem}.
     */
    public static List<MiniProductCarouselItem> convertMiniProductsToMiniProductCarouselItems(
            final List<MiniProduct> miniProducts, final String deepLinkFormat) {
        // A null list gives an immutable empty list, while a non-null list always gives a new
        // mutable one.
        if (miniProducts == null) {
            return Collections.emptyList();
        }

        final List<MiniProductCarouselItem> miniProductCarouselItems = new ArrayList<>();

        // Null entries are skipped, so the output can be shorter than the input.
        for (MiniProduct miniProduct : miniProducts) {
            final MiniProductCarouselItem miniProductCarouselItem =
                    convertMiniProductToMiniProductCarouselItem(miniProduct, deepLinkFormat);
            if (miniProductCarouselItem == null) {
                continue;
            }
            miniProductCarouselItems.add(miniProductCarouselItem);
        }

        return miniProductCarouselItems;
    }

    /**
     * Helper to convert {@link MiniProduct} object to {@link MiniProductCarouselItem}.
     * @param miniProduct {@link MiniProduct}
     * @param deepLinkFormat format in which deeplink needs to be generated.
     * @return {@link MiniProductCarouselItem} object and null if miniProduct is null.
     */
    public static MiniProductCarouselItem convertMiniProductToMiniProductCarouselItem(
            final MiniProduct miniProduct, final String deepLinkFormat) {

        if (miniProduct == null) {
            return null;
        }

        return new MiniProductCarouselItem(
                miniProduct.getAsin(),
                miniProduct.getImageUrl(),
                miniProduct.getBadgeUrl(),
                miniProduct.getListPrice(),
                miniProduct.getOfferPrice(),
                miniProduct.getPriceRange(),
                miniProduct.getReviewsCount(),
                miniProduct.getAverageOverallRating(),
                miniProduct.getTitle(),
                deepLinkFormat);
    }

    /**
     * Helper to convert list of {@link MiniProduct} to list of {@link ImageCarouselItem}.
     * @param miniProducts {@link MiniProduct} list.
     * @param context {@link Context}
     * @param imageUrlFormat imageUrlFormat to be used to format image url.
     * @return list of {@link ImageCarouselItem}.
     */
    public static List<ImageCarouselItem> convertMiniProductsToImageCarouselItems(
            final List<MiniProduct> miniProducts,
            final Context context,
            final ImageUrlFormat imageUrlFormat) {
        // A null list gives an immutable empty list; otherwise a new mutable list with null
        // entries skipped.
        if (miniProducts == null) {
            return Collections.emptyList();
        }

        final List<ImageCarouselItem> imageCarouselItems = new ArrayList<>();

        for (MiniProduct miniProduct : miniProducts) {
            final ImageCarouselItem imageCarouselItem =
                    convertMiniProductToImageCarouselItem(miniProduct, context, imageUrlFormat);
            if (imageCarouselItem == null) {
                continue;
            }
            imageCarouselItems.add(imageCarouselItem);
        }
        return imageCarouselItems;
    }

    /**
     * Helper to convert {@link MiniProduct} to {@link ImageCarouselItem}.
     * @param miniProduct {@link MiniProduct}
     * @param context {@link Context}
     * @param imageUrlFormat imageUrlFormat to be used to format image url
     * @return {@link ImageCarouselItem}.
     */
    public static ImageCarouselItem convertMiniProductToImageCarouselItem(
            final MiniProduct miniProduct,
            final Context context,
            final ImageUrlFormat imageUrlFormat) {
        if (miniProduct == null) {
            return null;
        }
        // imageUrlFormat must be non-null whenever miniProduct is non-null.
        final String imgUrl =
                imageUrlFormat.process(context, miniProduct.getImageUrl(), /* isPlaceHolder= */ true);
        return new ImageCarouselItem(imgUrl, miniProduct.getAsin());
    }

    /**
     * Converts {@link BasicProductEntity} to {@link MiniProductCarouselItem}
     * Item from TVSS is NOT filtered via deal type.
     *
     * @param basicProductEntities list of {@link BasicProductEntity}s to be converted to
     *                             {@link MiniProductCarouselItem}s
     * @param dealDetails          map containing asin to {@link DealDetails} mapping
     * @param dealStatus           map containing asin to {@link DealStatus} mapping
     * @param deepLinkFormat       format in which deeplink needs to be generated.
     * @param customerInfo         contains information about customer
     * @return a list of {@link MiniProductCarouselItem} objects
     */
    public static List<MiniProductCarouselItem> convertBasicProductEntitiesToMiniProductCarouselItems(
            final Context context,
            final List<BasicProductEntity> basicProductEntities,
            final Map<String, DealDetails> dealDetails,
            final Map<String, DealStatus> dealStatus,
            final String deepLinkFormat,
            final CustomerInfo customerInfo) {


        final List<MiniProductCarouselItem> miniProductCarouselItems = new ArrayList<>();

        if (basicProductEntities == null || basicProductEntities.isEmpty()) {
            return miniProductCarouselItems;
        }

        for (BasicProductEntity basicProductEntity : basicProductEntities) {
            final MiniProductCarouselItem miniProductCarouselItem =
                    convertBasicProductEntityToMiniProductCarouselItem(
                            context,
                            basicProductEntity,
                            dealDetails,
                            dealStatus,
                            deepLinkFormat,
                            customerInfo);
            if (miniProductCarouselItem != null) {
                miniProductCarouselItems.add(miniProductCarouselItem);
            }
        }

        return miniProductCarouselItems;
    }

    /**
     * Unlike the MiniProduct path, the item is built first and a deal is set only when details
     * exist for the ASIN. setDeal may still receive null when the status is missing or not
     * AVAILABLE.
     */
    private static MiniProductCarouselItem convertBasicProductEntityToMiniProductCarouselItem(
            final Context context,
            final BasicProductEntity basicProductEntity,
            final Map<String, DealDetails> dealDetails,
            final Map<String, DealStatus> dealStatus,
            final String deepLinkFormat,
            final CustomerInfo customerInfo) {
        final BasicProduct product = basicProductEntity.getBasicProduct();
        if (product == null || product.getAsin() == null) {
            return null;
        }

        DealStatus status = null;
        final String asin = product.getAsin();
        final BasicOffer offer = basicProductEntity.getBasicOffer();
        final String imgUrl =
                org.apache.commons.lang3.StringUtils.isNotBlank(product.getImageUrl())
                        ? ImageUrlFormat.SQUARE_HERO_IMAGE.process(
                        context, product.getImageUrl(), /* isPlaceHolder= */ true)
                        : null;
        final String badgeUrl = getBadgeUrl(offer);
        final String offerPrice = offer != null ? offer.getPrice() : null;
        final MiniProductCarouselItem miniProductCarouselItem =  new MiniProductCarouselItem(
                asin,
                imgUrl,
                badgeUrl,
                product.getListPrice(),
                offerPrice,
                product.getVariationPriceRange(),
                product.getCustomerReviewsCount(),
                product.getAverageOverallRating(),
                product.getTitle(),
                deepLinkFormat);

        final DealDetails details;
        if (dealDetails != null) {
            details = dealDetails.get(asin);
        } else {
            details = null;
        }
        if (dealStatus != null) {
            status = dealStatus.get(asin);
        }
        if (details != null) {
            Deal deal = convertToViewModelDealInfoFromTVSSDeal(
                    details, status, customerInfo);
            miniProductCarouselItem.setDeal(deal);
        }

        return miniProductCarouselItem;
    }

    /**
     * Elements must be non-null. The tag goes in the constructor slot the other converters fill
     * with deepLinkFormat. The deal is copied from each MiniProduct and may be null.
     */
    public static List<MiniProductCarouselItem> convertMiniProductsToMiniProductCarouselItem(
            List<MiniProduct> miniProductList, String lightningDealsAnalyticsTagFromResponse) {
        final List<MiniProductCarouselItem> miniProductCarouselItems = new ArrayList<>();
        if (miniProductList != null) {
            for (MiniProduct product : miniProductList) {
                final MiniProductCarouselItem miniProductCarouselItem =
                        new MiniProductCarouselItem(
                                product.getAsin(),
                                product.getImageUrl(),
                                product.getBadgeUrl(),
                                product.getListPrice(),
                                product.getOfferPrice(),
                                product.getPriceRange(),
                                product.getReviewsCount(),
                                product.getAverageOverallRating(),
                                product.getTitle(),
                                lightningDealsAnalyticsTagFromResponse);
                miniProductCarouselItem.setDeal(product.getDeal());
                miniProductCarouselItems.add(miniProductCarouselItem);
            }
        }
        return miniProductCarouselItems;
    }

    /**
     * Checks if a deal is a valid lightning deal
     *
     * @param deal the deal object to check against
     * @return true if the deal is a valid Lightning Deal, otherwise false
     */
    public static boolean isValidLightningDeal(Deal deal) {
        return isValidDeal(deal) && isLightningDeal(deal);
    }

    /**
     * Checks if the deal is valid (not null, not suppressed, accessible, is running)
     *
     * @param deal to be checked
     * @return true if the deal is valid, otherwise false
     */
    public static boolean isValidDeal(Deal deal) {
        // Deals built in this class always carry a DealStatusInfo, because both builders require a
        // non-null DealStatus. The start time is compared with System.currentTimeMillis(), so it
        // must be in epoch milliseconds, and a deal starting exactly now is not yet valid.
        return deal != null
                && !DealState.SUPPRESSED.equals(deal.getDealStatusInfo().getDealState())
                && deal.isAccessible()
                && System.currentTimeMillis() > deal.getStartTime();
    }

    private static DealStatusInfo getDealStatusInfo(final DealStatus dealStatus) {
        if (dealStatus == null) {
            return null;
        }

        return new DealStatusInfo(dealStatus.getDealState(), dealStatus.getPercentClaimed());
    }

    private static String getBadgeUrl(final BasicOffer offer) {
        if (offer == null) {
            return null;
        }
        return offer.getBadge() == null ? null : offer.getBadge().getImageUrl();
    }

    private static boolean isLightningDeal(Deal deal) {
        return deal != null && DealType.LIGHTNING_DEAL.equals(deal.getDealType());
    }

    /**
     * A blocked access type always wins over Prime eligibility. For example, APP_ONLY_LD is
     * inaccessible even to a Prime-exclusive customer, and PRIME_ONLY_LD is inaccessible to a
     * customer without Prime exclusive eligibility. customerInfo is read before the deal type is
     * checked, so it must be non-null.
     */
    private static boolean isDealAccessible(final DealDetails dealDetails, CustomerInfo customerInfo) {
        if (dealDetails == null) {
            return false;
        }

        final boolean isBlockedDeal = isBlockedDeal(dealDetails);
        final boolean isEligibleForDeal =
                customerInfo.isCustomerEligibleForPrimeExclusive() || !isPrimeOnlyDeal(dealDetails);
        return !isBlockedDeal && isEligibleForDeal;
    }

    private static boolean isBlockedDeal(final DealDetails dealDetails) {
        return isDealAccessTypeInList(dealDetails, BLOCKED_DEAL_ACCESS_TYPES);
    }

    private static boolean isPrimeOnlyDeal(final DealDetails dealDetails) {
        return isDealAccessTypeInList(dealDetails, PRIME_ONLY_DEAL_ACCESS_TYPES);
    }

    /**
     * A single matching access type is enough. A deal with no access types never matches, so it is
     * neither blocked nor Prime-only.
     */
    private static boolean isDealAccessTypeInList(final DealDetails dealDetails, final List<DealAccessType> list) {
        if(dealDetails == null || dealDetails.getDealAccessTypes() == null || dealDetails.getDealAccessTypes().isEmpty()) {
            return false;
        }
        if(list == null || list.isEmpty()) {
            return false;
        }

        for(DealAccessType dealAccessType : dealDetails.getDealAccessTypes()) {
            if(list.contains(dealAccessType)) {
                return true;
            }
        }

        return false;
    }
    /**
     * True only when PRIME_EARLY_ACCESS is listed; independent of the customer.
     */
    private static boolean isPrimeEarlyAccessDeal(final DealDetails dealDetails) {
        if (dealDetails == null || dealDetails.getDealAccessTypes() == null || dealDetails.getDealAccessTypes().isEmpty()) {
            return false;
        }

        return dealDetails.getDealAccessTypes().contains(DealAccessType.PRIME_EARLY_ACCESS);
    }



    /**
     * Converts the TVSS product videos that have a video url to product video carousel items.
     * Carousel positions are 0 indexed in the order they are constructed here.
     * @param tvssProductVideos List of ProductVideo object from TVSS.
     * @param asin the asin the videos belong to.
     */
    private static List<com.amazon.shoptv.ui.dp.components.ProductVideo> constructProductVideos(
            final List<ProductVideo> tvssProductVideos, String asin) {
        // Always returns a mutable list; a null input gives an empty one.
        final List<com.amazon.shoptv.ui.dp.components.ProductVideo> productVideos = new ArrayList<>();

        if (tvssProductVideos != null) {
            // Positions count only kept videos. For example, inputs [url, no url, url] get
            // positions 0 and 1. List entries must be non-null.
            int appendStartIndex = 0;
            for (ProductVideo productVideo : tvssProductVideos) {
                if(productVideo.getVideoUrl() != null) {
                    final com.amazon.shoptv.ui.dp.components.ProductVideo video =
                            new com.amazon.shoptv.ui.dp.components.ProductVideo(
                                    productVideo.getVideoUrl(), productVideo.getImageUrl());
                    video.setAsin(asin);
                    video.setCarouselPosition(appendStartIndex);
                    productVideos.add(video);
                    appendStartIndex++;
                }
            }
        }

        return productVideos;
    }

    /**
     * Only AVAILABLE deals are converted; UPCOMING or a missing status yields null. There is no
     * price fallback, so null prices pass through. customerInfo must be non-null when a deal is
     * built.
     */
    public static Deal convertToViewModelDealInfoFromTVSSDeal(final DealDetails dealDetails,
                                                              final DealStatus dealStatus,
                                                              final CustomerInfo customerInfo) {
        if (dealDetails == null) {
            return null;
        }

        if (dealStatus != null && dealStatus.getDealState() == DealState.AVAILABLE) {
            return new Deal(
                    dealDetails.getDealId(),
                    dealDetails.getDealType(),
                    customerInfo.isCustomerEligibleForPrimeEarlyAccess()
                            ? dealDetails.getStartTime()
                            : dealDetails.getPrimeAccessEndTime(),
                    dealDetails.getEndTime(),
                    dealDetails.getListPrice(),
                    dealDetails.getDealPrice(),
                    /* dealLoaded= */ true,
                    dealDetails.getPercentOff(),
                    dealDetails.getSavings(),
                    isDealAccessible(dealDetails, customerInfo),
                    isPrimeEarlyAccessDeal(dealDetails),
                    getDealStatusInfo(dealStatus));
        }
        return null;

    }
}
