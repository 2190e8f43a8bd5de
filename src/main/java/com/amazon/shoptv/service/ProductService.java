/*
 * Serves products to callers from an expiring LRU cache keyed by asin, and falls back to the
 * gateway in mMShopService, or to mTvssProductService when that field is set. Gateway loads for
 * one asin are merged: the first call starts a ServiceTask and records it in
 * mOutstandingProductServiceCallMap, and later calls only append their callback. When the response
 * arrives, every waiting callback gets the product and the entry is removed. Products built from
 * search results also pass through the cache, where a full product is never replaced by a partial
 * one. start must run so that onMemoryLow can empty the cache.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.model.SearchResult;
import com.amazon.mshop.json.services.BasicProductsRequest;
import com.amazon.mshop.json.services.BasicProductsResponse;
import com.amazon.mshop.json.services.ProductRequest;
import com.amazon.mshop.json.services.ProductResponse;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.ProductImage;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.sics.IFileIdentifier;
import com.amazon.sics.SicsImageState;
import com.amazon.sics.SicsOperationProgress;
import com.amazon.tv.config.DeviceInfo;
import com.amazon.tv.sics.ImageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductService implements ApplicationComponent, PlatformEvent {

    @Inject Platform mPlatform;

    @Inject MShopService mMShopService;

    @Inject Launcher mLauncher;

    @Inject LatencyMetricsLogger mLatencyLogger;

    @Inject Context mContext;

    @Inject TVSSProductService mTvssProductService;

    @Inject WebLabService mWebLabService;

    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject ErrorLogger mErrorLogger;

    @Inject PlatformInfo mPlatformInfo;

    @Inject Preferences mPreferences;

    @Inject CustomerInfo mCustomerInfo;

    @Inject NexusMetricsLogger mNexusMetricsLogger;

    /**
     * Guards every get, put and evictAll on mProductCache; mOutstandingProductServiceCallMap is
     * not guarded by it.
     */
    private final Object mProductCacheLock = new Object();

    /**
     * Holds up to 500 products, each dropped after CacheAge.FIFTEEN_MINUTES, keyed by asin alone;
     * offer mismatches are filtered later in readFromCache.
     */
    private final ExpiringLruCache<String, Product> mProductCache = new ExpiringLruCache<>(500, CacheAge.FIFTEEN_MINUTES);

    /**
     * Keyed by the ASIN associated with the ProductServiceCallInfo
     */
    Map<String, ProductServiceCallInfo> mOutstandingProductServiceCallMap = new HashMap<>();

    public ProductService() {
    }

    @Override
    public void start() {
        // Registers for platform events; until this runs, onMemoryLow is not delivered and the
        // cache is never cleared for low memory.
        mPlatform.getNotifier().register(this);
    }

    /**
     * Loads the product from the gateway.
     */
    public final ServiceTask getProduct(final String asin, final CacheCheckedCallback<Product> callback) {
        // A null or empty asin throws before any cache lookup, and the callback is never called.
        if ((asin == null) || (asin.isEmpty())) {
            throw new IllegalArgumentException("You must specify an asin");
        }

        // With matchOffer false, any cached product for this asin counts, whatever its offer.
        Product product = readFromCache(asin, false /* matchOffer */, null);
        if (product != null) {
            // A cached product is delivered at once with fromCache true. If it is partial, the
            // method goes on to load the full product, so the same callback is called a second
            // time with fromCache false.
            callback.onSuccess(product, true /* fromCache */);
            if (!product.isPartialProduct()) {
                // Returns null instead of a task, so callers must handle a null ServiceTask.
                return null; // We already returned a full product
            }
        }

        // Injected through the Dagger 2 graph, the service has no MShop service and loads from TVSS.
        if (mTvssProductService != null) {
            // On this path requests are not merged: each call starts its own load and returns
            // null.
            getTVSSProduct(asin, callback);
            return null;
        }

        ProductServiceCallInfo productServiceCallInfo = mOutstandingProductServiceCallMap.get(asin);
        ServiceTask serviceTask;
        // A request for this asin is already in flight, so the new caller waits on it and receives
        // that same shared ServiceTask.
        if (productServiceCallInfo != null) {
            // No need to recreate request.
            // Just append the latest callback to callbacks.
            productServiceCallInfo.mCallbacks.add(callback);
            serviceTask = productServiceCallInfo.mServiceCall;
        } else {
            ProductRequest request = new ProductRequest();
            request.setAsin(asin);
            // Only the asin carries a real value; the other request fields are set to empty, zero
            // or false, so no reviews or offer listings are asked for.
            request.setClickStreamOrigin("");
            request.setMaxImageDimension(0);
            request.setReviewsCount(0);
            request.setOfferListingsCount(0);
            request.setVariationChild(false);

            serviceTask = mMShopService.product(
                    request,
                    new MShopCallback<ProductResponse, Product>(
                            new Callback<Product>() {
                                @Override
                                public void onSuccess(Product product) {
                                    // Every callback merged for this asin gets the fresh product
                                    // with fromCache false. The entry is removed only after the
                                    // loop, so the next call for this asin starts a new request.
                                    for (CacheCheckedCallback<Product> callback : mOutstandingProductServiceCallMap.get(asin).mCallbacks) {
                                        if (callback != null) {
                                            callback.onSuccess(product, false /* fromCache */);
                                        }
                                    }
                                    mOutstandingProductServiceCallMap.remove(asin);
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Errors fan out to all waiting callbacks in the same way, and
                                    // the entry is cleared, so a later call retries.
                                    for (CacheCheckedCallback<Product> callback : mOutstandingProductServiceCallMap.get(asin).mCallbacks) {
                                        if (callback != null) {
                                            callback.onError(e);
                                        }
                                    }
                                    mOutstandingProductServiceCallMap.remove(asin);
                                }

                                @Override
                                public void onCancel() {
                                    for (CacheCheckedCallback<Product> callback : mOutstandingProductServiceCallMap.get(asin).mCallbacks) {
                                        if (callback != null) {
                                            callback.onCancel();
                                        }
                                    }
                                    mOutstandingProductServiceCallMap.remove(asin);
                                }
                            })
                    {
                        @Override
                        public final Product process(final ProductResponse response) {
                            // Builds the full product from the response and caches it; putInCache
                            // lets it replace any partial product stored earlier for this asin.
                            Product product = new Product(response);
                            putInCache(product);
                            return product;
                        }
                    });
            // The call info is recorded after the task exists; the first caller's callback is the
            // first entry in the list.
            ProductServiceCallInfo productServiceCallInfoNew = new ProductServiceCallInfo(serviceTask);
            productServiceCallInfoNew.mCallbacks.add(callback);
            mOutstandingProductServiceCallMap.put(asin, productServiceCallInfoNew);
        }
        return serviceTask;
    }

    /**
     * Same as getProduct(asin, callback): neither the ref marker nor the flag changes the request.
     */
    public final ServiceTask getProduct(final String asin, final String refMarker, final boolean flag,
                                        final CacheCheckedCallback<Product> callback) {
        return getProduct(asin, callback);
    }

    /**
     * Deals are asked for with basic products when the lightning-deal weblab is T1 or
     * FORCE_USE_DEALS is set.
     */
    public boolean shouldIncludeDealsInBasicProducts() {
        // The treatment is read only after the weblab client update task has completed. Before
        // that the treatment is null, and only FORCE_USE_DEALS decides: for example, not completed
        // and the preference false gives false.
        final Treatment treatment = mWebLabService.isWebLabClientUpdateTaskCompleted()
                ? mWebLabService.getTreatment(WebLab.DP_ENABLE_LIGHTNING_DEAL_BUY_NOW, true)
                : null;
        return Treatment.T1.equals(treatment) || mPreferences.getBoolean(Preference.FORCE_USE_DEALS, false);
    }

    /**
     * Loads the full product from TVSS, caches it and passes it on.
     */
    private void getTVSSProduct(final String asin, final CacheCheckedCallback<Product> callback) {
        mTvssProductService.getProduct(asin, false, new Callback<com.amazon.shoptv.tvshoppingservice.model.product.ProductResponse>() {
            @Override
            public void onSuccess(final com.amazon.shoptv.tvshoppingservice.model.product.ProductResponse response) {
                // Builds the product from the TVSS response together with mCustomerInfo, and
                // caches it before the callback runs, so code in the callback that reads the cache
                // finds it.
                final Product product = new Product(response, mCustomerInfo);
                putInCache(product);
                callback.onSuccess(product, false /* fromCache */);
            }

            @Override
            public void onError(final Exception e) {
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    public final void preloadProduct(final String asin) {
        // Preloads with no ref marker and no callback.
        preloadProduct(asin, null, null);
    }

    /**
     * Loads the product into the cache and preloads its hero image; the result is also passed to
     * preloadCallback when one is given.
     */
    public final void preloadProduct(final String asin, final String refMarker,
                                     final CacheCheckedCallback<Product> preloadCallback) {
        // Through the Dagger 2 graph there is no latency logger or image manager: the product is
        // only loaded into the cache.
        if (mTvssProductService != null) {
            // getProduct calls its callback without a null check, so an empty callback stands in
            // when the caller gave none.
            getProduct(asin, preloadCallback != null ? preloadCallback : new CacheCheckedCallback<Product>() {
                @Override
                public void onSuccess(final Product product, final boolean fromCache) {
                }

                @Override
                public void onError(final Exception e) {
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        // Both events start, and the fromCache flag decides which one completes. When a partial
        // product is cached, onSuccess runs twice, first from the cache and then for the full
        // load, so both events complete.
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_PRELOAD_PRODUCT_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_PRELOAD_PRODUCT_CACHE_HIT_EVENT);
        getProduct(asin, new CacheCheckedCallback<Product>() {
            // Holds the caller's callback, which may be null; every forward below checks it first.
            CacheCheckedCallback callback = preloadCallback;
            @Override
            public void onSuccess(final Product product, boolean fromCache) {
                if (callback != null) {
                    callback.onSuccess(product, fromCache);
                }
                if (fromCache) {
                    mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_PRELOAD_PRODUCT_CACHE_HIT_EVENT);
                } else {
                    mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_PRELOAD_PRODUCT_EVENT);
                }

                // Without a hero image there is nothing to preload, so only the product timing is
                // recorded.
                if ((product == null) || (product.getHeroImage() == null)) {
                    return;
                }

                ProductImage heroImage = product.getHeroImage();
                // Low-memory devices get the URL form for low memory; any other device gets the
                // regular detail hero image form.
                String url = DeviceInfo.getInstance().isLowMemory()
                        ? ImageUrlFormat.DETAIL_HERO_IMAGE_FOR_LOW_MEMORY.process(mContext, heroImage.getUrl())
                        : ImageUrlFormat.DETAIL_HERO_IMAGE.process(mContext, heroImage.getUrl());

                ImageManager im = Launcher.getImageManager();
                IFileIdentifier ifid = im.getImageId(url, ImageManager.UrlParams.NONE);
                // Reads the image's current state, so an image that is already Available is
                // neither downloaded nor timed.
                SicsImageState imgState = im.getSicsImage(ifid).getImageState(SicsOperationProgress.Current);
                if (imgState != SicsImageState.Available) {

                    ImageManager.ImageDownloadListener listener = new ImageManager.ImageDownloadListener() {
                        @Override
                        public void onImageDownloaded() {
                            mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_PRELOAD_HERO_IMAGE_EVENT);
                        }
                    };
                    // The listener is installed and the timer started before loadImage, so a
                    // completion that fires during loadImage still ends a started event.
                    im.setImageDownloadListener(listener);
                    mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_PRELOAD_HERO_IMAGE_EVENT);
                    im.loadImage(ifid);
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors and cancels are only forwarded; the latency events started above are not
                // completed on these paths.
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public final Product getProduct(SearchResult product) {
        // Fetch from cache, if available
        final String offerId = product.getBasicOffer() != null ? product.getBasicOffer().getOfferId() : null;
        // Example: the cached product has offer id X and this result has offer id Y, so the lookup
        // returns null and a new product is built from the result.
        Product retval = readFromCache(product.getBasicProduct().getAsin(), true /* matchOffer */, offerId);
        if (retval == null) {
            // If not in cache, cache this new product
            retval = new Product(product);
            // putInCache may keep an existing full product in the cache, but the product built
            // here is still the one returned.
            putInCache(retval);
        }

        return retval;
    }

    /**
     * Same cache-then-build rule as the SearchResult overload, keyed by this product's asin and
     * offer id. A cached product without the airstream data this one carries is built anew.
     */
    public final Product getProduct(com.amazon.searchapp.retailsearch.model.Product product) {
        // Fetch from cache, if available
        Product retval = readFromCache(product.getAsin(), true /* matchOffer */, product.getOfferId());
        // Drops a cache hit when this search product carries airstream data that the cached
        // product lacks, so it is rebuilt from the richer source.
        if (retval != null && product.getAirstream() != null && retval.getAirstreamMetadata() == null) {
            retval = null;
        }
        if (retval == null) {
            // If not in cache, cache this new product
            if (retval == null) {
                retval = new Product(product);
                putInCache(retval);
            }
        }
        return retval;
    }

    /**
     * Loads the products from the gateway.
     */
    public final ServiceTask getProducts(final Collection<String> productAsins, final Callback<List<Product>> callback) {
        // Shared with process below, which fills it and returns it as the result.
        final List<Product> products = new ArrayList<>();

        // An empty collection completes at once with an empty list, sends no request, and returns
        // null.
        if (productAsins.size() == 0) {
            callback.onSuccess(products);
            return null;
        }

        BasicProductsRequest request = new BasicProductsRequest();
        // The collection's asins are copied into the request as they come, in the collection's
        // iteration order.
        request.getAsins().addAll(productAsins);

        return mMShopService.basicProducts(request, new MShopCallback<BasicProductsResponse, List<Product>>(callback) {
            @Override
            public final List<Product> process(final BasicProductsResponse response) {
                Vector<SearchResult> responseProducts = response.getProducts();
                if (responseProducts != null) {
                    for (SearchResult product : responseProducts) {
                        // Each result goes through getProduct(SearchResult), so a matching cached
                        // product is reused and new ones are cached. A null products vector yields
                        // an empty list.
                        products.add(getProduct(product));
                    }
                }
                return products;
            }
        });
    }

    private Product readFromCache(final String asin, boolean matchOffer, final String offerId) {
        Product retval;
        // Only the lookup is under the lock; the offer check below works on the product already
        // read.
        synchronized(mProductCacheLock) {
            retval = mProductCache.get(asin);
        }
        // The product is rejected only when both offer ids are known and differ. If matchOffer is
        // false, offerId is null or the cached product has no offer, the hit stands.
        if (matchOffer && (retval != null) && (offerId != null) && (retval.getOffer() != null) && (!offerId.equals(retval.getOffer().mOfferId))) {
            // asins match, but cached product is not the same product offering
            retval = null;
        }
        return retval;
    }

    final void putInCache(Product product) {
        // The check and the write happen under one lock, so no other put can slip in between them.
        synchronized(mProductCacheLock) {
            Product existingProduct = mProductCache.get(product.getAsin());
            // Stores unless the new product is partial and the cached one is full. With no cached
            // product, a full new product or two partial products, the new one is written.
            if ((existingProduct == null) || !product.isPartialProduct() || (existingProduct.isPartialProduct())) {
                mProductCache.put(product.getAsin(), product);
            }
        }
    }

    /**
     * Pairs one in-flight gateway task with every callback waiting on it, for a single asin.
     */
    final class ProductServiceCallInfo {
        final ServiceTask mServiceCall;
        final List<CacheCheckedCallback<Product>> mCallbacks;

        private ProductServiceCallInfo(ServiceTask serviceCall) {
            mServiceCall = serviceCall;
            // The list starts empty; getProduct adds each caller's callback, including the first.
            this.mCallbacks = new ArrayList<>();
        }
    }

    @Override
    public void onMemoryLow() {
        synchronized (mProductCacheLock) {
            // Empties the whole product cache; requests already in flight are not affected, and
            // later calls load again.
            mProductCache.evictAll();
        }
    }
}
