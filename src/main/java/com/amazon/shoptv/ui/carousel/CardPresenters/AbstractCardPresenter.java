package com.amazon.shoptv.ui.carousel.CardPresenters;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.support.v17.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

/**
 * Abstract class to provide a super class for '...CardViewPresenter' and the convenience
 * members and methods associated with them.
 */
public abstract class AbstractCardPresenter <T extends BaseCardView, I extends AbstractCarouselItem> extends Presenter {

    private final Context mContext;

    public AbstractCardPresenter(final Context context){
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The card view comes from the subclass through onCreateView.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        final T cardView = onCreateView();
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final Object item) {
        // After erasure these casts only check the bounds AbstractCarouselItem and BaseCardView,
        // so a wrong subtype fails inside the subclass's bind instead of here.
        final I carouselItem = (I) item;
        final T cardView = (T) viewHolder.view;
        onBindViewHolder(carouselItem, cardView);
    }

    @Override
    public void onUnbindViewHolder(final ViewHolder viewHolder) {
        final T cardView = (T) viewHolder.view;
        onUnbindViewHolder(cardView);
    }

    /**
     * This method should not be called directly.
     * This method gets called when the ViewHolder is being created, so that its view will
     * subsequently be passed to {@link #onBindViewHolder}.
     * @return  A new view.
     */
    protected abstract T onCreateView();

    /**
     * This method should not be called directly.
     * This method gets called when the ViewHolder is being bound to the specified data.
     *
     * @param inputItem   The object this view should render.
     * @param inputCardView The cardView to bind the inputItem to.
     */
    public abstract void onBindViewHolder(I inputItem, T inputCardView);

    /**
     * Does nothing by default; subclasses that override it call super first.
     */
    public void onUnbindViewHolder(final T cardView) {
    }
}
