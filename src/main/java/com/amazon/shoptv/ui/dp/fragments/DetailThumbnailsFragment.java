/*
 * Detail-page section that shows a product's media items as thumbnails in a paging carousel and
 * opens a full gallery at the clicked thumbnail. onProductChanged ignores partial products, hides
 * the section when there are no media items, and otherwise wraps the list in a one-page data
 * source behind a new adapter. The click handler indexes the media list of mProduct, so it depends
 * on the product stored by the last full product change. Focus changes slide the carousel between
 * expanded and resting offsets that are read once when the view is created.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.ProductMediaItem;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleDataChangedCallbackAction;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity;
import com.amazon.shoptv.ui.dp.components.DetailThumbnailsAdapter;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.tv.carousel.view.PagingCarouselView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ProductService;

public class DetailThumbnailsFragment extends DetailFragmentBase {
    @Inject
    ProductService mProductService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    IngressManager mIngressManager;
    @Inject
    ErrorLogger mErrorLogger;

    @Override
    public void injectFragment(final ActivityDaggerComponent component)
    {
        component.inject(this);
    }

    @Inject
    Launcher mLauncher;
    PagingCarouselView mCarousel;
    private DetailThumbnailsAdapter mAdapter;
    Product mProduct;
    /**
     * Both offsets are read once from integer resources in onCreateView and reused on every focus
     * change.
     */
    int mExpandedStateYTranslation;
    int mRestingStateYTranslation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dp_thumbnails, container, false);
        mCarousel = (PagingCarouselView) v.findViewById(R.id.dp_thumbnails_carousel);

        v.setVisibility(View.GONE);
        mExpandedStateYTranslation = getResources().getInteger(R.integer.dp_1d_carousel_expanded_state_translation_y);
        mRestingStateYTranslation = getResources().getInteger(R.integer.dp_1d_carousel_resting_state_translation_y);
        mCarousel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked carousel position becomes the gallery's start index; the cast
                // requires getMediaItems to return an ArrayList, and mProduct is the product from
                // the last full onProductChanged.
                DetailGalleryActivity.showWithIndex(getActivity(), (ArrayList<ProductMediaItem>) mProduct.getMediaItems(), position);
            }
        });

        mCarousel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCarousel.animate()
                            .translationY(mExpandedStateYTranslation);
                } else {
                    mCarousel.animate()
                            .translationY(mRestingStateYTranslation);
                }
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected final void onProductChanged(Product product) {
        // Partial products are ignored entirely, leaving mProduct and the current adapter
        // unchanged.
        if (!product.isPartialProduct()) {

            // mProduct is updated before the empty check, so even a product without media becomes
            // the current one.
            mProduct = product;
            final List<ProductMediaItem> mediaItems = mProduct.getMediaItems();
            if (mediaItems == null || mediaItems.isEmpty()) {
                // With a null or empty media list, the section asks to be hidden and no adapter is
                // built.
                mSectionAction.requestHide();
                return;
            }
            // Emulate return of all media items via the single-page data source
            SinglePageDataSource<ProductMediaItem> mediaDataSource = new SinglePageDataSource<ProductMediaItem>(
                    new PagedList<ProductMediaItem>(), CacheAge.FIFTEEN_MINUTES) {

                @Override
                protected PagingTask fetchData(Callback<PagedList<ProductMediaItem>> callback) {
                    // fetchData hands over every media item as one page sized to the list, and
                    // returns no paging task.
                    PagedList<ProductMediaItem> pagedList = new PagedList<>(mediaItems.size());
                    pagedList.addAll(mediaItems);
                    callback.onSuccess(pagedList);
                    return null;
                }
            };

            // Built synchronously on each full product change with no delay, replacing any earlier
            // adapter.
            mAdapter = new DetailThumbnailsAdapter(getActivity(), Launcher.getImageManager(), mediaDataSource);
            mCarousel.setAdapter(mAdapter);

            mAdapter.refresh(new SimpleDataChangedCallbackAction() {
                @Override
                public void onSuccess(boolean dataChanged) {
                    // Runs after a successful refresh whether or not the data changed.
                    mCarousel.onShow();
                }
            });
        }
    }

    @Override
    public final void onBecomeCurrentSection() {

        super.onBecomeCurrentSection();

        /** Let the carousel know it was entered */
        mCarousel.onEnter();

        // If focus moves to the carousel, its focus listener slides it to the expanded offset.
        mCarousel.requestFocus();
    }
}
