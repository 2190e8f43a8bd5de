/*
 * Binds a custom-tile carousel item onto the inherited card view. When the deal is not yet
 * revealed, it runs a one-second countdown that rebinds the same item when the countdown ends.
 * bind picks between the revealed layout (percent off, title and action text) and a pending state
 * with the action label hidden. The timer's onFinish fades the reveal views out, fades the product
 * details in, and calls bind again with a fresh current time.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.amazon.shoptv.util.ViewUtils;

import java.util.concurrent.TimeUnit;

/**
 * An extension of the ImageCardView to remap the visible elements and bind Custom tiled carousel item details.
 */
class AmazonLiveCustomTileImageCardView extends AmazonLiveImageCardView {

    public AmazonLiveCustomTileImageCardView(Context context) {
        super(context);
    }

    public void bind(AmazonLiveCustomCarouselItem carouselItem) {

        bindCarouselItemElements(carouselItem);

        Long currentTime = System.currentTimeMillis();
        // An empty action text hides the action label and skips both the reveal check and the
        // timer.
        if (!carouselItem.getActionButtonText().isEmpty()) {
            if (carouselItem.isDealRevealed(currentTime)) {
                setupPercentOff(carouselItem.getPercentOff(), carouselItem.isDealReveal());
                setupProductDetails(carouselItem);
                mCustomTileActionText.setVisibility(View.VISIBLE);
                mCustomTileActionText.setText(carouselItem.getActionButtonText());
            } else {
                // Milliseconds left until the reveal. For example, a reveal time of 10,000 against
                // a current time of 4,000 gives a 6,000 ms countdown.
                Long revealTimeDiff = carouselItem.getDealRevealTime() - currentTime;
                startDealStartsTimer(carouselItem, revealTimeDiff);
                mCustomTileActionText.setVisibility(View.GONE);
            }
        } else {
            mCustomTileActionText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the details container with only the title filled in. Price, strikeout prices,
     * activated banner and badge are all hidden for custom tiles.
     */
    private void setupProductDetails(AmazonLiveCustomCarouselItem carouselItem) {
        mProductDetailsContainer.setVisibility(VISIBLE);
        mPriceView.setVisibility(GONE);
        mStrikeoutPriceView.setVisibility(GONE);
        mTileActivatedBanner.setVisibility(GONE);
        mStrikeoutOverflowPriceView.setVisibility(GONE);
        mBadgeImageView.setVisibility(GONE);
        mProductTitle.setText(carouselItem.getTitle());
    }

    /**
     * The interval is one second, so updateDealStartsTime receives the remaining milliseconds
     * about once a second. The timer is kept in the parent view's mDealRevealCountDownTimer field.
     */
    private void startDealStartsTimer(final AbstractAmazonLiveCarouselItem carouselItem, long millisInFuture) {
        mDealRevealCountDownTimer =
                new CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {
                    @Override
                    public void onTick(long unsignedMillisUntilFinished) {
                        updateDealStartsTime(unsignedMillisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        ViewUtils.hideView(mDealRevealViewsContainer, GONE, 300, 0, false);
                        ViewUtils.hideView(mDealRevealTimerContainer, GONE, 300, 0, false);

                        ViewUtils.fadeInView(mProductDetailsContainer, 300, 300);
                        // The cast holds because bind is the only caller of this private method
                        // and always passes an AmazonLiveCustomCarouselItem.
                        AmazonLiveCustomCarouselItem customCarouselItem = (AmazonLiveCustomCarouselItem) carouselItem;
                        bind(customCarouselItem);
                    }
                };
        this.mDealRevealCountDownTimer.start();
    }
}
