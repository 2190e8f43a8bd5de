package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.View;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

/**
 * A focusable card of the React carousel. Subclasses add their main view and fill it on bind.
 */
public abstract class AbstractCardView extends BaseCardView {

    public AbstractCardView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Sizes the main view; a negative value is a layout constant such as WRAP_CONTENT.
     */
    public void setCardDimensions(int width, int height) {
        View mainView = getMainView();
        BaseCardView.LayoutParams params = new BaseCardView.LayoutParams(width, height);
        params.viewType = BaseCardView.LayoutParams.VIEW_TYPE_MAIN;
        mainView.setLayoutParams(params);
    }

    protected abstract View getMainView();

    public abstract void bind(AbstractCarouselItem item);

    public abstract void unbind();
}
