/*
 * Card built in code: a white vertical layout holds an image frame, with the product image and a
 * badge pinned top-start over it, above a centered row of offer price and struck-through gray list
 * price. bind casts the item to MiniProductCarouselItem and loads images with Picasso. unbind
 * cancels pending loads and clears both images so the card keeps nothing from its earlier item.
 * getMainView returns the outer layout, which the base class sizes.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

/**
 * Product card of the React carousel: the product image with its badge over it, the offer price
 * and, when it differs, the struck-through list price.
 */
public class ProductCardView extends AbstractCardView {
    private final LinearLayout mMainLayout;
    private final ImageView mImageView;
    private final ImageView mBadgeView;
    private final TextView mPriceView;
    private final TextView mListPriceView;

    public ProductCardView(Context context) {
        super(context);
        mMainLayout = new LinearLayout(context);
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        mMainLayout.setBackgroundColor(Color.WHITE);
        FrameLayout imageFrame = new FrameLayout(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageFrame.addView(mImageView);
        mBadgeView = new ImageView(context);
        imageFrame.addView(mBadgeView, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        // Height 0 with weight 1 lets the image frame take all the height the price row leaves.
        mMainLayout.addView(imageFrame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout prices = new LinearLayout(context);
        prices.setGravity(Gravity.CENTER);
        mPriceView = new TextView(context);
        mPriceView.setTextColor(Color.BLACK);
        mListPriceView = new TextView(context);
        mListPriceView.setTextColor(Color.GRAY);
        mListPriceView.setPaintFlags(mListPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        prices.addView(mPriceView);
        prices.addView(mListPriceView);
        mMainLayout.addView(prices);
        addView(mMainLayout);
    }

    @Override
    protected View getMainView() {
        return mMainLayout;
    }

    @Override
    public void bind(AbstractCarouselItem item) {
        // Any other item type throws ClassCastException here.
        MiniProductCarouselItem product = (MiniProductCarouselItem) item;
        // A blank image URL leaves the view's current drawable; unbind is what clears it between
        // items.
        if (!StringUtils.isBlank(product.getImageUrl())) {
            Picasso.with(getContext()).load(product.getImageUrl()).into(mImageView);
        }
        if (!StringUtils.isBlank(product.getBadgeUrl())) {
            mBadgeView.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(product.getBadgeUrl()).into(mBadgeView);
        } else {
            mBadgeView.setVisibility(GONE);
        }
        mPriceView.setText(product.getOfferPrice());
        // The list price is shown only when present and different: offer "$19.99" with list
        // "$24.99" shows both, while an equal or empty list price leaves the second view empty.
        boolean showListPrice = !TextUtils.isEmpty(product.getListPrice())
                && !StringUtils.equals(product.getListPrice(), product.getOfferPrice());
        // The leading space separates it from the offer price in the same row.
        mListPriceView.setText(showListPrice ? " " + product.getListPrice() : "");
    }

    @Override
    public void unbind() {
        Picasso.with(getContext()).cancelRequest(mImageView);
        Picasso.with(getContext()).cancelRequest(mBadgeView);
        mImageView.setImageDrawable(null);
        mBadgeView.setImageDrawable(null);
    }
}
