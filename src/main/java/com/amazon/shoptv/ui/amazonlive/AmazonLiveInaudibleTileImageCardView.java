/*
 * Card view variant that reuses the product tile layout but shows the inaudible message panel
 * instead of product details. The constructor additionally caches the panel's three text views.
 * bind runs the shared base binding first and then overrides its visibility and background
 * choices.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;

class AmazonLiveInaudibleTileImageCardView extends AmazonLiveImageCardView {
    private TextView mInaudibleCardMainText;
    private TextView mInaudibleCardTitleText;
    private TextView mInaudibleCardSubText;


    public AmazonLiveInaudibleTileImageCardView(Context context) {
        super(context);

        mInaudibleCardMainText = findViewById(
                R.id.inaudible_card_view_main_text);
        mInaudibleCardTitleText = findViewById(
                R.id.inaudible_card_view_title_text);
        mInaudibleCardSubText = findViewById(
                R.id.inaudible_support_message);

    }

    public void bind(AmazonLiveInaudibleCarouselItem product) {
        // Must run first because the base method hides the inaudible panel and sets deal views,
        // which the lines below then override.
        bindCarouselItemElements(product);

        mCardView.setBackgroundResource(
                R.drawable.amazon_live_carousel_inaudible_item_background);
        mCardView.getBackground().setAlpha(204);

        // Keeps focus on the card itself so the presenter's focus listener sees every focus
        // change.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mMainImageView.setVisibility(View.GONE);
        mMainProductInfo.setVisibility(View.GONE);
        mPercentOffContainer.setVisibility(View.GONE);
        mDealRevealTimerContainer.setVisibility(View.GONE);

        mInaudibleCardView.setVisibility(View.VISIBLE);
        mInaudibleCardMainText.setVisibility(View.VISIBLE);
    }
}
