/*
 * Fills the Amazon Live carousel row from a products response, with one tile per product that has
 * an image, in the response's order. The constructor hands the row's adapter to the base callback
 * and keeps the row and the broadcast for the overrides. onSuccess runs the base handling first
 * and then gives the row a carousel-id-to-asin map built from the broadcast's product items.
 * mapResponseToItems joins each product with its deal details and with the broadcast's product
 * item of the same asin, whose reveal fields go onto the tile.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.arch.core.util.Function;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicOffer;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProduct;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.CarouselItemModel;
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
 * Callback that updates the Amazon Live carousel row with the products of a TVSS response.
 */
public class TVSSUpdateAmazonLiveRowItemsCallback extends AmazonLiveTVSSCallback<TVSSBasicProductsResponse, AbstractAmazonLiveCarouselItem> {
    /**
     * Row whose adapter is handed to the base callback and which receives the id-to-asin map in
     * onSuccess.
     */
    protected final AmazonLiveProductsListRow mLiveProductsRow;
    /**
     * Supplies the product items for reveal data and for the id map. When it is null,
     * mapResponseToItems builds no tiles.
     */
    protected final AmazonLiveBroadcastModel mBroadcast;

    /**
     * Creates TVSSUpdateAmazonLiveRowItemsCallback to update the Amazon Live Carousel row once response is received.
     *
     * @param liveProductsRow The Amazon Live Carousel row UI
     * @param activity        The view context
     * @param errorLogger     The Error Logger
     * @param broadcast       The Amazon Live broadcast
     */
    public TVSSUpdateAmazonLiveRowItemsCallback(AmazonLiveProductsListRow liveProductsRow,
                                                WeakReference<Activity> activity,
                                                WeakReference<ErrorLogger> errorLogger,
                                                AmazonLiveBroadcastModel broadcast) {
        // The row is dereferenced here for its adapter before any field is set. Metrics tracking
        // is always on for this callback.
        super(activity, liveProductsRow.getArrayObjectAdapter(), errorLogger, true);
        mBroadcast = broadcast;
        mLiveProductsRow = liveProductsRow;
    }

    @Override
    public void onSuccess(final TVSSBasicProductsResponse tvssBasicProductsResponse) {
        // Base handling runs before the id map is set on the row.
        super.onSuccess(tvssBasicProductsResponse);

        if (mLiveProductsRow == null) {
            return;
        }

        final AmazonLiveProductsListRow finalLiveProductsRow = mLiveProductsRow;

        OptionalUtils.ifPresent(
                OptionalUtils.transformNullSafe(Optional.fromNullable(mBroadcast),
                        new Function<AmazonLiveBroadcastModel, List<ProductCarouselItemModel>>() {
                            @Override
                            public List<ProductCarouselItemModel> apply(final AmazonLiveBroadcastModel amazonLiveBroadcastModel) {
                                // Reads the broadcast's product-only list, so custom tiles never
                                // enter this map.
                                return amazonLiveBroadcastModel.getProductCarouselItems();
                            }
                        }),
                productCarouselItemModels -> {
                    // Insertion-ordered, so ids follow the broadcast's product item order. A
                    // repeated id keeps its first position and takes the later asin.
                    LinkedHashMap<String, String> productIdToAsinMap = new LinkedHashMap<>(productCarouselItemModels.size());
                    for (final ProductCarouselItemModel productCarouselItemModel : productCarouselItemModels) {
                        productIdToAsinMap.put(productCarouselItemModel.getCarouselItemId(), productCarouselItemModel.getAsin());
                    }
                    finalLiveProductsRow.setProductIdToAsinMap(productIdToAsinMap);
                });
    }


    /**
     * Maps the products of the TVSS response that have a non-blank image url to carousel row items,
     * together with the broadcast's carousel item of the same asin.
     */
    @Override
    List<AbstractAmazonLiveCarouselItem> mapResponseToItems(final TVSSBasicProductsResponse tvssBasicProductsResponse) {
        // Tiles follow the response's product order. Nothing is built without a broadcast, even
        // when the response has products. With a broadcast, a product it does not list still gets
        // a tile, with default reveal fields. The response's product list is read directly, so the
        // response has to be non-null here.
        final List<AbstractAmazonLiveCarouselItem> broadcastCarouselItems = new ArrayList<>();

        // Create a mapping of asin to the broadcast's product carousel item
        final Optional<Map<String, ProductCarouselItemModel>> asinToItemMap =
                OptionalUtils.transformNullSafe(Optional.fromNullable(mBroadcast),
                                new Function<AmazonLiveBroadcastModel, List<ProductCarouselItemModel>>() {
                                    @Override
                                    public List<ProductCarouselItemModel> apply(AmazonLiveBroadcastModel broadcast) {
                                        List<ProductCarouselItemModel> productCarouselItemModels = new ArrayList<>();
                                        // Keeps only PRODUCT items; the cast relies on each
                                        // PRODUCT item being a ProductCarouselItemModel.
                                        for (CarouselItemModel item : broadcast.getCarouselItems()) {
                                            if ("PRODUCT".equals(item.getCarouselItemType())) {
                                                productCarouselItemModels.add((ProductCarouselItemModel) item);
                                            }
                                        }
                                        return productCarouselItemModels;
                                    }
                                })
                        .transform(new com.google.common.base.Function<List<ProductCarouselItemModel>, Map<String, ProductCarouselItemModel>>() {
                            @Override
                            public Map<String, ProductCarouselItemModel> apply(List<ProductCarouselItemModel> productCarouselItemModels) {
                                return generateAsinToItemMap(productCarouselItemModels);
                            }
                        });

        // Absent only when there is no broadcast, in which case an empty list is returned.
        if (asinToItemMap.isPresent()) {
            for (final BasicProductEntity productEntity : tvssBasicProductsResponse.getProducts()) {
                final BasicProduct product = productEntity.getBasicProduct();
                // Products without a basic product or with a blank image url get no tile.
                if (product != null && StringUtils.isNotBlank(product.getImageUrl())) {
                    // Build a AmazonLiveCarouselItem for each product on the list
                    final AmazonLiveCarouselItem item = createAmazonLiveCarouselItem(
                            product,
                            productEntity.getBasicOffer(),
                            OptionalUtils.transformNullSafe(Optional.fromNullable(tvssBasicProductsResponse.getDealDetails()),
                                    new Function<Map<String, DealDetails>, DealDetails>() {
                                        @Override
                                        public DealDetails apply(Map<String, DealDetails> dealDetailsMap) {
                                            // Deal details are keyed by asin; a product with no
                                            // deal passes null.
                                            return dealDetailsMap.get(product.getAsin());
                                        }
                                    }).orNull(),
                            OptionalUtils.transformNullSafe(asinToItemMap,
                                    new Function<Map<String, ProductCarouselItemModel>, ProductCarouselItemModel>() {
                                        @Override
                                        public ProductCarouselItemModel apply(Map<String, ProductCarouselItemModel> stringProductCarouselItemModelMap) {
                                            // Null when the broadcast has no product item for this
                                            // asin, so the tile gets reveal time 0 and empty
                                            // reveal texts.
                                            return stringProductCarouselItemModelMap.get(product.getAsin());
                                        }
                                    }).orNull());
                    broadcastCarouselItems.add(item);
                }
            }
        }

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

        // An absent activity stays absent through transform, so a collected activity gives an
        // empty string, as does a url rejected with IllegalArgumentException.
        String imageUrl = optionalActivity.transform(new com.google.common.base.Function<Activity, String>() {
            @Override
            public String apply(Activity activity) {
                try {
                    return ImageUrlFormat.THUMBNAIL.process(activity, product.getImageUrl(), true);
                } catch (IllegalArgumentException ile) {
                    return "";
                }
            }
        }).or("");

        // Build model with data from the products endpoint response
        return new AmazonLiveCarouselItem(
                imageUrl,
                product.getAsin(),
                product.getTitle(),
                OptionalUtils.transformNullSafe(optionalOffer, new Function<BasicOffer, String>() {
                    @Override
                    public String apply(BasicOffer basicOffer) {
                        // A missing badge or badge url gives an empty string.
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
                        // Reveal time as its getTime() value; a missing model or reveal time gives
                        // 0L.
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
                        // The deal end time stays null rather than 0 when there is no deal.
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
    }

    /**
     * A repeated asin keeps the later model, so that model supplies the reveal data for every
     * product with this asin.
     */
    private Map<String, ProductCarouselItemModel> generateAsinToItemMap(List<ProductCarouselItemModel> productCarouselItemModels) {
        Map<String, ProductCarouselItemModel> optionalProductMap = new HashMap<>();
        for (ProductCarouselItemModel model : productCarouselItemModels) {
            optionalProductMap.put(model.getAsin(), model);
        }
        return optionalProductMap;
    }


    /**
     * Takes the first price present: the deal's list price, then the offer's price, then the
     * product's list price. For example, a deal whose list price is null, plus an offer priced
     * "5.00", gives "5.00". Absent only when all three are missing; the caller then uses an empty
     * string.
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
