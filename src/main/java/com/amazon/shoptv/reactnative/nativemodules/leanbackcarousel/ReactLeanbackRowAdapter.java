/*
 * An ArrayObjectAdapter that holds one row's carousel items. A ClassPresenterSelector picks a
 * presenter for each item by its class: product, image or video. The constructor first injects
 * metrics dependencies from the activity's Dagger component, and that must come before the
 * presenters are built, because the image presenter receives both injected fields. The card size
 * is one explicit width and height shared by all three presenters, and any value left null falls
 * back to that card type's dimension resource.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ClassPresenterSelector;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards.AbstractCardView;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards.AbstractCardViewPresenter;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards.ProductCardView;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards.ReactVideoCardView;
import com.amazon.shoptv.ui.carousel.CardPresenters.ImageCardViewPresenter;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.VideoCarouselItem;

import java.util.List;

import javax.inject.Inject;

/**
 * The adapter of a row item that has both an associated presenter selector and the items it holds
 * for a given row.
 */
public class ReactLeanbackRowAdapter extends ArrayObjectAdapter {
    /**
     * Set by the injection in the constructor and read in createImagePresenter.
     */
    @Inject
    protected MobileAnalyticsMetricsLogger mMobileMetricsLogger;
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;

    /**
     * Passing null for both sizes makes every presenter use its resource defaults.
     */
    public ReactLeanbackRowAdapter(@NonNull Context context) {
        this(context, null, null);
    }

    /**
     * The context must implement DaggerActivityComponentProvider. Injection runs first so that the
     * fields are set before createImagePresenter reads them.
     */
    public ReactLeanbackRowAdapter(@NonNull Context context, Integer cardWidth, Integer cardHeight) {
        ((DaggerActivityComponentProvider) context).getActivityDaggerComponent().inject(this);
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(MiniProductCarouselItem.class, createProductPresenter(context, cardWidth, cardHeight));
        presenterSelector.addClassPresenter(ImageCarouselItem.class, createImagePresenter(context, cardWidth, cardHeight));
        presenterSelector.addClassPresenter(VideoCarouselItem.class, createVideoPresenter(context, cardWidth, cardHeight));
        // From here on, leanback asks this selector which presenter to use for each item in the
        // adapter.
        setPresenterSelector(presenterSelector);
    }

    /**
     * Replaces the contents rather than appending. An adapter holding 5 items holds exactly 3
     * after setItems with a 3-item list.
     */
    public void setItems(List<AbstractCarouselItem> itemList) {
        clear();
        addAll(0, itemList);
    }

    private ScaledBaseCardViewPresenter createProductPresenter(final Context context, Integer cardWidth, Integer cardHeight) {
        // The anonymous subclass only supplies onCreateView, so each new view is a
        // ProductCardView.
        ScaledBaseCardViewPresenter result = new AbstractCardViewPresenter<ProductCardView, MiniProductCarouselItem>(context) {
            @Override
            protected ProductCardView onCreateView() {
                return new ProductCardView(context);
            }
        };
        // Product cards default to the react-specific grid width and height. Image and video cards
        // default to the double width and standard grid height.
        setCarouselItemDimension(result,
                context.getResources().getDimensionPixelSize(R.dimen.grid_card_react_width),
                context.getResources().getDimensionPixelSize(R.dimen.grid_card_react_height),
                cardWidth, cardHeight);
        return result;
    }

    private ImageCardViewPresenter createImagePresenter(final Context context, Integer cardWidth, Integer cardHeight) {
        // Image load latency is reported as REACT_IMAGE_CARD_LOAD through the injected logger and
        // page-load controller.
        ImageCardViewPresenter result = new ImageCardViewPresenter(context,
                mMobileMetricsLogger,
                LatencyMetricType.REACT_IMAGE_CARD_LOAD,
                mPageLoadMetricsController,
                R.style.MainImageOnlyCarouselTheme);
        setCarouselItemDimension(result,
                context.getResources().getDimensionPixelSize(R.dimen.grid_card_double_width),
                context.getResources().getDimensionPixelSize(R.dimen.grid_card_height),
                cardWidth, cardHeight);
        return result;
    }

    private ScaledBaseCardViewPresenter createVideoPresenter(final Context context, Integer cardWidth, Integer cardHeight) {
        // The presenter is typed on AbstractCardView but always creates ReactVideoCardView
        // instances.
        ScaledBaseCardViewPresenter result = new AbstractCardViewPresenter<AbstractCardView, VideoCarouselItem>(context) {
            @Override
            protected AbstractCardView onCreateView() {
                return new ReactVideoCardView(context);
            }
        };
        setCarouselItemDimension(result,
                context.getResources().getDimensionPixelSize(R.dimen.grid_card_double_width),
                context.getResources().getDimensionPixelSize(R.dimen.grid_card_height),
                cardWidth, cardHeight);
        return result;
    }

    /**
     * Width and height are chosen independently and unboxed here. For example, cardWidth 300 with
     * cardHeight null gives width 300 and the default resource height in pixels.
     */
    private void setCarouselItemDimension(ScaledBaseCardViewPresenter presenter, int defaultWidth, int defaultHeight,
                                          Integer cardWidth, Integer cardHeight) {
        presenter.setCarouselItemDimension(
                cardWidth != null ? cardWidth : defaultWidth,
                cardHeight != null ? cardHeight : defaultHeight);
    }
}
