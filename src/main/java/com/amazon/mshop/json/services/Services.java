/*
 * Typed facade over a service invoker. Each public method forwards its request and callback to the
 * invoker given at construction, and names the remote operation with a string. No method does any
 * work of its own: the returned ServiceTask and the delivery of results come from the invoker and
 * the callback. The callback's first type argument states the response type the caller expects.
 * The class is abstract, so a subclass fixes the concrete invoker type. The operation string
 * matches the method name except in getCustomerReviews and getMediaVariations.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceCallback;
import com.amazon.mshop.json.ServiceInvoker;
import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.ServicesBase;
import com.amazon.mshop.json.model.BuyAsinRequest;
import com.amazon.mshop.json.model.CustomerReviewsInfo;
import com.amazon.mshop.json.model.DynamicWidgetContentRequest;
import com.amazon.mshop.json.model.DynamicWidgetContentResponse;
import com.amazon.mshop.json.model.Null;
import com.amazon.mshop.json.model.PurchaseOrderResponse;

public abstract class Services<TInvoker extends ServiceInvoker> extends ServicesBase<TInvoker>
{

  /**
   * Hands the invoker to the base class; every call below reaches it again through getInvoker.
   */
  public Services(TInvoker invoker)
  {
    super(invoker);
  }

  /**
   * The operation string, the request class and the callback's response type must agree for each
   * call, and none of these methods checks that. Here the string is addToCart and the response is
   * CartItems; the callback's second type argument is left open for the caller.
   */
  public ServiceTask addToCart(CartAdditionRequest request, ServiceCallback<CartItems, ?> callback)
  {
    return getInvoker().invoke("addToCart", request, callback);
  }

  public ServiceTask featureState(FeatureStateRequest request, ServiceCallback<FeatureStateResponse, ?> callback)
  {
    return getInvoker().invoke("featureState", request, callback);
  }

  public ServiceTask getRecommendedItems(GetRecommendedItemsRequest request, ServiceCallback<RecommendedItemsResponse, ?> callback)
  {
    return getInvoker().invoke("getRecommendedItems", request, callback);
  }

  /**
   * Summary and full summary are separate operations, each with its own request and response
   * types, so a caller picks one by the data it needs.
   */
  public ServiceTask getAccountOrderSummary(GetAccountOrderSummaryRequest request, ServiceCallback<AccountOrderSummaries, ?> callback)
  {
    return getInvoker().invoke("getAccountOrderSummary", request, callback);
  }

  public ServiceTask getAccountOrderFullSummary(GetAccountOrderFullSummaryRequest request, ServiceCallback<AccountOrderFullSummaries, ?> callback)
  {
    return getInvoker().invoke("getAccountOrderFullSummary", request, callback);
  }

  public ServiceTask advSearch(AdvSearchRequest request, ServiceCallback<AdvSearchResponse, ?> callback)
  {
    return getInvoker().invoke("advSearch", request, callback);
  }

  public ServiceTask getSimilarItems(SimilarItemsRequest request, ServiceCallback<SimilarItemsResponse, ?> callback)
  {
    return getInvoker().invoke("getSimilarItems", request, callback);
  }

  public ServiceTask product(ProductRequest request, ServiceCallback<ProductResponse, ?> callback)
  {
    return getInvoker().invoke("product", request, callback);
  }

  public ServiceTask basicProducts(BasicProductsRequest request, ServiceCallback<BasicProductsResponse, ?> callback)
  {
    return getInvoker().invoke("basicProducts", request, callback);
  }

  /**
   * Request and response names differ from the method name here: ViewAccountOrderRequest goes in
   * and AccountOrder comes back.
   */
  public ServiceTask viewAccountOrder(ViewAccountOrderRequest request, ServiceCallback<AccountOrder, ?> callback)
  {
    return getInvoker().invoke("viewAccountOrder", request, callback);
  }

  /**
   * Takes a TrackPackageRequest built from its three string fields; the callback receives a
   * TrackingSummary.
   */
  public ServiceTask trackPackage(TrackPackageRequest request, ServiceCallback<TrackingSummary, ?> callback)
  {
    return getInvoker().invoke("trackPackage", request, callback);
  }

  public ServiceTask cancelItems(CancelItemRequest request, ServiceCallback<CancelItemsResponse, ?> callback)
  {
    return getInvoker().invoke("cancelItems", request, callback);
  }

  public ServiceTask offerListings(OfferListingsRequest request, ServiceCallback<OfferListingsResponse, ?> callback)
  {
    return getInvoker().invoke("offerListings", request, callback);
  }

  public ServiceTask enableOneClick(EnableOneClickRequest request, ServiceCallback<EnableOneClickResponse, ?> callback)
  {
    return getInvoker().invoke("enableOneClick", request, callback);
  }

  /**
   * The request parameter is typed as the Null model class rather than as a request class of its
   * own, but it is still passed to the invoker like every other request.
   */
  public ServiceTask getOneClickConfig(Null request, ServiceCallback<OneClickConfigResponse, ?> callback)
  {
    return getInvoker().invoke("getOneClickConfig", request, callback);
  }

  /**
   * Request and response types here come from the model package, while most neighbouring calls use
   * types from this package.
   */
  public ServiceTask getDynamicWidgetContentFor(DynamicWidgetContentRequest request, ServiceCallback<DynamicWidgetContentResponse, ?> callback)
  {
    return getInvoker().invoke("getDynamicWidgetContentFor", request, callback);
  }

  public ServiceTask postMetrics(ClientMetrics request, ServiceCallback<PostMetricsResponse, ?> callback)
  {
    return getInvoker().invoke("postMetrics", request, callback);
  }

  /**
   * Also uses model package types, with PurchaseOrderResponse as the reply the callback gets.
   */
  public ServiceTask buyAsin(BuyAsinRequest request, ServiceCallback<PurchaseOrderResponse, ?> callback)
  {
    return getInvoker().invoke("buyAsin", request, callback);
  }

  public ServiceTask createList(CreateListRequest request, ServiceCallback<CreateListResponse, ?> callback)
  {
    return getInvoker().invoke("createList", request, callback);
  }

  public ServiceTask addListItems(AddListItemsRequest request, ServiceCallback<AddListItemsResponse, ?> callback)
  {
    return getInvoker().invoke("addListItems", request, callback);
  }

  public ServiceTask getListLists(GetListListsRequest request, ServiceCallback<GetListListsResponse, ?> callback)
  {
    return getInvoker().invoke("getListLists", request, callback);
  }

  public ServiceTask getListItems(GetListItemsRequest request, ServiceCallback<GetListItemsResponse, ?> callback)
  {
    return getInvoker().invoke("getListItems", request, callback);
  }

  public ServiceTask removeListItems(RemoveListItemsRequest request, ServiceCallback<RemoveListItemsResponse, ?> callback)
  {
    return getInvoker().invoke("removeListItems", request, callback);
  }

  /**
   * The method name and the operation string differ: the invoker receives customerReviews.
   * Renaming this method leaves the request unchanged, while editing the string changes which
   * operation is called.
   */
  public ServiceTask getCustomerReviews(CustomerReviewsRequest request, ServiceCallback<CustomerReviewsInfo, ?> callback)
  {
    return getInvoker().invoke("customerReviews", request, callback);
  }

  /**
   * As with reviews, the operation sent is mediaVariations, not the Java method name.
   */
  public ServiceTask getMediaVariations(MediaVariationsRequest request, ServiceCallback<MediaVariationsResponse, ?> callback)
  {
    return getInvoker().invoke("mediaVariations", request, callback);
  }

  public ServiceTask getVariations(GetVariationsRequest request, ServiceCallback<GetVariationsResponse, ?> callback)
  {
    return getInvoker().invoke("getVariations", request, callback);
  }

  public ServiceTask echo(EchoRequest request, ServiceCallback<EchoResponse, ?> callback)
  {
    return getInvoker().invoke("echo", request, callback);
  }

}
