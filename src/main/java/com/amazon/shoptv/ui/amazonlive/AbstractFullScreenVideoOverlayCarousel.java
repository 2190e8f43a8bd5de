/*
 * Builds a leanback row carousel drawn over full-screen video. The inflater is re-themed before
 * the base class builds its views, then the grid's alignment is set and a product adapter with one
 * scaled card presenter is prepared. Services and loggers arrive by field injection. Auto-hide is
 * a runnable posted on a main-looper Handler. Each startDelayedRowAutoHide call cancels any
 * pending run before re-posting, so only the latest timeout fires and scrolls the grid back to row
 * 0, while stopAutoHide just cancels.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Abstract full screen video overlay carousel fragment providing basic implementation.
 *
 * It introduces an auto hide feature which moves the selection back to the first row after
 * a given delay, and themes the inflated views for the full screen video overlay.
 */
public abstract class AbstractFullScreenVideoOverlayCarousel extends AbstractCarouselFragment {
    private static final String TAG = AbstractFullScreenVideoOverlayCarousel.class.getSimpleName();

    @Inject
    PageLoadMetricsController mPageLoadMetricsController;

    @Inject
    public ProductService mProductService;

    @Inject
    public SimilarItemsService mSimilarItemsService;

    @Inject
    public TVSSBasicProductsService mTVSSBasicProductsService;

    @Inject
    public ErrorLogger mErrorLogger;

    public AutoHideRunnable mAutoHideRunnable;

    /**
     * Bound to the main looper, so the auto-hide runnable touches the grid on the UI thread
     * whichever thread posts it.
     */
    protected final Handler mMainLooperHandler = new Handler(Looper.getMainLooper());

    protected ArrayObjectAdapter mListRowsAdapter;
    protected ArrayObjectAdapter mProductsAdapter;
    protected VerticalGridView mVerticalGridView;

    protected int mProductCarouselItemWidth;
    protected int mProductCarouselItemHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater into the themed context makes every view the base class inflates
        // take the overlay theme instead of the activity's.
        inflater = inflater.cloneInContext(getContextThemeWrapper());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected Context getContextThemeWrapper() {
        // A new wrapper is built on each call around getActivity(), so this only works while the
        // fragment is attached.
        return new ContextThemeWrapper(getActivity(), R.style.FullVideoWithCarouselLeanbackTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The runnable is created here, so before onViewCreated mAutoHideRunnable is null and the
        // start and stop calls do nothing.
        mVerticalGridView = findGridViewFromRoot(view);
        mAutoHideRunnable = new AutoHideRunnable(mVerticalGridView);
        // These two calls set where the selected row sits in the grid, anchoring it to the high
        // edge at the 65 percent offset.
        mVerticalGridView.setWindowAlignmentOffsetPercent(65.0F);
        mVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE);
        mVerticalGridView.requestFocus();

        setupProductAdapter();
    }

    protected void setupProductCarouselItemDimensions() {
        mProductCarouselItemWidth = getResources().getDimensionPixelSize(R.dimen.video_campaign_product_carousel_item_width);
        mProductCarouselItemHeight = getResources().getDimensionPixelSize(R.dimen.video_campaign_product_carousel_item_width);
    }

    protected void setupProductAdapter() {
        // Must run before the presenter is built, because getImageCardViewPresenter copies the two
        // size fields at that moment.
        setupProductCarouselItemDimensions();
        mProductsAdapter = new ArrayObjectAdapter();
        mProductsAdapter.setPresenterSelector(getImageCardViewPresenter());
    }

    public PresenterSelector getImageCardViewPresenter() {
        ScaledBaseCardViewPresenter<ImageCardView, ImageCarouselItem> cardPresenter =
                new FullScreenProductCardViewPresenter(getActivity(), mMobileMetricsLogger, mPageLoadMetricsController);
        cardPresenter.setCarouselItemDimension(mProductCarouselItemWidth, mProductCarouselItemHeight);
        return new SinglePresenterSelector(cardPresenter);
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        // The reference is kept so that selectRowSmooth can look up a row's index in the same
        // adapter the base class displays.
        mListRowsAdapter = new ArrayObjectAdapter();
        return mListRowsAdapter;
    }

    public void selectRowSmooth(Row row) {
        mVerticalGridView.setSelectedPositionSmooth(mListRowsAdapter.indexOf(row));
    }

    /**
     * updateTimeout is in milliseconds, as postDelayed takes it. For example, 5000 scrolls back to
     * row 0 five seconds after the last call, and a new call within that window restarts the wait.
     */
    public void startDelayedRowAutoHide(int updateTimeout) {
        if (mAutoHideRunnable != null) {
            mMainLooperHandler.removeCallbacks(mAutoHideRunnable);
            mMainLooperHandler.postDelayed(mAutoHideRunnable, updateTimeout);
        }
    }

    public void stopAutoHide() {
        if (mAutoHideRunnable != null) {
            mMainLooperHandler.removeCallbacks(mAutoHideRunnable);
        }
    }


    /**
     * Static and holding only a weak reference, so a pending post does not keep the grid from
     * being collected; if the grid is gone, run does nothing.
     */
    private static class AutoHideRunnable implements Runnable {

        private WeakReference<VerticalGridView> mVerticalGridView;

        AutoHideRunnable(VerticalGridView verticalGridView) {
            mVerticalGridView = new WeakReference<>(verticalGridView);
        }

        @Override
        public void run() {
            VerticalGridView gridView = mVerticalGridView.get();
            if (gridView != null) {
                gridView.setSelectedPositionSmooth(0);
            }
        }
    }

}
