/*
 * Builds the home screen as a two-dimensional carousel of rows, one row per entry in a homepage
 * row configuration. loadData fetches that configuration once through AmabotService and caches it,
 * then refreshGateway clears the carousel and creates a row for each configured type, each row
 * backed by its own adapter. Most rows are inserted at once and later removed by
 * RemoveRowIfEmptyCallback if their data comes back empty or fails. The orders row (when its
 * adapter is a ShipmentItemAdapter and still empty) and the wish list row (before its
 * configuration is cached) are inserted only when asynchronous data arrives. insertRow places
 * every row by its position in the configuration, using mVisibleRows as the shared record of what
 * is on screen. A carousel listener restyles the search row and filters keys, and lifecycle hooks
 * post metrics.
 */
package com.amazon.shoptv.ui.launcher;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.HomepageRow;
import com.amazon.shoptv.model.HomepageRowConfig;
import com.amazon.shoptv.model.HomepageRowType;
import com.amazon.shoptv.model.WishListHomePageConfig;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.GatewayAtfLatencyUtil;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.platform.util.SimpleDataChangedCallbackAction;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.featured.CarouselSlotAdapter;
import com.amazon.shoptv.ui.launcher.components.AirstreamRowAdapter;
import com.amazon.shoptv.ui.launcher.components.BlockedRowAdapter;
import com.amazon.shoptv.ui.launcher.components.MessageRowAdapter;
import com.amazon.shoptv.ui.launcher.components.NoTombstoneRow;
import com.amazon.shoptv.ui.launcher.components.SearchRowAdapter;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.shoptv.ui.launcher.components.TextTombstoneRow;
import com.amazon.shoptv.ui.orders.ShipmentItemAdapter;
import com.amazon.shoptv.ui.products.CarouselProductAdapter;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.adapter.CarouselAdapter2D;
import com.amazon.tv.carousel.adapter.CarouselListener;
import com.amazon.tv.carousel.adapter.CarouselRow2D;
import com.amazon.tv.carousel.view.CarouselView2D;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The LauncherFragment is the main menu fragment of the application (the "Gateway").
 * It shows the homepage rows defined by the homepage row configuration.
 */
public class LauncherFragment extends TVCarousel2DFragment {

    /**
     * Fading edge length passed to the gateway carousel view in onCreateView, unboxed from Integer
     * when the call is made.
     */
    private static final Integer CAROUSEL_FADE_EDGE_LENGTH = 100;
    /**
     * Created lazily by the first loadData call. refreshGateway, insertRow and
     * RemoveRowIfEmptyCallback all dereference it, so they depend on loadData having run first.
     */
    private CarouselAdapter2D mAdapter2D;
    /**
     * Search adapter and row are built once and reused on later refreshes, since only a null check
     * guards their creation.
     */
    private SearchRowAdapter mSearchAdapter;
    private NoTombstoneRow mSearchRow;
    private CarouselView2D mGatewayView;
    /**
     * Injected fields are set by LauncherFragment$$InjectAdapter after construction and are null
     * inside the constructor.
     */
    @Inject AmabotService mAmabotService;
    @Inject OrderService mOrderService;
    @Inject RecommendationsService mRecommendationsService;
    @Inject ProductHistoryService mHistoryService;
    /** wish list service  */
    @Inject
    WishListService mWishListService;
    /** error service  */
    @Inject
    ErrorsService mErrors;
    /** error logger */
    @Inject
    ErrorLogger mErrorLogger;
    /** Action Impression logger */
    @Inject
    ActionImpressionLogger mActionImpressionLogger;
    /** Latency metrics logger */
    @Inject
    LatencyMetricsLogger mLatencyLogger;
    /** global preferences  */
    @ForGlobal
    @Inject
    Preferences mPreferencesGlobal;
    /** settings  */
    @Inject
    Settings mSettings;
    /** platform info  */
    @Inject
    PlatformInfo mPlatformInfo;
    /** search  */
    @Inject
    SearchService mSearch;
    /** parental control service  */
    @Inject
    ParentalControlService mParentalControlService;

    // These are set when they are loaded from the service 
    private HomepageRowConfig mHomepageRowConfig;
 /** wish list H/P configuration  */
    WishListHomePageConfig mWishListConfig;
    /**
     * Maps each row type to the row currently in mAdapter2D, allowing one row per type. insertRow
     * counts these keys to compute positions, so every add or remove of a carousel row must update
     * this map too.
     */
    private Map<HomepageRowType, CarouselRow2D> mVisibleRows = new HashMap<>();
    
    /**
     * Constructor.
     */
    public LauncherFragment() {
        // The layout resource is handed to the superclass, which inflates it in its onCreateView.
        super(R.layout.fragment_launcher);
    }

    @Override
    public String getFragmentId() {
        return getString(R.string.launcher_menu_id);
    }

    @Override
    protected final PageType getPageType() {
        return PageType.GATEWAY;
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_SHOP_HOME;
    }

    @Override
    protected final boolean isMainMenuFragment() {
        return true;
    }

    /**
     * Iterates through list of displayable rows, sets the data for them (by making an async service call), determines visibility, inserts them in
     * the correct order, and then notifies the user.
     */
    @Override
    protected void loadData() {
        // Loading text is hidden again on several paths: the config error, the end of
        // refreshGateway, and the row callbacks.
        showLoadingText();

        // Starts a recommendations refresh with no completion callback. The RECOMMENDATIONS case
        // in refreshGateway refreshes the same adapter again with a callback.
        mRecommendationsService.getAdapter().refresh(null);

        if (mAdapter2D == null) {
            mAdapter2D = new CarouselAdapter2D();
            getCarousel().setAdapter(mAdapter2D);
            // Registered once, together with the adapter it listens to.
            mAdapter2D.addListener(new CarouselListener() {
            @Override
            public void onCarouselItemSelected(CarouselView<?> carouselView, View parent, int row) {
                // Restyling only happens when there is a selected view and the carousel is entered
                // into a row.
                if(parent != null) {
                    if(getCarousel().isEntered()) {
                        // Selection changed to inside a row. Change search RowItem to white background/orange text/orange icon
                        View searchRow = parent.findViewById(R.id.search_row);
                        // Rows other than the search row have no search_row view, so nothing
                        // changes for them.
                        if (searchRow != null) {
                            searchRow.setBackgroundColor(getResources().getColor(R.color.gateway_search_selected_background));
                            ImageView icon = (ImageView) searchRow.findViewById(R.id.search_icon);
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.text_search_icon_selected));
                            TextView text = (TextView) searchRow.findViewById(R.id.search_text);
                            text.setTextColor(getResources().getColor(R.color.gateway_selected_text_color));
                        }
                    }
                }
            }

            @Override
            public boolean onCarouselKeyDown(CarouselView<?> carouselView, View parent, int row, int keyCode, KeyEvent keyEvent) {
                // While the selected view holds the search row, keys other than DOWN, LEFT, BACK,
                // CENTER and ENTER are consumed here. The first three reset the search row; all
                // five return false, so the carousel still handles them.
                boolean handled = false;
                View searchRow = parent.findViewById(R.id.search_row);
                if (searchRow != null) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_BACK:
                            // Selection changed to search RowItem. Change to default state.
                            setSearchRowToDefaultState(searchRow);
                            break;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            break;
                        default:
                            handled = true;
                    }
                }
                return handled;
            }
            });
        }

        // Get HomepageRowConfig so we know what we have
        if (mHomepageRowConfig == null) {

            // Initialize Callback to fetch Homepage Config
            Callback<HomepageRowConfig> callback = new SimpleCallback<HomepageRowConfig>() {
                // Caching the result makes later loadData calls skip the fetch and go straight to
                // refreshGateway.
                @Override public void onSuccess(HomepageRowConfig result) {
                    mHomepageRowConfig = result;
                    refreshGateway();
                }

                // The config stays null on failure, so the next loadData call tries the fetch
                // again.
                @Override public void onError(Exception exception) {
                    mErrors.showError(ErrorType.CS23, exception, "Errored out while retrieving Homepage Config from Content Symphony.");
                    hideLoadingText();
                }
            };
            // Fetch Homepage Config
            mAmabotService.getSlotDefinitions(callback);
        } else {
            // If Homepage Config already exists, use it.
            refreshGateway();
        }
    }

    /**
     * Clears all rows and requests data for all rows (asynchronously).
     */
    private void refreshGateway() {
        // Remember the selection, then clear the carousel
        int selectedRow = getCarousel().getSelectedItemPosition();
        
        // mVisibleRows is cleared together with the adapter. Otherwise insertRow would count stale
        // rows and place new ones too low.
        mAdapter2D.clear();
        mVisibleRows.clear();
        // Use HomepageRowConfig to get all the Homepage Rows
        for (HomepageRow row : mHomepageRowConfig) {
            final HomepageRowType rowType = row.mType;
            // Read per row. It is passed to RemoveRowIfEmptyCallback, which uses it to decide
            // whether an empty row is dropped.
            final boolean showWhenEmpty = row.mShouldShowWhenEmpty;
            switch (rowType) {
                case SEARCH:
                    // Don't show the search row in the gateway if remote voice search is enabled.
                    if(!((LauncherMenuItem)getLauncherMenuActivity()).isRemoteVoiceEnabled()) {
                        // Either one being null rebuilds both, keeping the adapter and the row
                        // paired.
                        if ((mSearchAdapter == null) || (mSearchRow == null)) {
                            mSearchAdapter = new SearchRowAdapter(getActivity(), getImageManager());
                            mSearchRow = new NoTombstoneRow(
                                getActivity(),
                                mSearchAdapter,
                                getResources().getDimensionPixelSize(R.dimen.tombstone_search_height));
                        }

                        insertRow(mSearchRow, rowType);
                    }

                    break;
                                        
                case RECENT:
                    // Add history.
                    final CarouselProductAdapter historyAdapter = mHistoryService.getAdapter();
                    // Constructed before its data loads, so it shows as a placeholder until
                    // refresh completes.
                    TextTombstoneRow productHistoryRow =
                        new TextTombstoneRow(getActivity(),
                                             getString(R.string.viewed_on_kindle_fire_tv),
                                             historyAdapter,
                                             R.string.producthistory_fragment_id,
                                             getResources().getDimensionPixelSize(
                                                                                  R.dimen.tombstone_height),
                                             false);
                    // Inserted before refresh so the callback always has a row in place to remove
                    // if the data comes back empty or fails.
                    insertRow(productHistoryRow, rowType);
                    // Load the data for this row
                    historyAdapter.refresh(new RemoveRowIfEmptyCallback(productHistoryRow, showWhenEmpty, rowType));
                    break;
    
                // No refresh callback is attached, so this row stays whether or not its adapter
                // has items.
                case AIRSTREAM:
                    // Add the airstream row
                    AirstreamRowAdapter airstreamAdapter =
                        new AirstreamRowAdapter(getActivity(), mSearch, getImageManager());
                    TextTombstoneRow airstreamRow =
                        new TextTombstoneRow(getActivity(),
                                             getString(R.string.beautiful_things),
                                             airstreamAdapter,
                                             R.string.airstream_fragment_1d_id,
                                             getResources().getDimensionPixelSize(
                                                                                  R.dimen.airstream_tombstone_height),true);
                    insertRow(airstreamRow, rowType);
                    break;
                case FEATURED: 
                    // Insert Featured Row, only for debug build
                    if(mPlatformInfo.isDebugBuild()){
                        final CarouselSlotAdapter featuredAdapter = mAmabotService.getScheduledContentAdapter();
                        TextTombstoneRow featuredRow =
                                new TextTombstoneRow(getActivity(),
                                                     getString(R.string.featured),
                                                     featuredAdapter,
                                                     R.string.featured_fragment_id,
                                                     getResources().getDimensionPixelSize(
                                                                                          R.dimen.tombstone_height),
                                                     false);
                    
                        insertRow(featuredRow,rowType);
                        featuredAdapter.refresh(new RemoveRowIfEmptyCallback(featuredRow,showWhenEmpty,rowType));
                    }

                    break;
                    
                case RECOMMENDATIONS:
                    // Insert recommendations
                    final CarouselProductAdapter recommendationsAdapter = mRecommendationsService.getAdapter();
                    TextTombstoneRow recommendationsRow =
                        new TextTombstoneRow(getActivity(),
                                             getString(R.string.recommended_for_you),
                                             recommendationsAdapter,
                                             R.string.recommendations_fragment_id,
                                             getResources().getDimensionPixelSize(
                                                                                  R.dimen.tombstone_height),
                                             false);
                    
                    // Same pattern as RECENT: insert first, then refresh with a callback that may
                    // remove the row.
                    insertRow(recommendationsRow,rowType);
                    recommendationsAdapter.refresh(new RemoveRowIfEmptyCallback(recommendationsRow,showWhenEmpty,rowType));
                    
                    break;
                    
                // Adapter choice, first match wins: the PIN protection preference gives a blocked
                // row even when onboarding is finished, the completed onboarding setting gives the
                // order service adapter, and otherwise an onboarding message row is used.
                case ORDERS:
                    // Show orders
                    // When FTUE is complete, show the orders row
                    // If in the FTUE, show a message row instead
                    
                    final TVPagingCarouselAdapter adapter;
                    // The false default means a missing preference leaves the row unprotected.
                    if (mPreferencesGlobal.getBoolean(Preference.PIN_PROTECT_RECENT_ORDERS, false)) {
                        adapter = new BlockedRowAdapter(getActivity(), getImageManager(), getString(R.string.your_orders),
                                getString(R.string.pin_protected_row_message));
                    } else if(mSettings.getBoolean(Setting.FTUE_ORDERS_COMPLETE)) {
                        adapter = mOrderService.getAdapter();
                        }
                    else {
                        adapter = new MessageRowAdapter(getActivity(), getImageManager(),
                                                      String.format(getString(R.string.ftue_gateway_row_title), getString(R.string.your_orders)),
                                                      String.format(getString(R.string.ftue_gateway_row_message), getString(R.string.your_orders)),
                                                      R.drawable.parental_icon);
                    }
                    final TextTombstoneRow ordersRow = new TextTombstoneRow(getActivity(),
                                                                  R.string.your_orders,
                                                                  adapter,
                                                                  R.string.orders_fragment,
                                                                  getResources().getDimensionPixelSize(R.dimen.tombstone_height));

                    // Only a ShipmentItemAdapter may be left out until it has data. Blocked and
                    // message adapters take the else branch and are inserted at once.
                    if(adapter instanceof ShipmentItemAdapter){
                        // If the orders row already has data, insert it right away
                        if (ordersRow.mAdapter.getCount() > 0) {
                            // The row is shown straight away with cached data, and the refresh
                            // after it runs without a callback.
                            insertRow(ordersRow, HomepageRowType.ORDERS);
                            hideLoadingText();
                            // Force refresh orders so new orders appear
                            mOrderService.refreshOrders();
                        }
                        else {
                            // Load the data for this row
                            final SimpleDataChangedCallbackAction callback = new SimpleDataChangedCallbackAction()
                            {
                                @Override
                                public void onSuccess(final boolean isDataChanged)
                                {
                                    // If the refresh still yields no items, the row is never
                                    // inserted during this pass. The callback may run after
                                    // refreshGateway has finished, and insertRow still places the
                                    // row at its configured position.
                                    if(ordersRow.mAdapter.getCount()>0)
                                    {
                                        insertRow(ordersRow,HomepageRowType.ORDERS);
                                        hideLoadingText();
                                    }
                                }
                            };
                            ((ShipmentItemAdapter) adapter).refresh(callback);
                        }
                    }
                    else{
                        // Inserted at its configured position and tracked in mVisibleRows, so
                        // later insertRow positions count this row.
                        insertRow(ordersRow, HomepageRowType.ORDERS);
                        hideLoadingText();
                        // Force refresh orders so new orders appear
                        mOrderService.refreshOrders();
                    }
                    break;
                // The wish list configuration is fetched once and then cached in mWishListConfig,
                // the same way as the homepage config.
                case WISHLIST:
                    // Insert the Wishlist row.
                    if (mWishListConfig == null) {
                        // First time through the views setup, use the service call to get the data.

                        final Callback<WishListHomePageConfig> callback =
                            new SimpleCallback<WishListHomePageConfig>() {

                                @Override
                                public void onSuccess(WishListHomePageConfig result) {
                                    // Cached before the row is built, so later refreshes skip the
                                    // service call.
                                    mWishListConfig = result;
                                    setupWishListRow(result);
                                }

                                @Override
                                public void onError(Exception exception) {

                                    // On failure the error is only logged: no row is inserted and
                                    // the config stays null, so the next refresh calls the service
                                    // again.
                                    Log.e("com.amazon.shoptv.ui.launcherv.LauncherFragment",
                                          "WishList HomepageConfiguration request failed",exception);
                                }
                            };

                        mWishListService.getHomePageConfiguration(callback);
                    } else {
                        // Reuse the already loaded WishList configuration.
                        setupWishListRow(mWishListConfig);
                    }
                    break;
                default:
            }
        }

        // Rows inserted by asynchronous callbacks after this point are not covered by this call.
        // The remembered selection is then clamped to the last row: with selectedRow 5 and 3 rows,
        // row 2 is selected.
        mAdapter2D.showAllRows();
        
        // Restore selected row
        getCarousel().setSelection( (selectedRow < getCarousel().getCount()) ? selectedRow : getCarousel().getCount() - 1);
        
        // Rows that are still loading hide the text again from their own callbacks when they
        // finish.
        hideLoadingText();
    }

    @Override
    public View onCreateView(
        final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The superclass inflates the layout given in the constructor, so the carousel view can be
        // looked up in it.
        final View view = super.onCreateView(layoutInflater, viewGroup, bundle);

        // The cast assumes carousel_2d_id in fragment_launcher is a CarouselView2D, and a
        // ClassCastException follows otherwise.
        mGatewayView = (CarouselView2D) view.findViewById(R.id.carousel_2d_id);
        mGatewayView.setFadingEdgeLength(CAROUSEL_FADE_EDGE_LENGTH);

        new GatewayAtfLatencyUtil(LauncherFragment.this, mLatencyLogger);

        return view;
    }

    @Override
    public void onFragmentReset() {
        // Checks step by step for a carousel, a selected view and a search row inside it, and
        // resets the styling only when all three exist.
        super.onFragmentReset();
        // Reset the search row to its default state
        final CarouselView<?> carouselView = getCarousel();
        
        if (carouselView != null) {
            if (carouselView.getSelectedView() != null) {
                View searchRow = carouselView.getSelectedView().findViewById(R.id.search_row);
                if (searchRow != null) {
                    setSearchRowToDefaultState(searchRow);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Buffered action impression metrics are sent each time the fragment pauses.
        mActionImpressionLogger.postAllActionImpressionMetrics();
    }


    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // A static flag on TVCarousel1DFragment records that any 1D carousel opened next was
        // reached from the gateway.
        TVCarousel1DFragment.setIs1DCarouselShownFromGateway(true);
    }

    @Override
    public void onFragmentEnteredFromLeftNav() {
        super.onFragmentEnteredFromLeftNav();
        // The home page visit is recorded only on entry from the left navigation, not on every
        // show.
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.VISITED_HOME_PAGE);
    }

    /**
     * Inserts the input row into the 2D carousel according to the 
     * HomepageRowConfig (stored in mHomepageRowConfig).
     *  
     * @param tombstone The row to insert into the carousel
     * @param rowType The type of item that the row contains
     */
    final void insertRow(CarouselRow2D tombstone, HomepageRowType rowType) {
        // Preserve the selection
        int selectedRow = getCarousel().getSelectedItemPosition();
        
        // Remove before re-inserting
        if (mVisibleRows.containsKey(rowType)) {
            mAdapter2D.remove(mVisibleRows.get(rowType));
        }
        
        // Insert the row
        int row = 0;
        // Put in the map before counting. The loop stops below this type's own index, so the new
        // row does not count itself.
        mVisibleRows.put(rowType, tombstone);
        // The target position is the number of visible types configured before this one. With
        // config [SEARCH, RECENT, ORDERS, WISHLIST] and only SEARCH and WISHLIST visible,
        // inserting ORDERS (index 2) counts SEARCH but not RECENT, giving row 1, just before
        // WISHLIST.
        for (int rowIndex = 0; rowIndex < mHomepageRowConfig.getIndexForRowType(rowType); rowIndex++) {
            if (mVisibleRows.containsKey(mHomepageRowConfig.get(rowIndex).mType)) {
                row++;
            }
        }
        // Inserting shifts the rows below it down by one. The selection is clamped back afterwards
        // in the same way as in refreshGateway.
        mAdapter2D.insert(row, tombstone);
        
        // Restore selected row
        getCarousel().setSelection( (selectedRow < getCarousel().getCount()) ? selectedRow : getCarousel().getCount() - 1);
    }

    /**
     * Setup the options for showing the wishlist row.
     * @param wishListHomePageConfig The wish list homepage configuration returned by the service call.
     */
    final void setupWishListRow(final WishListHomePageConfig wishListHomePageConfig) {
        // Setup and insert Wish List Row.
        final CarouselAdapter1D adapter;
        // Added check for ftue 
        if (mPreferencesGlobal.getBoolean(Preference.PIN_PROTECT_WISHLIST, false)) {
            // PIN protection takes priority over onboarding state, just as for the orders row.
            adapter = new BlockedRowAdapter(getActivity(), getImageManager(), getString(R.string.wishlist),
                    getString(R.string.pin_protected_row_message));
        } else if(mSettings.getBoolean(Setting.FTUE_WISHLIST_COMPLETE)) {
            // Check for data and if none present, display the placeholder screen
            if (wishListHomePageConfig.mAdapter.getCount() > 0) {
                // The service adapter is used only when it already holds items. An empty list
                // shows the placeholder message instead, so this row is never removed for being
                // empty.
                adapter = wishListHomePageConfig.mAdapter;
            } else {
                adapter = new MessageRowAdapter(getActivity(), getImageManager(),
                                                getString(R.string.empty_wishlist_placeholder_title),
                                                getString(R.string.empty_wishlist_placeholder_message));
            }
        }
        else {
            adapter = new MessageRowAdapter(getActivity(), getImageManager(),
                                          String.format(getString(R.string.ftue_gateway_row_title), getString(R.string.your_wishlists)),
                                          String.format(getString(R.string.ftue_gateway_row_message), getString(R.string.your_wishlists)),
                                          R.drawable.parental_icon);
        }
        
        //This is to filter in any new wishlist to be displayed 
        mWishListService.refreshDefaultWishList();
        // Both refreshes run every time the row is set up, even when a blocked or message adapter
        // was chosen.
        mWishListService.refreshFirstNWishLists();
        
        // Multiple wish lists open the 2D fragment and a single list opens the 1D fragment. The
        // same flag is also passed as the row's last constructor argument.
        final int destinationFragment =
            wishListHomePageConfig.mHasMultipleWishLists ? R.string.wishlist_fragment_2d_id
                                                         : R.string.wishlist_fragment_1d_id;
        final TextTombstoneRow wishListRow =
            new TextTombstoneRow(getActivity(), getString(R.string.wishlist), adapter,
                                 destinationFragment,
                                 getResources().getDimensionPixelSize(R.dimen.tombstone_height),
                                 wishListHomePageConfig.mHasMultipleWishLists);
        insertRow(wishListRow, HomepageRowType.WISHLIST);
    }

    /* Removes a row when loading its data fails, or when it is empty and should be hidden when empty */
    private final class RemoveRowIfEmptyCallback implements DataChangedCallbackAction {

        private final TextTombstoneRow mRow;

        private final boolean mShowIfEmpty;

        private final HomepageRowType mRowType;

        RemoveRowIfEmptyCallback(TextTombstoneRow row, boolean showWhenEmpty,
                                 HomepageRowType rowType) {
            mRow = row;
            mShowIfEmpty = showWhenEmpty;
            mRowType = rowType;
        }

        @Override
        public void onSuccess(boolean wasDataChanged) {
            // A row is removed only when it is empty and configured to hide when empty:
            // showWhenEmpty false with zero items removes it, and showWhenEmpty true keeps the
            // empty row.
            if (!mShowIfEmpty && mRow.mAdapter.getCount() == 0) {
                // Remove the row if it's empty and set to hide when empty.
                synchronized (mAdapter2D) {
                    mAdapter2D.remove(mRow);
                    mVisibleRows.remove(mRowType);
                }
            }

            // Stop loading message.
            hideLoadingText();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(Exception exception) {
            // A failed load removes the row even when it is configured to show when empty.
            synchronized (mAdapter2D) {
                mAdapter2D.remove(mRow);
                mVisibleRows.remove(mRowType);
            }
            // The error is shown only when this failure leaves the carousel with no rows. A
            // failure while other rows remain just drops this row silently.
            if (mAdapter2D.getCount() == 0) {
                hideLoadingText();
                mErrors.showError(ErrorType.CS9, exception);
            }
        }
    }

    /** Return HomepageRowConfig. */
    public final HomepageRowConfig getHomePageRowConfig() {
        // Returns null until the first successful config fetch in loadData.
        return mHomepageRowConfig;
    }

}
