/*
 * Builds a one-row carousel overlay from two fragment arguments: a list of asin strings and a list
 * of prefetched UpNextItem objects. newInstance stores both lists in a Bundle, onCreate reads them
 * back into fields, and createListRowsAdapter passes those fields to an UpNextRowAdapter, which
 * loads the product cards itself. onCreateView swaps in a dedicated theme before the base class
 * inflates the layout. onViewCreated then anchors the grid to its low edge and gives it focus.
 * Services are filled by the dagger component through injectCarouselFragment.
 */
package com.amazon.shoptv.ui.upnext;

import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment;
import com.amazon.shoptv.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment to show the up next carousel overlay in the full screen video.
 */
public class UpNextOverlayCarouselFragment extends AbstractCarouselFragment {

    /**
     * Assigned directly by UpNextOverlayCarouselFragment_MembersInjector when
     * injectCarouselFragment runs.
     */
    @Inject
    public ProductService mProductService;

    @Inject
    public TVSSBasicProductsService mTVSSBasicProductsService;

    @Inject
    public ErrorLogger mErrorLogger;

    /**
     * Package-private, which is enough for the injector in the same package to assign it.
     */
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;

    protected VerticalGridView mVerticalGridView;

    /**
     * Asin strings read from the products argument and handed to the row adapter without copying;
     * stays null if the fragment has no arguments.
     */
    private List<String> mProductAsins;

    /**
     * Prefetched items shown after the divider and before the loaded products.
     */
    private List<UpNextItem> mUpNextItems;

    /**
     * Copies products into an ArrayList because putStringArrayList takes that type, so a null
     * products list throws a NullPointerException at the copy; the up-next items are converted
     * with FragmentUtils.serializeItems before they are stored.
     */
    public static UpNextOverlayCarouselFragment newInstance(List<String> products, List<UpNextItem> upNextItems) {
        final UpNextOverlayCarouselFragment upNextOverlayCarouselFragment = new UpNextOverlayCarouselFragment();
        Bundle args = new Bundle();
        // Keep the arguments in the Bundle
        args.putStringArrayList("products", new ArrayList<>(products));
        args.putSerializable("upNextItems", FragmentUtils.serializeItems(upNextItems));
        upNextOverlayCarouselFragment.setArguments(args);
        return upNextOverlayCarouselFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the arguments back
        Bundle args = getArguments();
        // Without arguments both lists stay null.
        if (args != null) {
            mProductAsins = args.getStringArrayList("products");
            mUpNextItems = new ArrayList<>();
            List<UpNextItem> deserializedItems = FragmentUtils.deserializeItems(
                args.getStringArrayList("upNextItems"), UpNextItem.class);
            // A null or empty result leaves mUpNextItems as the empty list created above, so the
            // row adapter receives an empty list rather than null.
            if (deserializedItems != null && !deserializedItems.isEmpty()) {
                mUpNextItems.addAll(deserializedItems);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overwrite the theme of this fragment to apply different cell heights
        inflater = inflater.cloneInContext(
                new ContextThemeWrapper(getActivity(), R.style.UpNextCarouselLeanbackTheme));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configure scroll behavior and background
        mVerticalGridView = findGridViewFromRoot(view);
        // WINDOW_ALIGN_LOW_EDGE keeps the focused item aligned to the low edge of the grid as the
        // user moves through it.
        mVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
        // Taking focus here lets directional keys move through the cards as soon as the overlay is
        // shown.
        mVerticalGridView.requestFocus();
        view.setBackground(getResources().getDrawable(R.drawable.up_next_carousel_bottom_gradient));
    }

    /**
     * Casts the host activity to DaggerActivity, so the fragment must be hosted by one; any other
     * activity throws ClassCastException here.
     */
    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        // The row adapter will lazy load and fill up the car rows.
        ListRow row = new ListRow(new UpNextRowAdapter(mProductAsins, mUpNextItems, (DaggerActivity) getActivity()));
        // The outer adapter holds exactly one row; the individual cards live in the inner
        // UpNextRowAdapter.
        ArrayObjectAdapter rows = new ArrayObjectAdapter();
        rows.add(row);
        return rows;
    }

    @Override
    public String getGridRowIdentifier(Row row) {
        // The header name is preferred; the single row built in createListRowsAdapter has no
        // header item, so its id is its index, "0".
        String id = null;
        if (row.getHeaderItem() != null) {
            id = row.getHeaderItem().getName();
        }
        ObjectAdapter rowAdapter = getAdapter();

        if (StringUtils.isBlank(id) && rowAdapter != null && rowAdapter instanceof ArrayObjectAdapter) {
            // A row without a header name is identified by its index in the adapter.
            if (((ArrayObjectAdapter) rowAdapter).indexOf(row) >= 0) {
                // A row that is not in the adapter gives -1, and id stays null.
                id = String.valueOf(((ArrayObjectAdapter) rowAdapter).indexOf(row));
            }
        }
        return id;
    }

    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        // Add this fragment to the dagger component to get dependencies
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // The ListRowPresenter uses the selected RowPresenter to display the row.
        // Currently we use only one row presenter, so a SinglePresenterSelector is sufficient
        ListRowPresenter listRowPresenter = new UpNextListRowPresenter(this, getActivity());
        listRowPresenter.setHeaderPresenter(new RowHeaderPresenter());
        // Every row is drawn by this same presenter, whatever its type.
        return new SinglePresenterSelector(listRowPresenter);
    }

    @Override
    public String getGridIdentifier() {
        return "UpNextFTV";
    }
}
