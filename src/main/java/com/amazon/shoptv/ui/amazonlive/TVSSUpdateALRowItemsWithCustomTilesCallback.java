/*
 * Fills the Amazon Live carousel row from the broadcast's own item list, so custom tiles appear
 * beside products and the row keeps the broadcast's order. onSuccess lets the parent run first and
 * then sets a carousel-id map that also covers custom tiles. updateCarouselRow reuses onSuccess
 * with a null response. mapResponseToItems joins each broadcast product to the response entry with
 * the same asin and builds tiles through the two createAmazonLiveCarouselItem overloads. For a
 * live broadcast, active pinned messages tied to a product's asin add a percentage discount and a
 * promotion id to its tile.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.arch.core.util.Function;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.PinnedMessage;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicOffer;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProduct;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.BroadcastState;
import com.amazon.shoptv.ui.amazonlive.models.CarouselItemModel;
import com.amazon.shoptv.ui.amazonlive.models.CustomCarouselItemModel;
import com.amazon.shoptv.ui.amazonlive.models.ProductCarouselItemModel;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.OptionalUtils;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Callback that updates the Amazon Live carousel row with the broadcast's products and custom tiles.
 */
public class TVSSUpdateALRowItemsWithCustomTilesCallback extends TVSSUpdateAmazonLiveRowItemsCallback {
    private static final String TAG = TVSSUpdateALRowItemsWithCustomTilesCallback.class.getCanonicalName();

    /**
     * Creates TVSSUpdateALRowItemsWithCustomTilesCallback to update the Amazon Live Carousel row once response is received.
     * @param liveProductsRow The Amazon Live Carousel row UI
     * @param activity   The view context
     * @param errorLogger   The Error Logger
     * @param broadcast The Amazon Live broadcast
     */
    public TVSSUpdateALRowItemsWithCustomTilesCallback(AmazonLiveProductsListRow liveProductsRow,
                                                       WeakReference<Activity> activity,
                                                       WeakReference<ErrorLogger> errorLogger,
                                                       AmazonLiveBroadcastModel broadcast) {
        super(liveProductsRow, activity, errorLogger, broadcast);
    }

    @Override
    public void onSuccess(final TVSSBasicProductsResponse tvssBasicProductsResponse) {
        // The parent's onSuccess already sets a map built from product items only. The map built
        // below is set after it, so this call has to stay first.
        super.onSuccess(tvssBasicProductsResponse);

        if (mLiveProductsRow == null) {
            return;
        }

        final AmazonLiveProductsListRow finalLiveProductsRow = mLiveProductsRow;

        OptionalUtils.ifPresent(
                OptionalUtils.transformNullSafe(Optional.fromNullable(mBroadcast),
                        getCarouselItemsFunction()),
                carouselItemModels -> {
                    // Sized to the item count and insertion-ordered, so ids follow the broadcast's
                    // carousel order. A repeated id keeps its first position but takes the later
                    // value. Items of any type other than PRODUCT or CUSTOM_TILE_TEMPLATED are
                    // left out of the map.
                    LinkedHashMap<String, String> productIdToAsinMap = new LinkedHashMap<>(carouselItemModels.size());
                    for (final CarouselItemModel carouselItemModel : carouselItemModels) {
                        if ("PRODUCT".equals(carouselItemModel.getCarouselItemType())) {
                            ProductCarouselItemModel productCarouselItemModel = (ProductCarouselItemModel) carouselItemModel;
                            productIdToAsinMap.put(productCarouselItemModel.getCarouselItemId(), productCarouselItemModel.getAsin());
                        } else if ("CUSTOM_TILE_TEMPLATED".equals(carouselItemModel.getCarouselItemType())) {
                            final CustomCarouselItemModel customCarouselItemModel = (CustomCarouselItemModel) carouselItemModel;
                            // Custom tiles carry no asin, so the tile's own id is stored as its
                            // value.
                            productIdToAsinMap.put(customCarouselItemModel.getCarouselItemId(), customCarouselItemModel.getCarouselItemId());
                        }
                    }
                    finalLiveProductsRow.setProductIdToAsinMap(productIdToAsinMap);
                });
    }

    // Updates the carousel row from the broadcast alone, without a TVSS response
    public void updateCarouselRow() {
        // With a null response no product data is found in mapResponseToItems, so only the
        // broadcast's custom tiles are built from it.
        onSuccess(null);
    }

    /**
     * Maps the broadcast's carousel items to carousel row items: every custom tile, and every product
     * that the TVSS response holds with a non-blank image url.
     */
    @Override
    List<AbstractAmazonLiveCarouselItem> mapResponseToItems(final TVSSBasicProductsResponse tvssBasicProductsResponse) {
        // Output follows the broadcast's carousel order, not the response's. Every custom tile is
        // kept, while a product whose asin has no entry in the response map gets no tile. With a
        // null response, as from updateCarouselRow, the asin map is absent and only custom tiles
        // come out.
        final List<AbstractAmazonLiveCarouselItem> broadcastCarouselItems = new ArrayList<>();

        // Wrapping lets a null response pass through as an absent value instead of being
        // dereferenced.
        final Optional<TVSSBasicProductsResponse> optionalTVSSBasicProductsResponse = Optional.fromNullable(tvssBasicProductsResponse);

        // Create a mapping of asin to the basic product object for the items in this response
        final Optional<Map<String, BasicProductEntity>> asinToBasicProductEntityMap =
                OptionalUtils.transformNullSafe(optionalTVSSBasicProductsResponse,
                        generateAsinToBasicProductMapFunction());

        // With no broadcast nothing is added, and the returned list is empty.
        OptionalUtils.ifPresent(
                OptionalUtils.transformNullSafe(Optional.fromNullable(mBroadcast),
                        getCarouselItemsFunction()),
                carouselItemModels -> {
                    for (final CarouselItemModel carouselItemModel : carouselItemModels) {
                        if ("CUSTOM_TILE_TEMPLATED".equals(carouselItemModel.getCarouselItemType())) {
                            // Build an AmazonLiveCustomCarouselItem for each custom tile templated model on the list
                            final AmazonLiveCustomCarouselItem customItem = createAmazonLiveCarouselItem(
                                    (CustomCarouselItemModel) carouselItemModel);
                            broadcastCarouselItems.add(customItem);
                        } else if ("PRODUCT".equals(carouselItemModel.getCarouselItemType())) {
                            final ProductCarouselItemModel productCarouselItemModel = (ProductCarouselItemModel) carouselItemModel;
                            // Grab the response data that matches the possible asin of this carousel item
                            final Optional<BasicProductEntity> productEntity =
                                    OptionalUtils.transformNullSafe(asinToBasicProductEntityMap, new Function<Map<String, BasicProductEntity>, BasicProductEntity>() {
                                        @Override
                                        public BasicProductEntity apply(Map<String, BasicProductEntity> map) {
                                            // A product that the response left out, or whose image
                                            // url was blank, has no entry in this map.
                                            return map.get(productCarouselItemModel.getAsin());
                                        }
                                    });
                            // Only a product found in the response becomes a tile; unmatched
                            // broadcast products are skipped.
                            if (productEntity.isPresent()) {
                                // Non-null here, because the asin map only holds entities whose
                                // basic product exists with a non-blank image url. The response is
                                // also non-null, since the map came from it.
                                final BasicProduct product = productEntity.get().getBasicProduct();
                                // Build a AmazonLiveCarouselItem for each product on the list
                                final AmazonLiveCarouselItem item = createAmazonLiveCarouselItem(
                                        product,
                                        productEntity.get().getBasicOffer(),
                                        OptionalUtils.transformNullSafe(Optional.fromNullable(tvssBasicProductsResponse.getDealDetails()),
                                                new Function<Map<String, DealDetails>, DealDetails>() {
                                                    @Override
                                                    public DealDetails apply(Map<String, DealDetails> dealDetailsMap) {
                                                        // Deal details are keyed by asin. A product with no
                                                        // deal passes null, and its tile then has no deal
                                                        // end time, an empty deal price and 0 percent off.
                                                        return dealDetailsMap.get(product.getAsin());
                                                    }
                                                }).orNull(),
                                        productCarouselItemModel);
                                broadcastCarouselItems.add(item);
                            }
                        }
                    }
                });

        return broadcastCarouselItems;
    }

    /**
     * Constructs an Amazon LiveCarouselItem based on the product and offers provided for an event with
     * the given broadcast
     */
    private AmazonLiveCarouselItem createAmazonLiveCarouselItem(final BasicProduct product,
                                                                final BasicOffer offer,
                                                                final DealDetails dealDetails,
                                                                final ProductCarouselItemModel productCarouselItemModel) {
        final Optional<DealDetails> optionalDealDetails = Optional.fromNullable(dealDetails);
        final Optional<BasicOffer> optionalOffer = Optional.fromNullable(offer);
        final Optional<ProductCarouselItemModel> optionalProductCarouselItemModel = Optional.fromNullable(productCarouselItemModel);

        final Optional<Activity> optionalActivity = Optional.fromNullable(mActivity.get());

        // Empty when the activity has been collected or when formatting the url throws
        // IllegalArgumentException.
        String imageUrl = OptionalUtils.transformNullSafe(optionalActivity, getImageUrlFromBasicProduct(product)).or("");

        // Build model with data
        final AmazonLiveCarouselItem item = new AmazonLiveCarouselItem(
                imageUrl,
                product.getAsin(),
                product.getTitle(),
                OptionalUtils.transformNullSafe(optionalOffer, new Function<BasicOffer, String>() {
                    @Override
                    public String apply(BasicOffer basicOffer) {
                        // Reads the badge through the captured offer, the same object the Optional
                        // wraps. A missing badge or badge url gives an empty string.
                        if (offer.getBadge() != null && offer.getBadge().getImageUrl() != null) {
                            return offer.getBadge().getImageUrl();
                        } else {
                            return null;
                        }
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalProductCarouselItemModel, new Function<ProductCarouselItemModel, Long>() {
                    @Override
                    public Long apply(ProductCarouselItemModel productCarouselItemModel) {
                        // The tile stores the reveal time's getTime() value; a missing model or
                        // reveal time gives 0L.
                        if (productCarouselItemModel.getRevealTime() != null) {
                            return productCarouselItemModel.getRevealTime().getTime();
                        } else {
                            return null;
                        }
                    }
                }).or(0L),
                OptionalUtils.transformNullSafe(optionalProductCarouselItemModel, new Function<ProductCarouselItemModel, String>() {
                    @Override
                    public String apply(ProductCarouselItemModel productCarouselItemModel) {
                        return productCarouselItemModel.getRevealText();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalProductCarouselItemModel, new Function<ProductCarouselItemModel, String>() {
                    @Override
                    public String apply(ProductCarouselItemModel productCarouselItemModel) {
                        return productCarouselItemModel.getRevealSubtext();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalDealDetails, new Function<DealDetails, Long>() {
                    @Override
                    public Long apply(DealDetails dealDetails) {
                        // Unlike the reveal time, the deal end time stays null rather than 0 when
                        // there is no deal.
                        return dealDetails.getEndTime();
                    }
                }).orNull(),
                OptionalUtils.transformNullSafe(optionalDealDetails, new Function<DealDetails, String>() {
                    @Override
                    public String apply(DealDetails dealDetails) {
                        return dealDetails.getDealPrice();
                    }
                }).or(""),
                getListPrice(product, offer, dealDetails).or(""),
                OptionalUtils.transformNullSafe(optionalDealDetails, new Function<DealDetails, Integer>() {
                    @Override
                    public Integer apply(DealDetails dealDetails) {
                        return dealDetails.getPercentOff();
                    }
                }).or(0));
        // Pinned-message data applies only while the broadcast is live and the item has an asin.
        // The model is never null here, because mapResponseToItems passes the loop's item, and the
        // broadcast is present since its items were read.
        if (mBroadcast.getState() == BroadcastState.LIVE && optionalProductCarouselItemModel.get() != null
                && optionalProductCarouselItemModel.get().getAsin() != null) {
            String parsedPromoMessage = parsePromoMessageFromPinnedMessage(mBroadcast.getPinnedMessageItems(),
                    optionalProductCarouselItemModel.get().getAsin());
            // Only a percentage token is accepted: "20%" and "12.5%" pass, while "20", "%" or
            // "off" do not, so a differently worded message leaves the discount unset.
            if (parsedPromoMessage != null && parsedPromoMessage.matches("\\d+(?:\\.\\d+)?%")) {
                item.setDiscount(parsedPromoMessage);
            }

            // Parse promoId
            String promotionId = parsePromotionIdFromPinnedMessage(mBroadcast.getPinnedMessageItems(),
                            optionalProductCarouselItemModel.get().getAsin());
            // A null id leaves the tile's promotion id unset.
            if (promotionId != null) {
                item.setPromotionId(promotionId);
            }
        }
        return item;
    }

    /**
     * Parse the pinned message to get promo message
     */
    private String parsePromoMessageFromPinnedMessage(final List<PinnedMessage> pinnedMessageItems, final String asin) {
        // Every active message tied to the asin is checked, and the last one with at least two
        // words decides; its second word is returned. For "Save 20% today" that is "20%". A
        // matching one-word message does not overwrite an earlier result. Splitting on a single
        // space makes "Save  20%" give an empty second word, which the caller's percentage check
        // rejects. Returns null for a null list or no match.
        String deal_discount_message = null;
        if (pinnedMessageItems != null) {
            for (PinnedMessage pinnedMessage : pinnedMessageItems) {
                if (pinnedMessage.getStatus().equals(PinnedMessage.PinnedMessageStatus.ACTIVE)) {
                    List<String> associatedAsins = pinnedMessage.getAssociatedAsins();
                    if (associatedAsins != null && associatedAsins.contains(asin)) {
                        String message = pinnedMessage.getText();
                        if (message != null && message.trim().split(" ").length > 1) {
                            deal_discount_message = pinnedMessage.getText().trim().split(" ")[1];
                        }
                    }
                }
            }
        }
        return deal_discount_message;
    }

    /**
     * Parse the pinned message to get promo id
     */
    private String parsePromotionIdFromPinnedMessage(final List<PinnedMessage> pinnedMessageItems, final String asin) {
        // The last active message tied to the asin decides, even when its promotion id is null,
        // which then replaces an earlier non-null id. Returns null for a null list or no match.
        String promotionId = null;
        if (pinnedMessageItems != null) {
            for (PinnedMessage pinnedMessage : pinnedMessageItems) {
                if (pinnedMessage.getStatus().equals(PinnedMessage.PinnedMessageStatus.ACTIVE)) {
                    List<String> associatedAsins = pinnedMessage.getAssociatedAsins();
                    if (associatedAsins != null && associatedAsins.contains(asin)) {
                        promotionId = pinnedMessage.getPromotionId();
                    }
                }
            }
        }

        return promotionId;
    }

    private AmazonLiveCustomCarouselItem createAmazonLiveCarouselItem(final CustomCarouselItemModel customCarouselItemModel) {
        final Optional<CustomCarouselItemModel> optionalCarouselItemModel = Optional.fromNullable(customCarouselItemModel);

        final Optional<Activity> optionalActivity = Optional.fromNullable(mActivity.get());

        // Uses the custom-tile thumbnail format. It is empty when the activity is collected, the
        // tile has no image url, or formatting throws IllegalArgumentException.
        String imageUrl = OptionalUtils.transformNullSafe(optionalActivity, getImageUrlFromCustomTile(customCarouselItemModel)).or("");

        // Build model with data from the custom tile
        return new AmazonLiveCustomCarouselItem(
                imageUrl,
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, String>() {
                    @Override
                    public String apply(CustomCarouselItemModel customCarouselItemModel) {
                        // The tile's id fills the slot where a product tile passes its asin.
                        return customCarouselItemModel.getCarouselItemId();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, List<String>>() {
                    @Override
                    public List<String> apply(CustomCarouselItemModel customCarouselItemModel) {
                        // A tile with no integration asins gets a fresh empty list rather than
                        // null.
                        return customCarouselItemModel.getIntegrationAsins();
                    }
                }).or(new ArrayList<String>()),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, String>() {
                    @Override
                    public String apply(CustomCarouselItemModel customCarouselItemModel) {
                        return customCarouselItemModel.getUrl();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, String>() {
                    @Override
                    public String apply(CustomCarouselItemModel customCarouselItemModel) {
                        return customCarouselItemModel.getTitle();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, String>() {
                    @Override
                    public String apply(CustomCarouselItemModel customCarouselItemModel) {
                        return customCarouselItemModel.getActionButtonText();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, Long>() {
                    @Override
                    public Long apply(CustomCarouselItemModel customCarouselItemModel) {
                        if (customCarouselItemModel.getRevealTime() != null) {
                            // Reveal time as its getTime() value, or 0L when the tile has none;
                            // percent off below likewise defaults to 0.
                            return customCarouselItemModel.getRevealTime().getTime();
                        } else {
                            return null;
                        }
                    }
                }).or(0L),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, String>() {
                    @Override
                    public String apply(CustomCarouselItemModel customCarouselItemModel) {
                        return customCarouselItemModel.getRevealText();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, String>() {
                    @Override
                    public String apply(CustomCarouselItemModel customCarouselItemModel) {
                        return customCarouselItemModel.getRevealSubtext();
                    }
                }).or(""),
                OptionalUtils.transformNullSafe(optionalCarouselItemModel, new Function<CustomCarouselItemModel, Integer>() {
                    @Override
                    public Integer apply(CustomCarouselItemModel customCarouselItemModel) {
                        return customCarouselItemModel.getPercentOff();
                    }
                }).or(0));
    }

    /**
     * Shared by onSuccess and mapResponseToItems, so the id map and the tiles both come from the
     * same getCarouselItems list, custom tiles included.
     */
    private Function<AmazonLiveBroadcastModel, List<CarouselItemModel>> getCarouselItemsFunction() {
        return new Function<AmazonLiveBroadcastModel, List<CarouselItemModel>>() {
            @Override
            public List<CarouselItemModel> apply(final AmazonLiveBroadcastModel amazonLiveBroadcastModel) {
                return amazonLiveBroadcastModel.getCarouselItems();
            }
        };
    }

    /**
     * Lets the asin map be built only when a response is present, through the Optional transform
     * in mapResponseToItems.
     */
    private Function<TVSSBasicProductsResponse, Map<String, BasicProductEntity>> generateAsinToBasicProductMapFunction() {
        return new Function<TVSSBasicProductsResponse, Map<String, BasicProductEntity>>() {
            @Override
            public Map<String, BasicProductEntity> apply(TVSSBasicProductsResponse tvssBasicProductsResponse) {
                return generateAsinToBasicProductMap(tvssBasicProductsResponse.getProducts());
            }
        };
    }

    /**
     * Returns a function rather than a url, so formatting runs only when an activity is present. A
     * url that the formatter rejects with IllegalArgumentException becomes an empty string.
     */
    private Function<? super Activity, String> getImageUrlFromBasicProduct(final BasicProduct basicProduct) {
        return new Function<Activity, String>() {
            @Override
            public String apply(Activity activity) {
                try {
                    return ImageUrlFormat.THUMBNAIL.process(activity, basicProduct.getImageUrl(), true);
                } catch (IllegalArgumentException ile) {
                    return "";
                }
            }
        };
    }

    private Function<? super Activity, String> getImageUrlFromCustomTile(final CustomCarouselItemModel item) {
        return new Function<Activity, String>() {
            @Override
            public String apply(Activity activity) {
                try {
                    if (item != null && item.getImageUrl() != null) {
                        return ImageUrlFormat.THUMBNAIL_CUSTOM_TILE.process(activity, item.getImageUrl(), true);
                    } else {
                        return "";
                    }
                } catch (IllegalArgumentException ile) {
                    return "";
                }
            }
        };
    }

    /**
     * Keyed by asin. Entries with no basic product or a blank image url are left out, so those
     * products never match a carousel item. A repeated asin keeps the later entry.
     */
    private Map<String, BasicProductEntity> generateAsinToBasicProductMap(List<BasicProductEntity> basicProductEntities) {
        Map<String, BasicProductEntity> optionalProductMap = new HashMap<>();
        for (BasicProductEntity product : basicProductEntities) {
            BasicProduct basicProduct = product.getBasicProduct();
            if (basicProduct != null && StringUtils.isNotBlank(basicProduct.getImageUrl())) {
                optionalProductMap.put(basicProduct.getAsin(), product);
            }
        }
        return optionalProductMap;
    }

    /**
     * Takes the first price present: the deal's list price, then the offer's price, then the
     * product's own list price, and is absent only when all three are missing. For example, no
     * deal and an offer price of "19.99" gives "19.99" even if the product lists another price.
     */
    private Optional<String> getListPrice(BasicProduct product, BasicOffer offer, DealDetails dealDetails) {
        Optional<BasicProduct> optionalProduct = Optional.fromNullable(product);
        Optional<BasicOffer> optionalOffer = Optional.fromNullable(offer);
        Optional<DealDetails> optionalDealDetails = Optional.fromNullable(dealDetails);

        return OptionalUtils.transformNullSafe(optionalDealDetails, new Function<DealDetails, String>() {
            @Override
            public String apply(DealDetails dealDetails) {
                return dealDetails.getListPrice();
            }
        }).or(OptionalUtils.transformNullSafe(optionalOffer, new Function<BasicOffer, String>() {
            @Override
            public String apply(BasicOffer basicOffer) {
                return basicOffer.getPrice();
            }
        }).or(OptionalUtils.transformNullSafe(optionalProduct, new Function<BasicProduct, String>() {
            @Override
            public String apply(BasicProduct basicProduct) {
                return basicProduct.getListPrice();
            }
        })));
    }

}
