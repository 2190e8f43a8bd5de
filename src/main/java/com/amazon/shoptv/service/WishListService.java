/*
 * Loads the user's wish lists and their items through mMshopService and caches one paged data
 * source per list id, plus one source for the list of lists. getHomePageConfiguration starts two
 * loads, the default list's items and the list of lists, and answers its callback only after both
 * report success. getAdapter wraps a cached or new ListDataSource in a new
 * CarouselWishListAdapter. Adding items and creating lists go straight to the service, and a
 * removed item is also dropped from its cached source. mCurrentDefaultWishlistId is set while the
 * list of lists is parsed, and flushCache clears it with the caches on low memory or an account
 * change.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.os.Handler;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.model.ListItem;
import com.amazon.mshop.json.model.ListList;
import com.amazon.mshop.json.services.AddListItemsRequest;
import com.amazon.mshop.json.services.AddListItemsResponse;
import com.amazon.mshop.json.services.CreateListRequest;
import com.amazon.mshop.json.services.CreateListResponse;
import com.amazon.mshop.json.services.GetListItemsRequest;
import com.amazon.mshop.json.services.GetListItemsResponse;
import com.amazon.mshop.json.services.GetListListsRequest;
import com.amazon.mshop.json.services.GetListListsResponse;
import com.amazon.mshop.json.services.RemoveListItemsRequest;
import com.amazon.mshop.json.services.RemoveListItemsResponse;
import com.amazon.mshop.json.services.RequestListItem;
import com.amazon.shoptv.model.WishList;
import com.amazon.shoptv.model.WishListHomePageConfig;
import com.amazon.shoptv.model.WishListItem;
import com.amazon.shoptv.model.WishListItems;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopCallbackAction;
import com.amazon.shoptv.mshopservice.MShopPagingTask;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.FixedPageSizeDataSource;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.platform.util.SimpleDataChangedCallbackAction;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.products.ProductPreloader;
import com.amazon.shoptv.ui.wishlist.CarouselWishListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WishListService implements ApplicationComponent, PlatformEvent, AccountChangedEvent {
    /**
     * Stays empty until a list-of-lists fetch sees a list flagged default; while it is empty,
     * getAdapter files the default list's source under the empty key, and that source adopts the
     * id from its first response.
     */
    private String mCurrentDefaultWishlistId = "";
    /**
     * Rebuilt on each getHomePageConfiguration call and filled in by its two callbacks.
     */
    private WishListHomePageConfig mHomePageConfig;
    /**
     * Counts the two pending loads of the latest getHomePageConfiguration call; it is only counted
     * down and polled, never awaited.
     */
    private CountDownLatch mLatch;
    /**
     * Created lazily by getWishListsDataSource and dropped by flushCache.
     */
    private ListOfListDataSource mListOfListDataSource = null;
    /**
     * Item sources keyed by wish list id and filled by getAdapter; a source stored under the empty
     * key is also stored under its adopted id once it learns one.
     */
    private final Map<String, ListDataSource> mWishListDataSources = new HashMap();

    @Inject
    Authentication mAuthentication;
    @Inject
    Context mContext;
    @Inject
    LatencyMetricsLogger mLatencyLogger;
    @Inject
    Launcher mLauncher;
    @Inject
    MShopService mMshopService;
    @Inject
    ProductService mProductService;

    /**
     * Single-page source of the user's wish lists, parsed into WishList objects sorted with the
     * default list first.
     */
    public final class ListOfListDataSource extends SinglePageDataSource<WishList> {
        /**
         * Private, so getWishListsDataSource is the only place that creates one.
         */
        private ListOfListDataSource() {
            super(new PagedList(), CacheAge.IMMEDIATE_EXPIRATION);
        }

        /**
         * Requests lists of reg type wishlist and converts the response in process, where a null
         * response yields null instead of a page. Parsing also records the default list's id in
         * mCurrentDefaultWishlistId, which later getHomePageConfiguration and
         * refreshDefaultWishList calls use.
         */
        protected final PagingTask fetchData(Callback<PagedList<WishList>> callback) {
            GetListListsRequest req = new GetListListsRequest();
            req.setRegType("wishlist");
            return new MShopPagingTask(WishListService.this.mMshopService.getListLists(req, new MShopCallback(callback) {
                public final Object process(Object response) {
                    GetListListsResponse getListListsResponse = (GetListListsResponse) response;
                    if (getListListsResponse == null) {
                        return null;
                    }
                    PagedList dataList = new PagedList();
                    // getRegistries must not be null here; an empty list gives an empty page.
                    for (ListList listList : getListListsResponse.getRegistries()) {
                        WishList wishList = new WishList();
                        wishList.mListId = listList.getListId();
                        wishList.mListTitle = listList.getListTitle();
                        wishList.mIsDefault = listList.getIsDefault();
                        wishList.mIsPrivate = listList.getIsPrivate();
                        dataList.add(wishList);
                        // If several lists are flagged default, the last one seen wins.
                        if (wishList.mIsDefault) {
                            WishListService.this.mCurrentDefaultWishlistId = wishList.mListId;
                        }
                    }
                    // Default list first, the rest by title ignoring case.
                    Collections.sort(dataList, new Comparator<WishList>() {
                        public final int compare(WishList left, WishList right) {
                            // Example: a default left list sorts first whatever the other is;
                            // titles Gifts and books put books first because case is ignored; a
                            // null title sorts before a non-null one, and two null titles tie at
                            // 0.
                            int result = -1;
                            if (left.mIsDefault) {
                                return -1;
                            }
                            if (right.mIsDefault) {
                                return 1;
                            }
                            if (left.mListTitle != null) {
                                return right.mListTitle == null ? 1 : left.mListTitle.compareToIgnoreCase(right.mListTitle);
                            }
                            if (right.mListTitle == null) {
                                result = 0;
                            }
                            return result;
                        }
                    });
                    return dataList;
                }
            }));
        }

        /**
         * Keeps the old page only when both pages have the same size and WishList.equals holds at
         * every position, so a change of order also counts as new data.
         */
        protected final boolean isExistingCacheValid(PagedList<WishList> oldData, PagedList<WishList> newData) {
            if (oldData.size() != newData.size()) {
                return false;
            }
            for (int i = 0; i < oldData.size(); i++) {
                if (!oldData.get(i).equals(newData.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Paged source of one wish list's items, 20 per page, backed by a WishListItems container for
     * that list id.
     */
    private final class ListDataSource extends FixedPageSizeDataSource<WishListItem> implements WishListDataSource {
        /**
         * Not final: a source created with an empty id takes the list id from the first response
         * that names one.
         */
        private String mWishListId;

        private ListDataSource(String wishListId) {
            super(new WishListItems(wishListId), 20, CacheAge.IMMEDIATE_EXPIRATION);
            this.mWishListId = wishListId;
        }

        public final String getWishListId() {
            return this.mWishListId;
        }

        /**
         * pageIndex counts from 0 but the request's page counts from 1: index 0 asks for page 1,
         * and index 2 asks for page 3.
         */
        protected final PagingTask fetchPage(final int pageIndex, int pageSize, Callback<PagedList<WishListItem>> callback) {
            GetListItemsRequest req = new GetListItemsRequest();
            req.setListType("wishlist");
            req.setListId(this.mWishListId);
            req.setPage(pageIndex + 1);
            req.setSize(pageSize);
            return new MShopPagingTask(WishListService.this.mMshopService.getListItems(req, new MShopCallback(callback) {
                public final Object process(Object response) {
                    GetListItemsResponse getListItemsResponse = (GetListItemsResponse) response;
                    if (getListItemsResponse == null) {
                        return null;
                    }
                    // Passes the response's total count to the PagedList, even though only this
                    // page's items are added.
                    PagedList dataList = new PagedList(getListItemsResponse.getTotalCount());
                    WishList wishList = new WishList();
                    // Items are read only when getListItem is non-null; otherwise an empty page
                    // with the total count is returned.
                    if (!(getListItemsResponse == null || getListItemsResponse.getListItem() == null)) {
                        ListList listList = getListItemsResponse.getListList();
                        if (listList != null) {
                            wishList.mListId = listList.getListId();
                            wishList.mListTitle = listList.getListTitle();
                            wishList.mIsDefault = listList.getIsDefault();
                            wishList.mIsPrivate = listList.getIsPrivate();
                        }
                        for (ListItem listItem : getListItemsResponse.getListItem()) {
                            // Every item on the page shares one WishList built from the response's
                            // list header, which keeps default values if the header is missing.
                            dataList.add(new WishListItem(wishList, listItem));
                        }
                        if (listList != null) {
                            // The list's last-modified value becomes the page's version key.
                            dataList.setVersionKey(listList.getLastModified());
                        }
                    }
                    // Adopting the id makes later pages request that list by id, and lets
                    // getAdapter also file this source under it.
                    if ((ListDataSource.this.mWishListId == null || ListDataSource.this.mWishListId.isEmpty()) && getListItemsResponse.getListList() != null) {
                        ListDataSource.this.mWishListId = getListItemsResponse.getListList().getListId();
                    }
                    return dataList;
                }
            }));
        }
    }

    /**
     * Injected fields are set only after construction, so none of them is usable here.
     */
    public WishListService() {
    }

    /**
     * Registers for account-change notices so that onAccountChanged clears the caches;
     * mAuthentication must already be injected.
     */
    public void start() {
        this.mAuthentication.getNotifier().register(this);
    }

    /**
     * Example: with the latch at 2, whichever load reports success first drops it to 1 and stops;
     * the second drops it to 0, then callback.onSuccess receives mHomePageConfig and the gateway
     * wish list load latency is logged. Only the onSuccess paths count down, so the callback is
     * answered only when both loads succeed.
     */
    public final void getHomePageConfiguration(final Callback<WishListHomePageConfig> callback) {
        this.mHomePageConfig = new WishListHomePageConfig();
        this.mLatch = new CountDownLatch(2);
        // Uses the default id known at call time, which is still the initial empty id before any
        // list of lists has been parsed.
        final CarouselWishListAdapter adapter = getAdapter(this.mCurrentDefaultWishlistId, new SimpleDataChangedCallbackAction() {
            public final void onSuccess(boolean dataChanged) {
                WishListService.this.mLatch.countDown();
                if (WishListService.this.mLatch.getCount() <= 0) {
                    callback.onSuccess(WishListService.this.mHomePageConfig);
                    WishListService.this.mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_WISHLIST_LOAD_EVENT);
                }
            }
        });
        this.mHomePageConfig.mAdapter = adapter;
        final ListOfListDataSource dataSource = getWishListsDataSource();
        dataSource.refresh(new SimpleDataChangedCallbackAction() {
            public final void onSuccess(boolean dataChanged) {
                WishListService.this.mLatch.countDown();
                // Set before the completion check, so the flag is in place when this load is the
                // last one to finish.
                WishListService.this.mHomePageConfig.mHasMultipleWishLists = dataSource.size() > 1;
                if (WishListService.this.mLatch.getCount() <= 0) {
                    callback.onSuccess(WishListService.this.mHomePageConfig);
                    WishListService.this.mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_WISHLIST_LOAD_EVENT);
                }
            }
        });
    }

    /**
     * An empty adapter is refreshed and callback reports that fetch.
     */
    public final CarouselWishListAdapter getAdapter(String wishlistId, final DataChangedCallbackAction callback) {
        final CarouselWishListAdapter adapter = getAdapter(wishlistId);
        if (adapter.getCount() == 0) {
            adapter.refresh(callback);
        } else {
            // The adapter already holds data, so no fetch is made and the callback is told that
            // nothing changed. new Handler() binds to the calling thread's Looper, so the call must come
            // from a Looper thread. The change notice then runs after this method has returned the
            // adapter.
            new Handler().post(new Runnable() {
                public final void run() {
                    adapter.notifyDataSetChanged();
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                }
            });
        }
        // A new preloader is attached on each call because getAdapter always returns a new
        // adapter.
        adapter.setPreloader(new ProductPreloader(this.mProductService));
        return adapter;
    }

    /**
     * Example: a source created under the empty key that has since adopted id A is also stored
     * under A here, so asking for A reuses it instead of fetching again, and the empty-key entry
     * stays. Each call builds a new adapter over the cached source.
     */
    public final CarouselWishListAdapter getAdapter(String wishlistId) {
        ListDataSource dataSource = this.mWishListDataSources.get("");
        if (!(dataSource == null || dataSource.getWishListId().isEmpty())) {
            this.mWishListDataSources.put(dataSource.getWishListId(), dataSource);
        }
        dataSource = this.mWishListDataSources.get(wishlistId);
        if (dataSource == null) {
            new WishListItems(wishlistId);
            dataSource = new ListDataSource(wishlistId);
            this.mWishListDataSources.put(wishlistId, dataSource);
        }
        return new CarouselWishListAdapter(this.mContext, Launcher.getImageManager(), dataSource);
    }

    public final void refreshDefaultWishList() {
        // Refreshes the cached source for the current default id without a callback; the new
        // adapter is discarded, but its source stays in the map.
        getAdapter(this.mCurrentDefaultWishlistId).refresh(null);
    }

    public final void refreshFirstNWishLists() {
        // Refreshes at most the first three lists in the sorted order, which after a fetch are the
        // default list and the next two by title; if no lists are loaded, nothing happens.
        int numOfWishListToRefresh = Math.min(3, getWishListsDataSource().size());
        ListOfListDataSource dataSource = getWishListsDataSource();
        for (int i = 0; i < numOfWishListToRefresh; i++) {
            getAdapter(dataSource.get(i).mListId).refresh(null);
        }
    }

    /**
     * With a list id the item is added at once. With null, a public, searchable list is created
     * first and the item is added to it from the create callback, so the returned task then covers
     * only the create request.
     */
    public final ServiceTask addToWishList(String asin, String wishListId, final Callback<Boolean> callback) {
        final RequestListItem item = new RequestListItem();
        item.setAsin(asin);
        item.setListType("wishlist");
        item.setListItemId("");
        final List<RequestListItem> items = new ArrayList();
        items.add(item);
        if (wishListId != null) {
            item.setListId(wishListId);
            return addToWishList(items, callback);
        }
        SimpleCallback callbackNewWishList = new SimpleCallback() {
            public final void onSuccess(Object result) {
                item.setListId(((ListList) result).getListId());
                WishListService.this.addToWishList(items, callback);
            }
        };
        CreateListRequest req = new CreateListRequest();
        req.setName("New Wish List");
        req.setType("wishlist");
        req.setIsPrivate(false);
        req.setIsSearchable(true);
        return this.mMshopService.createList(req, new MShopCallback(callbackNewWishList) {
            public final Object process(Object response) {
                // The created list goes to callbackNewWishList, which copies its id onto the
                // pending item.
                return ((CreateListResponse) response).getList();
            }
        });
    }

    public final ListOfListDataSource getWishListsDataSource() {
        if (this.mListOfListDataSource == null) {
            this.mListOfListDataSource = new ListOfListDataSource();
        }
        return this.mListOfListDataSource;
    }

    /**
     * Only product items send their ASIN; any other item is sent with an empty ASIN plus its list
     * id and list item id.
     */
    public final void removeFromWishList(final WishListItem wishlistItem, final CallbackAction callback) {
        RequestListItem item = new RequestListItem();
        item.setListType("wishlist");
        if (wishlistItem.mItemType == WishListItem.ItemType.PRODUCT) {
            item.setAsin(wishlistItem.mProduct.getAsin());
        } else {
            item.setAsin("");
        }
        item.setListId(wishlistItem.mWishList.mListId);
        item.setListItemId(wishlistItem.mListItemId);
        List items = new ArrayList();
        items.add(item);
        RemoveListItemsRequest request = new RemoveListItemsRequest();
        request.setItems(items);
        this.mMshopService.removeListItems(request, new MShopCallbackAction(callback) {
            // Both onComplete overloads cast the response and route it to the private handler
            // below.
            public final void onComplete(Object response) {
                onComplete((RemoveListItemsResponse) response);
            }

            public final void onComplete(ServiceResponse response) {
                onComplete((RemoveListItemsResponse) response);
            }

            private void onComplete(RemoveListItemsResponse resp) {
                // A null response or any error code fails the callback; on success the item is
                // dropped from its list's cached source, if one exists, before success is
                // reported.
                if (resp == null || resp.getErrorCode() != null) {
                    callback.onError(new Exception("Failed to remove the item from the wish list"));
                    return;
                }
                ListDataSource dataSource = WishListService.this.mWishListDataSources.get(wishlistItem.mWishList.mListId);
                if (dataSource != null) {
                    dataSource.remove(wishlistItem);
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Clears every cache, so later calls fetch again.
     */
    public void onMemoryLow() {
        flushCache();
    }

    /**
     * Clears the previous account's lists, items and default id.
     */
    public void onAccountChanged() {
        flushCache();
    }

    /**
     * Sends the items with returnAddedItems set and maps the response to a Boolean. An error code
     * of 1 or no code counts as added, and any other code gives false: code 1 gives true, code 2
     * gives false, and null gives true.
     */
    private ServiceTask addToWishList(List<RequestListItem> requestedItems, final Callback<Boolean> callback) {
        AddListItemsRequest request = new AddListItemsRequest();
        request.setItems(requestedItems);
        request.setReturnAddedItems(true);
        return this.mMshopService.addListItems(request, new MShopCallback(callback) {
            public final Object process(Object response) {
                AddListItemsResponse resp = (AddListItemsResponse) response;
                boolean added = true;
                if (resp.getErrorCode() != null && resp.getErrorCode().intValue() != 1) {
                    added = false;
                } else {
                    ListItem addedItem = resp.getAddedItems() == null || resp.getAddedItems().isEmpty() ? null : resp.getAddedItems().get(0);
                    if (resp.getErrorCode() == null && resp.getAffectedRegistry() != null && addedItem != null) {
                        WishList newWishList = new WishList();
                        newWishList.mListId = resp.getAffectedRegistry().getListId();
                        newWishList.mListTitle = resp.getAffectedRegistry().getListTitle();
                        newWishList.mIsDefault = resp.getAffectedRegistry().getIsDefault() != null ? resp.getAffectedRegistry().getIsDefault().booleanValue() : false;
                        newWishList.mIsPrivate = resp.getAffectedRegistry().getIsPrivate() != null ? resp.getAffectedRegistry().getIsPrivate().booleanValue() : false;
                        new WishListItem(newWishList, addedItem);
                    }
                }
                return Boolean.valueOf(added);
            }
        });
    }

    /**
     * Later getAdapter and getWishListsDataSource calls rebuild sources from scratch; adapters
     * already handed out keep the sources they were given.
     */
    private void flushCache() {
        this.mListOfListDataSource = null;
        this.mWishListDataSources.clear();
        this.mCurrentDefaultWishlistId = "";
    }
}
