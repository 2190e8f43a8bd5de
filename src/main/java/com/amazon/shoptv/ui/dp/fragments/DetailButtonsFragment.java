package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Offer;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;
import com.amazon.tv.view.FontableButton;

import javax.inject.Inject;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

/**
 * Buttons on the details page.
 */
public class DetailButtonsFragment extends DetailFragmentBase {
    @Inject
    ErrorDisplayService mErrorDisplayService;
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    LocaleManager mLocaleManager;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    WebLabService mWebLabService;
    @Inject
    DetailPageIntentParams mDetailPageIntentParams;
    @Inject
    IngressManager mIngressManager;
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Override
    public void injectFragment(final ActivityDaggerComponent component)
    {
        component.inject(this);
    }

    private static final String TAG = DetailButtonsFragment.class.getSimpleName();

    /**
     * wishlist button
     */
    private Button mWishListBtnView;

    /**
     * oneclick button
     */
    Button mOneClickButton;

    /**
     * checkout button
     */
    private Button mCheckoutButton;

    /**
     * preorder button
     */
    private Button mPreOrderButton;

    /** add to cart button */
    private Button mAddToCartButton;

    /**
     * current product showing
     */
    Product   mProduct;

    /**
     * variations button
     */
    private View mVariationBtnView;

    /**
     * Injected fields are not private so the generated adapter in this package can assign them
     * directly.
     */
    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Inject
    Context mContext;

    /** error handling service */
    @Inject
    ErrorsService mErrorService;
    @Inject
    AccountService mAccountService;

    /** parental control service */
    @Inject
    ParentalControlService mParentalControlService;

    /**
     * all buttons on the page
     */
    private View[] mButtons;

    /**
     * previous focused button
     */
    View mPreviousFocusedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // set up view
        View view = inflater.inflate(R.layout.fragment_dp_product_buttons, container, false);

        // wire up buttons
        mVariationBtnView = view.findViewById(R.id.variations_btn);
        // The casts require these ids to be FontableButton views in the layout. The variations id
        // may be any View.
        mWishListBtnView = (FontableButton) view.findViewById(R.id.add_to_wishlist_btn);
        mOneClickButton = (FontableButton) view.findViewById(R.id.buy_now_btn);
        mCheckoutButton = (FontableButton) view.findViewById(R.id.detail_overview_checkout_btn);
        mAddToCartButton = (FontableButton) view.findViewById(R.id.add_to_cart_btn);
        mPreOrderButton = (FontableButton) view.findViewById(R.id.pre_order_btn);
        // This array only lists the views that get the focus-tracking listener in resumeFocus. Its
        // order has no effect on focus.
        mButtons = new View[]{mVariationBtnView, mWishListBtnView,
                mOneClickButton, mCheckoutButton, mAddToCartButton, mPreOrderButton};

        // fetch the one-click setting and rewire the one-click button once it is known
        mAccountService.getOneClickConfig(new SimpleCallback<Boolean>() {
            @Override
            public final void onSuccess(Boolean oneClickEnabled) {
                // The reply may arrive after the fragment is detached or before a full product is
                // loaded; both cases skip the update. It reads the product current at reply time.
                if (isAdded() && mProduct != null && !mProduct.isPartialProduct()) {

                    Offer offer = mProduct.getOffer();
                    boolean isOutOfStock = (offer != null && !offer.mIsAvailable);
                    boolean isPreOrder = (offer != null && offer.mIsPreOrder);
                    boolean isDigital = (mProduct.getDigitalType() != null);
                    boolean canBuy = mProduct.canBuyNow();
                    boolean hasUnselctedVariations = mProduct.hasUnselectedVariationOptions();
                    // disableButton only affects a visible button, so this only acts on a
                    // one-click button that is already shown.
                    if (!oneClickEnabled) {
                        disableButton(mOneClickButton);
                    }

                    // wireUpOneClick decides visibility again from
                    // mAccountService.isOneClickEnabled, not from the value reported here.
                    wireUpOneClick(isOutOfStock, isPreOrder, isDigital, canBuy, hasUnselctedVariations);
                }
            }
        });

        return view;
    }

    @Override
    protected final void onProductChanged(Product productToDisplay) {
        mProduct = productToDisplay;

        // A partial product leaves the buttons as they were.
        if (mProduct != null && !mProduct.isPartialProduct()) {
            wireUpButtons();
        }
    }

    /**
     * relaunches the focus
     */
    public final void resumeFocus() {
        if (mProduct == null || mProduct.isPartialProduct()) {
            return;
        }
        // Buttons are rewired first so the focus checks below see current visibility and enabled
        // state.
        wireUpButtons();
        if (mPreviousFocusedButton != null) {
            mPreviousFocusedButton.requestFocus();
        } else {
            setInitialButtonFocus();
        }
        // setOnFocusChangeListener replaces any earlier listener, so repeated calls do not stack
        // listeners.
        for (View btn: mButtons) {
            btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mPreviousFocusedButton = v;
                    }
                }
            });
        }
    }

    /**
     * sets focus to the first button on the details page and clears the last known focused button
     */
    public final void setInitialButtonFocus() {
        if (mProduct == null || mProduct.isPartialProduct()) {
            return;
        }

        // A media variation parent counts as having variations even when hasVariations is false.
        boolean hasVariations = mProduct.hasVariations() || mProduct.getMediaVariationParentAsin() != null;
        // Priority: variations, checkout, one-click, add to cart, preorder, then wishlist.
        // Wishlist is the fallback because wireUpButtons always shows it.
        if (hasVariations && mVariationBtnView.getVisibility() == View.VISIBLE) {
            mPreviousFocusedButton = mVariationBtnView;
        } else if (mCheckoutButton.isEnabled() && mCheckoutButton.getVisibility() == View.VISIBLE) {
            mPreviousFocusedButton = mCheckoutButton;
        } else if (mOneClickButton.isEnabled() && mOneClickButton.getVisibility() == View.VISIBLE) {
            mPreviousFocusedButton = mOneClickButton;
        } else if (mAddToCartButton.isEnabled() && mAddToCartButton.getVisibility() == View.VISIBLE) {
            mPreviousFocusedButton = mAddToCartButton;
        } else if (mPreOrderButton.isEnabled() && mPreOrderButton.getVisibility() == View.VISIBLE) {
            mPreviousFocusedButton = mPreOrderButton;
        } else {
            mPreviousFocusedButton = mWishListBtnView;
        }

        // set up focus to the first button available
        mPreviousFocusedButton.requestFocus();
    }

    /**
     * shows and hides buttons based on capabilities of the product to switch buttons.
     */
    private void wireUpButtons() {

        // Hide these buttons to start
        Button[] hiddenButtons = new Button[]{mOneClickButton, mCheckoutButton,
                mAddToCartButton, mPreOrderButton};
        // Starting with all of them hidden keeps buttons from a previous product from lingering.
        for (Button button : hiddenButtons) {
            button.setVisibility(View.GONE);
        }

        // make sure wishlist is always visible
        mWishListBtnView.setVisibility(View.VISIBLE);

        // see what type of button flows we're dealing with
        Offer offer = mProduct.getOffer();
        boolean isOutOfStock = (offer != null && !offer.mIsAvailable);
        boolean isPreOrder = (offer != null && offer.mIsPreOrder);
        boolean isDigital = (mProduct.getDigitalType() != null);
        boolean canBuy = mProduct.canBuyNow();
        boolean hasUnselctedVariations = mProduct.hasUnselectedVariationOptions();

        // One-click needs canBuy and no preorder, like the checkout button, so when enabled for
        // the account it shows next to checkout.
        wireUpOneClick(isOutOfStock, isPreOrder, isDigital, canBuy, hasUnselctedVariations);

        // Continue only if the product is neither a digital product nor out of stock
        if (!isDigital && !isOutOfStock) {
            if (canBuy) {

                // pick the button to be the checkout button - if preorder, show preorder.
                // Preorder and checkout buttons act the same, so only one of them is visible
                Button buyNowBtn = isPreOrder ? mPreOrderButton : mCheckoutButton;
                // The button must be visible before enableButton or disableButton, which ignore
                // hidden buttons.
                buyNowBtn.setVisibility(View.VISIBLE);
                if (hasUnselctedVariations) {
                    disableButton(buyNowBtn);
                } else {
                    enableButton(buyNowBtn);
                    buyNowBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DETAIL_CHECKOUT_BUTTON_CLICK);
                            boolean isOneClick = buyNowBtn == mOneClickButton;
                            final String asin = mProduct.getAsin();

                            // Disable buttons so that the user does not get multiple checkout page instances if they click twice
                            DetailButtonsFragment.this.disableButton(buyNowBtn);
                            // Without PIN protection the page opens at once. Otherwise
                            // PinCheckedPurchaseCallback opens it only after a correct PIN.
                            if (!mParentalControlService.isPINProtectPurchasesOn()) {
                                if (isOneClick) {
                                    CheckoutWebviewActivity.showOneClickWebview(getActivity(), asin);
                                } else {
                                    CheckoutWebviewActivity.showCheckoutWebview(getActivity(), asin);
                                }
                                return;
                            }
                            // Triggers the Pin protection overlay, call back will show the checkout page on pin success
                            mParentalControlService.checkParentalControl(new PinCheckedPurchaseCallback(DetailButtonsFragment.this, isOneClick, asin));
                        }
                    });
                }
            }

            // if product is not digital, not preorder and can not be bought, present an add to Cart
            // invite to the user.
            if (!isDigital && !canBuy && !isPreOrder) {
                // Only reachable for physical, in-stock items. A preorder that cannot be bought
                // gets no buy button, only the wishlist.
                mAddToCartButton.setVisibility(View.VISIBLE);

                if (hasUnselctedVariations) {
                    disableButton(mAddToCartButton);
                } else {
                    enableButton(mAddToCartButton);
                }
            }
        }
    }

    final void wireUpOneClick(boolean isOutOfStock, boolean isPreOrder, boolean isDigital, boolean canBuy, boolean hasUnselctedVariations) {
        // The button shows only for a physical, in-stock, non-preorder product that can be bought,
        // with this account flag on. In any other case this method leaves the button untouched.
        boolean isOneClickEnabled = mAccountService.isOneClickEnabled();

        // show and enable the oneclick button
        if (!isDigital && !isOutOfStock && !isPreOrder && canBuy && isOneClickEnabled) {

            // Show the one click button
            mOneClickButton.setVisibility(View.VISIBLE);
            if (hasUnselctedVariations) {
                disableButton(mOneClickButton);
            } else {
                enableButton(mOneClickButton);
                mOneClickButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DETAIL_ONE_CLICK_BUTTON_CLICK);
                        boolean isOneClick = mOneClickButton == mOneClickButton;
                        final String asin = mProduct.getAsin();

                        // Disable buttons so that the user does not get multiple checkout page instances if they click twice
                        DetailButtonsFragment.this.disableButton(mOneClickButton);
                        if (!mParentalControlService.isPINProtectPurchasesOn()) {
                            if (isOneClick) {
                                CheckoutWebviewActivity.showOneClickWebview(getActivity(), asin);
                            } else {
                                CheckoutWebviewActivity.showCheckoutWebview(getActivity(), asin);
                            }
                            return;
                        }

                        // Triggers the Pin protection overlay, call back will show the checkout page on pin success
                        mParentalControlService.checkParentalControl(new PinCheckedPurchaseCallback(DetailButtonsFragment.this, isOneClick, asin));
                    }
                });
            }
        }
    }
    /**
     * disables buttons and sets the color as such
     */
    final void disableButton(Button button) {
        // Hidden buttons are left untouched, so a button must be made visible first. Making it
        // non-focusable keeps D-pad navigation off it.
        if (button != null && button.getVisibility() == View.VISIBLE) {
            button.setEnabled(false);
            button.setFocusable(false);
            button.setTextColor(getResources().getColor(R.color.detail_theme_disabledTextColor));
        }
    }

    /**
     * enable all buy buttons
     */
    public final void enableBuyButtons() {
        // Each call skips buttons that are hidden.
        enableButton(mOneClickButton);
        enableButton(mCheckoutButton);
        enableButton(mPreOrderButton);
        enableButton(mAddToCartButton);
    }

    /**
     * sets the buttons to enabled and focusable
     */
    private void enableButton(Button button) {
        if (button != null && button.getVisibility() == View.VISIBLE) {
            button.setEnabled(true);
            button.setFocusable(true);
            button.setTextColor(getResources().getColorStateList(R.color.details_button_text));
        }
    }
}
