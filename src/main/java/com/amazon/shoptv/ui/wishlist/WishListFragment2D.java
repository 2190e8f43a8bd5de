/*
 * Lists all of the customer's wish lists as rows of a two-dimensional carousel. loadData builds
 * the rows once from the cached data source, then refreshes it and rebuilds every row only when
 * the data changed. Each row is a TextTombstoneRow backed by a CarouselWishListAdapter that
 * WishListService fetches by list id. The loading text is hidden when a row finishes loading, when
 * the refresh finds no lists, or when the refresh fails. An error is reported only if there were
 * no lists before the refresh.
 */
package com.amazon.shoptv.ui.wishlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.WishList;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.platform.util.SimpleDataChangedCallbackAction;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment;
import com.amazon.shoptv.ui.launcher.components.TextTombstoneRow;
import com.amazon.tv.carousel.adapter.CarouselAdapter2D;

import javax.inject.Inject;

/**
 * A 2D carousel fragment to hold the customer's Wish List items.
 */
public class WishListFragment2D extends TVCarousel2DFragment {
    /**
     * WishListService provides both the data source of lists and the adapter for each row.
     */
    @Inject
    WishListService mWishListService;

    @Inject
    Settings mSettings;

    /**
     * Used only when a refresh fails and nothing was on screen.
     */
    @Inject
    ErrorsService mErrorService;

    /**
     * The adapter to display the Wish Lists.
     */
    private CarouselAdapter2D mAdapter2D;

    private TextView mPageTitle;
    /**
     * Hidden by setupLoadDone. It stays null if the layout has no view with R.id.loading_message.
     */
    private View mLoadingText;

    public WishListFragment2D() {
        super(R.layout.fragment_wishlist_2d_carousel);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        mPageTitle = (TextView) v.findViewById(R.id.page_title);
        mLoadingText = v.findViewById(R.id.loading_message);

        // Sets the same FTUE_WISHLIST_COMPLETE flag as WishListFragment1D.
        mSettings.setSetting(Setting.FTUE_WISHLIST_COMPLETE, true);

        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPageTitle.setText(R.string.wishlist_page_title);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

        //Mark this fragment as being shown from gateway so the 1D carousel knows to track
        //it differently.
        TVCarousel1DFragment.setIs1DCarouselShownFromGateway(true);
    }

    @Override
    protected final boolean isMainMenuFragment() {
        // Reports to the base class that this page is not a main menu entry.
        return false;
    }

    @Override
    protected final PageType getPageType() {
        return PageType.WISHLIST;
    }

    @Override
    protected final String getSubPageType() {
        return "AllWishLists";
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_WISHLISTS;
    }

    @Override
    public String getFragmentId() {
        return getString(R.string.wishlist_fragment_2d_id);
    }

    @Override
    protected void loadData() {
        final AdapterDataSource<WishList> wishListData = mWishListService.getWishListsDataSource();
        // The size is taken before the refresh for use in onError. With 3 cached lists a failed
        // refresh shows no error, while with 0 it shows CS7.
        final int oldListSize = wishListData.size();
        // The adapter is created and attached only on the first call. Later calls keep the rows
        // and rely on the refresh.
        if (mAdapter2D == null) {
            mAdapter2D = new CarouselAdapter2D();
            displayAllWishLists(wishListData);
            getCarousel().setAdapter(mAdapter2D);
        }
        wishListData.refresh(new SimpleDataChangedCallbackAction() {
            @Override
            public void onSuccess(final boolean changed) {
                // An unchanged refresh leaves the rows as they are. A changed one rebuilds them
                // all, so no row is added twice.
                if (changed) {
                    // If we get any new rows, clear the adapter and display all of them.
                    mAdapter2D.clear();
                    displayAllWishLists(wishListData);
                }
                // With no lists there is no row to hide the loading text.
                if (wishListData.size() == 0) {
                    setupLoadDone();
                }
            }

            @Override
            public void onError(final Exception exception) {
                // A failed refresh always hides the loading text.
                setupLoadDone();
                // show error only if no data was shown earlier
                if (oldListSize == 0) {
                    mErrorService.showError(ErrorType.CS7, exception);
                }
            }
        });
        // Runs as soon as the refresh starts, without waiting for its callback.
        mAdapter2D.showAllRows();

    }

    private void displayAllWishLists(final AdapterDataSource<WishList> ds) {
        // The rows follow the data source's order, one row per list.
        for (int i = 0; i < ds.size(); i++) {
            WishList wishList = ds.get(i);
            String title = wishList.mListTitle;
            // Make sure our title is not too long.
            if (title.length() > 50) {
                // A 60-character title becomes its first 50 characters followed by the ellipse
                // string. A title of 50 characters or fewer is used unchanged.
                title = title.substring(0, 50)
                        + getString(R.string.ellipse);
            }
            // Each row gets its own adapter from the service, keyed by list id. The first row
            // whose load ends hides the loading text.
            final CarouselWishListAdapter adapter = mWishListService.getAdapter(wishList.mListId,
                    new SimpleDataChangedCallbackAction() {
                        @Override
                        public void onSuccess(boolean changed) {
                            setupLoadDone();
                        }

                        @Override
                        public void onError(Exception exception) {
                            setupLoadDone();
                        }
                    });

            // The row gets the truncated title, the list's adapter, the 1D fragment's id string,
            // the height from R.dimen.tombstone_height and false.
            final TextTombstoneRow carouselRow = new TextTombstoneRow(getActivity(), title, adapter, R.string.wishlist_fragment_1d_id,
                    getResources().getDimensionPixelSize(R.dimen.tombstone_height),
                    false);

            mAdapter2D.add(carouselRow);
        }

        mAdapter2D.showAllRows();
    }

    private void setupLoadDone() {
        // Setting INVISIBLE keeps the text's space in the layout. Repeated calls from several rows
        // are harmless.
        if (mLoadingText != null) {
            mLoadingText.setVisibility(View.INVISIBLE);
        }
    }
}
