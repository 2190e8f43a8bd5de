/*
 * Supplies the single card shown in one QuickSim row. The constructor builds one
 * ImageCardViewPresenter with a fixed card size and theme and installs it for every item. refresh
 * then replaces the contents with one given item; the fragment creates one instance per row.
 */
package com.amazon.shoptv.ui.quicksim;

import android.content.Context;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.CardPresenters.ImageCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.MultiImageCarouselItem;

/**
 * ArrayObjectAdapter that sets the presenter
 */
public class QuickSimPivotStrategyAdapter extends ArrayObjectAdapter {
    public QuickSimPivotStrategyAdapter(
            final int carouselFrameWidth,
            final int carouselFrameHeight,
            final Context context,
            final MobileAnalyticsMetricsLogger mobileMetricsLogger,
            final PageLoadMetricsController pageLoadMetricsController) {
        super();
        // FIT_CENTER scales each image to fit inside the card while keeping its aspect ratio;
        // image load latency goes to the given controller under the QuickSim strategy metric type.
        final ImageCardViewPresenter presenter =
                new ImageCardViewPresenter(context,
                        mobileMetricsLogger,
                        LatencyMetricType.QUICK_SIM_STRATEGY_IMAGE_LOAD,
                        pageLoadMetricsController,
                        R.style.QuickSimImageWithHighlightCarouselTheme,
                        ImageView.ScaleType.FIT_CENTER);
        // Every card drawn by this presenter uses these pixel dimensions.
        presenter.setCarouselItemDimension(carouselFrameWidth, carouselFrameHeight);

        // A single-presenter selector means every item, of whatever class, is drawn by this one
        // card presenter.
        setPresenterSelector(new SinglePresenterSelector(presenter));
    }

    /**
     * Sets the multi-image carousel item to the 0th position of this ArrayObjectAdapter.
     */
    public void refresh(final MultiImageCarouselItem item) {
        // Clearing first keeps the adapter at exactly one item, so repeated calls replace the card
        // instead of adding more.
        clear();
        add(0, item);
    }
}
