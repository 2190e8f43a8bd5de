/*
 * Detail-page section that shows a product's similar items in a paging carousel, with a
 * mini-details panel driven by the carousel adapter. onProductChanged schedules a delayed build
 * that wraps the similar-item list in a one-page data source and attaches a new adapter; clicking
 * an item opens another detail page for that product. Focus handling shares mCarouselPosition:
 * losing focus or pausing saves the selection and setCarouselFocus restores it, while the carousel
 * slides between resting and expanded offsets. Section callbacks add or remove the mini-details
 * manager as an adapter listener as the section becomes current or is left.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleDataChangedCallbackAction;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.components.SectionPositionOverrides;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItemProvider;
import com.amazon.shoptv.ui.products.CarouselProductAdapter;
import com.amazon.shoptv.ui.products.ProductMiniDetailsView;
import com.amazon.shoptv.ui.products.ProductPreloader;
import com.amazon.tv.carousel.minidetails.MiniDetailsContainer;
import com.amazon.tv.carousel.minidetails.MiniDetailsManager;
import com.amazon.tv.carousel.view.PagingCarouselView;
import com.amazon.tv.view.FontableTextView;

import java.util.List;

import javax.inject.Inject;

public class DetailSimilarProductsFragment extends DetailFragmentBase implements SectionPositionOverrides {
    private static final String TAG = DetailSimilarProductsFragment.class.getSimpleName();

    @Inject
    Launcher mLauncher;
    @Inject
    Context mContext;
    @Inject
    ProductService mProductService;
    PagingCarouselView mCarousel;
    private CarouselProductAdapter mAdapter;
    private MiniDetailsContainer mMiniDetailsContainer;
    private MiniDetailsManager<ProductMiniDetailsView> mMiniDetailsManager;
    private Handler mHandler;
    /**
     * Selection saved when the carousel loses focus or the fragment pauses; as an int field it
     * starts at 0, so the first focus selects the first item.
     */
    int mCarouselPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View v = inflater.inflate(R.layout.fragment_dp_similarproducts, container, false);
        mCarousel = (PagingCarouselView) v.findViewById(R.id.dp_similarproducts_carousel);
        mMiniDetailsContainer = (MiniDetailsContainer) v.findViewById(R.id.dp_similarproducts_carousel_container);
        // The manager draws mini details inside the container using the given layout; the adapter
        // drives it only after addListener registers it.
        mMiniDetailsManager = new MiniDetailsManager<>(mMiniDetailsContainer, R.layout.product_mini_details_layout);

        mCarousel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are examined; returning true for DPAD_LEFT at position 0
                // consumes the press so it goes no further than the carousel, while every other
                // key and position falls through to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (mCarousel.getSelectedItemPosition() == 0) {
                                return true;
                            } else {
                                return false;
                            }
                    }
                }
                return false;
            }
        });

        mCarousel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each carousel item is a provider whose mItem is a Product; its getAsin value
                // opens a new detail page, and the ref marker encodes the clicked position under
                // the customers-also-bought tag.
                TVCarouselItemProvider<?, ?> provider = (TVCarouselItemProvider<?, ?>) parent.getItemAtPosition(position);
                DetailActivity.show(getActivity(),
                        ((Product) provider.mItem).getAsin(),
                        ClickStreamData.generateRefMarker(ClickStreamData.REF_CUSTOMERS_ALSO_BOUGHT, position));
            }
        });

        mCarousel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus restores the saved selection before sliding the carousel to
                    // its expanded offset, read from resources on each change.
                    setCarouselFocus();
                    mCarousel.animate()
                            .translationY(getResources().getInteger(R.integer.dp_1d_carousel_expanded_state_translation_y));
                } else {
                    // Before we remove focus, preserve the selected item position.
                    mCarouselPosition = mCarousel.getSelectedItemPosition();

                    mCarousel.animate().translationY(getResources().getInteger(R.integer.dp_1d_carousel_resting_state_translation_y));
                }
            }
        });

        int priceTextColor = R.color.ux_priceTextColor;

        // The list price and review count views both get the same price color resource.
        setTextColorOverride(v, R.id.product_list_price, priceTextColor);
        setTextColorOverride(v, R.id.num_reviews, priceTextColor);

        // Returned hidden as GONE, so the section takes no layout space until it is shown
        // elsewhere.
        v.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the layout params from inflation so the root fills the parent's width and wraps
        // its content height; getView is non-null here because onCreateView returned a view.
        getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Looks the view up by id and casts it, so each id must name a FontableTextView in the
     * inflated layout.
     */
    private void setTextColorOverride(View v, int viewId, int colorResourceId) {
        FontableTextView productPrice = (FontableTextView) v.findViewById(viewId);
        productPrice.setTextColor(getResources().getColor(colorResourceId));
    }

    @Override
    public final float getContentStartPositionOverride(Context context) {
        // resolveRefs true follows resource references, and getFloat reads the raw data as a
        // float, so the value comes back without any density conversion.
        TypedValue contentStartPosition = new TypedValue();
        context.getResources().getValue(R.dimen.dp_similar_products_active_section_top_position,
                contentStartPosition, true);
        return contentStartPosition.getFloat();
    }

    @Override
    protected final void onProductChanged(final Product product) {
        // The carousel is built 300 ms after the change, on the Looper of the thread that first
        // calls this.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment was detached or its view destroyed during the 300 ms delay, the
                // build is skipped.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                final List<Product> similarItems = product.getSimilarItems();
                // A null or empty list builds nothing, leaving any earlier adapter in place.
                if (similarItems != null && similarItems.size() != 0) {
                    // Emulate return of all similar items via the single-page data source
                    SinglePageDataSource<Product> productDataSource = new SinglePageDataSource<Product>(
                            new PagedList<Product>(), CacheAge.FIFTEEN_MINUTES) {

                        @Override
                        protected PagingTask fetchData(Callback<PagedList<Product>> callback) {
                            // fetchData delivers the whole captured list synchronously as one page
                            // sized to the list, and returns no paging task.
                            PagedList<Product> pagedList = new PagedList<>(similarItems.size());
                            pagedList.addAll(similarItems);
                            callback.onSuccess(pagedList);
                            return null;
                        }
                    };

                    // Each product change builds a fresh adapter that replaces the previous one;
                    // the preloader uses the injected ProductService.
                    CarouselProductAdapter adapter = new CarouselProductAdapter(getActivity(), Launcher.getImageManager(), productDataSource);
                    adapter.setPreloader(new ProductPreloader<Product>(mProductService));
                    mAdapter = adapter;
                    mCarousel.setAdapter(mAdapter);
                    mAdapter.addListener(mMiniDetailsManager);

                    // Once the refresh reports success, whether or not the data changed, the
                    // carousel is told to show.
                    mAdapter.refresh(new SimpleDataChangedCallbackAction() {
                            @Override
                            public void onSuccess(boolean dataChanged) {
                                mCarousel.onShow();
                            }
                        });
                }
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // A null token removes every pending callback and message, so a build still waiting
            // out its 300 ms delay never runs after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        /**
         * If the carousel has focus, save its selected item position so it can be
         * restored when the carousel is focused again.
         */
        if (mCarousel.hasFocus()) {
            mCarouselPosition = mCarousel.getSelectedItemPosition();
        }
    }

    /*
     * Called when this fragment no longer occupies the screen area.
     */
    @Override
    public final void onLeavingCurrentSection() {
        /**
         * Ensure the mini details component is reset since we no longer need to show it,
         * and remove it from the list of adapter listeners.
         */
        if (mAdapter != null && mMiniDetailsManager != null) {
            mMiniDetailsManager.clearMiniDetails();
            mAdapter.removeListener(mMiniDetailsManager);
        }
    }

    @Override
    public final void onBecomeCurrentSection() {
        super.onBecomeCurrentSection();

        /* Focus is set to the fragment. */
        setCarouselFocus();

        // An adapter exists only after a product change has built one; before that, no listener is
        // added.
        if (mAdapter != null) {
            mAdapter.addListener(mMiniDetailsManager);
        }
    }

    final void setCarouselFocus() {
        // Send enter event to carousel
        mCarousel.onEnter();

        // Set the position to previously saved selected item
        if (mCarouselPosition >= 0) {
            mCarousel.setSelection(mCarouselPosition);
        }

        mCarousel.requestFocus();
    }
}
