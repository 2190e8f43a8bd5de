/*
 * Provides the shared behaviour of a checkout side panel. A subclass fills its content in
 * populateSelectionView, then calls setupSlidingPanelAndMakeVisible with an adapter and a message.
 * That call attaches the fragment in a slide-in transaction, and view creation wires the adapter
 * into a VerticalGridView. Closing by D-pad right, Back or the no-data dialog removes the fragment
 * with a slide-out animation; when that animation starts, the panel either shows the loading
 * overlay or hides its overlay and hands focus back to the overview buttons. A static flag lets
 * onCreate run setup only when no panel has been created since the last onDetach.
 */
package com.amazon.shoptv.ui.checkout.components;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.ui.checkout.CheckoutActivity;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutLoadingOverlayProvider;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutModelUpdateListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutSlidingPanelLayoutListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;
import com.amazon.shoptv.ui.checkout.interfaces.ReactiveAddToCartProvider;
import com.amazon.shoptv.ui.dialog.AlertMessageDialogFragment;
import com.amazon.shoptv.util.ViewUtils;

import javax.inject.Inject;

/**
 * Base fragment for a sliding panel in the checkout page
 */
public abstract class CheckoutSlidingPanel extends DaggerFragment {
    /**
     * Supplies the checkout ingress that logMetric records as refMarker on every metric.
     */
    @Inject
    public IngressManager mIngressManager;

    /**
     * logMetric reads the purchase ID from this, so setCheckoutModel must run before any metric is
     * logged.
     */
    protected CheckoutModel mCheckoutModel;
    /**
     * Set in onCreate from ThreePAppUtil.isTwoPApp for the host activity; stays false when
     * onCreate returns early.
     */
    protected boolean mIsAddToCartButtonEnabled;
    protected CheckoutUserActionListener mCheckoutUserActionListener;
    // When set, a loading overlay is shown on exit instead of returning focus to the overview
    private boolean mDidUpdateOptions = false;

    protected CheckoutLoadingOverlayProvider mLoadingOverlayProvider;

    /**
     * Holds the last visibility requested through changeVisibility, so isFragmentVisible reports
     * the request rather than the end of the animation.
     */
    private int mFragmentVisibility;

    protected FragmentManager mFragmentManager;
    protected VerticalGridView mRecyclerView;

    protected CheckoutModelUpdateListener mCheckoutModelUpdateListener;

    /**
     * Held until onCreateView installs it on the grid, which is why
     * setupSlidingPanelAndMakeVisible stores it before attaching the fragment.
     */
    private RecyclerView.Adapter mAdapter;
    private String mEducationalMessage;
    private TextView mEducationalMessageTextView;

    @Inject
    public MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * One-shot: the global layout callback calls it once and then clears it.
     */
    private CheckoutSlidingPanelLayoutListener mLayoutListener;

    /**
     * Shown when the panel opens; hidden when the exit animation starts, unless options were
     * updated.
     */
    private View mOverlay;
    private ViewGroup mParentViewGroup;

    /**
     * Static, so it is shared by every panel instance; set in onCreate and cleared in onDetach.
     */
    private static boolean mPanelCreated = false;

    protected ReactiveAddToCartProvider mReactiveAddToCartProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skip setup if a panel was already created; the flag is reset in onDetach()
        if (mPanelCreated) {
            // After this early return mFragmentManager stays null, so later visibility changes
            // only update mFragmentVisibility and run no transaction.
            return;
        }
        mIsAddToCartButtonEnabled = ThreePAppUtil.isTwoPApp(getActivity());

        mPanelCreated = true;
        hideLoadingOverlay();
        mFragmentVisibility = View.GONE;
        mFragmentManager = getActivity().getSupportFragmentManager();
        // Runs after mFragmentManager is set, so a subclass can open or close the panel from here.
        populateSelectionView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_sliding_panel, container, false);
        mRecyclerView = view.findViewById(R.id.checkout_sliding_panel_recycler_view);
        mEducationalMessageTextView = view.findViewById(R.id.checkout_sliding_panel_info_message);
        // The text and the adapter below come from setupSlidingPanelAndMakeVisible, which must run
        // before this view is created.
        mEducationalMessageTextView.setText(mEducationalMessage);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder child, final int position, final int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // The message shows only while the last row is selected: with 4 items it fades in
                // at position 3 and is hidden at 0 to 2. INVISIBLE rather than GONE keeps its
                // space, so the list does not shift.
                if (position == mRecyclerView.getAdapter().getItemCount() - 1) {
                    int animationDuration = getResources().getInteger(R.integer.checkout_sliding_panel_info_animation);
                    ViewUtils.showView(mEducationalMessageTextView, animationDuration, 0, false);
                } else {
                    mEducationalMessageTextView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The observer stays registered for every layout pass, but the listener is cleared after
        // its first call, so onLayoutComplete fires once per setLayoutListener.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mLayoutListener != null) {
                    mLayoutListener.onLayoutComplete();
                }
                mLayoutListener = null;
            }
        });

        View contentView = view.findViewById(R.id.checkout_sliding_panel_content);
        setWidth(contentView);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPanelCreated = false;
    }

    public void setOverlay(View overlay) {
        mOverlay = overlay;
    }

    public void changeVisibility(int visibility) {
        toggleFragmentVisibilityWithAnimation(visibility);
    }

    public boolean isFragmentVisible() {
        return mFragmentVisibility == View.VISIBLE;
    }

    public boolean isPanelCreated() {
        return mPanelCreated;
    }

    protected boolean isActivityKilled() {
        // True when the fragment has no activity or its activity has been destroyed.
        return (getActivity() == null) || (getActivity().isDestroyed());
    }

    /**
     * Closes the panel, removing it from the {@link FragmentManager} and making it not visible
     */
    public void close() {
        // Uses the same transaction path as opening, so removal plays the slide-out animation and
        // triggers onExitAnimationStarted.
        changeVisibility(View.GONE);
    }

    public void setParentViewGroup(final ViewGroup parentViewGroup) {
        mParentViewGroup = parentViewGroup;
    }

    public void setCheckoutModel(final CheckoutModel checkoutModel) {
        mCheckoutModel = checkoutModel;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad right and Back each log their own close metric before closing; the method returns
        // false for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                logMetric(ActionImpressionMetricType.CHECKOUT_SLIDING_PANEL_CLOSED_RIGHT_BUTTON);
                close();
                break;
            case KeyEvent.KEYCODE_BACK:
                logMetric(ActionImpressionMetricType.CHECKOUT_SLIDING_PANEL_CLOSED_BACK_BUTTON);
                close();
        }
        return false;
    }

    public void setCheckoutModelUpdateListener(final CheckoutModelUpdateListener checkoutModelUpdateListener) {
        mCheckoutModelUpdateListener = checkoutModelUpdateListener;
    }

    protected void notifyCheckoutModelChanged() {
        // Needs setCheckoutModelUpdateListener to have been called first.
        mCheckoutModelUpdateListener.onModelChanged(mCheckoutModel);
    }

    /**
     * Hooks the existing view with the adapter and shows the sliding panel on the screen
     */
    public void setupSlidingPanelAndMakeVisible(RecyclerView.Adapter adapter, String educationalMessage) {
        mAdapter = adapter;
        mEducationalMessage = educationalMessage;
        changeVisibility(View.VISIBLE);
    }

    public void showNoDataMessage(String message) {
        final AlertMessageDialogFragment slidingPanelNoDataDialog = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(message).setDialogIcon(AlertMessageDialogFragment.DialogIcon.WARNING).build();

        // The first listener dismisses the dialog and closes the panel; the second only closes the
        // panel, so both paths end with the panel removed.
        slidingPanelNoDataDialog.initialize(dialog -> {
            slidingPanelNoDataDialog.dismiss();
            CheckoutSlidingPanel.this.close();
        }, dialog -> CheckoutSlidingPanel.this.close());

        slidingPanelNoDataDialog.show(getFragmentManager(), slidingPanelNoDataDialog.getTag());
    }

    public void setLayoutListener(final CheckoutSlidingPanelLayoutListener layoutListener) {
        mLayoutListener = layoutListener;
    }

    public void setCheckoutUserActionListener(final CheckoutUserActionListener checkoutUserActionListener) {
        mCheckoutUserActionListener = checkoutUserActionListener;
    }

    /**
     * Called when the exit animation has started.
     */
    private void onExitAnimationStarted() {
        // After an options change, mOverlay is left as it is and the loading overlay is shown;
        // otherwise the overlay is hidden and focus moves to the overview buttons.
        if(mDidUpdateOptions) {
            showLoadingOverlay();
        }
        else {
            mOverlay.setVisibility(View.GONE);
            ((CheckoutActivity)getActivity()).setFocusToOverviewFragmentButtons();
        }
    }

    protected void setDidUpdateOptions(final boolean didUpdateOptions) {
        mDidUpdateOptions = didUpdateOptions;
    }

    /**
     * Notifies the listener that the delivery groups of the checkout model should be invalidated
     */
    protected void invalidateInlineInfo() {
        mCheckoutModelUpdateListener.onInvalidateDeliveryGroups(mCheckoutModel);
    }

    /**
     * Called from onCreate only when setup is not skipped.
     */
    protected abstract void populateSelectionView();

    protected void showLoadingOverlay() {
        // Does nothing until a provider is set, so the hide call in onCreate has no effect unless
        // the provider was set before creation.
        if (mLoadingOverlayProvider != null) {
            mLoadingOverlayProvider.showLoadingOverlay();
        }
    }

    protected void hideLoadingOverlay() {
        if (mLoadingOverlayProvider != null) {
            mLoadingOverlayProvider.hideLoadingOverlay();
        }
    }

    private void setWidth(View contentView) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Overwrites the metrics with the default display's size before the width is read.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = contentView.getLayoutParams().height;

        // The content takes 63% of the screen width and keeps its layout height: a 1920 px screen
        // gives 1209.6, which intValue truncates to 1209 px.
        Double contentWidth = width * 0.63;
        // These new LinearLayout params replace the old ones, so any margins the old params held
        // are dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentWidth.intValue(), height);
        contentView.setLayoutParams(params);
    }

    private void toggleFragmentVisibilityWithAnimation(int visibility) {
        // Recorded before the null check, so the flag changes even when no transaction can be
        // made.
        mFragmentVisibility = visibility;
        if (mFragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // onCreateAnimator matches the exit animator id set here to hook onExitAnimationStarted.
        fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_left);

        if(visibility == View.VISIBLE) {
            // While the panel is open, the parent view group's children cannot take focus; closing
            // restores focus after descendants.
            mParentViewGroup.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mOverlay.setVisibility(visibility);
            fragmentTransaction.attach(this);
        }
        else {
            mParentViewGroup.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            fragmentTransaction.remove(this);
        }
        // A state-loss commit lets the panel open or close even after the activity has saved its
        // state; such a change is not kept if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void logMetric(final ActionImpressionMetricType metricType) {
        logMetric(metricType, null);
    }

    protected void logMetric(final ActionImpressionMetricType metricType, final String purchaseID) {
        final ActionImpressionMetric metric = new ActionImpressionMetric(metricType);
        // Both attributes are added even when their value is null.
        metric.addAttributeAllowNull("refMarker", mIngressManager.getCheckoutIngress());
        metric.addAttributeAllowNull("purchaseID", mCheckoutModel.getPurchaseId());

        // A null purchaseID selects the one-argument logger call; otherwise the ID is also passed
        // on top of the model's purchaseID attribute.
        if (purchaseID == null) {
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
        } else {
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric, purchaseID);
        }
    }

    @Override
    public Animator onCreateAnimator(final int transit, final boolean enter, final int nextAnim) {
        // Only the slide-out animator gets a listener; every other animation falls back to the
        // default.
        if (nextAnim == R.animator.fragment_slide_out_to_left) {
            final Animator animator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onExitAnimationStarted();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            return animator;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    public void setCheckoutLoadingOverlayProvider(final CheckoutLoadingOverlayProvider loadingOverlayProvider) {
        mLoadingOverlayProvider = loadingOverlayProvider;
    }

    public void setReactiveAddToCartProvider(ReactiveAddToCartProvider reactiveAddToCartProvider) {
        mReactiveAddToCartProvider = reactiveAddToCartProvider;
    }
}
