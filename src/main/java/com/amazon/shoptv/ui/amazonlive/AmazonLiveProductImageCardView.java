/*
 * Binds a product card in the live carousel. It fills the title, prices and promo text. If the
 * deal is revealed, it shows the details and percent off, plus a deal-end transition while the
 * deal is valid. Otherwise it hides the details and counts down to the reveal, then binds again.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.amazon.shoptv.ui.minidetailpage.PromoCodeClaimRecord;
import com.amazon.shoptv.util.ViewUtils;

import java.util.concurrent.TimeUnit;

class AmazonLiveProductImageCardView extends AmazonLiveImageCardView {

    public AmazonLiveProductImageCardView(Context context) {
        super(context);
    }

    public void bind(AmazonLiveCarouselItem item) {

        bindCarouselItemElements(item);

        setBadgeImage(item.getBadgeUrl());

        // A single timestamp is used so the reveal check, the deal-validity check and both time
        // deltas agree.
        long current_time = System.currentTimeMillis();
        setupProductDetails(item);

        if (item.isDealRevealed(current_time)) {
            // If the deal for a product is revealed, product details are shown
            // instead of the deal revealer.
            mProductDetailsContainer.setVisibility(View.VISIBLE);
            setupPercentOff(item.getPercentOff(), item.isDealReveal());
            if (item.hasValidDeal(current_time)) {
                // The remaining deal time in ms, for example a deal ending 10,000 ms from now.
                setupDealEndTransition(item, item.getDealEndTime() - current_time);
            }
        } else {
            // A reveal 65,000 ms away ticks about once a second with the remaining ms until it
            // finishes.
            startDealStartsTimer(item, item.getDealRevealTime() - current_time);
            mProductDetailsContainer.setVisibility(View.GONE);
        }
    }

    private void setupProductDetails(AmazonLiveCarouselItem item) {
        mProductTitle.setText(item.getProductTitle());
        mStrikeoutPriceView.setText(item.getListPrice());
        if (item.getDiscount() != null) {
            String promoMessage;
            // Whether the promotion was already claimed is read from the cache, which picks the
            // message that the discount is formatted into.
            PromoCodeClaimRecord promoCodeClaimRecord = MiniDetailPageActivity.readFromCache(item.getPromotionId());
            if (promoCodeClaimRecord != null && promoCodeClaimRecord.isClaimed()) {
                promoMessage = getContext().getResources().getString(R.string.product_carousel_promo_claimed_message);
            } else {
                promoMessage = getContext().getResources().getString(R.string.product_carousel_promo_message);

            }
            mDiscountView.setText(String.format(promoMessage, item.getDiscount()));
        }
        // Reads the clock again, separately from bind's timestamp. A valid deal shows the deal
        // price, with the list price struck out.
        if (item.hasValidDeal(System.currentTimeMillis())) {
            mPriceView.setText(item.getDealPrice());
            mPriceView.setTextColor(getResources().getColor(R.color.amazon_live_carousel_item_deal_price));
            mStrikeoutPriceView.setVisibility(View.VISIBLE);
            // Posted so the strikeout layout is reset after the new text has been applied.
            mHandler.post(() -> {
                resetStrikeoutPriceLayout();
            });
        } else {
            mPriceView.setText(item.getListPrice());
            mPriceView.setTextColor(getResources().getColor(R.color.white));
            mStrikeoutPriceView.setVisibility(View.GONE);
        }
    }

    private void startDealStartsTimer(AbstractAmazonLiveCarouselItem carouselItem, long revealTimeDelta) {
        mDealRevealCountDownTimer = new CountDownTimer(revealTimeDelta, TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateDealStartsTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                ViewUtils.hideView(mDealRevealViewsContainer, View.GONE, 300, 0, false);
                ViewUtils.hideView(mDealRevealTimerContainer, View.GONE, 300, 0, false);
                ViewUtils.fadeInView(mProductDetailsContainer, 300, 300);
                AmazonLiveCarouselItem product = (AmazonLiveCarouselItem) carouselItem;
                bind(product);
            }
        };
        mDealRevealCountDownTimer.start();
    }
}
