package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.model.AccountOrderFullSummary;
import com.amazon.mshop.json.model.CancelledItem;
import com.amazon.mshop.json.model.CartAddition;
import com.amazon.mshop.json.services.AccountOrder;
import com.amazon.mshop.json.services.AccountOrderFullSummaries;
import com.amazon.mshop.json.services.CancelItemRequest;
import com.amazon.mshop.json.services.CancelItemsResponse;
import com.amazon.mshop.json.services.CartAdditionRequest;
import com.amazon.mshop.json.services.GetAccountOrderFullSummaryRequest;
import com.amazon.mshop.json.services.TrackPackageRequest;
import com.amazon.mshop.json.services.TrackingSummary;
import com.amazon.mshop.json.services.ViewAccountOrderRequest;
import com.amazon.shoptv.model.Order;
import com.amazon.shoptv.model.cart.CartItems;
import com.amazon.shoptv.model.cart.TVSSCartResponsesMapper;
import com.amazon.shoptv.model.Orders;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.Shipment;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.model.ShipmentTracking;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopCallbackAction;
import com.amazon.shoptv.mshopservice.MShopPagingTask;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringCache;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.tvshoppingservice.model.cart.AddToCartRequest;
import com.amazon.shoptv.tvshoppingservice.model.cart.AddToCartResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.CartResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.ModifyCartRequest;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.orders.ShipmentItemAdapter;
import com.amazon.shoptv.ui.products.ProductPreloader;
import com.amazon.tv.sics.ImageManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Application-scope component that fetches and caches a user's orders. The orders are fetched from
 * the MShop gateway.
 */
@Singleton
public class OrderService implements ApplicationComponent, PlatformEvent, AccountChangedEvent {

    @Inject
    MShopService mMshopService;

    @Inject
    Authentication mAuthentication;

    @Inject
    Platform mPlatform;

    @Inject
    Context mContext;

    @Inject
    ProductService mProductService;

    @Inject
    LatencyMetricsLogger mLatencyLogger;

    @Inject
    Launcher mLauncher;

    @Inject
    TVSSCartService mTVSSCartService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    private final Object mOrdersLock = new Object();

    private final ExpiringCache<String, Order> mOrders = new ExpiringCache<>(CacheAge.FIFTEEN_MINUTES);

    private final Object mShipmentTrackingLock = new Object();

    private final ExpiringCache<String, ShipmentTracking> mShipmentTracking = new ExpiringCache<>(CacheAge.FIFTEEN_MINUTES);

    private final ShipmentItemsDataSource mShipmentItemsDataSource = new ShipmentItemsDataSource();

    private boolean mStarted = false;

    /**
     * Constructor used by the Dagger generated inject adapter.
     */
    public OrderService() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start() {
        // Both registrations use fields set by injection, so start() must run only after
        // injectMembers has filled them; until then no account or low-memory events reach this
        // service.
        mAuthentication.getNotifier().register(this);
        mPlatform.getNotifier().register(this);
    }

    /**
     * Refresh the orders by fetching them from online.
     */
    public final void refreshOrders() {
        // No caller is notified of the result; adapters built from this source see the new data.
        mShipmentItemsDataSource.refresh(null);
    }

    /**
     * Returns a new orders adapter.
     *
     * @return The new adapter.
     */
    public final ShipmentItemAdapter getAdapter() {
        final ShipmentItemAdapter adapter = new ShipmentItemAdapter(mContext, Launcher.getImageManager(), mShipmentItemsDataSource);
        // Each adapter gets its own preloader backed by the shared ProductService.
        adapter.setPreloader(new ProductPreloader<>(mProductService));
        return adapter;
    }

    /**
     * Gets an order by order Id.
     *
     * @param orderId        The order Id
     * @param callback The callback to receive the order.
     * @return The ServiceTask used for the call.
     */
    public final ServiceTask getOrder(final String orderId, final Callback<Order> callback) {
        // Try to get the order from the cache...
        Order order;
        // Reads and writes of mOrders go through mOrdersLock; tracking data has its own lock, so
        // the two caches never block each other.
        synchronized (mOrdersLock) {
            order = mOrders.get(orderId);
        }

        // If found in cache, return from callback...
        if (order != null) {
            // A cached partial order reaches the callback twice: once now with the partial copy,
            // and again when the fetch below completes.
            callback.onSuccess(order);

            // If the order is only partial, still create the ServiceTask to get full access...
            if (!order.mIsPartial) {
                // A complete cached order needs no request, so callers must accept a null
                // ServiceTask.
                return null;
            }
        }

        final ViewAccountOrderRequest request = new ViewAccountOrderRequest();
        request.setOrderId(orderId);
        return mMshopService.viewAccountOrder(request, new MShopCallback<AccountOrder, Order>(callback) {
            @Override
            public Order process(final AccountOrder response) {
                final Order order = new Order(response);
                synchronized (mOrdersLock) {
                    // The order from this response replaces any partial entry under the same id,
                    // such as one stored by the summary fetch.
                    mOrders.put(orderId, order);
                }
                return order;
            }
        });
    }

    /**
     * Get the tracking info for a shipment.
     *
     * @param shipment The shipment to return tracking for.
     * @param callback The callback that will receive the tracking info.
     * @return The ServiceTask
     */
    public final ServiceTask trackShipment(final Shipment shipment, final Callback<ShipmentTracking> callback) {
        ShipmentTracking tracking;
        synchronized (mShipmentTrackingLock) {
            // Entries are keyed by tracking number alone, so shipments with the same number share
            // one cached result.
            tracking = mShipmentTracking.get(shipment.mTrackingNumber);
        }

        if (tracking != null) {
            callback.onSuccess(tracking);
            return null;
        }

        final TrackPackageRequest request = new TrackPackageRequest();
        request.setOrderId(shipment.mOrder.mOrderId);
        request.setShipMethod(shipment.mShipMethod);
        request.setTrackingNum(shipment.mTrackingNumber);
        return mMshopService.trackPackage(request,
                new MShopCallback<TrackingSummary, ShipmentTracking>(callback) {
                    @Override
                    public ShipmentTracking process(final TrackingSummary result) {
                        ShipmentTracking tracking = null;
                        // When the response has no shipment info, tracking stays null, and that null is
                        // both cached and returned.
                        if (result.getShipmentInfo() != null) {
                            tracking = new ShipmentTracking(result);
                        }
                        synchronized (mShipmentTrackingLock) {
                            mShipmentTracking.put(shipment.mTrackingNumber, tracking);
                        }
                        return tracking;
                    }
                });
    }

    public final ServiceTask cancelItem(final ShipmentItem item, final String cancelReason,
                                        final String cancelDetails,
                                        final CallbackAction callback) {
        final CancelItemRequest request = new CancelItemRequest();
        final String orderId = item.mShipment.mOrder.mOrderId;
        request.setOrderId(orderId);
        request.setCancellationReason(cancelReason);
        request.setCancellationInfo(cancelDetails);
        final CancelledItem cancelledItem = new CancelledItem();
        cancelledItem.setLineItemId(item.mLineItemId);
        cancelledItem.setOriginalQuantity(item.mQuantity);
        // This asks for the line item to go from its full quantity to zero, e.g. 3 to 0, which
        // cancels every unit of that item.
        cancelledItem.setQuantity(0);
        request.getCancelledItems().add(cancelledItem);

        return mMshopService.cancelItems(request, new MShopCallbackAction<CancelItemsResponse>(callback) {
            @Override
            public void onComplete(final CancelItemsResponse response) {
                // If the order cancellation failed, pass the error to the callback...
                if (response.getError() != null && response.getError().size() > 0) {
                    callback.onError(new Exception(response.getError().firstElement()));
                } else {
                    // Order cancellation succeeded, remove the order from the cache...
                    synchronized (mOrdersLock) {
                        mOrders.remove(orderId);
                    }

                    // Remove the item from the items data source...
                    mShipmentItemsDataSource.remove(item);

                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Adds a product to the user's cart.
     *
     * @param product The product to add.
     * @param clickStreamOrigin The ref tag origin of the product added.
     * @param callback        The callback to call on success or failure.
     * @return The service task.
     */
    public final ServiceTask addToCart(final Product product, final String clickStreamOrigin,
                                       final CallbackAction callback) {
        final String asin = product.getAsin();
        final String offerId = product.getOffer().mOfferId;

        final CartAdditionRequest request = new CartAdditionRequest();
        final CartAddition addition = new CartAddition();
        // One unit is added per call; ASIN and offer id come from the product's current offer.
        addition.setQuantity(1);
        addition.setAsin(asin);
        addition.setOfferId(offerId);
        final List<CartAddition> additions = new ArrayList<>();
        additions.add(addition);
        request.setAdditions(additions);
        request.setClickStreamOrigin(clickStreamOrigin);

        return mMshopService.addToCart(request, new MShopCallbackAction(callback));
    }

    /**
     * Adds one unit of the offer to the user's cart through TVSS. The callback gets the messages
     * the service returned per ASIN.
     */
    public final void addToCart(final String asin, final String offerId, final Callback<CartItems> callback) {
        final List<AddToCartRequest.CartItem> items = new ArrayList<>();
        items.add(new AddToCartRequest.CartItem(asin, offerId, 1));
        mTVSSCartService.addToCart(new AddToCartRequest(items), new CartCallback<AddToCartResponse>(callback) {
            @Override
            CartItems map(final AddToCartResponse response) {
                return TVSSCartResponsesMapper.createCartItemsMessagesOnly(response);
            }
        });
    }

    /**
     * Fetches the user's cart through TVSS. The callback may be null.
     */
    public final void getCart(final Callback<CartItems> callback) {
        mTVSSCartService.getCartItems(new CartCallback<CartResponse>(callback) {
            @Override
            CartItems map(final CartResponse response) {
                return TVSSCartResponsesMapper.createCartItems(response);
            }
        });
    }

    /**
     * Sets the quantity of a cart line (0 removes it) and whether it is saved for later. The
     * callback gets the whole cart.
     */
    public final void modifyCart(final String itemId, final int quantity, final boolean isSavedItem,
                                 final Callback<CartItems> callback) {
        final List<ModifyCartRequest.CartItem> items = new ArrayList<>();
        items.add(new ModifyCartRequest.CartItem(itemId, quantity, isSavedItem));
        mTVSSCartService.modifyCartItems(new ModifyCartRequest(items), new CartCallback<CartResponse>(callback) {
            @Override
            CartItems map(final CartResponse response) {
                return TVSSCartResponsesMapper.createCartItems(response);
            }
        });
    }

    /**
     * Maps a TVSS cart response to CartItems for a callback that may be null.
     */
    private abstract static class CartCallback<T> implements Callback<T> {
        private final Callback<CartItems> mCallback;

        CartCallback(final Callback<CartItems> callback) {
            mCallback = callback;
        }

        abstract CartItems map(T response);

        @Override
        public void onSuccess(final T response) {
            if (mCallback != null) {
                mCallback.onSuccess(map(response));
            }
        }

        @Override
        public void onError(final Exception exception) {
            if (mCallback != null) {
                mCallback.onError(exception);
            }
        }

        @Override
        public void onCancel() {
            if (mCallback != null) {
                mCallback.onCancel();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMemoryLow() {
        // Only the order cache is evicted; cached tracking results stay.
        synchronized (mOrdersLock) {
            mOrders.evictAll();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // AccountChangedEvent implementation
    // ---------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAccountChanged() {
        // Both the list and the order cache are emptied so data from the previous account is not
        // shown under the new one.
        mShipmentItemsDataSource.clear();
        synchronized (mOrdersLock) {
            mOrders.evictAll();
        }
    }

    /**
     * Data source for a paged list of all items in all shipments.
     */
    private final class ShipmentItemsDataSource extends SinglePageDataSource<ShipmentItem> {

        private ShipmentItemsDataSource() {
            // The list starts empty, with the shortest cache age on its data.
            super(new PagedList<ShipmentItem>(),
                  CacheAge.IMMEDIATE_EXPIRATION);
        }

        @Override
        protected final PagingTask fetchData(final Callback<PagedList<ShipmentItem>> callback) {
            final GetAccountOrderFullSummaryRequest request = new GetAccountOrderFullSummaryRequest();
            // This period string is repeated in the Orders built below; change both together.
            request.setPeriod("months-6");
            return new MShopPagingTask(mMshopService.getAccountOrderFullSummary(request,
                    new MShopCallback<AccountOrderFullSummaries, PagedList<ShipmentItem>>(callback) {
                        @Override
                        public PagedList<ShipmentItem> process(final AccountOrderFullSummaries result) {
                            final Orders orders = new Orders("months-6");
                            for (AccountOrderFullSummary summary : result.getAccountOrderFullSummary()) {
                                final Order order = new Order(summary);
                                // Every order in the summary is cached, so getOrder for a listed
                                // order answers from the cache at once, even when that order is
                                // partial.
                                synchronized (mOrdersLock) {
                                    mOrders.put(order.mOrderId, order);
                                }
                                orders.mOrders.add(order);
                                for (Shipment shipment : order.mShipments) {
                                    // Items from all shipments of all orders are flattened into
                                    // one list, in response order.
                                    orders.mShipments.addAll(shipment.mItems);
                                }
                            }
                            // Latency is logged only when a response has been processed; failed
                            // fetches log nothing here.
                            mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_ORDERS_LOAD_EVENT);
                            return orders.mShipments;
                        }
                    }));
        }

        @Override
        protected final boolean isExistingCacheValid(final PagedList<ShipmentItem> existingCache, final PagedList<ShipmentItem> newData) {
            // Compare new data with current cache
            // If order or ordering of ShipmentItems has changed, return false. Otherwise return true.
            if (existingCache.size() != newData.size()){
                return false;
            }
            for (int i = 0; i < existingCache.size(); i++) {
                final ShipmentItem cachedShipmentItem = existingCache.get(i);
                final ShipmentItem shipmentItemNewData = newData.get(i);
                if (!cachedShipmentItem.mLineItemId.equals(shipmentItemNewData.mLineItemId)) {
                    return false;
                }
            }
            return true;
        }
    }
}
