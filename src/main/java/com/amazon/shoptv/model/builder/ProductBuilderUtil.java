/*
 * Static helpers that turn mShop and retail-search JSON models into shoptv model objects: offers,
 * prices, badges, variations, media items and images. Variations from buildVariations are later
 * given default selections by buildVariationsWithDefaultSelections. That method copies the
 * attributes of the child product with the same ASIN, using children built by
 * buildVariationChildProducts, or else uses the index lists built by buildDimensionsByAsin. The
 * selection helper changes the passed Variation objects in place and returns the same list.
 * Several helpers return null when an input is missing, while others loop over a list argument
 * without checking it for null.
 */
package com.amazon.shoptv.model.builder;

import android.util.Log;
import android.util.Pair;

import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.Dimension;
import com.amazon.mshop.json.model.DimensionsByAsin;
import com.amazon.mshop.json.model.ExtraProductInfo;
import com.amazon.mshop.json.model.MultiImage;
import com.amazon.mshop.json.model.OffersSummary;
import com.amazon.mshop.json.model.RichMessage;
import com.amazon.mshop.json.model.VariationProductInfo;
import com.amazon.mshop.json.model.VideoClip;
import com.amazon.searchapp.retailsearch.model.EditionsPriceInfo;
import com.amazon.searchapp.retailsearch.model.PriceInfo;
import com.amazon.searchapp.retailsearch.model.Prices;
import com.amazon.searchapp.retailsearch.model.Product;
import com.amazon.searchapp.retailsearch.model.Shipping;
import com.amazon.searchapp.retailsearch.model.ShippingStatus;
import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.Offer;
import com.amazon.shoptv.model.ProductImage;
import com.amazon.shoptv.model.ProductMediaItem;
import com.amazon.shoptv.model.ProductVideo;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationChildProduct;
import com.amazon.shoptv.model.VariationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class ProductBuilderUtil {
    /**
     * The private constructor stops instances from being created; every member is static.
     */
    private ProductBuilderUtil() {
    }

    /**
     * Scans the children in order and returns the offer of the first child whose ASIN matches, or
     * null if none matches. asin must be non-null because equals is called on it.
     */
    public static Offer buildOfferForVariation(String asin, List<VariationChildProduct> variationChildren) {

        Offer offer = null;
        for (VariationChildProduct variationProduct : variationChildren) {
            if (asin.equals(variationProduct.mAsin)) {
                offer = variationProduct.mOffer;
                break;
            }
        }
        return offer;
    }

    /**
     * Example: with range "$10-$20", unselected options and an offer price of "$15", the range is
     * returned; with every option selected, "$15" is returned. With a null range, the offer price
     * is used when it is non-null. With a null offer, the range is returned unchanged.
     */
    public static String buildRealPriceFromBasicOffer(Offer offer, String variationPriceRange,
                                                      boolean hasUnselectedVariationOptions) {
        String formattedPrice = variationPriceRange;
        // Keep the variation price range while a range exists and some variation options are still unselected
        if (offer != null && (variationPriceRange == null || !hasUnselectedVariationOptions)) {
            if (offer.mPrice != null) {
                formattedPrice = offer.mPrice;
            }
        }
        return formattedPrice;
    }

    /**
     * A badge is built only when a badge type is present. A missing image link is logged, and the
     * badge is still created with a null URL.
     */
    public static Badge buildBadge(BasicOfferListing offer, String asin) {
        String badgeURL = null;
        Badge badge = null;

        if (offer != null && offer.getBadgeInfo() != null
                && offer.getBadgeInfo().getBadge() != null
                && offer.getBadgeInfo().getBadge().getType() != null) {
            String badgeType = offer.getBadgeInfo().getBadge().getType();
            RichMessage msg = offer.getBadgeInfo().getBadge().getMeta();
            if (msg != null && msg.getImageLink() != null) {
                badgeURL = msg.getImageLink().getUrl();
            } else {
                Log.e("com.amazon.shoptv.model.builder.ProductBuilderUtil", "Badge url is null for asin = " + asin);

            }

            badge = new Badge(badgeType, badgeURL);
        }
        return badge;
    }

    private static final String BADGE_TYPE_ADD_ON = "ADD_ON";
    private static final String BADGE_TYPE_PRIME = "PRIME";
    private static final String PRIME_BADGE_URL = "http://g-ecx.images-amazon.com/images/G/01/mshop/icons/prime_00._FMPNG_.png";
    private static final String ADDON_BADGE_URL = "http://g-ecx.images-amazon.com/images/G/01/mshop/icons/addon_badge._FMPNG_.png";
    private static final String PRIME_PANTRY_BADGE_URL = "http://g-ecx.images-amazon.com/images/G/01/mshop/icons/prime_pantry_01._FMPNG_.png";
    /**
     * Asset IDs compared in buildBadgeFromShipping to choose one of the image URLs above.
     */
    private static final String PRIME_BADGE_ID = "primeBadge";
    private static final String ADDON_BADGE_ID = "addOnBadge";
    private static final String PRIME_PANTRY_BADGE_ID = "primePantryBadge";

    /**
     * Checks in priority order: Prime, then add-on, then the additional statuses. An asset ID with
     * no known mapping still yields a Badge whose URL is null. A null shipping returns null.
     */
    public static Badge buildBadgeFromShipping(Shipping shipping) {

        String badgeType = null;
        String badgeAssetId = null;
        String badgeUrl = null;

        Badge badge = null;
        if (shipping != null) {
            if (shipping.getPrime() != null) {
                badgeType = BADGE_TYPE_PRIME;
                badgeAssetId = shipping.getPrime().getBadgeAssetId();
            } else if (shipping.getAddOn() != null) {
                badgeType = BADGE_TYPE_ADD_ON;
                badgeAssetId = shipping.getAddOn().getBadgeAssetId();
            } else if (shipping.getAdditionalStatus() != null) {
                // There is no break, so the last status that has a badge wins.
                for (ShippingStatus status : shipping.getAdditionalStatus()) {
                    if (status.getHasBadge()) {
                        // The asset ID also serves as the type, so a status with asset ID
                        // "primePantryBadge" gets that type and the Prime Pantry URL.
                        badgeType = status.getBadgeAssetId();
                        badgeAssetId = status.getBadgeAssetId();
                    }

                }
            }
            // No badge information found
            if (badgeAssetId == null) {
                // This returns null even when a Prime or add-on entry exists but carries no asset
                // ID.
                return badge;
            }
            // Map known badge asset ids to their image urls
            if (badgeAssetId.equals(PRIME_BADGE_ID)) {
                badgeUrl = PRIME_BADGE_URL;
            } else if (badgeAssetId.equals(ADDON_BADGE_ID)) {
                badgeUrl = ADDON_BADGE_URL;
            } else if (badgeAssetId.equals(PRIME_PANTRY_BADGE_ID)) {
                badgeUrl = PRIME_PANTRY_BADGE_URL;
            }

            badge = new Badge(badgeType, badgeUrl);

        }

        return badge;
    }

    /**
     * Builds one Variation per dimension, in order, pairing each value with the swatch URL at the
     * same index. Both dimensions and each dimension's values must be non-null.
     */
    public static List<Variation> buildVariations(List<Dimension> dimensions, String asin) {

        List<Variation> variationList = new ArrayList<Variation>();

        for (Dimension dimension : dimensions) {

            Vector<String> values = dimension.getValues();
            Vector<String> swatchUrls = dimension.getSwatchUrls();
            // Swatch URLs are paired by index only when the counts match. For example, 3 values
            // with 2 URLs are logged and all three values get a null image, which keeps get(i)
            // within bounds.
            if (swatchUrls != null) {
                if (swatchUrls.isEmpty()) {
                    swatchUrls = null;
                } else if (swatchUrls.size() != values.size()) {
                    Log.e("com.amazon.shoptv.model.builder.ProductBuilderUtil", "Ignoring swatch urls as length of swatch urls doesnt match variation values for asin = " + asin);
                    swatchUrls = null;
                }
            }


            List<VariationValue> variationValues = new ArrayList<VariationValue>();

            String imageUrl;

            for (int i = 0; i < values.size(); i++) {
                imageUrl = swatchUrls != null ? swatchUrls.get(i) : null;
                variationValues.add(new VariationValue(values.get(i), imageUrl));
            }

            boolean preselect = false;
            // A missing preselect flag is treated as false.
            if (dimension.getPreselect() != null) {
                preselect = dimension.getPreselect().booleanValue();
            }

            variationList.add(new Variation(dimension.getDisplayLabel(), dimension.getDisplayName(), variationValues, preselect));

        }

        return variationList;
    }

    /**
     * Builds one child per info entry, in order, and each child receives the same variations list
     * and price range.
     */
    public static List<VariationChildProduct> buildVariationChildProducts(List<VariationProductInfo> variationProductInfoList,
                                                                          List<Variation> variations, String variationPriceRange) {
        List<VariationChildProduct> variationList = new ArrayList<VariationChildProduct>();
        for (VariationProductInfo variationProductInfo : variationProductInfoList) {
            variationList.add(new VariationChildProduct(variationProductInfo, variations, variationPriceRange));
        }
        return variationList;
    }


    /**
     * Example: lowest "$5" with highest "$9" gives "$5-$9", and lowest "$5" alone gives "$5". A
     * missing lowest price gives null even if a highest price exists, and a null summary also
     * gives null. The price check short-circuits before summary is used again.
     */
    public static String getPrice(OffersSummary summary) {

        String price = summary == null ? null : summary.getLowestPrice();
        if (price != null && summary.getHighestPrice() != null) {
            price = price + "-" + summary.getHighestPrice();
        }

        return price;

    }

    /**
     * Images come first, then videos in clip order. A clip whose ProductVideo has a null URL is
     * left out.
     */
    public static List<ProductMediaItem> buildProductMediaItems(List<ProductImage> images, ExtraProductInfo extraProductInfo) {
        List<ProductMediaItem> mediaItems = new ArrayList<ProductMediaItem>();
        if (images != null) {
            mediaItems.addAll(images);
        }
        if (extraProductInfo != null && extraProductInfo.getVideoClips() != null) {
            for (VideoClip videoClip : extraProductInfo.getVideoClips()) {
                ProductVideo video = new ProductVideo(videoClip);
                if (video.getUrl() != null) {
                    mediaItems.add(video);
                }
            }
        }

        return mediaItems;
    }

    /**
     * When the children list is non-empty, only the child path is used and the map is ignored,
     * even if no child matches the ASIN.
     */
    public static List<Variation> buildVariationsWithDefaultSelections(String asin, List<VariationChildProduct> variationsChildren,
                                                                       List<Variation> variations,
                                                                       Map<String, List<Integer>> variationDimensionsByAsin) {

        // Update selected dimension values for each variation from the matching child product,
        // or else from the dimensionsByAsin map
        if (variations != null && !variations.isEmpty()) {

            if (variationsChildren != null && !variationsChildren.isEmpty()) {

                for (VariationChildProduct variationChildProduct : variationsChildren) {
                    if (variationChildProduct.mAsin.equals(asin)) {

                        String dimensionKey;

                        for (Variation variation : variations) {
                            dimensionKey = variation.mDimensionName;
                            VariationValue selectedDimensionAttribute = null;
                            // For a matching child, a variation with no pair of the same name gets
                            // null, which clears any earlier selection.
                            for (Pair<String, VariationValue> pair : variationChildProduct.mSelectedVariationAttributes) {
                                if (pair.first.equals(dimensionKey)) {
                                    selectedDimensionAttribute = pair.second;
                                    break;
                                }
                            }
                            variation.mSelectedDimensionValue = selectedDimensionAttribute;
                        }

                        break;
                    }
                }
            } else if (variationDimensionsByAsin != null && !variationDimensionsByAsin.isEmpty()) {
                if (variationDimensionsByAsin.containsKey(asin)) {
                    List<Integer> selectedDimensionAttributes = variationDimensionsByAsin.get(asin);
                    // The map path pairs list position i with variation i. For example, [2, 0]
                    // with variations Size and Color selects Size value 2 and Color value 0. Each
                    // index must fall within that variation's value list.
                    if (selectedDimensionAttributes != null && selectedDimensionAttributes.size() == variations.size()) {
                        for (int i = 0; i < selectedDimensionAttributes.size(); i++) {
                            Variation variation = variations.get(i);
                            int valueIndex = selectedDimensionAttributes.get(i);
                            variation.mSelectedDimensionValue = variation.mDimensionValues.get(valueIndex);
                        }
                    } else {
                        // On a length mismatch no selections change and the list is returned as it
                        // was.
                        Log.e("com.amazon.shoptv.model.builder.ProductBuilderUtil", "Ignoring dimensionByAsin as dimension count doesnt match variation dimensions for asin = " + asin);
                    }

                }
            }
        }

        return variations;
    }

    /**
     * Returns {listPrice, realPrice}, and either entry may be null. Buy prices take precedence.
     * Otherwise the first edition whose ASIN equals the product's ASIN or its TV season ASIN is
     * used. product must be non-null.
     */
    public static String[] buildListPriceAndRealPriceFromProduct(Product product) {

        String listPrice = null;
        String realPrice = null;
        Prices productPrices = product.getPrices();
        if (productPrices != null) {
            PriceInfo priceInfo = productPrices.getBuy();
            if (priceInfo != null) {
                listPrice = priceInfo.getListPrice();
                realPrice = priceInfo.getPrice();
            } else if (productPrices.getEditions() != null && !productPrices.getEditions().isEmpty()) {
                for (EditionsPriceInfo editionsPriceInfo : productPrices.getEditions()) {
                    if (editionsPriceInfo.getAsin().equals(product.getAsin())
                            || editionsPriceInfo.getAsin().equals(product.getTvSeasonAsin())) {
                        listPrice = editionsPriceInfo.getListPrice();
                        realPrice = editionsPriceInfo.getPrice();
                        break;
                    }
                }
            }
        }
        return new String[]{listPrice, realPrice};
    }

    /**
     * Builds one ProductImage per entry, in order; the input list must be non-null.
     */
    public static List<ProductImage> buildProductImageList(List<MultiImage> imageInfoList) {

        List<ProductImage> images = new ArrayList<ProductImage>();
        for (MultiImage imageInfo : imageInfoList) {
            images.add(new ProductImage(imageInfo));
        }
        return images;
    }

    /**
     * Returns null, not an empty map, for null or empty input, and
     * buildVariationsWithDefaultSelections accepts that null. A later entry with the same ASIN
     * overwrites an earlier one.
     */
    public static Map<String, List<Integer>> buildDimensionsByAsin(List<DimensionsByAsin> dimensionsByAsinList) {
        Map<String, List<Integer>> dimensionByAsinMap = null;
        if (dimensionsByAsinList != null && !dimensionsByAsinList.isEmpty()) {
            dimensionByAsinMap = new HashMap<String, List<Integer>>();
            for (DimensionsByAsin dimensionsByAsin : dimensionsByAsinList) {
                dimensionByAsinMap.put(dimensionsByAsin.getAsin(), dimensionsByAsin.getDimensions());
            }
        }
        return dimensionByAsinMap;
    }
}
