/*
 * Builds a registry of the request, response and model classes this JSON service layer exchanges,
 * by passing each class in turn to the add method inherited from ServiceTypesBase. All the work
 * happens in the constructor, so an instance is fully populated once construction returns and
 * keeps no state of its own. Classes are grouped by service call: a request usually sits next to
 * its response, followed by the model types that call carries. A new call's classes fit the same
 * pattern, as a request and response pair plus any model types not already listed.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceTypesBase;
import com.amazon.mshop.json.model.AccountOrderFullSummary;
import com.amazon.mshop.json.model.AccountOrderPeriod;
import com.amazon.mshop.json.model.AccountOrderSummary;
import com.amazon.mshop.json.model.Address;
import com.amazon.mshop.json.model.AdvSearchResults;
import com.amazon.mshop.json.model.Badge;
import com.amazon.mshop.json.model.BadgeInfo;
import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.BasicProductInfo;
import com.amazon.mshop.json.model.Breadcrumb;
import com.amazon.mshop.json.model.BuyAsinRequest;
import com.amazon.mshop.json.model.CancelledItem;
import com.amazon.mshop.json.model.CategoryResult;
import com.amazon.mshop.json.model.ConditionalOffersSummary;
import com.amazon.mshop.json.model.ContentSymphonyWidget;
import com.amazon.mshop.json.model.Coordinates;
import com.amazon.mshop.json.model.CustomerReview;
import com.amazon.mshop.json.model.CustomerReviewsInfo;
import com.amazon.mshop.json.model.Date;
import com.amazon.mshop.json.model.Dimension;
import com.amazon.mshop.json.model.DimensionFilter;
import com.amazon.mshop.json.model.DimensionsByAsin;
import com.amazon.mshop.json.model.DiscListing;
import com.amazon.mshop.json.model.DynamicWidgetContentRequest;
import com.amazon.mshop.json.model.DynamicWidgetContentResponse;
import com.amazon.mshop.json.model.ExtraOfferListing;
import com.amazon.mshop.json.model.ExtraProductInfo;
import com.amazon.mshop.json.model.Feature;
import com.amazon.mshop.json.model.HyperText;
import com.amazon.mshop.json.model.InvoiceInfo;
import com.amazon.mshop.json.model.KeyValuePair;
import com.amazon.mshop.json.model.ListList;
import com.amazon.mshop.json.model.MediaBinding;
import com.amazon.mshop.json.model.MerchantInfo;
import com.amazon.mshop.json.model.MinimalItem;
import com.amazon.mshop.json.model.MultiImage;
import com.amazon.mshop.json.model.OffersSummary;
import com.amazon.mshop.json.model.OrderSummary;
import com.amazon.mshop.json.model.PackageStatus;
import com.amazon.mshop.json.model.PaymentPlan;
import com.amazon.mshop.json.model.PricePerUnit;
import com.amazon.mshop.json.model.PrimeOneClickShippingOffers;
import com.amazon.mshop.json.model.PrimeOneClickStatus;
import com.amazon.mshop.json.model.ProductWarning;
import com.amazon.mshop.json.model.PurchaseOrderResponse;
import com.amazon.mshop.json.model.RefinementBin;
import com.amazon.mshop.json.model.RefinementValue;
import com.amazon.mshop.json.model.RichMessage;
import com.amazon.mshop.json.model.Savings;
import com.amazon.mshop.json.model.SearchResult;
import com.amazon.mshop.json.model.Shipment;
import com.amazon.mshop.json.model.ShipmentInfo;
import com.amazon.mshop.json.model.ShipmentItem;
import com.amazon.mshop.json.model.ShipmentSummary;
import com.amazon.mshop.json.model.ShippingOffer;
import com.amazon.mshop.json.model.ShippingOption;
import com.amazon.mshop.json.model.ShippingSpeed;
import com.amazon.mshop.json.model.SortOption;
import com.amazon.mshop.json.model.SpecialOffer;
import com.amazon.mshop.json.model.Subtotal;
import com.amazon.mshop.json.model.SubtotalSection;
import com.amazon.mshop.json.model.TextAttributes;
import com.amazon.mshop.json.model.TrackListing;
import com.amazon.mshop.json.model.UniversalLink;
import com.amazon.mshop.json.model.VariationProductInfo;
import com.amazon.mshop.json.model.VideoClip;
import com.amazon.mshop.json.model.VideoFile;
import com.amazon.mshop.json.model.VisualBucket;
import com.amazon.mshop.json.model.WebLink;

/**
 * Adds nothing beyond the constructor; the list of types is its only content.
 */
public class JacksonTypeMap extends ServiceTypesBase {
    /**
     * Fixed serialization version id; when an instance is deserialized Java compares it, so
     * changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -4745563807245778324L;

    /**
     * Calls add once per line in source order; what add stores, and whether order matters, is
     * decided in ServiceTypesBase.
     */
    public JacksonTypeMap() {
        // Feature state call together with its Feature model.
        add(FeatureStateRequest.class);
        add(FeatureStateResponse.class);
        add(Feature.class);
        // Recommended items call, the request and response pair.
        add(GetRecommendedItemsRequest.class);
        add(RecommendedItemsResponse.class);
        // Account order summary request, then model types shared by product and search results,
        // such as badges, offers, prices, messages and links.
        add(GetAccountOrderSummaryRequest.class);
        add(CategoryResult.class);
        add(Badge.class);
        add(BadgeInfo.class);
        add(BasicOfferListing.class);
        add(BasicProductInfo.class);
        // The qualified name makes clear this is the model Date and not java.util.Date; the import
        // above already resolves the short name to the same class.
        add(com.amazon.mshop.json.model.Date.class);
        add(HyperText.class);
        add(MerchantInfo.class);
        add(OffersSummary.class);
        add(PricePerUnit.class);
        add(RichMessage.class);
        add(SearchResult.class);
        add(ShippingOffer.class);
        add(SpecialOffer.class);
        add(TextAttributes.class);
        add(UniversalLink.class);
        // Order history types: order periods, summaries with their plural wrappers, shipping
        // speed, key-value pairs, shipment items and summaries.
        add(AccountOrderPeriod.class);
        add(AccountOrderSummary.class);
        add(AccountOrderSummaries.class);
        add(ShippingSpeed.class);
        add(KeyValuePair.class);
        add(AccountOrderFullSummary.class);
        add(AccountOrderFullSummaries.class);
        add(ShipmentItem.class);
        add(ShipmentSummary.class);
        // Advanced search call, followed by its results, refinement, breadcrumb, item and sort
        // option types.
        add(AdvSearchRequest.class);
        add(AdvSearchResponse.class);
        add(AdvSearchResults.class);
        add(RefinementBin.class);
        add(RefinementValue.class);
        add(Breadcrumb.class);
        add(MinimalItem.class);
        add(SortOption.class);
        // Similar items call, request and response.
        add(SimilarItemsRequest.class);
        add(SimilarItemsResponse.class);
        // Product call, then client metric and feature experience types with the empty
        // PostMetricsResponse, then the product detail models that ProductResponse holds, such as
        // MultiImage, Savings, Dimension and VisualBucket.
        add(ProductRequest.class);
        add(ProductResponse.class);
        add(ClientLogInfo.class);
        add(ClientMetric.class);
        add(ClientMetrics.class);
        add(FeatureExperience.class);
        add(PostMetricsResponse.class);
        add(PrimeOneClickStatus.class);
        add(WebLink.class);
        add(MultiImage.class);
        add(ConditionalOffersSummary.class);
        add(Savings.class);
        add(CustomerReview.class);
        add(CustomerReviewsInfo.class);
        add(CustomerReviewsRequest.class);
        add(Dimension.class);
        add(DiscListing.class);
        add(ExtraProductInfo.class);
        add(ExtraOfferListing.class);
        add(PrimeOneClickShippingOffers.class);
        add(ProductWarning.class);
        add(TrackListing.class);
        // VariationProductInfo is the element type of the variation lists in both ProductResponse
        // and GetVariationsResponse.
        add(VariationProductInfo.class);
        add(VideoClip.class);
        add(VideoFile.class);
        add(VisualBucket.class);
        // Basic products call, then order viewing with its address, invoice, payment, shipment and
        // subtotal types.
        add(BasicProductsRequest.class);
        add(BasicProductsResponse.class);
        add(ViewAccountOrderRequest.class);
        add(AccountOrder.class);
        add(Address.class);
        add(Coordinates.class);
        add(InvoiceInfo.class);
        add(OrderSummary.class);
        add(PaymentPlan.class);
        add(Shipment.class);
        add(ShippingOption.class);
        add(Subtotal.class);
        add(SubtotalSection.class);
        add(TrackingSummary.class);
        // Package tracking, item cancellation and one-click enabling calls, each with its model
        // types.
        add(TrackPackageRequest.class);
        add(ShipmentInfo.class);
        add(PackageStatus.class);
        add(CancelItemRequest.class);
        add(CancelItemsResponse.class);
        add(CancelledItem.class);
        add(EnableOneClickRequest.class);
        add(EnableOneClickResponse.class);
        // Dynamic widget content and purchase order types.
        add(ContentSymphonyWidget.class);
        add(DynamicWidgetContentRequest.class);
        add(DynamicWidgetContentResponse.class);
        add(BuyAsinRequest.class);
        add(PurchaseOrderResponse.class);
        // List calls for adding, listing, creating, fetching and removing items; RequestListItem
        // is the element of RemoveListItemsRequest, and ListList is returned by
        // GetListListsResponse and RemoveListItemsResponse.
        add(AddListItemsRequest.class);
        add(AddListItemsResponse.class);
        add(RequestListItem.class);
        add(ListList.class);
        add(GetListListsRequest.class);
        add(GetListListsResponse.class);
        add(CreateListRequest.class);
        add(CreateListResponse.class);
        add(GetListItemsRequest.class);
        add(GetListItemsResponse.class);
        add(RemoveListItemsRequest.class);
        add(RemoveListItemsResponse.class);
        // Cart addition and one-click configuration types.
        add(CartAdditionRequest.class);
        add(CartItems.class);
        add(OneClickConfigResponse.class);
        // Media variation calls, whose response holds the MediaBinding entries registered just
        // below, then dimension filter types.
        add(MediaVariationsResponse.class);
        add(MediaVariationsRequest.class);
        add(GetVariationsResponse.class);
        add(MediaBinding.class);
        add(DimensionFilter.class);
        add(DimensionsByAsin.class);
        // Echo request and response pair closes the list.
        add(EchoRequest.class);
        add(EchoResponse.class);
    }
}
