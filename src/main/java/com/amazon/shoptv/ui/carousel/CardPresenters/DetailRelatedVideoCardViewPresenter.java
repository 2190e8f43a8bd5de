/*
 * Presents related-video cards in a carousel. The base presenter creates each card through
 * onCreateView and passes bound items to onBindViewHolder, which lets the card render the item and
 * makes it focusable. On unbind, the card's unBind runs after the base method.
 */
package com.amazon.shoptv.ui.carousel.CardPresenters;

import android.content.Context;

import com.amazon.shoptv.ui.carousel.Cards.RelatedVideoCarouselItem;
import com.amazon.shoptv.ui.dp.components.DetailRelatedVideoCardView;

public class DetailRelatedVideoCardViewPresenter extends AbstractCardPresenter<DetailRelatedVideoCardView, RelatedVideoCarouselItem> {
    private Context mContext;

    public DetailRelatedVideoCardViewPresenter(Context context) {
        super(context);
        // Keeps its own reference to the same context given to the base, used to build cards in
        // onCreateView.
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final RelatedVideoCarouselItem inputItem, final DetailRelatedVideoCardView inputCardView) {
        inputCardView.onBind(inputItem);
        inputCardView.setFocusable(true);
    }

    @Override
    public void onUnbindViewHolder(final DetailRelatedVideoCardView cardView) {
        super.onUnbindViewHolder(cardView);
        cardView.unBind();
    }

    @Override
    protected DetailRelatedVideoCardView onCreateView() {
        return new DetailRelatedVideoCardView(mContext);
    }
}
