/*
 * Shows one carousel row of products similar to the current detail-page product, and starts with
 * its view hidden. onActivityCreated registers a callback with the FragmentCoordinator, which
 * passes each delivered Product to onProductChanged. That method asks SimilarItemsService for
 * similar items by ASIN. When the returned ASIN list differs from the one last shown, the existing
 * carousel adapter is updated, or the row is created if it is the first time. As a detail-page
 * section it records an impression and focuses its grid when it becomes current; most other
 * section hooks do nothing.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.SimilarItems;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.ui.carousel.MiniProductCarousel;
import com.amazon.shoptv.ui.carousel.rowPresenters.MiniProductRowPresenter;
import com.amazon.shoptv.ui.carousel.rows.MiniProductRow;
import com.amazon.shoptv.ui.dp.components.DetailSectionActions;
import com.amazon.shoptv.ui.dp.components.SectionPositionOverrides;
import com.amazon.shoptv.ui.dp.components.SimilarItemsCarouselAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailSimilarItemsFragment extends MiniProductCarousel implements SectionPositionOverrides, DetailFragmentInterface {
    @Inject
    FragmentCoordinator mCoordinator;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    SimilarItemsService mSimilarItemsService;

    /**
     * Registered with the coordinator in onActivityCreated; each successful product delivery goes
     * to onProductChanged, and errors are ignored.
     */
    Callback<Product> mProductCallback;
    DetailSectionActions mSectionAction;

    /**
     * The same marker goes to both the similar-items request and the carousel adapter.
     */
    private static final String REF_MARKER = ClickStreamMetricData.REF_SIMILAR_ITEMS;

    /**
     * ASIN of the latest product received; null until the first product arrives, so an earlier
     * impression metric carries a null ASIN.
     */
    private String mAsin;
    /**
     * ASINs currently shown, in order; it starts empty and is replaced only after the rows adapter
     * holds a row.
     */
    private List<String> mASINList = new ArrayList<>();
    private SimilarItemsCarouselAdapter mSimilarItemsCarouselAdapter;
    /**
     * Set by createListRowsAdapter; onProductChanged adds to it only while it is empty, so it
     * holds at most one row.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private MiniProductRowPresenter presenterSelector;

    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden after the superclass has built the view; getView() returns the view just created
        // here.
        getView().setVisibility(View.GONE);
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        mRowsAdapter = new ArrayObjectAdapter();
        return mRowsAdapter;
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        presenterSelector = new MiniProductRowPresenter(this, getActivity());
        presenterSelector.setSelectEffectEnabled(true);
        return new SinglePresenterSelector(presenterSelector);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mProductCallback = new SuccessErrorCallback<Product>() {
            @Override
            public void onSuccess(Product item) {
                onProductChanged(item);
            }

            @Override
            public void onError(Exception e) {
                // no-op
            }
        };
        mCoordinator.register(Product.class, mProductCallback);
    }

    @Override
    public String getGridRowIdentifier(Row row) {
        // Rows with no header yield a null identifier; otherwise the header name, such as the
        // similar-products heading, identifies the row.
        if(row == null || row.getHeaderItem() == null)
            return null;

        return row.getHeaderItem().getName();
    }

    protected void onProductChanged(final Product product) {
        // Callbacks that arrive while the fragment has no activity, or that carry no product, are
        // dropped without changing the carousel.
        if (getActivity() == null) {
            return;
        }
        if (product == null) {
            return;
        }

        mAsin = product.getAsin();

        // The result arrives through the callback, and isCacheChecked is ignored; a cancel or an
        // error leaves the current carousel as it is.
        mSimilarItemsService.getSimilarItems(mAsin, REF_MARKER, new CacheCheckedCallback<SimilarItems>() {
            @Override
            public void onSuccess(final SimilarItems similarItems, boolean isCacheChecked) {

                List<String> similarItemsASINList = similarItems.getSimilarItemAsins();
                // Example: if [A, B] is shown and [A, B] comes back, nothing changes; if [A, C]
                // comes back, the carousel is refreshed.
                if (hasAsinListChanged(similarItemsASINList)) {

                    // Once the row exists, its adapter is updated in place instead of a second row
                    // being added.
                    if (mRowsAdapter.size() > 0) {
                        mSimilarItemsCarouselAdapter.updateSimilarItems(similarItems.getMiniProductsForSimilarItems(), REF_MARKER);

                    } else {
                        FragmentActivity activity = getActivity();
                        // The activity can be gone by the time the result arrives; in that case no
                        // row is created.
                        if (activity != null) {
                            mSimilarItemsCarouselAdapter = new SimilarItemsCarouselAdapter(activity, similarItems.getMiniProductsForSimilarItems
                                    (), REF_MARKER, false);
                            mRowsAdapter.add(new MiniProductRow(new HeaderItem(getString(R.string.dp_product_similarproducts_heading)), mSimilarItemsCarouselAdapter));
                        }
                    }
                    // The list is remembered only when a row exists, so if row creation was
                    // skipped, the same result is still treated as new next time and the row is
                    // retried.
                    if (mRowsAdapter.size() > 0) {
                        mASINList = similarItemsASINList;
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * A null list on either side, or a size mismatch, counts as changed; otherwise entries are
     * compared by index. Example: new [B, A] against stored [A, B] differs at index 0. Two empty
     * lists compare as unchanged, so an empty first result creates no row.
     */
    private boolean hasAsinListChanged(List<String> similarItemsAsinList) {
        if (similarItemsAsinList == null || mASINList == null || similarItemsAsinList.size() != mASINList.size()) {
            return true;
        }
        for (int i = 0; i < similarItemsAsinList.size(); i++) {
            if (!similarItemsAsinList.get(i).equals(mASINList.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getContentStartPositionOverride(Context context) {
        // Reads the dimension resource as a raw TypedValue, resolving references, and returns it
        // as a float; this works only if the resource is declared as a float value.
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(R.dimen.dp_similar_products_active_section_top_position, outValue, true);
        return outValue.getFloat();
    }

    @Override
    public void onBecomeCurrentSection() {
        // Record an impression metric.
        mMobileAnalyticsMetricsLogger
                .recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.DP_VISITED_SIMILAR_ITEMS_SECTION,
                        mAsin, null));

        // Moves focus into the carousel grid so the remote can navigate it right away.
        findGridViewFromRoot(getView()).requestFocus();
    }

    @Override
    public void setSectionAction(DetailSectionActions action) {
        mSectionAction = action;
    }

    /**
     * The hooks from here to the end of the class do nothing for this section.
     */
    @Override
    public void deregisterProductCallback() {
        /* no-op */
    }

    @Override
    public void deregisterDeliveryPromiseCallback() {
        /* no-op */
    }

    @Override
    public void onProductVariationReload() {
        /* no-op */
    }

    @Override
    public void onLeavingCurrentSection() {
        /* no-op */
    }

    @Override
    public void goToNavigableView(int direction) {
        /* no-op */
    }

    @Override
    public boolean hasMoreNavigableViews(int direction) {
        // Reports that there is no further view inside this section in any direction, so
        // navigation leaves the section.
        return false; /* no-op */
    }

    @Override
    public String getGridIdentifier() {
        return "DetailSimilarItems";
    }

    @Override
    public void onPageAnimationComplete() {
        /* no-op */
    }
}
