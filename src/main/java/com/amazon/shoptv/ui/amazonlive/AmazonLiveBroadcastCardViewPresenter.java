/*
 * Presenter for broadcast cards. It creates one AmazonLiveBroadcastCardView per holder from its
 * context. Binding delegates to the view's onBind and makes the card focusable. Unbinding runs the
 * base cleanup first, then the view's own onUnbind.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;

import com.amazon.shoptv.ui.carousel.CardPresenters.AbstractCardPresenter;

public class AmazonLiveBroadcastCardViewPresenter extends AbstractCardPresenter<AmazonLiveBroadcastCardView, AmazonLiveBroadcastCarouselItem> {

    public AmazonLiveBroadcastCardViewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(AmazonLiveBroadcastCarouselItem item, AmazonLiveBroadcastCardView view) {
        view.onBind(item);
        view.setFocusable(true);
    }

    @Override
    public void onUnbindViewHolder(AmazonLiveBroadcastCardView view) {
        super.onUnbindViewHolder(view);
        view.onUnbind();
    }

    @Override
    protected AmazonLiveBroadcastCardView onCreateView() {
        return new AmazonLiveBroadcastCardView(getContext());
    }
}
