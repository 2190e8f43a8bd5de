/*
 * Shows one cart or saved-for-later item on a TV-style, focus-driven list and turns focus changes
 * into visual state and analytics. newInstance inflates the row, bind fills it from a
 * CartItemViewModel and chooses which action buttons appear, and focus callbacks on the row and
 * its buttons show or hide the action strip and shadows. A CartItemFocusHandler, to which each
 * holder registers itself, broadcasts which section is active, and the holder dims rows outside
 * it. bind, setCartItemFocusListener and setMobileAnalyticsMetricsLogger must all run before the
 * row gets focus or a button is clicked, because those callbacks dereference the view model, focus
 * listener and logger.
 */
package com.amazon.shoptv.ui.cart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.cart.CartItem;
import com.amazon.shoptv.model.cart.CartItemType;
import com.amazon.shoptv.model.cart.CartItemViewModel;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.cart.interfaces.CartItemActionListener;
import com.amazon.shoptv.ui.cart.interfaces.CartItemFocusListener;
import com.amazon.shoptv.ui.cart.interfaces.CartSectionFocusListener;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.squareup.picasso.Picasso;

public class CartItemViewHolder extends RecyclerView.ViewHolder implements CartSectionFocusListener {
    private RecyclerView mRecyclerView;
    private LinearLayout mCartProductDetailsLayout;
    private ImageView mItemImage;
    private TextView mTitleText;
    private TextView mByLineText;
    private TextView mPriceText;
    private ImageView mBadgeImage;
    private TextView mItemQuantity;
    private LinearLayout mItemQuantityLayout;

    private View mTopShadowView;
    private View mBottomShadowView;

    private LinearLayout mCartActionlayout;

    private Button mDeleteButton;
    private Button mChangeQuantityButton;
    private Button mSaveForLaterButton;
    private Button mMoveToCartButton;
    private Button mAddToWishListButton;
    private Button mProductDetailsButton;

    private Context mContext;

    private CartItemActionListener mCartItemActionListener;
    private CartItemFocusListener mCartItemFocusListener;

    /**
     * Position passed to the RecyclerView's smooth scroll when the row gains focus; taken from the
     * view model, so it can differ from the adapter position.
     */
    private int mScrollPosition;
    /**
     * Adapter position captured at bind time and handed to every action callback, so it goes stale
     * if items shift without a rebind.
     */
    private int mChildAdapterPosition;

    private CartItemViewModel mCartItemViewModel;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Holds the most recent height animator so hideFocusIndicators can cancel an expansion that is
     * still running.
     */
    private ValueAnimator mCartActionsLayoutHeightAnimator;

    private CartItemFocusHandler mCartItemFocusHandler;

    public CartItemViewHolder(View itemView, RecyclerView recyclerView, CartItemActionListener listener, CartItemFocusHandler cartItemFocusHandler) {
        super(itemView);

        mCartProductDetailsLayout = (LinearLayout) itemView.findViewById(R.id.cart_item_product_details);
        mItemImage = (ImageView) itemView.findViewById(R.id.cart_item_product_image);

        mTitleText = (TextView) itemView.findViewById(R.id.cart_item_title);
        mByLineText = (TextView) itemView.findViewById(R.id.cart_item_by_line);
        mPriceText = (TextView) itemView.findViewById(R.id.cart_item_price);
        mBadgeImage = (ImageView) itemView.findViewById(R.id.cart_item_badge_image);
        mItemQuantity = (TextView) itemView.findViewById(R.id.cart_item_quantity);
        mItemQuantityLayout = (LinearLayout) itemView.findViewById(R.id.cart_item_quantity_layout);

        mTopShadowView = itemView.findViewById(R.id.cart_item_shadow_top);
        mBottomShadowView = itemView.findViewById(R.id.cart_item_shadow_bottom);

        mCartActionlayout = (LinearLayout) itemView.findViewById(R.id.cart_actions_layout);

        mDeleteButton = (Button) itemView.findViewById(R.id.cart_item_delete_button);
        mChangeQuantityButton = (Button) itemView.findViewById(R.id.cart_item_change_quantity_button);
        mSaveForLaterButton = (Button) itemView.findViewById(R.id.cart_item_save_for_later_button);
        mMoveToCartButton = (Button) itemView.findViewById(R.id.cart_item_move_to_cart_button);
        mAddToWishListButton = (Button) itemView.findViewById(R.id.cart_item_add_to_wl_button);
        mProductDetailsButton = (Button) itemView.findViewById(R.id.cart_item_product_details_button);

        mContext = itemView.getContext();
        mRecyclerView = recyclerView;

        mCartItemActionListener = listener;

        mCartItemFocusHandler = cartItemFocusHandler;

        // One listener instance serves all six buttons, since each only needs to ask whether any
        // button still holds focus.
        CartActionFocusListener cartActionFocusListener = new CartActionFocusListener();
        mDeleteButton.setOnFocusChangeListener(cartActionFocusListener);
        mChangeQuantityButton.setOnFocusChangeListener(cartActionFocusListener);
        mSaveForLaterButton.setOnFocusChangeListener(cartActionFocusListener);
        mMoveToCartButton.setOnFocusChangeListener(cartActionFocusListener);
        mAddToWishListButton.setOnFocusChangeListener(cartActionFocusListener);
        mProductDetailsButton.setOnFocusChangeListener(cartActionFocusListener);

        // The details block is kept out of focus so focus lands on the row itself or on its
        // buttons, which are the only views whose listeners drive the show and hide logic.
        mCartProductDetailsLayout.setClickable(false);
        mCartProductDetailsLayout.setFocusable(false);

        mCartProductDetailsLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.transparent));

        // The handler keeps this holder as a section listener, so onSectionFocusChange can run
        // even while the holder is not bound to a visible item.
        mCartItemFocusHandler.addCartSectionFocusListener(this);

        itemView.setFocusable(true);
        // Moving focus from the row to its delete button makes the row lose focus, so the collapse
        // only happens when no button took focus; otherwise the strip would close as soon as it
        // opened.
        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onFocusChanged(true);
                } else if (!cartButtonsHasFocus()) {
                    hideCartActions();
                    hideFocusIndicators();
                    mCartItemFocusListener.onItemFocusChange(false, mCartItemViewModel.getCartItem().getCartItemType());
                }
            }
        });
    }

    /**
     * The parent must be the RecyclerView itself, because it is cast and kept for scrolling; any
     * other ViewGroup throws ClassCastException.
     */
    public static CartItemViewHolder newInstance(ViewGroup parent, CartItemActionListener listener, CartItemFocusHandler cartItemFocusHandler) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.fragment_cart_item, parent, false);
        return new CartItemViewHolder(itemView, (RecyclerView) parent, listener, cartItemFocusHandler);
    }

    /**
     * Holders are recycled, so every view property that varies between items is set explicitly
     * here, including resets such as hiding the badge.
     */
    public void bind(CartItemViewModel cartItemViewModel, int adapterPosition) {
        CartItem cartItem = cartItemViewModel.getCartItem();

        mCartItemViewModel = cartItemViewModel;

        Picasso.with(mContext)
                .load(cartItem.getImageUrl())
                .into(mItemImage);

        // The image starts dimmed with a multiply filter; the onSectionFocusChange call at the end
        // clears it when this item's section is the active one.
        mItemImage.setColorFilter(mContext.getResources().getColor(R.color.cart_item_unfocused_section), PorterDuff.Mode.MULTIPLY);

        mTitleText.setText(cartItem.getTitle());
        mByLineText.setText(cartItem.getByLine());
        mPriceText.setText(cartItem.getPrice());

        // Reset before the null check so a recycled row that showed a badge does not keep it for
        // an item without one.
        mBadgeImage.setVisibility(View.GONE);
        if (cartItem.getBadgeImageUrl() != null) {
            mBadgeImage.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(cartItem.getBadgeImageUrl())
                    .into(mBadgeImage);
        }

        mItemQuantity.setText(String.valueOf(cartItem.getQuantity()));
        // Saved-for-later items hide the quantity row; every other type shows it.
        mItemQuantityLayout.setVisibility(cartItem.getCartItemType() != CartItemType.SAVED_FOR_LATER
                ? View.VISIBLE : View.GONE);

        wireUpButtons();

        mScrollPosition = cartItemViewModel.getScrollPosition();
        mChildAdapterPosition = adapterPosition;
        // Passes true only when the handler's active section equals this item's type, so a freshly
        // bound row matches the dimming of its section.
        onSectionFocusChange(mCartItemFocusHandler.getCurrentFocusType() == cartItem.getCartItemType(), mCartItemFocusHandler.getCurrentFocusType());
    }

    public void setCartItemFocusListener(CartItemFocusListener cartItemFocusListener) {
        mCartItemFocusListener = cartItemFocusListener;
    }

    public void setMobileAnalyticsMetricsLogger (MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
    }

    /**
     * Order matters: all buttons are hidden first, then only those valid for this item are made
     * visible. Saved items get move-to-cart; other items get save-for-later plus change-quantity
     * when editable. Delete and product details are wired in both cases.
     */
    private void wireUpButtons() {
        Button[] buttons = new Button[]{mDeleteButton, mChangeQuantityButton, mMoveToCartButton,
                mSaveForLaterButton, mAddToWishListButton, mProductDetailsButton};

        CartItem cartItem = mCartItemViewModel.getCartItem();

        hideButtons(buttons);

        wireUpDelete();

        if (cartItem.getIsSavedItem()) {
            wireUpMoveToCart();
            wireUpAddToWishList();
        } else {
            if (cartItem.getIsQuantityEditable()) {
                wireUpChangeQuantity();
            }

            wireUpSaveForLater();
        }

        wireUpProductDetails();
    }

    private void wireUpDelete() {
        mDeleteButton.setVisibility(View.VISIBLE);
        mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logMetrics(ActionImpressionMetricType.CART_ITEM_DELETE_BUTTON_CLICKED);
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                mCartItemActionListener.deleteItem(mCartItemViewModel.getCartItem(), mChildAdapterPosition);
            }
        });
    }

    private void wireUpChangeQuantity() {
        mChangeQuantityButton.setVisibility(View.VISIBLE);
        mChangeQuantityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logMetrics(ActionImpressionMetricType.CART_ITEM_UPDATE_QUANTITY_BUTTON_CLICKED);
                mCartItemActionListener.updateQuantity(mCartItemViewModel.getCartItem(), mChildAdapterPosition);
            }
        });
    }

    private void wireUpMoveToCart() {
        mMoveToCartButton.setVisibility(View.VISIBLE);
        mMoveToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logMetrics(ActionImpressionMetricType.CART_ITEM_MOVE_TO_CART_BUTTON_CLICKED);
                mCartItemActionListener.moveToCart(mCartItemViewModel.getCartItem(), mChildAdapterPosition);
            }
        });
    }

    private void wireUpSaveForLater() {
        mSaveForLaterButton.setVisibility(View.VISIBLE);
        mSaveForLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logMetrics(ActionImpressionMetricType.CART_ITEM_SAVE_FOR_LATER_BUTTON_CLICKED);
                mCartItemActionListener.moveToSaveForLater(mCartItemViewModel.getCartItem(), mChildAdapterPosition);
            }
        });
    }

    private void wireUpAddToWishList() {
        mAddToWishListButton.setVisibility(View.GONE);
    }

    private void wireUpProductDetails() {
        mProductDetailsButton.setVisibility(View.VISIBLE);
        mProductDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logMetrics(ActionImpressionMetricType.CART_ITEM_PRODUCT_DETAILS_BUTTON_CLICKED);
                DetailActivity.show(v.getContext(), mCartItemViewModel.getCartItem().getAsin(), ClickStreamMetricData.REF_CART);
            }
        });
    }

    private void hideButtons(Button[] buttons) {
        for (Button button : buttons) {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the bound item and the logger set through setMobileAnalyticsMetricsLogger; both must
     * be present or this throws.
     */
    private void logMetrics(ActionImpressionMetricType actionImpressionMetricType) {
        ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(actionImpressionMetricType, mCartItemViewModel.getCartItem(),
                ClickStreamMetricData.REF_CART);

        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);
    }

    /**
     * Skipped when a button already has focus, so focus returning from a button does not log a
     * second focus metric or restart the expansion.
     */
    private void onFocusChanged(boolean animate) {
        if (!cartButtonsHasFocus()) {
            logMetrics(ActionImpressionMetricType.CART_ITEM_FOCUSED);

            // Scrolls to the view model's scroll position; with SnappingLinearLayoutManager this
            // centres that position.
            mRecyclerView.smoothScrollToPosition(mScrollPosition);
            mCartItemFocusListener.onItemFocusChange(true, mCartItemViewModel.getCartItem().getCartItemType());
            showFocusIndicators();
            showCartActions(animate);
        }
    }

    /**
     * True if any of the six buttons, visible or hidden, holds focus.
     */
    private boolean cartButtonsHasFocus () {
        return mDeleteButton.hasFocus() || mChangeQuantityButton.hasFocus() || mSaveForLaterButton.hasFocus()
                || mMoveToCartButton.hasFocus() || mAddToWishListButton.hasFocus() || mProductDetailsButton.hasFocus();
    }

    private void showFocusIndicators() {
        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cart_checkout_item_background_focused));

        int top = View.GONE;
        int bottom = View.GONE;

        // Any shadow position other than the three listed leaves both shadows GONE.
        switch (mCartItemViewModel.getCartItemShadowPosition()) {
            case TOP_AND_BOTTOM:
                top = bottom = View.VISIBLE;
            break;

            case TOP:
                top = View.VISIBLE;
            break;

            case BOTTOM:
                bottom = View.VISIBLE;
            break;
        }

        setShadowVisibility(top, bottom);
    }

    private void hideFocusIndicators() {
        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cart_checkout_item_background_unfocused));

        // Cancelling triggers onAnimationCancel, which collapses the strip, so a half-grown strip
        // cannot finish expanding after the row lost focus.
        if (mCartActionsLayoutHeightAnimator != null) {
            mCartActionsLayoutHeightAnimator.cancel();
        }

        setShadowVisibility(View.GONE, View.GONE);
    }

    private void showCartActions(boolean animate) {
        // A fresh animator grows the strip from 0 to the dimension height each time; the previous
        // one is replaced in the field, and only the newest can be cancelled.
        mCartActionsLayoutHeightAnimator = ValueAnimator.ofInt(0, (int) mContext.getResources().getDimension(R.dimen.cart_item_actions_height));
        mCartActionsLayoutHeightAnimator.setDuration(mContext.getResources().getInteger(R.integer.cart_item_action_animation_duration));
        mCartActionsLayoutHeightAnimator.setStartDelay(mContext.getResources().getInteger(R.integer.cart_item_action_animation_delay));

        // Set duration and start delay explicitly to 0 for non-animated cases.
        if (!animate) {
            mCartActionsLayoutHeightAnimator.setDuration(0);
            mCartActionsLayoutHeightAnimator.setStartDelay(0);
        }

        // Each step writes the animated value straight into the layout height, so the strip grows
        // with the row.
        mCartActionsLayoutHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setCartItemActionLayoutHeight((Integer) animation.getAnimatedValue());
            }
        });
        mCartActionsLayoutHeightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disabled while growing so the buttons cannot be used mid-expansion.
                mCartActionlayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mCartActionlayout.setVisibility(View.VISIBLE);
                mCartActionlayout.setEnabled(true);
                // Focus moves into the strip only after it is fully shown; the row's focus
                // listener sees a button holding focus and keeps the strip open.
                mDeleteButton.requestFocus();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Removing the listeners stops this animator from calling back into the holder
                // after it has been dropped.
                hideCartActions();
                mCartActionsLayoutHeightAnimator.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mCartActionsLayoutHeightAnimator.start();
    }

    /**
     * Height 0 plus INVISIBLE collapses the strip while keeping it in the layout, ready for
     * showCartActions to grow it again.
     */
    private void hideCartActions() {
        setCartItemActionLayoutHeight(0);
        mCartActionlayout.setVisibility(View.INVISIBLE);
    }

    private void setShadowVisibility(int top, int bottom) {
        mTopShadowView.setVisibility(top);
        mBottomShadowView.setVisibility(bottom);
    }

    /**
     * Edits the existing LayoutParams and sets them back, which requests a new layout so the
     * height change appears.
     */
    private void setCartItemActionLayoutHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mCartActionlayout.getLayoutParams();
        layoutParams.height = height;
        mCartActionlayout.setLayoutParams(layoutParams);
    }

    /**
     * Collapses only when the losing button hands focus to somewhere other than another button, so
     * moving between buttons keeps the strip open.
     */
    class CartActionFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && !cartButtonsHasFocus()) {
                hideCartActions();
                hideFocusIndicators();
                mCartItemFocusListener.onItemFocusChange(false, mCartItemViewModel.getCartItem().getCartItemType());
            }
        }
    }

    @Override
    public void onSectionFocusChange(boolean focused, CartItemType currentFocusType) {
        // Both must hold: a focus event for this item's own section with focused true removes the
        // dimming; every other case dims the image and uses the section-unfocused background.
        if (currentFocusType == mCartItemViewModel.getCartItem().getCartItemType() && focused) {
            itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cart_checkout_item_background_unfocused));
            mItemImage.clearColorFilter();
        } else {
            itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cart_checkout_item_background_section_unfocused));
            mItemImage.setColorFilter(mContext.getResources().getColor(R.color.cart_item_unfocused_section), PorterDuff.Mode.MULTIPLY);
        }
    }
}
