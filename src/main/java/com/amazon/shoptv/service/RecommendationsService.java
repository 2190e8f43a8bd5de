/*
 * Supplies recommended products to a carousel in pages. RecommendationsDataSource fetches each
 * page from the gateway by offset and count, and turns every SearchResult into a Product through
 * ProductService.getProduct, so products are shared with the product cache. start registers the
 * service for platform and account events. Low memory and an account change both clear the one
 * shared data source, so later pages are fetched again.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.model.SearchResult;
import com.amazon.mshop.json.services.GetRecommendedItemsRequest;
import com.amazon.mshop.json.services.RecommendedItemsResponse;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.DynamicPageSizeDataSource;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.products.CarouselProductAdapter;
import com.amazon.shoptv.ui.products.ProductPreloader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecommendationsService implements ApplicationComponent, PlatformEvent, AccountChangedEvent {
    @Inject MShopService mMshopService;

    @Inject  ProductService mProducts;

    @Inject  Platform mPlatform;

    @Inject  Authentication mAuthentication;

    @Inject  ProductService mProductService;

    @Inject
    Context mContext;

    @Inject
    Launcher mLauncher;

    @Inject
    LatencyMetricsLogger mLatencyLogger;

    @Inject
    TVShoppingService mTVShoppingService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * One data source backs every adapter returned by getAdapter, so clearing it affects all of
     * them.
     */
    final RecommendationsDataSource mDataSource = new RecommendationsDataSource();

    @Override
    public void start() {
        mPlatform.getNotifier().register(this);
        mAuthentication.getNotifier().register(this);
    }

    public final CarouselProductAdapter getAdapter() {
        CarouselProductAdapter adapter = new CarouselProductAdapter(
                mContext,
                Launcher.getImageManager(),
                mDataSource);
        // Gives the adapter a ProductPreloader built on the injected ProductService.
        adapter.setPreloader(new ProductPreloader<>(mProductService));
        return adapter;
    }

    @Override
    public void onMemoryLow() {
        mDataSource.clear();
    }

    @Override
    public void onAccountChanged() {
        // Drops the loaded pages, so they are fetched again for the new account.
        mDataSource.clear();
    }

    final class RecommendationsDataSource extends DynamicPageSizeDataSource<Product> {
        private RecommendationsDataSource() {
            // Starts from an empty PagedList and passes CacheAge.FIFTEEN_MINUTES as the age of its
            // pages.
            super(new PagedList<Product>(), CacheAge.FIFTEEN_MINUTES);
        }

        @Override
        protected PagingTask fetchFromOffset(
                int startOffset, int count, Callback<PagedList<Product>> callback) {
            GetRecommendedItemsRequest request = new GetRecommendedItemsRequest();
            // Asks for count items starting at startOffset; for example, offset 20 and count 10
            // requests items 20 through 29.
            request.setCount(count);
            request.setMaxImageDimension(0);
            request.setStartOffset(startOffset);

            final ServiceTask task = mMshopService.getRecommendedItems(
                    request,
                    new MShopCallback<RecommendedItemsResponse, PagedList<Product>>(callback) {
                        @Override
                        public final PagedList<Product> process(final RecommendedItemsResponse response) {
                            // The list is sized by the response's available count and filled with
                            // only this page's results.
                            PagedList<Product> items = new PagedList<>(response.getAvailableCount());
                            for (SearchResult result : response.getResults()) {
                                items.add(mProducts.getProduct(result));
                            }
                            // Completes the gateway recommendations latency event once per
                            // processed page.
                            mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_RECOMMENDATIONS_LOAD_EVENT);
                            return items;
                        }
                    });

            // Wraps the gateway task so the data source can cancel a fetch through PagingTask
            // alone.
            return new PagingTask() {
                @Override
                public void cancel() {
                    task.cancel();
                }
            };
        }
    }
}
