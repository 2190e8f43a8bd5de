/*
 * Leanback card view for one product tile in the overlay carousel. The constructor inflates the
 * tile layout, caches its child views, and reads elevation and title line limits from resources. A
 * presenter then calls setCardDimensions and a subclass bind method, which calls
 * bindCarouselItemElements, and later unbind when the view is recycled. The activated state flows
 * in from the item's LiveData through mActivatedObserver into setActivated. The deal-end runnable
 * and the countdown timer are tracked in fields so stopTimers can cancel them on rebind or unbind.
 * A Handler on the main looper defers the activated-state UI changes and the deal-end price swap.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.amazonlive.helpers.RoundedCornersTransformation;
import com.amazon.shoptv.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

class AmazonLiveImageCardView extends BaseCardView {

    protected View mContainer;
    protected View mCardView;
    protected View mInaudibleCardView;
    protected ImageView mMainImageView;
    protected FrameLayout mMainProductInfo;
    protected TextView mPriceView;
    protected TextView mDiscountView;
    protected TextView mTileActivatedBanner;
    protected TextView mStrikeoutPriceView;
    protected TextView mStrikeoutOverflowPriceView;
    protected TextView mProductTitle;
    protected TextView mCustomTileActionText;
    protected ImageView mBadgeImageView;

    protected TextView mPercentOffTextView;
    protected TextView mDealRevealHeadingTextView;
    protected TextView mDealRevealSubHeadingTextView;
    protected TextView mDealRevealTimer;

    protected LinearLayout mProductDetailsContainer;
    protected LinearLayout mDealRevealViewsContainer;
    protected LinearLayout mDealRevealTimerContainer;
    protected LinearLayout mPercentOffContainer;

    /**
     * Stored at bind time only so unbind can detach the observer from the same item's LiveData;
     * unbind therefore expects a prior bind.
     */
    private AbstractAmazonLiveCarouselItem mCarouselItem;
    private int mSelectedElevation;
    private int mUnselectedElevation;
    private int mCardWidth;
    private int mCardHeight;
    private final int mTitleMaxLines;
    private final int mTitleMaxLinesActivated;

    /**
     * One observer per view that forwards each LiveData value to setActivated; reusing the same
     * instance lets removeObserver in unbind find it.
     */
    protected Observer<Boolean> mActivatedObserver = activated -> setActivated(activated);

    protected Handler mHandler;

    protected CountDownTimer mDealRevealCountDownTimer;
    private Runnable mDealEndPriceUpdateRunnable;

    public AmazonLiveImageCardView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_amazon_live_product_card, this);

        mContainer = findViewById(R.id.card_view_with_border);
        mCardView = findViewById(R.id.card_view);
        mInaudibleCardView = findViewById(R.id.inaudible_card_view_container);
        mMainImageView = findViewById(R.id.main_image);
        mMainProductInfo = findViewById(R.id.main_product_info);

        mPriceView = findViewById(R.id.price_view);
        mDiscountView = findViewById(R.id.discount_view);
        mTileActivatedBanner = findViewById(R.id.activated_banner);
        mStrikeoutPriceView = findViewById(R.id.list_price_view);
        mStrikeoutOverflowPriceView = findViewById(R.id.list_price_view_overflow);
        mProductTitle = findViewById(R.id.product_title);
        mCustomTileActionText = findViewById(R.id.custom_tile_action_text);
        mBadgeImageView = findViewById(R.id.badge);

        mPercentOffTextView = findViewById(R.id.deal_percent_off);
        mDealRevealHeadingTextView = findViewById(R.id.deal_reveal_heading);
        mDealRevealSubHeadingTextView = findViewById(R.id.deal_reveal_subtext);
        mDealRevealTimer = findViewById(R.id.deal_reveal_timer);
        mProductDetailsContainer = findViewById(R.id.product_details_container);
        mDealRevealViewsContainer = findViewById(R.id.unrevealed_deal_details_container);
        mDealRevealTimerContainer = findViewById(R.id.deal_reveal_timer_container);
        mPercentOffContainer = findViewById(R.id.deal_percent_off_container);

        mSelectedElevation = getResources().getDimensionPixelSize(
                R.dimen.amazon_live_product_carousel_item_selected_elevation);
        mUnselectedElevation = getResources().getDimensionPixelSize(
                R.dimen.amazon_live_product_carousel_item_unselected_elevation);
        mTitleMaxLines = getResources().getInteger(
                R.integer.amazon_live_product_carousel_title_max_lines);
        mTitleMaxLinesActivated = getResources().getInteger(
                R.integer.amazon_live_product_carousel_title_max_lines_activated);

        setFocusable(true);
        setBackgroundColor(Color.TRANSPARENT);

        // ORs in the strike-through flag so the flags already on the paint are kept.
        mStrikeoutPriceView.setPaintFlags(
                mStrikeoutPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mStrikeoutOverflowPriceView.setPaintFlags(
                mStrikeoutOverflowPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mCustomTileActionText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


        // Bound to the main looper, so posted work runs on the UI thread whichever thread posts
        // it.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Timers are stopped first so a countdown or deal-end runnable left by the item this recycled
     * view showed before cannot change the new tile. The 204 is an alpha on the drawable's 0 to
     * 255 scale, so the background stays partly see-through. The deal-reveal branch compares
     * against the current clock once, at bind time.
     */
    protected void bindCarouselItemElements(AbstractAmazonLiveCarouselItem product) {
        stopTimers();
        setMainImage(product.getImageUrl());
        mCardView.getBackground().setAlpha(204);

        if (!product.isDealRevealed(System.currentTimeMillis())) {
            mDealRevealTimerContainer.setVisibility(View.VISIBLE);
            mDealRevealViewsContainer.setVisibility(View.VISIBLE);
            mDealRevealHeadingTextView.setVisibility(View.VISIBLE);
            mDealRevealSubHeadingTextView.setVisibility(View.VISIBLE);
            mDealRevealHeadingTextView.setText(product.getDealRevealText());
            mDealRevealSubHeadingTextView.setText(product.getDealRevealSubtext());
        } else {
            mDealRevealTimerContainer.setVisibility(View.GONE);
            mDealRevealViewsContainer.setVisibility(View.GONE);
            mPercentOffContainer.setVisibility(View.GONE);
        }

        // setSelected(isSelected()) does not change state; it reapplies the stored card size and
        // elevation to the new item.
        setActivated(product.isActivated());
        setSelected(isSelected());
        mCarouselItem = product;
        // Hidden here so a view last used for an inaudible tile shows the product layout; the
        // inaudible subclass shows it again after this call.
        mInaudibleCardView.setVisibility(GONE);
    }

    /**
     * The size is kept in fields because setSelected resizes with them on every call; before this
     * call both are 0.
     */
    public void setCardDimensions(int width, int height) {
        mCardWidth = width;
        mCardHeight = height;
        resizeCard(mCardWidth, mCardHeight);
    }

    /**
     * Creates fresh params only if the container has none yet, then sets both dimensions and
     * reassigns the params so a new layout pass is requested.
     */
    private void resizeCard(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new BaseCardView.LayoutParams(width, height);
        }

        layoutParams.width = width;
        layoutParams.height = height;

        mContainer.setLayoutParams(layoutParams);
    }

    /**
     * Clears the tile so a recycled view shows nothing from the old item. setMainImage(null)
     * returns at its blank check, so the image is cleared by unsetCardViewElements.
     */
    public void unbind() {
        setActivated(false);
        setMainImage(null);
        stopTimers();
        unsetCardViewElements();

        mCarouselItem.getIsActivatedLiveData().removeObserver(mActivatedObserver);
    }

    private void unsetCardViewElements() {
        mMainImageView.setImageResource(R.color.transparent);
        mTileActivatedBanner.setVisibility(View.GONE);
        mPriceView.setText("");
        mStrikeoutPriceView.setText("");
        mStrikeoutOverflowPriceView.setText("");
        mProductTitle.setText("");
        mCustomTileActionText.setText("");
        mBadgeImageView.setImageResource(R.color.transparent);

        mDealRevealHeadingTextView.setText("");
        mDealRevealSubHeadingTextView.setText("");
        mDealRevealTimer.setText("");
        mPercentOffTextView.setText("");
        mPercentOffContainer.setVisibility(View.GONE);
    }

    /**
     * Blank or null URLs return without touching the view, so any earlier image stays until it is
     * reset elsewhere. Loads go through Picasso, which shows a white placeholder until the
     * rounded-corner result arrives.
     */
    private void setMainImage(String imageUrl) {
        if (StringUtils.isBlank(imageUrl)) {
            return;
        }

        RoundedCornersTransformation cornersTransformation =
                new RoundedCornersTransformation(12, 0);

        Picasso.with(getContext())
                .load(imageUrl)
                .placeholder(R.color.white)
                .transform(cornersTransformation)
                .into(mMainImageView);
    }

    /**
     * A blank URL hides the badge instead of loading, so an item without a badge leaves no
     * gap-filling placeholder.
     */
    protected void setBadgeImage(String imageUrl) {
        if (StringUtils.isBlank(imageUrl)) {
            mBadgeImageView.setVisibility(GONE);
        } else {
            mBadgeImageView.setVisibility(VISIBLE);
            Picasso.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.color.white)
                    .into(mBadgeImageView);
        }
    }

    /**
     * Uses the widths from the last layout pass. Example: a 400 px container gives a 360 px limit,
     * and a 200 px price plus a 170 px strikeout (370) reaches it, so the overflow strikeout is
     * shown. Before any layout every width is 0, and 0 <= 0 also picks the overflow view.
     */
    protected void resetStrikeoutPriceLayout() {
        if (mProductDetailsContainer.getWidth() * 0.90
                <= mStrikeoutPriceView.getWidth() + mPriceView.getWidth()) {
            mStrikeoutPriceView.setVisibility(GONE);
            mStrikeoutOverflowPriceView.setVisibility(VISIBLE);
        } else {
            mStrikeoutOverflowPriceView.setVisibility(GONE);
            mStrikeoutPriceView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hidden first so a rebind never leaves an old badge up. Only a multi-deal with a positive
     * percent fades it in. The format string depends on the digit count: 25 uses the double-digit
     * string and 5 the single-digit one.
     */
    protected void setupPercentOff(int discountPercent, boolean isMultiDeal) {
        mPercentOffContainer.setVisibility(View.GONE);
        if (isMultiDeal && discountPercent > 0) {
            ViewUtils.fadeInView(mPercentOffContainer, 300, 300);

            if (discountPercent >= 10) {
                mPercentOffTextView.setText(String.format(getResources()
                        .getString(R.string.amazon_live_deal_percent_double_digits),
                        discountPercent));
            } else {
                mPercentOffTextView.setText(String.format(getResources()
                        .getString(R.string.amazon_live_deal_percent_single_digits),
                        discountPercent));
            }
        }
    }

    /**
     * The runnable is kept in a field so stopTimers can remove it. After delayUntilEnd
     * milliseconds it shows the list price in black and hides both strikeout views.
     */
    protected void setupDealEndTransition(AmazonLiveCarouselItem product, long delayUntilEnd) {
        mDealEndPriceUpdateRunnable = () -> {
            mPriceView.setText(product.getListPrice());
            mPriceView.setTextColor(getResources().getColor(R.color.black));
            mStrikeoutPriceView.setVisibility(View.GONE);
            mStrikeoutOverflowPriceView.setVisibility(View.GONE);
        };

        mHandler.postDelayed(mDealEndPriceUpdateRunnable, delayUntilEnd);
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds. For example, 125000 ms gives 2
     * minutes and 125 − 120 = 5 seconds. Minutes are not capped at 60, so two hours shows as 120
     * minutes.
     */
    protected void updateDealStartsTime(long timeUntilStart) {
        Resources res = getResources();

        Long minutes = TimeUnit.MILLISECONDS.toMinutes(timeUntilStart);
        Long seconds = TimeUnit.MILLISECONDS.toSeconds(timeUntilStart)
                - TimeUnit.MINUTES.toSeconds(minutes);

        String timeLeft = String.format(
                res.getString(R.string.amazon_live_deal_reveal_time_left_format), minutes, seconds);
        mDealRevealTimer.setText(timeLeft);
    }

    /**
     * Nulls the runnable after removing it so a second call is a no-op and no reference to the old
     * item's product stays alive.
     */
    private void stopTimers() {
        if (mDealRevealCountDownTimer != null) {
            mDealRevealCountDownTimer.cancel();
        }

        if (mDealEndPriceUpdateRunnable != null) {
            mHandler.removeCallbacks(mDealEndPriceUpdateRunnable);
            mDealEndPriceUpdateRunnable = null;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        resizeCard(mCardWidth, mCardHeight);
        mCardView.setElevation(mUnselectedElevation);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        final int bannerVisibility = activated ? VISIBLE : GONE;
        final int titleMaxLines = activated ? mTitleMaxLinesActivated : mTitleMaxLines;
        mHandler.post(() -> {
            mTileActivatedBanner.setVisibility(bannerVisibility);
            mProductTitle.setMaxLines(titleMaxLines);
        });
    }

    /**
     * Returns the same instance each time so the presenter's observe and this view's
     * removeObserver refer to one object.
     */
    public Observer<Boolean> getObserver() {
        return mActivatedObserver;
    }
}
