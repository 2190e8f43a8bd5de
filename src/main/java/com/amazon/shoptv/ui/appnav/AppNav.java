package com.amazon.shoptv.ui.appnav;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.cart.CartCountEventListener;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents the custom app navigation bar that displays within the app
 */
public class AppNav extends FrameLayout implements CartCountEventListener {
    private static final String TAG = AppNav.class.getCanonicalName();

    /**
     * Represents a direction to change focus relative to the last button selected
     */
    private enum ScrollDirection {
        PREVIOUS, NEXT
    }

    /**
     * Nav item that currently has focus
     */
    private static AppNavItem sFocusedItem;
    /**
     * Order that the navigation buttons will be arranged in
     */
    private static List<AppNavItem> sOrderOfDisplay = new ArrayList<>(Arrays.asList(
            AppNavItem.HOME,
            AppNavItem.SETTINGS,
            AppNavItem.CART));

    // Used for the annotated tag in a debug build.
    private TextView mDebugBuildMessage;
    // Used for the count of items in the customer's cart
    private TextView mCartCountMessage;

    // Holder for all of the different menu buttons that we support
    private Button mButtons[] = new Button[sOrderOfDisplay.size()];

    // The nav bar view that is shown and hidden
    private View mAppNavView;

    // Layout holding the nav buttons, and the cart item which is handled differently
    private RelativeLayout appNavButtonsLayout, mCartNavItem;

    private Context mContext;

    // Used to keep track of listeners for this nav bar
    private AppNavEventListener mAppNavEventListener;

    // CartCountReceiver is used to establish the connection of how the Cart Badge will draw it's number
    private CartCountReceiver mCartCountReceiver;

    // used for nav bar show/hide animation
    private Animation mNavTranslationUp, mNavTranslationDown;
    private int mNavAnimDuration;

    // used for launching an app when an item is highlighted with dpad left or right
    private Runnable mLaunchMenuItemRunnable;

    /**
     * Sets up the custom navigation control for the user
     */
    public AppNav(Context context) {
        super(context);
        init(context);
    }

    public AppNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppNav(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AppNav(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void addListener(AppNavEventListener listener) {
        mAppNavEventListener = listener;
    }

    public AppNavItem getFocusedItem() {
        return sFocusedItem;
    }

    public void setCartCountReceiver(CartCountReceiver receiver) {
        mCartCountReceiver = receiver;
        setupCartCounts();
    }

    /**
     * Sets the visibility of the debug build marker if build type is DEBUG
     * @param isDebugBuild
     * determines whether to display debug build message
     */
    public void setDebugBuild(boolean isDebugBuild) {
        mDebugBuildMessage.setVisibility(isDebugBuild ? VISIBLE : GONE);
    }

    public void changeAppNavVisibility(boolean visible) {
        changeAppNavVisibility(visible, true, true);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The listener sits on the root view's observer, so focus is restored only while this view
        // is visible and stops once it is hidden.
        ViewTreeObserver observer = changedView.getRootView().getViewTreeObserver();
        if (visibility == View.VISIBLE) {
            observer.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } else {
            observer.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    // Shows or hides the nav bar, optionally focusing the last focused item and animating the change.
    // Ignored while a menu item launch is pending.
    public void changeAppNavVisibility(boolean visible, boolean requestFocus, boolean animate) {

        // A pending launch blocks both showing and hiding, so clicks and layout changes cannot
        // move the bar until that launch fires and clears mLaunchMenuItemRunnable.
        if (mLaunchMenuItemRunnable != null) {
            return;
        }

        Animation anim = visible ? mNavTranslationDown : mNavTranslationUp;
        // With animate false the duration is 0, so the end position is applied at once instead of
        // being skipped.
        anim.setDuration(animate ? mNavAnimDuration : 0);
        mAppNavView.startAnimation(anim);
        anim.setFillAfter(true);
        if (visible) {
            mAppNavView.setVisibility(View.VISIBLE);

            if (requestFocus) {
                requestFocus(sFocusedItem);
            }
            // addListener must have been called before the bar is shown or hidden, because the
            // listener is used without a null check.
            mAppNavEventListener.onNavShow();

        } else {
            mAppNavView.setVisibility(View.GONE);
            mAppNavEventListener.onNavHide();
        }
    }

    public void requestFocus(AppNavItem appNavItem) {
        if (appNavItem == null)
            return;

        // indexOf returns -1 for an item that is not in the current display order, and such an
        // item is ignored.
        int firstChildIndex = sOrderOfDisplay.indexOf(appNavItem);
        if (!isvalidAppNavItemIndex(firstChildIndex))
            return;

        View toFocus = mButtons[firstChildIndex];
        // The cart is focused through its wrapping layout rather than the cart button in mButtons.
        if (appNavItem == AppNavItem.CART)
            toFocus = mCartNavItem;
        toFocus.requestFocus();

        // sFocusedItem is static, so every AppNav instance shares it, and it is updated even if
        // the view refused focus.
        sFocusedItem = appNavItem;
    }

    public void launchNavigatedMenuItem(int keyCode) {
        ScrollDirection scrollDirection = null;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            scrollDirection = ScrollDirection.NEXT;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            scrollDirection = ScrollDirection.PREVIOUS;
        }
        if (scrollDirection == null)
            return;

        // Returns null at either end of the order, so the focus does not wrap around.
        AppNavItem appNavItem = getAppNavItem(sFocusedItem, scrollDirection);
        if (appNavItem != null) {
            requestFocus(appNavItem);

            // Each left or right press cancels the pending launch, so a run of quick presses opens
            // only the item reached last, 350 ms after the final press.
            Handler handler = new Handler(Looper.getMainLooper());
            if (null != mLaunchMenuItemRunnable) {
                handler.removeCallbacks(mLaunchMenuItemRunnable);
            }

            mLaunchMenuItemRunnable = new Runnable() {
                @Override
                public void run() {
                    // A cancelled or replaced runnable does nothing, and the item opens only if
                    // focus has not moved away from it during the delay.
                    if (mLaunchMenuItemRunnable == this) {
                        if (appNavItem == sFocusedItem) {
                            notifyListeners(appNavItem);
                        }
                        // Clearing the runnable lets changeAppNavVisibility act again.
                        mLaunchMenuItemRunnable = null;
                    }
                }
            };

            handler.postDelayed(mLaunchMenuItemRunnable, 350);
        }
    }

    public void setDebugBuildMessage(String message) {
        mDebugBuildMessage.setText(message);
    }

    @Override
    public void receivedCartCount(int count) {
        setCartCountMessage(count);
    }

    /**
     * Sets the HOME tab's activity to that of the given item.
     *
     * @param appNavItem the appNavItem to be given to the HOME tab
     */
    public void setHomeActivity(AppNavItem appNavItem) {
        // This changes the HOME constant itself, so the new activity applies to every user of HOME
        // for the rest of the process.
        AppNavItem.HOME.setActivityName(appNavItem.getActivityName());
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater myInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appNavButtonsLayout = (RelativeLayout) myInflater.inflate(R.layout.app_nav, null);

        // The animations and visibility changes apply to this whole view.
        mAppNavView = this;
        mNavAnimDuration = getResources().getInteger(R.integer.nav_anim_duration_ms);
        int translationYInt = getResources().getInteger(R.integer.nav_anim_translation_y);
        // Up slides from its resting place to -translationY and Down slides back to 0. With a
        // translation of 100, Up moves the bar from 0 to -100.
        mNavTranslationUp = new TranslateAnimation(0, 0, 0, -translationYInt);
        mNavTranslationDown = new TranslateAnimation(0, 0, -translationYInt, 0);

        setupNavMenuOptions(appNavButtonsLayout);
        setNavBarItemEventListener();

        this.addView(appNavButtonsLayout);
    }

    public void reInitializeAppNavBar(List<AppNavItem> orderOfDisplay) {
        // The given list is stored, not copied, and mButtons is resized from it.
        sOrderOfDisplay = orderOfDisplay;
        setupNavMenuOptions(appNavButtonsLayout);
        setNavBarItemEventListener();
    }

    private void setupNavMenuOptions(RelativeLayout appNavView) {
        // The last entry of mButtons is the cart button; the others are filled from these slots
        Button[] allTheOtherSlots = new Button[4];

        allTheOtherSlots[0] = (Button) appNavView.findViewById(R.id.button1);
        allTheOtherSlots[1] = (Button) appNavView.findViewById(R.id.button2);
        allTheOtherSlots[2] = (Button) appNavView.findViewById(R.id.button3);
        allTheOtherSlots[3] = (Button) appNavView.findViewById(R.id.button4);

        Preconditions.checkState(sOrderOfDisplay.size()-1 <= allTheOtherSlots.length,
                "Not enough nav bar slots!");
        mButtons = new Button[sOrderOfDisplay.size()];
        // The last position in the order always maps to the cart button, whatever item sits there.
        for (int index = 0; index < mButtons.length - 1; index++) {
            mButtons[index] = allTheOtherSlots[index];
        }

        mButtons[mButtons.length -1] = (Button) appNavView.findViewById(R.id.nav_bar_cart_button);

        for (int i = 0; i < mButtons.length; i++) {
            int stringId = sOrderOfDisplay.get(i).getDisplayStringId();

            if (mButtons[i] != null) {
                mButtons[i].setText(mContext.getString(stringId));
            }
        }

        mDebugBuildMessage = (TextView) appNavView.findViewById(R.id.debug_build_marker);
        mCartCountMessage = (TextView) appNavView.findViewById(R.id.cart_count_message);

        // this is a special button, with it's own click handlers
        mCartNavItem = (RelativeLayout) appNavView.findViewById(R.id.app_nav_cart);
    }

    private void setNavBarItemEventListener() {
        for (Button button : mButtons) {
            button.setOnFocusChangeListener(focusChangeListener);
            button.setOnClickListener(clickListener);
        }

        mCartNavItem.setOnFocusChangeListener(focusChangeListener);
        mCartNavItem.setOnClickListener(clickListener);
    }

    private void setupCartCounts() {
        // The listener is registered before the current count is read, so the badge starts out
        // correct and then follows later updates.
        mCartCountReceiver.addCartCountEventListener(this);
        int cartCount = mCartCountReceiver.getCartCount();
        setCartCountMessage(cartCount);
    }

    private void setCartCountMessage(int count) {
        if (count < 0) {
            count = 0;
        }

        int stringResource = R.style.AppNav_CartCount;
        String displayCount = String.valueOf(count);

        // These are two separate ifs. 5 shows "5" in the default style, 42 shows "42" in the
        // medium style, and 150 shows the cart_99 string in the small style.
        if (count > 9) {
            stringResource = R.style.AppNav_CartCountMedium;
        } if (count > getCartCountThreshold99()) {
            displayCount = getResources().getString(R.string.cart_99);
            stringResource = R.style.AppNav_CartCountSmall;
        }

        mCartCountMessage.setTextAppearance(mContext, stringResource);
        mCartCountMessage.setText(displayCount);
    }

    private AppNavItem getAppNavItem(AppNavItem focusedItem, ScrollDirection scrollDirection) {
        // A null or missing focused item gives -1, so no neighbour is returned.
        int currFocusedIndex = sOrderOfDisplay.indexOf(focusedItem);

        boolean shouldModifyFocus = false;
        if (ScrollDirection.NEXT == scrollDirection) {
            shouldModifyFocus = isvalidAppNavItemIndex(currFocusedIndex)
                    && isvalidAppNavItemIndex(currFocusedIndex + 1);
        } else {
            shouldModifyFocus = isvalidAppNavItemIndex(currFocusedIndex)
                    && isvalidAppNavItemIndex(currFocusedIndex - 1);
        }

        if (shouldModifyFocus) {
            return (ScrollDirection.NEXT == scrollDirection) ? sOrderOfDisplay.get(currFocusedIndex + 1)
                    : sOrderOfDisplay.get(currFocusedIndex - 1);
        }
        return null;
    }

    private boolean isvalidAppNavItemIndex(int index) {
        return (index >= 0 && index < sOrderOfDisplay.size());
    }

    private void notifyListeners(AppNavItem appNavItem) {
        mAppNavEventListener.onNavItemSelection(appNavItem);
    }

    // Cart counts above this value are shown as the capped "99" string
    static int getCartCountThreshold99() {
        return 99;
    }

    /**
     * Restores focus to the focused item whenever layout changes while the nav bar is visible
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Focus is reapplied on every layout pass while the bar is visible, which takes it
            // back from other views.
            if (mAppNavView.getVisibility() == View.VISIBLE) {
                requestFocus(sFocusedItem);
            }
        }
    };

    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The selected state mirrors focus so that selector drawables can style the focused
            // item.
            v.setSelected(hasFocus);
        }
    };

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click reports sFocusedItem rather than the clicked view, and the hide that
            // follows is ignored while a launch is pending.
            mAppNavEventListener.onNavItemClick(sFocusedItem);
            changeAppNavVisibility(false);
        }
    };
}
