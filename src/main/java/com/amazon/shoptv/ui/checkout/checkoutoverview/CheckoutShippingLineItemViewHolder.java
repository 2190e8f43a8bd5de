package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.LineItem;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingItemDiscountInfoActionListener;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.ViewUtils;
import com.amazon.shoptv.util.WeblabHelper;
import com.squareup.picasso.Picasso;

/**
 * the view holder for the checkout shipping line items;
 * this view is created using the cart_and_checkout_item_base.xml as a common layout;
 * any bind operation will display the given line item with correct data
 */

public class CheckoutShippingLineItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private LineItem mLineItem;
    /**
     * This field is static, so each newInstance call replaces the helper for every holder of this
     * class.
     */
    private static WeblabHelper mWeblabHelper;

    private TextView mTextViewLineItemTitle;
    private TextView mTextViewByLine;
    private TextView mTextViewItemPrice;
    private TextView mTextViewItemQuantity;
    private TextView mTextViewDiscountInfo;
    private ImageView mImageViewLineItemProductImage;
    private ImageView mImageViewLineItemBadgeImage;

    private Context mContext;
    /**
     * It starts empty, so the focus listener redraws nothing until a discount has been shown.
     */
    private String discountInfo = "";
    private ShippingItemDiscountInfoActionListener discountInfoActionListener;

    public static CheckoutShippingLineItemViewHolder newInstance(ViewGroup parent, WeblabHelper weblabHelper) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.cart_and_checkout_item_base, parent, false);
        CheckoutShippingLineItemViewHolder.mWeblabHelper = weblabHelper;
        return new CheckoutShippingLineItemViewHolder(view);
    }

    public CheckoutShippingLineItemViewHolder(View itemView) {
        super(itemView);

        mTextViewLineItemTitle = (TextView) itemView.findViewById(R.id.cart_item_title);
        mTextViewDiscountInfo = (TextView) itemView.findViewById(R.id.cart_item_discount_info);
        mTextViewByLine = (TextView) itemView.findViewById(R.id.cart_item_by_line);
        mTextViewItemPrice = (TextView) itemView.findViewById(R.id.cart_item_price);
        mTextViewItemQuantity = (TextView) itemView.findViewById(R.id.cart_item_quantity);
        mImageViewLineItemProductImage = (ImageView) itemView.findViewById(R.id.cart_item_product_image);
        mImageViewLineItemBadgeImage = (ImageView) itemView.findViewById(R.id.cart_item_badge_image);
        mContext = itemView.getContext();
        mTextViewDiscountInfo.setOnClickListener(this);
        mTextViewDiscountInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean isMultiQuantityMultiPromo = isMultiAmazonLivePromoItem();
                // Once set, discountInfo is the display string plus two spaces, so its length is
                // at least 2 and this check passes.
                if (discountInfo.length() > 1 && !isMultiQuantityMultiPromo ) {
                    changeTouText(mTextViewDiscountInfo, hasFocus);
                }
            }
        });
        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mTextViewDiscountInfo.requestFocus();
                }
            }
        });
    }

    /*
       Items with more than 1 quantity whose basis price equals the price to pay get no tou arrow
       and no discount info action.
     */
    private boolean isMultiAmazonLivePromoItem() {
        // Any missing price field makes this return false.
        if( mLineItem != null && mLineItem.getQuantity() != null && mLineItem.getLineItemPrice() != null &&
                mLineItem.getLineItemPrice().getDiscount() != null && mLineItem.getLineItemPrice().getDiscount().getBasisPrice() != null &&
                mLineItem.getLineItemPrice().getPriceToPay() != null && mLineItem.getLineItemPrice().getPriceToPay().getAmount() != null) {

            int quantity = mLineItem.getQuantity();
            // The price to pay arrives as a string and must parse as a double, because parseDouble
            // throws on non-numeric text. The basis price is already a number.
            Double priceToPay = Double.parseDouble(mLineItem.getLineItemPrice().getPriceToPay().getAmount());
            Double basisPrice = mLineItem.getLineItemPrice().getDiscount().getBasisPrice().getAmount();

            final Double savingsAmount = basisPrice - priceToPay;
            // This is an exact comparison. For example, quantity 2 with basis 10.0 and pay 10.0
            // returns true, while quantity 1 or any saving returns false.
            if (quantity > 1 && (savingsAmount == 0)) {
                return true;
            }
        }
        return false;
    }

    private void changeTouText(TextView textView, boolean hasFocus) {
        boolean shouldNotHideTouArrow = false;
        ViewUtils.decorateTextViewWithTrailingArrow(mContext, textView, discountInfo, hasFocus, shouldNotHideTouArrow);
    }

    @Override
    public void onClick(View view){
        final boolean isMultipleQuantityMultiPromoItem = isMultiAmazonLivePromoItem();
        // setDiscountLabelClickListeners must be called before a click reaches here, since the
        // listener is used without a check.
        if (view == mTextViewDiscountInfo && !isMultipleQuantityMultiPromoItem) {
            // send click callback to show the full discount info
            discountInfoActionListener.showDiscountInfoPage(mLineItem);
        }
    }

    /**
     * Display title, by line, price and quantity of the given line item;
     * Meanwhile, call updateImageView to load image for the line item and load its badge image;
     */
    private void updateView(LineItem lineItem) {
        // The item is stored first because the focus and click handlers read mLineItem later.
        mLineItem = lineItem;
        mTextViewLineItemTitle.setText(lineItem.getTitle());
        showOrHideLineItemDiscountMessage(lineItem);
        mTextViewByLine.setText(lineItem.getByLine());
        mTextViewItemPrice.setText(lineItem.getPrice());
        mTextViewItemQuantity.setText(String.valueOf(lineItem.getQuantity()));
        updateImageView(lineItem.getImageUrl());
        Picasso.with(mContext).load(lineItem.getBadgeImageUrl()).into(mImageViewLineItemBadgeImage);
    }

    private void showOrHideLineItemDiscountMessage(LineItem lineItem) {
        if( lineItem == null || lineItem.getLineItemPrice() == null || lineItem.getLineItemPrice().getDiscount() == null
                || lineItem.getLineItemPrice().getDiscount().getBasisPrice() == null || lineItem.getLineItemPrice().getPriceToPay() == null
                || lineItem.getLineItemPrice().getPriceToPay().getAmount() == null || lineItem.getLineItemPrice().getDiscount().getDisplayString() == null) {
            mTextViewDiscountInfo.setVisibility(View.GONE);
             return;
        }

        // Example: basis 25.0 and pay 20.0 give a saving of 5.0, so the label is shown with a
        // trailing arrow.
        final Double priceToPay = Double.parseDouble(lineItem.getLineItemPrice().getPriceToPay().getAmount());
        final Double basisPrice = lineItem.getLineItemPrice().getDiscount().getBasisPrice().getAmount();
        String discountDisplayString = lineItem.getLineItemPrice().getDiscount().getDisplayString();
        String discountDisplayExpectedStringForMultipleQuantity = mContext.getResources().getString(R.string.checkout_page_discount_display_message_for_multiple_quantity);
        // The label is hidden only when there is no saving and the text is not the
        // multiple-quantity message. With no saving and that message, it is shown without an
        // arrow.
        if (basisPrice - priceToPay == 0 && (basisPrice - priceToPay != 0 || !discountDisplayString.equals(discountDisplayExpectedStringForMultipleQuantity))) {
            mTextViewDiscountInfo.setVisibility(View.GONE);
        } else {
            mTextViewDiscountInfo.setVisibility(View.VISIBLE);
            mTextViewDiscountInfo.setText(discountDisplayString);
            // The focus listener redraws the label from this value, padded with two spaces.
            discountInfo = lineItem.getLineItemPrice().getDiscount().getDisplayString() + "  ";

            // only show the trailing arrow when a saving applies and the text is not the multiple quantity message
            if (basisPrice - priceToPay != 0 && !discountDisplayExpectedStringForMultipleQuantity.equals(discountDisplayString)) {
                ViewUtils.decorateTextViewWithTrailingArrow(mContext, mTextViewDiscountInfo, discountInfo, mTextViewDiscountInfo.hasFocus(), false);
            }
        }
    }

    /**
     * 1. Generate image url using square image process;
     * 2. Load image to mImageViewLineItemProductImage using square image url;
     *
     * @param imageUrl image url
     */
    private void updateImageView(String imageUrl) {
        // A null or empty URL cancels any pending load and clears the view.
        if (imageUrl == null || imageUrl.isEmpty()) {
            Picasso.with(mContext).cancelRequest(mImageViewLineItemProductImage);
            mImageViewLineItemProductImage.setImageDrawable(null);
            return;
        }

        String squareImageUrl = ImageUrlFormat.SQUARE_IMAGE.process(mContext, imageUrl, true);
        Picasso.with(mContext).load(squareImageUrl).into(mImageViewLineItemProductImage);
    }

    /**
     * bind method for placing line item to the view holder;
     * @param lineItem the lineItem to bind
     */
    public void bind(LineItem lineItem) {
        // A null item leaves the previous contents in place.
        if (lineItem != null) {
            updateView(lineItem);
        }
    }

    /**
     * Set the listener for clicks on the discount label
     * @param listener to onClick action
     */
    public void setDiscountLabelClickListeners(ShippingItemDiscountInfoActionListener listener ) {
        discountInfoActionListener = listener;
    }
}
