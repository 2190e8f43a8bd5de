/*
 * Card presenter for the full-screen product carousel: it reuses the image card presenter with a
 * full-screen theme, fit-centre image scaling and its own image-load latency metric type, and
 * builds cards whose info region follows the card's selection state.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.support.v17.leanback.widget.ImageCardView;
import android.view.View;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.CardPresenters.ImageCardViewPresenter;

public class FullScreenProductCardViewPresenter extends ImageCardViewPresenter {

    /**
     * Passes the full-screen latency metric type, theme and FIT_CENTER scaling to the base
     * presenter, which receives the context, logger and page-load controller unchanged.
     */
    public FullScreenProductCardViewPresenter(Context context,
                      MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                      PageLoadMetricsController pageLoadMetricsController) {
        super(context, mobileAnalyticsMetricsLogger,
            LatencyMetricType.FULL_SCREEN_PRODUCT_CAROUSEL_IMAGE_LOAD,
            pageLoadMetricsController,
            R.style.FullVideoWithCarouselLeanbackTheme,
            ImageView.ScaleType.FIT_CENTER);

    }
    @Override
    protected ImageCardView onCreateView() {
        ImageCardView imageCardView = new ImageCardView(getContext()) {
            // Each selection change sets the info visibility from the selection flag, on top of
            // the visibility mode set below.
            @Override
            public void setSelected(boolean isSelected) {
                super.setSelected(isSelected);
                setInfoVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            }
        };
        // Show the info region only while the card is selected
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_SELECTED);
        return imageCardView;
    }
}
