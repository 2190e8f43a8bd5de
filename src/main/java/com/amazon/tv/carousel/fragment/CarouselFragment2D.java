/*
 * Shows a vertical list of rows in a launcher menu, where each row can name a nested
 * one-dimensional fragment. Confirming such a row fades out the other visible rows and the
 * selected row's tombstone, and after the fade duration hands the row's adapter and on-screen
 * geometry to that nested fragment and switches to it. A tracked runnable posted on the carousel's
 * handler finishes the transition. cancel1dTransition undoes every animated property, so it runs
 * whenever the fragment is shown or reset, or is backed out of mid-fade. On restore, the row at
 * the saved index is reattached only if its title still matches the saved title.
 */
package com.amazon.tv.carousel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.RegionOfInterest;
import com.amazon.tv.carousel.adapter.CarouselAdapter;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.adapter.CarouselAdapter1DMode;
import com.amazon.tv.carousel.adapter.CarouselAdapter2D;
import com.amazon.tv.carousel.adapter.CarouselRow2D;
import com.amazon.tv.launcher.LauncherMenuActivity;
import com.amazon.tv.launcher.MenuState;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.DefaultInterpolator;
import com.amazon.tv.util.TrackedRunnable;

/**
 * Base class for 2D carousel fragments.
 */
public abstract class CarouselFragment2D extends CarouselFragment {
    private static final String S_TAG = CarouselFragment2D.class.getSimpleName();
    /**
     * Bundle key for the default-selection flag, prefixed with the class name so it cannot collide
     * with the base class keys.
     */
    private static final String SAVE_SHOULD_USE_DEFAULT_SELECTION_INDEX = S_TAG + "_USE_DEFAULT_SELECTION_INDEX";
    
    /** A reference to the cached carousel adapter. */
    protected CarouselAdapter2D mCarouselAdapter = new CarouselAdapter2D();
    
    /** A boolean to recognize whether a 2D to 1D animation is active */
    private boolean m1dTransitionActive;
    
    /** Encapsulation of a runnable to finish a 2D to 1D transition. */
    private Finish1dTransitionRunnable mFinish1dTransitionRunnable = new Finish1dTransitionRunnable();
    
    /** Fade out duration in the 2D to 1D transition */
    private int mFadeOutDuration;
    
    /**
     * Target scale for the tombstone fade, read as an integer percentage and divided by 100, so a
     * resource value of 80 gives 0.8.
     */
    private float mTombstoneFadeOutScale;
    
    /** The X and Y location of the carousel on screen */
    private int[] mCarouselScreenPosTmp = new int[2];
    
    /** Whether to use the default row index when this fragment is first shown. */
    private boolean mShouldUseDefaultSelection = true;
    
    /**
     * Default constructor, sets the variable carousel properties for 2D carousels
     */
    public CarouselFragment2D() {
        // Passes the 2D list layout, view ID and X offset to the base class; cancel1dTransition
        // later restores the list to this same X offset.
        super(R.layout.carousel_2d_list, // list layout
              R.id.carousel_2d_id, // list ID
              R.dimen.carousel_list_x_pos); // list X position
    }
    
    @Override
    protected void onSavedInstanceState(Bundle outState) {
        super.onSavedInstanceState(outState);
        
        // Saves the selected row's title next to the index the base class stores, so a restore can
        // tell whether the same row still sits at that index.
        CarouselRow2D<?> row = ((CarouselAdapter2D) getCarousel().getAdapter())
                .getItem(getCarousel().getSelectedItemPosition());
        outState.putString(SAVE_SELECTION_ITEM_ID, getRowTitle(row));
        outState.putBoolean(SAVE_SHOULD_USE_DEFAULT_SELECTION_INDEX, mShouldUseDefaultSelection);
    }
    
    @Override
    protected void onRestoredInstanceState(Bundle savedInstanceState) {
        super.onRestoredInstanceState(savedInstanceState);
        
        CarouselAdapter2D adapter2D = (CarouselAdapter2D) getCarousel().getAdapter();
        int adapterCount = adapter2D.getCount();
        // A missing index reads as -1. Only the upper bound is checked: with 5 rows, index 5 is
        // rejected and index 4 is accepted.
        int indexChannel = savedInstanceState.getInt(SAVE_SELECTION_ITEM_INDEX, -1);
        if (indexChannel > adapterCount - 1) {
            Log.w(TAG, "onRestoredInstanceState: unexpected index: " + indexChannel);
            return;
        }
        
        CarouselRow2D<?> row = adapter2D.getItem(indexChannel);
        // The title comparison below needs tombstone data, so a row without it is not restored.
        if (row == null || row.mTombstoneController == null
                || row.mTombstoneController.getTombstoneData() == null) {
            Log.w(TAG, "onRestoredInstanceState: null carousel row");
            return;
        }
        
        String savedRowTitle = savedInstanceState.getString(SAVE_SELECTION_ITEM_ID);
        // A different title means the adapter contents changed since the save, so the selection
        // and the nested data are left alone.
        if (savedRowTitle == null || !savedRowTitle.equals(getRowTitle(row))) {
            // Not the same data, don't restore.
            return;
        }
        
        // The default-selection flag is restored only after the row check passes; otherwise the
        // field keeps its current value.
        mShouldUseDefaultSelection = savedInstanceState.getBoolean(SAVE_SHOULD_USE_DEFAULT_SELECTION_INDEX, false);
        getCarousel().setSelection(indexChannel);
        
        // Passing false attaches the nested data to the 1D fragment without changing the menu
        // state or switching fragments.
        load1DCarousel(row, false);
    }
    
    public void setListSelection(int position) {
        getCarousel().setSelection(position);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        final Resources res = getResources();
        mFadeOutDuration = res.getInteger(R.integer.carousel_fragment_2d_fade_out_duration);
        // Dividing by 100f rather than 100 keeps the fraction; integer division would give 0 for
        // any value below 100.
        mTombstoneFadeOutScale = res.getInteger(R.integer.carousel_2d_tombstone_fade_out_scale) / 100f;
        
        getCarousel().setAdapter(mCarouselAdapter);
    }
    
    @Override
    public void onFragmentShow() {
        // Undoes any fade left over from an earlier transition before the rows are shown again;
        // the menu state is not touched here.
        cancel1dTransition(false);
        mCarouselAdapter.showAllRows();
        super.onFragmentShow();
    }
    
    @Override
    public void onFragmentEntered() {
        super.onFragmentEntered();
        // Moves the nested 1D fragment of the selected row back to its first item, so entering
        // that fragment again starts from the beginning.
        if (getLauncherMenuActivity() != null && getCarousel() != null && getCarousel().getAdapter() != null) {
            CarouselRow2D<?> row = ((CarouselAdapter2D) getCarousel().getAdapter())
                    .getItem(getCarousel().getSelectedItemPosition());
            if (row != null) {
                String fragment1DId = row.mFragment1DId;
                CarouselFragment carouselFragment = (CarouselFragment) getLauncherMenuActivity().findFragment(fragment1DId);
                if (carouselFragment != null && carouselFragment.getCarousel() != null) {
                    carouselFragment.getCarousel().setSelection(0);
                }
            }
        }
    }
    
    @Override
    public void onFragmentHide() {
        mCarouselAdapter.hideAllRows();
        super.onFragmentHide();
    }
    
    @Override
    public void onFragmentReset() {
        // Stops row animations and the transition, and rearms the default selection so the next
        // entry from left navigation applies it again.
        mCarouselAdapter.stopAnimations();
        cancel1dTransition(false);
        
        mShouldUseDefaultSelection = true;
        
        super.onFragmentReset();
    }
    
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Right, center and enter always report the key as handled, even when handleKeyEnter does
        // nothing. Back and left are routed to the base class unless they cancel a running
        // transition.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: {
                handleKeyEnter(keyCode, event);
                break;
            }
            
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                // Only the first press cancels; auto-repeats of a held key fall through to the
                // base class.
                if (event.getRepeatCount() == 0) {
                    if (m1dTransitionActive) {
                        // Cancel the running 1D transition and restore the 2D list
                        cancel1dTransition(true);
                        break;
                    }
                }
                // Otherwise fall through
            }
            
            default: {
                handled = super.handleKeyDown(keyCode, event);
                break;
            }
        }
        return handled;
    }
    
    private void start1dTransition() {
        // Guards against a second start from repeated presses while the fade is already running.
        if (m1dTransitionActive) {
            return;
        }
        
        final CarouselView<?> carousel = getCarousel();
        @SuppressWarnings("unchecked")
        final CarouselAdapter2D adapter = (CarouselAdapter2D) carousel.getAdapter();
        // With no rows there is nothing to open, so the flag stays false and no animation starts.
        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        
        m1dTransitionActive = true;
        
        // Hide the UI
        ((LauncherMenuActivity) getActivity()).changeMenuState(MenuState.HIDDEN_WAS_MINIMIZED);

        // Set before any animation starts; cancel1dTransition clears it again.
        carousel.setExternalAnimation(true);
        
        // Play the click sound
        getView().playSoundEffect(SoundEffectConstants.CLICK);
        
        // Disabling the list stops it from reacting during the fade; cancel1dTransition and
        // requestFocus re-enable it.
        carousel.setEnabled(false);
        
        // Adjust the tombstone data for animation
        CarouselRow2D<?> selectedRow = getSelectedRow();
        View tombstoneView = selectedRow == null ? null : selectedRow.mTombstoneView;
        if (tombstoneView != null) {
            // Putting the pivot at the bottom-right corner makes the tombstone shrink toward that
            // corner as it fades.
            tombstoneView.setPivotX(tombstoneView.getWidth());
            tombstoneView.setPivotY(tombstoneView.getHeight());
            tombstoneView.animate().alpha(0).scaleX(mTombstoneFadeOutScale).scaleY(mTombstoneFadeOutScale)
            .setDuration(mFadeOutDuration)
            .setInterpolator(DefaultInterpolator.getInstance());
        }
        
        RegionOfInterest roi = carousel.getRegionOfInterest();
        // The range includes first and excludes second, so with first 2 and second 6, cells 2 to 5
        // are faded, except the selected one.
        for (int i = roi.first; i < roi.second; i++) {
            final View cell = carousel.getChildView(i);
            // Don't animate the selected cell or null cells
            if (cell == null || i == carousel.getSelectedItemPosition()) {
                continue;
            }
            // Fade out the child view
            cell.animate().alpha(0).setDuration(mFadeOutDuration)
                    .setInterpolator(DefaultInterpolator.getInstance());
        }
        
        // Delaying by the fade duration makes the 1D load begin as the fade ends;
        // cancel1dTransition removes it if it is still pending.
        mFinish1dTransitionRunnable.post(carousel.getHandler(), mFadeOutDuration);
    }
    
    /**
     * restoreMenu is true only on the back/left path. The menu returns to MINIMIZED only if it is
     * still in the HIDDEN_WAS_MINIMIZED state set by start1dTransition.
     */
    private void cancel1dTransition(boolean restoreMenu) {
        if (restoreMenu) {
            // Set menu bar back
            LauncherMenuActivity activity = (LauncherMenuActivity) getActivity();
            if (activity.getNavBarState() == MenuState.HIDDEN_WAS_MINIMIZED) {
                activity.changeMenuState(MenuState.MINIMIZED);
            }
        }
        
        CarouselView<?> carousel = getCarousel();
        
        m1dTransitionActive = false;
        // Cancelling the pending runnable stops a late load1DCarousel from switching fragments
        // after the transition was abandoned.
        mFinish1dTransitionRunnable.cancel(carousel.getHandler());
        
        carousel.setExternalAnimation(false);
        final CarouselAdapter2D adapter = (CarouselAdapter2D) carousel.getAdapter();
        if (adapter != null) {
            final RegionOfInterest roi = carousel.getRegionOfInterest();
            // Resets every row in the visible range, not just the faded ones, restoring container
            // translation and alpha and tombstone alpha and scale.
            for (int i = roi.first; i < roi.second; i++) {
                CarouselRow2D<?> row = adapter.getItem(i);
                if (row == null) {
                    continue;
                }
                View container = row.mContainer;
                if (container != null) {
                    // Restore container view data
                    container.animate().cancel();
                    container.setTranslationX(0);
                    container.setAlpha(1);
                }
                View tombstoneView = row.mTombstoneView;
                if (tombstoneView != null) {
                    // Restore tombstone data
                    tombstoneView.animate().cancel();
                    tombstoneView.setAlpha(1);
                    tombstoneView.setScaleX(1);
                    tombstoneView.setScaleY(1);
                }
            }
        }
        
        // Reset the 2D list animation
        carousel.animate().cancel();
        // Puts the list back at the X offset given to the constructor and resets its scroll,
        // undoing any list-level animation.
        carousel.setTranslationX(getResources().getDimension(R.dimen.carousel_list_x_pos));
        carousel.setTranslationY(0);
        carousel.setAlpha(1);
        carousel.resetScroll();
        
        carousel.setEnabled(true);
    }
    
    private void load1DCarousel(CarouselRow2D<?> row, boolean switchFrag) {
        // A row without a nested fragment ID cannot be opened, so both early returns cancel the
        // transition and leave the 2D list usable.
        if (row == null) {
            Log.e(TAG, "load1DCarousel: null row");
            cancel1dTransition(false);
            return;
        }
        
        // Get the 1D fragment ID
        String fragment1DId = row.mFragment1DId;
        if (fragment1DId == null) {
            Log.e(TAG, "load1DCarousel: null 1D fragment ID");
            cancel1dTransition(false);
            return;
        }
        
        // Get the 1D adapter
        CarouselAdapter1D adapter = row.mAdapter;
        // The shared row adapter is switched to one-dimensional mode before it is handed to the
        // nested fragment.
        adapter.setMode(CarouselAdapter1DMode.ONE_D);
        
        CarouselFragment1D childFragment = (CarouselFragment1D) getLauncherMenuActivity().findFragment(fragment1DId);
        
        // Get the last visible position
        CarouselView<?> carousel1d = row.mCarousel;
        // Integer.MAX_VALUE stands for "no limit" when the row has no carousel view to measure.
        int lastVisible = Integer.MAX_VALUE;
        if (carousel1d != null) {
            lastVisible = carousel1d.getLastVisiblePosition();
        }
        
        // Get the preferred in-transition parameters
        float xStart = -1;
        float yMidpoint = -1;
        if (carousel1d != null) {
            carousel1d.getLocationOnScreen(mCarouselScreenPosTmp);
            // Example: a row carousel at screen (100, 400) with spacing 20 gives xStart 120. With
            // height 200, its own scaleY 1 and parent scaleY 0.5, yMidpoint = 400 + 200 × 1 × 0.5
            // / 2 = 450.
            xStart = mCarouselScreenPosTmp[0]
                    + getResources().getDimensionPixelOffset(R.dimen.item_carousel_view_spacing);
            yMidpoint = mCarouselScreenPosTmp[1]
                    + carousel1d.getHeight() * carousel1d.getScaleY() * ((View) carousel1d.getParent()).getScaleY()
                    / 2f;
        }
        
        CarouselFragment1D.NestedData data = new CarouselFragment1D.NestedData(
                getFragmentId(),
                adapter,
                getRowTitle(row),
                xStart, yMidpoint,
                lastVisible);
        
        // The geometry is measured first, then the nested data is attached, and only then is the
        // 2D list reset by cancel1dTransition, so the measurements reflect the row as it was
        // shown.
        childFragment.attachNestedData(data, this, getCarousel().getSelectedItemPosition());
        cancel1dTransition(false);
        if (switchFrag) {
            getLauncherMenuActivity().changeMenuState(MenuState.HIDDEN_WAS_MINIMIZED);
            getLauncherMenuActivity().switchFragment(fragment1DId);
            // The hook runs only when the fragment is actually switched, not on the restore path.
            onFragment1DLoaded(row);
        }
    }
    
    /**
     * Called when a 1D fragment is loaded from this 2D fragment.
     * 
     * @param row The item row that was selected when the 2D-to-1D transition started
     */
    protected void onFragment1DLoaded(CarouselRow2D<?> row) {
    }
    
    /**
     * Returns null when the carousel or its adapter is not yet set.
     */
    private CarouselRow2D<?> getSelectedRow() {
        CarouselRow2D<?> result = null;
        CarouselView carousel = getCarousel();
        if (carousel != null) {
            CarouselAdapter adapter = carousel.getAdapter();
            if (adapter != null) {
                result = ((CarouselAdapter2D) adapter).getItem(carousel.getSelectedItemPosition()); 
            }
        }
        return result;
    }
    
    private void handleKeyEnter(int keyCode, KeyEvent event) {
        CarouselRow2D<?> row = getSelectedRow();
        // Keys arriving before the list is entered are swallowed, because handleKeyDown still
        // reports them as handled.
        if (getCarousel().isEntered()) {
            // A row with its own carousel but no nested fragment gets the key directly, so it
            // navigates within that row instead of opening a fragment.
            if (shouldStealNavigation(row)) {
                row.mCarousel.onKeyDown(keyCode, event);
            } else {
                start1dTransition();
            }
        }
    }
    
    private static boolean shouldStealNavigation(CarouselRow2D<?> row) {
        return row != null && row.mFragment1DId == null && row.mCarousel != null;
    }
    
    /**
     * Reads the selection again when it runs, after the fade, so it loads whichever row is
     * selected at that moment.
     */
    private final class Finish1dTransitionRunnable extends TrackedRunnable {
        @Override
        protected final void onRun() {
            CarouselView<?> carousel = getCarousel();
            @SuppressWarnings("unchecked")
            CarouselAdapter2D adapter = (CarouselAdapter2D) carousel.getAdapter();
            CarouselRow2D<?> row = adapter.getItem(carousel.getSelectedItemPosition());
            load1DCarousel(row, true);
        }
    }
    
    /**
     * Returns null when the row has no tombstone controller; saved and restored titles are
     * compared against this value.
     */
    private static String getRowTitle(CarouselRow2D<?> row) {
        CarouselRow2D.ITombstoneController<?> rowController = row.mTombstoneController;
        return rowController != null ? rowController.getDisplayTitle() : null;
    }
    
    @Override
    public void requestFocus() {
        // Re-enables the list, which start1dTransition disabled, whenever focus is requested.
        super.requestFocus();
        
        if (getCarousel() != null) {
            getCarousel().setEnabled(true);
        }
    }
    
    @Override
    public void onFragmentEnteredFromLeftNav() {
        super.onFragmentEnteredFromLeftNav();
        
        // Set the correct selection
        int defaultSelectedIndex = getDefaultSelectionIndex();
        // The default index is applied only while the flag is set, and only if the selection
        // differs from it. The flag is then cleared whether or not the selection moved.
        if (mShouldUseDefaultSelection && defaultSelectedIndex != getCarousel().getSelectedItemPosition()) {
            getCarousel().setSelection(defaultSelectedIndex);
        }
        
        // Don't use the input selection index anymore
        mShouldUseDefaultSelection = false;
    }
    
    /**
     * Subclasses can override this to choose the starting row; 0 selects the first row.
     */
    public int getDefaultSelectionIndex() {
        return 0;
    }
}
