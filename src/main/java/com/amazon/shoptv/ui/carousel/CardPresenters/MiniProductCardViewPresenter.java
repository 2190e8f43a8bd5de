/*
 * Creates mini product card views and, each time one is bound, picks the focused and unfocused
 * layout params the card switches between. Card sizes and margins are read from dimension
 * resources once in the constructor. The autoplay and lightning deal flags come from setters and
 * are read at bind time, so a change reaches only cards bound after it. Focused and unfocused
 * params are kept in fields shared by every bind, not per card. Every view gets the same menu
 * items passed to the constructor.
 */
package com.amazon.shoptv.ui.carousel.CardPresenters;

import android.content.Context;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.Cards.CarouselMenuItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.MiniProductCardViewLayoutParams;
import com.amazon.shoptv.util.ProductUtils;

public class MiniProductCardViewPresenter extends AbstractCardPresenter<MiniProductCardView, MiniProductCarouselItem> {

    /**
     * Pixel sizes resolved once in the constructor; the fields named padding are passed to
     * setMargin, so they end up as card margins.
     */
    private int mCardHeight;
    private int mCardHeightHero;
    private int mCardHeightWithDeals;
    private int mCardPaddingLeftHeroCard;
    private int mCardPaddingLeftHeroCardUnfocused;
    private int mCardPaddingLeftHeroCardWithDeals;
    private int mCardPaddingRightHeroCard;
    private int mCardPaddingRightHeroCardWithDeals;
    private int mCardPaddingTopHeroCard;
    private int mCardPaddingBottomHeroCard;
    private int mCardPaddingBottomHeroCardWithDeals;
    private int mCardPaddingLeft;
    private int mCardPaddingTop;
    private int mCardPaddingBottom;
    private Context mContext;
    /**
     * Null until the first bind; each bind then points it at a new object, or with autoplay off at
     * the same object as the unfocused params.
     */
    private MiniProductCardViewLayoutParams mFocusedLayoutParams;
    /**
     * Starts as a square of the plain card height with no margins set. With autoplay on, binds
     * overwrite the margins of this one object in place instead of making a new one; with autoplay
     * off each bind replaces it.
     */
    private MiniProductCardViewLayoutParams mUnfocusedLayoutParams;
    private boolean mIsVideoAutoPlayEnabled;
    private boolean mEnableLightningDeals;
    private boolean mEnableVideoVolume;


    private CarouselMenuItem[] mMenuItems;

    public MiniProductCardViewPresenter(Context context, CarouselMenuItem... menuItems) {
        super(context);
        this.mContext = context;
        mCardHeight = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_height);
        mCardHeightHero = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_hero_height);
        mCardHeightWithDeals = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_hero_height_with_deals);
        mCardPaddingLeftHeroCard = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_margin_left);
        mCardPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_left);
        mCardPaddingRightHeroCard = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_left_hero_card);
        mCardPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_top);
        mCardPaddingTopHeroCard = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_top_hero_card);
        mCardPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_bottom);
        mCardPaddingBottomHeroCard = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_bottom_hero_card);
        mCardPaddingLeftHeroCardUnfocused = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_left_hero_card_unfocused);
        mCardPaddingLeftHeroCardWithDeals = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_left_hero_card_deals);
        mCardPaddingRightHeroCardWithDeals = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_right_hero_card_deals);
        mCardPaddingBottomHeroCardWithDeals = context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_product_card_padding_bottom_hero_card_deals);
        mUnfocusedLayoutParams = new MiniProductCardViewLayoutParams(mCardHeight, mCardHeight);
        mMenuItems = menuItems;
    }

    @Override
    public void onBindViewHolder(MiniProductCarouselItem item, MiniProductCardView itemView) {
        // Set the video autoplay and lightning deals flag on the itemView before binding.
        itemView.setEnableLightningDeals(mEnableLightningDeals);
        itemView.setEnableVideoAutoPlay(mIsVideoAutoPlayEnabled);
        itemView.setEnableVideoVolume(mEnableVideoVolume);

        // Autoplay on: focused cards grow to a larger square hero size, while unfocused cards keep
        // the plain height with hero-card margins.
        if (mIsVideoAutoPlayEnabled) {
            mUnfocusedLayoutParams.setMargin(mCardPaddingLeftHeroCardUnfocused, mCardPaddingTop,
                    mCardPaddingRightHeroCard, mCardPaddingBottomHeroCard);
            // The deals size needs both the presenter flag and a deal on this item that
            // ProductUtils accepts; with the flag on but no valid deal, the card falls back to the
            // hero height.
            if (mEnableLightningDeals && ProductUtils.isValidLightningDeal(item.getDeal())) {
                mFocusedLayoutParams = new MiniProductCardViewLayoutParams(mCardHeightWithDeals, mCardHeightWithDeals);
                mFocusedLayoutParams.setMargin(mCardPaddingLeftHeroCardWithDeals, mCardPaddingTopHeroCard,
                        mCardPaddingRightHeroCardWithDeals, mCardPaddingBottomHeroCardWithDeals);
            } else {
                mFocusedLayoutParams = new MiniProductCardViewLayoutParams(mCardHeightHero, mCardHeightHero);
                mFocusedLayoutParams.setMargin(mCardPaddingLeftHeroCard, mCardPaddingTopHeroCard,
                        mCardPaddingRightHeroCard, mCardPaddingBottomHeroCard);
            }
        } else {
            // Autoplay off: one square of the plain height serves both states, so focusing a card
            // changes neither its size nor its margins.
            mUnfocusedLayoutParams = new MiniProductCardViewLayoutParams(mCardHeight, mCardHeight);
            mUnfocusedLayoutParams.setMargin(mCardPaddingLeft, mCardPaddingTop, mCardPaddingLeft, mCardPaddingBottom);
            mFocusedLayoutParams = mUnfocusedLayoutParams;
        }
        // Params are handed over after the flags are set and before bind, so both are in place
        // when the item's data is applied.
        itemView.setCardViewLayoutParams(mFocusedLayoutParams, mUnfocusedLayoutParams);
        itemView.bind(item);
    }

    @Override
    public void onUnbindViewHolder(MiniProductCardView view) {
        // Base class cleanup runs first, then the card's own unBind.
        super.onUnbindViewHolder(view);
        view.unBind();
    }

    @Override
    protected MiniProductCardView onCreateView() {
        // Every card gets the same menu item array given to the constructor; a constructor call
        // with no menu items leaves each card with an empty array.
        return new MiniProductCardView(mContext, mMenuItems);
    }

    /**
     * Read on the next bind only; cards already bound keep the params chosen for them.
     */
    public void setIsVideoAutoPlayEnabled(boolean isVideoAutoPlayEnabled) {
        this.mIsVideoAutoPlayEnabled = isVideoAutoPlayEnabled;
    }

    public void setEnableLightningDeals(boolean enableLightningDeals) {
        this.mEnableLightningDeals = enableLightningDeals;
    }

    /**
     * Sets the top padding used for the focused video autoplay hero card.
     */
    public void setVideoAutoPlayHeroCardTopPadding(int topPadding) {
        // Replaces the resource value read in the constructor; both focused hero variants use it
        // as their top margin from the next bind on.
        mCardPaddingTopHeroCard = topPadding;
    }
}
