package com.amazon.shoptv.ui.carousel.CardPresenters;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

/**
 * Base for presenters that size image cards. The defaults come from dimens until
 * setCarouselItemDimension replaces them.
 */
public abstract class ScaledBaseCardViewPresenter<V extends BaseCardView, I extends AbstractCarouselItem>
        extends AbstractCardPresenter<V, I> {

    protected Integer mDefaultImageCardHeight;
    protected Integer mDefaultImageCardWidth;
    /**
     * Stays null until setCarouselItemDimensionPostLoad is called.
     */
    protected Integer mPostLoadImageCardHeight;
    protected Integer mPostLoadImageCardWidth;

    public ScaledBaseCardViewPresenter(Context context) {
        super(context);
        mDefaultImageCardHeight =  getContext().getResources().getDimensionPixelSize(R.dimen.default_image_carousel_item_height);
        mDefaultImageCardWidth =   getContext().getResources().getDimensionPixelSize(R.dimen.default_image_carousel_item_width);
    }

    /**
     * Sets the dimensions that the ImageCardView will use if no alternate dimensions
     * corresponding to the natural resolutions of the loaded images are specified using
     * {@link #setCarouselItemDimensionPostLoad(int, int)}. If a particular
     * dimension is null, WRAP_CONTENT will be used for it.
     *
     * @param width Default width of item.
     * @param height Default height of item. At least one of {@code width} or {@code height} must be non-null.
     */
    public void setCarouselItemDimension(Integer width, Integer height) {
        // Rejected because a card would then have no fixed side. A single null becomes
        // WRAP_CONTENT (-2), and that side follows the image's natural resolution.
        if (height == null && width == null) {
            throw new IllegalArgumentException("At least one dimension must be non-null");
        }
        // If both width and height are non-null, set the corresponding default values. If one is
        // null, set it to WRAP_CONTENT such that the missing dimension is calculated based on the
        // natural resolution of the image.
        mDefaultImageCardWidth = (width != null) ?
                width : ViewGroup.LayoutParams.WRAP_CONTENT;
        mDefaultImageCardHeight = (height != null) ?
                height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Sets the dimensions that the ImageCardView will reset to once a particular image has
     * loaded and the natural resolution of that image is available.
     *
     * @param width Width of item after image loaded.
     * @param height Height of item after image loaded.
     */
    public void setCarouselItemDimensionPostLoad(int width, int height) {
        // Not validated. Both values are stored as given, and setting one without the other is not
        // possible.
        mPostLoadImageCardWidth = width;
        mPostLoadImageCardHeight = height;
    }
}
