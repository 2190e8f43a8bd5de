/*
 * Wraps a retail-search client for the app. start builds the client and a call queue; every
 * search, Airstream and favourites method then builds a request, queues the client's call with a
 * callback and returns the resulting SearchTask. Search responses are converted into a
 * ShopSearchResult that holds a PagedList of app products and a cursor: the next-page URL for
 * ordinary results, the Airstream cursor otherwise. A response carrying Airstream data also stores
 * a favourites request token in shared state, and the later add and remove favourite requests send
 * that token. start must run before any request method, because the client and queue are null
 * until then.
 */
package com.amazon.shoptv.search;

import android.content.Context;
import android.util.Log;

import com.amazon.searchapp.retailsearch.client.RetailSearchClient;
import com.amazon.searchapp.retailsearch.client.SearchParameterName;
import com.amazon.searchapp.retailsearch.client.SearchRequest;
import com.amazon.searchapp.retailsearch.client.SearchServiceCall;
import com.amazon.searchapp.retailsearch.client.airstream.AirstreamFilter;
import com.amazon.searchapp.retailsearch.client.airstream.AirstreamRequest;
import com.amazon.searchapp.retailsearch.client.airstream.AirstreamServiceCall;
import com.amazon.searchapp.retailsearch.client.favorites.AddFavoritesRequest;
import com.amazon.searchapp.retailsearch.client.favorites.AddFavoritesServiceCall;
import com.amazon.searchapp.retailsearch.client.favorites.RemoveFavoritesRequest;
import com.amazon.searchapp.retailsearch.client.favorites.RemoveFavoritesServiceCall;
import com.amazon.searchapp.retailsearch.model.AddFavoritesResult;
import com.amazon.searchapp.retailsearch.model.FavoritesError;
import com.amazon.searchapp.retailsearch.model.Page;
import com.amazon.searchapp.retailsearch.model.Pagination;
import com.amazon.searchapp.retailsearch.model.Product;
import com.amazon.searchapp.retailsearch.model.ProductSection;
import com.amazon.searchapp.retailsearch.model.RemoveFavoritesResult;
import com.amazon.searchapp.retailsearch.model.SearchResult;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.airstream.AirstreamAdapter;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.launcher.components.AirstreamDataSource;
import com.amazon.shoptv.ui.launcher.components.SearchServicePagedDataSource;
import com.amazon.shoptv.ui.products.CarouselProductAdapter;
import com.amazon.shoptv.ui.products.ProductPreloader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The service used for performing search requests.
 */
@Singleton
public class SearchService implements ApplicationComponent {

    private static final String TAG = "com.amazon.shoptv.SearchService";

    @Inject
    ProductService mProductService;

    @Inject
    LatencyMetricsLogger mLatencyLogger;

    @Inject
    Context mContext;

    @Inject
    Launcher mLauncher;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    Settings mSettings;

    /**
     * Created in start; every request method queues its call here, so calling one before start
     * throws NullPointerException.
     */
    private SearchServiceQueue mCallQueue;
    private RetailSearchClient mClient;
    /**
     * Created on the first getAirstreamAdapter call and reused afterwards; later calls only change
     * its filter.
     */
    private AirstreamAdapter mAirstreamAdapter;

    /**
     * Overwritten by every processed response that has result sections and Airstream data. The
     * favourites methods send whatever value it holds, which is null until such a response
     * arrives.
     */
    String mAirstreamFavouritesRequestToken;

    /**
     * Pairs node and URL searches with the integer ids 0 and 1.
     */
    public enum SearchType {
        NODE(0),
        URL(1);

        private int mSearchType;

        SearchType(int searchType) {
            mSearchType = searchType;
        }

        public int getSearchTypeId() {
            return mSearchType;
        }

        /**
         * Looks up a constant by id and falls back to URL for any unknown id, so getValue(1) and
         * getValue(7) both return URL.
         */
        public static SearchType getValue(int type) {
            for(SearchType searchType : SearchType.values()) {
                if(searchType.getSearchTypeId() == type) {
                    return searchType;
                }
            }
            return SearchType.URL;
        }
    }

    @Override
    public void start() {
        String clientId = mContext.getString(R.string.srds_client_id);
        // Each call to start builds a new queue and client, replacing any earlier ones.
        mCallQueue = new SearchServiceQueue();
        mClient = new RetailSearchClient.Builder()
                .setClientId(clientId)
                .setUserAgent(mPlatformInfo.getUserAgent())
                // The search service is served by the marketplace's retail website.
                .setSearchServiceUrl(mSettings.getString(Setting.LOCAL_RETAIL_WEBSITE_HOSTNAME))
                .build();
    }

    /**
     * Package-private, so instances are created from within this package, as the injection adapter
     * does.
     */
    SearchService() {

    }

    /**
     * Create adapter for products carousel based on search url and search type
     * @param searchTerm
     *                    search node if node search
     *                    search url if url search
     * @return CarouselProductAdapter based in search on node or search url
     */
    public CarouselProductAdapter getAdapter(final String searchTerm, final SearchType searchType) {
        // The data source gets this service and a fifteen-minute cache age, and it fetches its
        // first page through the override below.
        SearchServicePagedDataSource dataSource = new SearchServicePagedDataSource(this, CacheAge.FIFTEEN_MINUTES) {
            @Override
            protected SearchTask fetchFirstSearchPage(Callback<ShopSearchResult> callback) {
                // A null searchType makes this switch throw NullPointerException when the first
                // page is fetched. The default branch runs the same URL search as the URL case.
                switch (searchType) {
                    case NODE: return searchByNode(searchTerm, callback);
                    case URL: return searchByUrl(searchTerm, callback);
                    default: return searchByUrl(searchTerm, callback);
                }
            }
        };
        return new CarouselProductAdapter(mContext, Launcher.getImageManager(), dataSource);
    }

    /**
     * Execute keyword search
     * @param keywords search keywords
     * @param pageSize size of the first page
     * @param callback callback passed
     * @return search task
     */
    public SearchTask searchByKeyword(String keywords, int pageSize, Callback<ShopSearchResult> callback) {
        // pageSize applies to the first page only; next-page requests built by getNextPage carry
        // no page size.
        SearchRequest searchRequest = new SearchRequest.Builder(keywords)
                .setPageSize(pageSize)
                .build();
        return executeSearchRequest(searchRequest, callback);
    }

    /**
     * Execute search by data url
     * @param url data url of the search
     * @param callback callback passed
     * @return search task
     */
    public SearchTask searchByUrl(String url, Callback<ShopSearchResult> callback) {
        // Uses a fixed page size of 20, the same as searchByNode.
        SearchRequest searchRequest = new SearchRequest.Builder()
                .setDataUrl(url)
                .setPageSize(20)
                .build();
        return executeSearchRequest(searchRequest, callback);
    }

    /**
     * Execute search request with node passed
     * @param nodes search node
     * @param callback callback passed
     * @return search task
     */
    public SearchTask searchByNode(String nodes, Callback<ShopSearchResult> callback) {
        Map<String, String> httpParametersMap = new HashMap<>();
        // The node string becomes the value of the request's node parameter.
        httpParametersMap.put(SearchParameterName.NODE.getName(), nodes);
        SearchRequest searchRequest = new SearchRequest.Builder()
                .setParameters(httpParametersMap)
                .setPageSize(20)
                .build();
        return executeSearchRequest(searchRequest, callback);
    }

    /**
     * Get next page of search results
     * @param prevPage prev page in search
     * @param callback callback passed
     * @return search task
     */
    public SearchTask getNextPage(ShopSearchResult prevPage, Callback<ShopSearchResult> callback) {
        // Only the previous result's next-page URL is set, with no keywords or page size added, so
        // everything else about the request comes from that URL.
        SearchRequest searchRequest = new SearchRequest.Builder()
                .setDataUrl(prevPage.mNextPageUrl)
                .build();
        return executeSearchRequest(searchRequest, callback);
    }

    /**
     * Shared by the keyword, URL, node and next-page searches. The call is queued, process
     * converts the SDK result, and the completion, error and cancel hooks forward to the caller's
     * callback as onSuccess, onError and onCancel.
     */
    private SearchTask executeSearchRequest(SearchRequest searchRequest, final Callback<ShopSearchResult> callback) {
        SearchServiceCall call = mClient.search(searchRequest);
        return mCallQueue.queue(call, new ServiceCallback<SearchResult, ShopSearchResult>() {
            @Override
            public ShopSearchResult process(SearchResult result) {
                PagedList<com.amazon.shoptv.model.Product> products = null;
                Integer total = null;
                String cursor = null;
                // The response decides whether Airstream handling applies, not the method that
                // sent the request, so any result carrying Airstream data gets the filtering and
                // token capture below.
                boolean isAirstreamRequest = result.getAirstream() != null;
                if(result.getResults() != null && result.getResults().getSections() != null) {
                    products = new PagedList<>();
                    for (ProductSection productSection : result.getResults().getSections()) {
                        // Null sections and sections without items are skipped instead of failing
                        // the whole page.
                        if (productSection == null || productSection.getItems() == null) {
                            continue;
                        }
                        for (Product sdkSearchProduct : productSection.getItems()) {
                            // Each SDK product is mapped through ProductService into the app's own
                            // product model.
                            com.amazon.shoptv.model.Product shopProduct = mProductService.getProduct(sdkSearchProduct);
                            // In Airstream responses, products that lack Airstream metadata are
                            // dropped.
                            if (isAirstreamRequest && shopProduct.getAirstreamMetadata() == null) {
                                continue;
                            }
                            products.add(shopProduct);
                        }
                    }
                    //general search results
                    if (!isAirstreamRequest) {
                        // For ordinary searches the cursor is the next page's URL, or null when no
                        // page is typed next.
                        cursor = getNextPageUrl(result.getPagination());
                        // getResultsMetadata must be non-null here or process throws. The total is
                        // capped below, so 4500 reported results become 200 while 57 stays 57.
                        total = (int) result.getResultsMetadata().getTotalResults();
                        //limit the search result size to the max allowable number
                        if (total > 200) {
                            total = 200;
                        }
                    } else {
                        // Overwrites the shared token that later favourites requests send.
                        mAirstreamFavouritesRequestToken = result.getAirstream().getFavoritesRequestToken();
                        cursor = result.getAirstream().getCursor();
                    }
                }
                // When the response has no results or sections, the list is empty and has no
                // total, and the cursor stays null.
                PagedList<com.amazon.shoptv.model.Product> pagedList = new PagedList<>();
                if(total != null) {
                    pagedList.setTotal(total); //total can be null for airstream requests
                }
                if(products != null) {
                    pagedList.addAll(products);
                }
                return new ShopSearchResult(pagedList, cursor);
            }

            @Override
            public void onComplete(ShopSearchResult value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Exception ex) {
                Log.w(TAG, "Error occured while executing airstream request", ex);
                callback.onError(ex);
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }
        });
    }

    /**
     * Scans the pages for the first one typed next that also has a link, and returns that link's
     * URL. A next page with no link is skipped and the scan continues. Returns null for null
     * pagination, null pages or no match.
     */
    static String getNextPageUrl(Pagination pagination) {
        if (pagination != null && pagination.getPages() != null) {
            for (Page page : pagination.getPages()) {
                if (page.getType() != null && page.getType().equals("next")) {
                    if (page.getLink() != null) {
                        return page.getLink().getUrl();
                    }
                }
            }
        }
        return null;

    }

    /**
     * Gets the Airstream message adapter.
     *
     * @return the Airstream adapter.
     */
    public AirstreamAdapter getAirstreamAdapter() {
        // If no adapter exists yet, this builds one with a null filter; an existing adapter is
        // returned with its filter left as it is.
        if (mAirstreamAdapter == null) {
            return getAirstreamAdapter(null);
        } else {
            return mAirstreamAdapter;
        }
    }

    public AirstreamAdapter getAirstreamAdapter(AirstreamFilter filter) {
        // The data source receives the filter when it is created, and a ProductPreloader backed by
        // ProductService is attached to the new adapter.
        if (mAirstreamAdapter == null) {
            AirstreamDataSource dataSource = new AirstreamDataSource(this, filter);
            mAirstreamAdapter = new AirstreamAdapter(mContext, dataSource);
            mAirstreamAdapter.setPreloader(new ProductPreloader<>(
                    mProductService));
        } else {
            // Later calls replace the data source's filter with the argument, null included, on
            // the same shared adapter.
            mAirstreamAdapter.getDataSource().setFilter(filter);
        }
        return mAirstreamAdapter;
    }

    /**
     * Get airstream result
     * @param filter filter passed
     * @param cursor cursor of search
     * @param start page of airstream results
     * @param pageSize size of the pages
     * @param callback callback passed for search result
     * @return Search task
     */
    public SearchTask airstreamSearch(AirstreamFilter filter, String cursor, int start, int pageSize,
            final Callback<ShopSearchResult> callback) {
        // Filter and cursor are optional and are added only when non-null; start and count are
        // always sent.
        AirstreamRequest.Builder requestBuilder = new AirstreamRequest.Builder();
        if (filter != null) {
            requestBuilder.setFilter(filter.getValue());
        }
        if (cursor != null) {
            requestBuilder.setCursor(cursor);
        }
        requestBuilder.setStart(start);
        requestBuilder.setCount(pageSize);

        AirstreamRequest airstreamRequest = requestBuilder.build();
        AirstreamServiceCall call = mClient.airstream(airstreamRequest);
        // Converts results the same way as executeSearchRequest, including the Airstream
        // filtering, token capture and the 200 cap.
        return mCallQueue.queue(call, new ServiceCallback<SearchResult, ShopSearchResult>() {
            @Override
            public ShopSearchResult process(SearchResult result) {
                PagedList<com.amazon.shoptv.model.Product> products = null;
                Integer total = null;
                String cursor = null;
                boolean isAirstreamRequest = result.getAirstream() != null;
                if(result.getResults() != null && result.getResults().getSections() != null) {
                    products = new PagedList<>();
                    for (ProductSection productSection : result.getResults().getSections()) {
                        if (productSection == null || productSection.getItems() == null) {
                            continue;
                        }
                        for (Product sdkSearchProduct : productSection.getItems()) {
                            com.amazon.shoptv.model.Product shopProduct = mProductService.getProduct(sdkSearchProduct);
                            if (isAirstreamRequest && shopProduct.getAirstreamMetadata() == null) {
                                continue;
                            }
                            products.add(shopProduct);
                        }
                    }
                    //general search results
                    if (!isAirstreamRequest) {
                        cursor = getNextPageUrl(result.getPagination());
                        total = (int) result.getResultsMetadata().getTotalResults();
                        //limit the search result size to the max allowable number
                        if (total > 200) {
                            total = 200;
                        }
                    } else {
                        mAirstreamFavouritesRequestToken = result.getAirstream().getFavoritesRequestToken();
                        cursor = result.getAirstream().getCursor();
                    }
                }
                PagedList<com.amazon.shoptv.model.Product> pagedList = new PagedList<>();
                if(total != null) {
                    pagedList.setTotal(total); //total can be null for airstream requests
                }
                if(products != null) {
                    pagedList.addAll(products);
                }
                return new ShopSearchResult(pagedList, cursor);
            }

            @Override
            public void onComplete(ShopSearchResult value) {
                callback.onSuccess(value);
                // The Airstream load latency event is logged only on success, after the caller's
                // callback has returned.
                mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_AIRSTREAM_LOAD_EVENT);
            }

            @Override
            public void onError(Exception ex) {
                Log.w(TAG, "Error occured while executing airstream request", ex);
                callback.onError(ex);
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }
        });
    }

    /**
     * Add a product from Airstream to user's wishlist, aka Favourites.
     *
     * @param asin the unique id of a product to be added to wishlist
     * @param callback to notify the status of operation
     * @return Search Task
     */
    public SearchTask addProductToAirstreamFavourites(final String asin, final Callback<Boolean> callback) {
        AddFavoritesRequest.Builder requestBuilder = new AddFavoritesRequest.Builder();
        // Sends the token saved from the last processed Airstream response, which is null if none
        // has been processed yet.
        requestBuilder.setRequestToken(mAirstreamFavouritesRequestToken);
        requestBuilder.setConfiguration("airstream");
        // The request carries a single-item list with the given asin under the airstream
        // configuration.
        requestBuilder.setItems(Arrays.asList(asin));

        AddFavoritesServiceCall call = mClient.addFavorites(requestBuilder.build());
        return mCallQueue.queue(call, new NonTransformingServiceCallback<AddFavoritesResult>() {
            @Override
            public void onComplete(AddFavoritesResult value) {
                // A completed call that did not succeed still reports onSuccess(false) and logs
                // each returned error message; onError is used only for exceptions raised by the
                // call.
                if (value.getSucceeded()) {
                    callback.onSuccess(true);
                } else {
                    callback.onSuccess(false);
                    for (FavoritesError error : value.getErrors()) {
                        String reason = error.getMessage();
                        Log.e(TAG, "Error saving airstream item to wishlist: asin=" + asin
                                + ", reason=" + reason);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
                Log.e(TAG, "Error saving airstream item to wishlist: asin=" + asin, ex);
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }
        });
    }

    /**
     * Remove a product of Airstream from user's wishlist, aka Favourites.
     *
     * @param asin the unique id of a product to be removed from wishlist.
     * @param callback to notify the status of operation
     * @return Search Task
     */
    public SearchTask removeProductFromAirstreamFavourites(final String asin, final Callback<Boolean> callback) {
        RemoveFavoritesRequest.Builder requestBuilder = new RemoveFavoritesRequest.Builder();
        // Uses the same shared token and configuration as the add request.
        requestBuilder.setRequestToken(mAirstreamFavouritesRequestToken);
        requestBuilder.setConfiguration("airstream");
        requestBuilder.setItems(Arrays.asList(asin));

        RemoveFavoritesServiceCall call = mClient.removeFavorites(requestBuilder.build());
        return mCallQueue.queue(call, new NonTransformingServiceCallback<RemoveFavoritesResult>() {
            @Override
            public void onComplete(RemoveFavoritesResult value) {
                // Works like the add handler: it reports false and logs each error when the
                // removal did not succeed.
                if (value.getSucceeded()) {
                    callback.onSuccess(true);
                } else {
                    callback.onSuccess(false);
                    for (FavoritesError error : value.getErrors()) {
                        String reason = error.getMessage();
                        Log.e(TAG, "Error removing airstream item from wishlist: asin=" + asin
                                + ", reason=" + reason);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
                Log.e(TAG, "Error removing airstream item from wishlist: asin=" + asin, ex);
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }
        });
    }
}
