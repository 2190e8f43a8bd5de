/*
 * Shows a one-dimensional carousel that holds either a top-level list loaded by a subclass or a
 * nested list handed over from a 2D carousel, and keeps a breadcrumb ribbon in step with it.
 * Whether NestedData is set decides how loading, leaving and the back, left and up keys behave: a
 * nested list returns to its parent fragment, a top-level one slides out and expands the main menu
 * after a delay. The entrance animation is driven by TransitionState: attachNestedData marks it
 * PENDING, animateEntrance waits for a pre-draw pass while the carousel has no size, and the
 * animation end action resets it to INACTIVE and attaches mini-details children. The carousel asks
 * this fragment, as its AlignmentAdjuster, to scale its offsets by how far the top-level carousel
 * has slid in.
 */
package com.amazon.tv.carousel.fragment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.amazon.tv.LauncherLibrarySettings;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.OnCategoryChangeListener;
import com.amazon.tv.carousel.UpdateRibbonItemListHandler;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.minidetails.MiniDetailsContainer;
import com.amazon.tv.carousel.minidetails.MiniDetailsManager;
import com.amazon.tv.carousel.view.PagingCarouselView;
import com.amazon.tv.launcher.LauncherMenuActivity;
import com.amazon.tv.launcher.LauncherMenuFragment;
import com.amazon.tv.launcher.MenuState;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.BreadCrumbRibbon;
import com.amazon.tv.util.DefaultInterpolator;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply loadServiceData for the top-level case and may override onDataReady and
 * getMiniDetailsManager.
 */
public abstract class CarouselFragment1D extends CarouselFragment implements
	ViewTreeObserver.OnPreDrawListener,
	CarouselView.AlignmentAdjuster,
	OnCategoryChangeListener,
	MiniDetailsContainer.CanAttachChildrenCallback {

	private BreadCrumbRibbon mBreadCrumbRibbon;
	private UpdateRibbonItemListHandler mRibbonHandler;
	/**
	 * Set in onFragmentEntered and cleared in onFragmentLeave and onFragmentReset;
	 * transitionAnimationStart and loadMainMenu read it.
	 */
	private AtomicBoolean mEntered = new AtomicBoolean(false);

	private enum TransitionState {
		INACTIVE,
		PENDING,
		WAITING_FOR_LAYOUT,
		RUNNING;

		/**
		 * Once the entrance is waiting for layout or running, onFragmentEntered leaves the
		 * carousel translation alone so it does not fight the animation.
		 */
		public final boolean isActive() {
			return this == WAITING_FOR_LAYOUT || this == RUNNING;
		}

		/**
		 * Only PENDING and WAITING_FOR_LAYOUT may start; INACTIVE means no nested entrance was
		 * requested and RUNNING prevents a restart.
		 */
		public final boolean canStartAnim() {
			return this != INACTIVE && this !=  RUNNING;
		}
	}

	/**
	 * Only attachNestedData moves this out of INACTIVE.
	 */
	private TransitionState mTransitionState = TransitionState.INACTIVE;
	/**
	 * Posted with a delay by showMenuDelayed; onFragmentEntered removes it, so re-entering before
	 * the delay ends keeps the menu from expanding.
	 */
	private Runnable mLoadMainMenuRunnable = new Runnable() {
		@Override
		public final void run() {
			if (!isFinishing()) {
				LauncherMenuActivity lma = getLauncherMenuActivity();
				if (lma != null) {
					lma.changeMenuState(MenuState.EXPANDED);
				}
			}
		}
	};
	/**
	 * Stays false until setNestedData or the end of the entrance animation; it matters only for
	 * nested lists.
	 */
	private boolean mCanAttachMiniDetails = false;

	private static final String SAVE_NESTED = "SAVE_NESTED";


	/**
	 * Describes a nested list and where its carousel should start its entrance; a negative
	 * carouselXStart or a non-positive carouselYMidpoint makes animateEntrance use the default
	 * offsets instead.
	 */
	public static final class NestedData {
		public String parent;
		public CarouselAdapter1D adapter;
		public String title;
		public float carouselXStart;
		public float carouselYMidpoint;
		public int lastVisiblePosition;
		public NestedData(final String theParent, final CarouselAdapter1D theAdapter, final String theTitle) {
			// The -1 start positions select the default entrance offsets in animateEntrance.
			this(theParent, theAdapter, theTitle, -1, -1, Integer.MAX_VALUE);
		}
		public NestedData(final String theParent,
			final CarouselAdapter1D theAdapter,
			final String theTitle,
			final float theCarouselXStart,
			final float theCarouselYMidpoint,
			final int theLastVisiblePosition) {
			parent = theParent;
			adapter = theAdapter;
			title = theTitle;
			carouselXStart = theCarouselXStart;
			carouselYMidpoint = theCarouselYMidpoint;
			lastVisiblePosition = theLastVisiblePosition;
		}
	}

	/**
	 * Null means this is the top-level carousel; most methods branch on it.
	 */
	private NestedData mNestedData = null;
	/**
	 * Set by attachNestedData and restored from saved state; requestFocus reads it to decide
	 * whether to change the menu state.
	 */
	private boolean mIsNested;
	private final int mRibbonLayoutId;
	protected final NestedData getNestedData() {
		return mNestedData;
	}
	/**
	 * Unlike attachNestedData, this attaches mini-details children straight away.
	 */
	protected void setNestedData(final NestedData data) {
		mNestedData = data;
		attachMiniDetails();
	}
	public CarouselFragment1D(final int ribbonId, final int layoutId, final int carouselId) {
		this(ribbonId, layoutId, carouselId, R.dimen.movies_and_tv_single_carousel_x_pos);
	}

	public CarouselFragment1D(final int ribbonId, final int layoutId, final int carouselId, final int xPosId) {
		super(layoutId, carouselId, xPosId);
		mRibbonLayoutId = ribbonId;
	}

	@Override
	public String getFragmentName() {
		// A nested list is named by its own title, which onCategoryChanged keeps current.
		return mNestedData != null ? mNestedData.title : super.getFragmentName();
	}
	@Override
	public void loadData() {
		onListLoadStarted();
		// Nested data is already in memory, so the carousel is set up directly; otherwise the
		// subclass loads it.
		if (mNestedData != null) {
			setupCarousel(mNestedData);
		} else {
			loadServiceData();
		}
	}
	@Override
	protected void showLoadingText() {
		// Loading text appears only for the top-level list, since nested data needs no loading.
		if (mNestedData == null) {
			super.showLoadingText();
		}
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			// Only the nested flag is restored here; the nested data itself is not saved.
			mIsNested = savedInstanceState.getBoolean(SAVE_NESTED, false);
		}
		mBreadCrumbRibbon = (BreadCrumbRibbon)getView().findViewById(mRibbonLayoutId);
		// The ribbon stays hidden until the fragment is entered or focused.
		mBreadCrumbRibbon.setVisibility(View.INVISIBLE);
		mRibbonHandler = new UpdateRibbonItemListHandler(mBreadCrumbRibbon);
		getCarousel().setOnCategoryChangeListener(this);
		getCarousel().setAlignmentAdjuster(this);
		final Resources res = getResources();
		// These integers are used as animator durations and handler delays, in milliseconds.
		m2dTo1dTransitionDuration = res.getInteger(R.integer.carousel_fragment_2d_to_1d_transition_duration);
		m1dTo2dTransitionDuration = res.getInteger(R.integer.carousel_fragment_1d_to_2d_transition_duration);
		mNavBarTo1dTransitionDuration = res.getInteger(R.integer.carousel_fragment_nav_bar_to_1d_transition_duration);
		m1dToNavBarTransitionDelay = res.getInteger(R.integer.carousel_fragment_1d_to_nav_bar_delay);
		mFadeInDelay = res.getInteger(R.integer.carousel_fragment_1d_fade_in_delay);
		mFadeInDuration = res.getInteger(R.integer.carousel_fragment_1d_fade_in_duration);
	}

	@Override
	protected void cleanup() {
		cleanup(true);
	}

	/**
	 * loadMainMenu passes false so the ribbon can play its own hide instead of vanishing.
	 */
	private void cleanup(final boolean hideRibbon) {
		super.cleanup();
		CarouselView carousel = getCarousel();
		if (carousel != null) {
			// Selection goes back to the first item before the carousel is asked to update.
			carousel.setSelection(0);
			carousel.requestUpdate();
		}
		if (hideRibbon && mBreadCrumbRibbon != null) {
			mBreadCrumbRibbon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onFragmentShow() {
		super.onFragmentShow();
		CarouselView carousel = getCarousel();
		if (carousel != null) {
			carousel.notifyListChanged();
		}
	}

	@Override
	public void onFragmentEntered() {
		getMainHandler().removeCallbacks(mLoadMainMenuRunnable);
		super.onFragmentEntered();
		mEntered.set(true);
		final CarouselView carousel = getCarousel();
		// Skipped while the entrance animation is active so its translation is not overwritten.
		if (carousel != null && !mTransitionState.isActive())  {
			carousel.setEnabled(true);
			if (mNestedData == null) { //we are the main here
				// The top-level carousel slides back to its resting position, while a nested one
				// snaps there.
				getCarousel().animate().translationX(0).setDuration(mNavBarTo1dTransitionDuration).start();
				carousel.pushTitle(null);
			} else {
				getCarousel().setTranslationX(0);
				carousel.pushTitle(mNestedData.title);
			}
		}
		mBreadCrumbRibbon.setVisibility(View.VISIBLE);
	}
	@Override
	public void onFragmentLeave() {
		super.onFragmentLeave();
		mEntered.set(false);
		// Balances the pushTitle done in onFragmentEntered.
		getCarousel().popTitle();
		// A nested list with a parent hands control back: the parent becomes the shown, focused
		// and entered fragment, and a 2D parent skips its scale animation.
		if (mNestedData != null && mNestedData.parent != null) {
			final LauncherMenuActivity lma = getLauncherMenuActivity();
			if (lma != null) {
				lma.switchFragment(mNestedData.parent);
				LauncherMenuFragment f = lma.findFragment(mNestedData.parent);
				f.requestFocus();
				f.onFragmentEntered();
				if (f instanceof CarouselFragment2D) {
					((CarouselFragment2D)f).getCarousel().skipScaleAnim();
				}
			}
		}
	}

	@Override
	public void onFragmentReset() {
		mEntered.set(false);
		// The carousel is parked at the unselected left offset with any running animation
		// cancelled, and the state returns to INACTIVE so a later attachNestedData starts a new
		// entrance.
		if (getCarousel() != null) {
            getCarousel().animate().cancel();
            getCarousel().setTranslationX(getUnselectedLeftOffset());
            // The adapter is cleared only when the carousel reports inStack.
            if (getCarousel().inStack()) {
                ((AdapterView) getCarousel()).setAdapter((Adapter) null);
            }
        }
		mTransitionState = TransitionState.INACTIVE;
		super.onFragmentReset();
	}

	@Override
	public void transitionAnimationStart() {
		// The ribbon is shown only if the fragment was entered before the transition began.
		if (mEntered.get()) {
			mBreadCrumbRibbon.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onListLoaded(String title) {
		if (isFinishing()) return;

		mBreadCrumbRibbon.setCategoryName(title);
		// Registers the ribbon handler with the adapter so later adapter changes reach the ribbon.
		getCarousel().getAdapter().addListener(mRibbonHandler);
		mBreadCrumbRibbon.setNumTitlesInCategory(getCarousel().getAdapter().getCount());
		// The ribbon starts at the first of the loaded items.
		mBreadCrumbRibbon.setItemIndexInCategory(0);
		super.onListLoaded(title);
	}

	@Override
	public void onSavedInstanceState(Bundle outState) {
		super.onSavedInstanceState(outState);
		// The selected item's id is stored so a restore can check that the adapter still holds the
		// same item.
		long id = getCarousel().getAdapter().getItemId(getCarousel().getSelectedItemPosition());
		outState.putLong(SAVE_SELECTION_ITEM_ID, id);
		getCarousel().saveStack(outState);
		getCarousel().saveTitleStack(outState);
		outState.putBoolean(SAVE_NESTED, mIsNested);
		outState.putBoolean(SAVE_ENTEREDSTATE_ID, getCarousel().isEntered());
	}

	@Override
	public void onRestoredInstanceState(Bundle savedInstanceState) {
		super.onRestoredInstanceState(savedInstanceState);
		boolean entered = savedInstanceState.getBoolean(SAVE_ENTEREDSTATE_ID, false);
		// Both default to -1 when missing.
		int index = savedInstanceState.getInt(SAVE_SELECTION_ITEM_INDEX, -1);
		long id = savedInstanceState.getLong(SAVE_SELECTION_ITEM_ID, -1);
		if (entered) {
			requestFocus();
			onFragmentEntered();
		}

		CarouselView carousel = getCarousel();
		long currentId = carousel.getAdapter().getItemId(index);
		// If the item now at the saved index has a different id, stack, titles and ribbon are left
		// as they are.
		if (currentId != id) {
			// saved selection no longer matches the adapter, so nothing is restored
		} else {
			carousel.restoreStack(savedInstanceState);
			carousel.restoreTitleStack(savedInstanceState);
			// Moves the ribbon to the restored index.
			mRibbonHandler.onCarouselItemSelected(carousel, null, index);
		}
	}

	@Override
	protected int getSavedSelectionIndex(Bundle savedInstanceState) {
		// The first entry of the saved carousel stack wins; with no stack the parent class
		// decides.
		int[] savedSelection = CarouselView.readStack(savedInstanceState);
		if (savedSelection == null) {
			return super.getSavedSelectionIndex(savedInstanceState);
		}
		// the first entry of the saved stack is the selection
		return savedSelection[0];
	}

	@Override
	public void requestFocus() {
		super.requestFocus();
		// Only a top-level carousel hides the menu; a nested one leaves the menu state alone.
		if (!mIsNested) {
			((LauncherMenuActivity)getActivity()).changeMenuState(MenuState.HIDDEN_WAS_EXPANDED);
		}
		if (getCarousel() != null) {
			getCarousel().setEnabled(true);
		}
		mBreadCrumbRibbon.setVisibility(View.VISIBLE);
        mBreadCrumbRibbon.display();
	}

	/**
	 * Marks the fragment nested and stores the data; the state moves to PENDING only from
	 * INACTIVE, so a transition already under way keeps its state. Mini-details children are not
	 * attached here but at the end of the entrance.
	 */
	public void attachNestedData(final NestedData data, final CarouselFragment2D host, final int selectedPosition) {
		mIsNested = true;
		mNestedData = data;
		if (mTransitionState == TransitionState.INACTIVE) {
			mTransitionState = TransitionState.PENDING;
		}
		onDataReady(host, selectedPosition);
	}

	protected void onDataReady(final CarouselFragment2D host, final int selectedPosition) {
		//optional base implementation
	}

	protected void updateBreadcrumb () {
		mBreadCrumbRibbon.displayUiNavigationState();
	}
	/**
	 * Back, Escape, left at the first item and (if enabled) up leave the 1D view: to the 2D parent
	 * when nested, to the main menu otherwise. Only the first press acts; repeated back and up
	 * events fall through to the parent class, repeated left events at the edge are consumed.
	 */
	@Override
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_ESCAPE:
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {
				if (mNestedData != null) {
					getCarousel().setEnabled(false);
					load2DCarousel();
				} else {
					loadMainMenu();
				}
				return true;
			}
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
			// A position of -1, meaning no selection, counts as the left edge too.
			if ((getCarousel().getSelectedItemPosition() <= 0)) {
				if (mNestedData != null) {
					if (event.getRepeatCount() == 0) {
						// Inside a stacked adapter, left pops one level only when the
						// nav-left-is-back setting is on; otherwise the key is consumed with no
						// effect.
						if (getCarousel().inStack()) {
							if (LauncherLibrarySettings.getInstance().getNavLeftBehaviorIsBack()) {
								getCarousel().popAdapter();
							}
						} else {
							getCarousel().setEnabled(false);
							load2DCarousel();
						}
					}
					return true;
				}
				if (event.getRepeatCount() == 0) {
					getCarousel().setEnabled(false);
					loadMainMenu();
				}
				return true;
			}
			break;

		case KeyEvent.KEYCODE_DPAD_UP:
			if (!LauncherLibrarySettings.getInstance().isUpButtonGoingBackIn1d()) {
				break;
			}
			if (event.getRepeatCount() == 0) {
				if (mNestedData != null) {
					getCarousel().setEnabled(false);
					load2DCarousel();
					return true;
				}
				// Unlike the left key, up does not disable the carousel before going to the main
				// menu.
				loadMainMenu();
				return true;
			}
			break;
		}
		return super.handleKeyDown(keyCode, event);
	}
	/**
	 * Plays the back sound, slides the carousel to the unselected offset, cleans up without hiding
	 * the ribbon, leaves, then hides the ribbon and schedules the menu expansion.
	 */
	private void loadMainMenu() {
		if (getAudioManager() != null) getAudioManager().playBackNavigationSound();
		getCarousel().animate().translationX(getUnselectedLeftOffset()).setDuration(mNavBarTo1dTransitionDuration).start();
		cleanup(false);
		onFragmentLeave();
		if (mBreadCrumbRibbon != null) {
			mBreadCrumbRibbon.hide();
			if (!mEntered.get()) {
				// The menu expands only after m1dToNavBarTransitionDelay, so the slide-out starts
				// first.
				showMenuDelayed();
			}
		}
	}

	private void showMenuDelayed() {
		// Removing first keeps at most one expansion pending.
		getMainHandler().removeCallbacks(mLoadMainMenuRunnable);
		getMainHandler().postDelayed(mLoadMainMenuRunnable, m1dToNavBarTransitionDelay);
	}

	private void load2DCarousel() {

		final LauncherMenuActivity lma = getLauncherMenuActivity();
		if (getAudioManager() != null) getAudioManager().playBackNavigationSound();

		if (lma != null) {
			lma.changeMenuState(MenuState.MINIMIZED);
		}
		// onFragmentLeave switches back to the parent fragment.
		onFragmentLeave();
	}

	@Override
	public void onCategoryChanged(String newTitle) {
		// Keeps getFragmentName in step with the category the carousel moved to.
		if (mNestedData != null) {
			mNestedData.title = newTitle;
		}
		mBreadCrumbRibbon.setCategoryName(newTitle);
	}

	protected void setupCarousel(final NestedData data) {
		requestFocus();
		// A carousel that is inStack keeps its current adapter.
		if (!getCarousel().inStack()) {
			getCarousel().setAdapter(data.adapter);
		}
		// Asks for one more image than the last visible index, e.g. 4 when lastVisiblePosition is
		// 3.
		if (getCarousel() instanceof PagingCarouselView) {
			((PagingCarouselView)getCarousel()).setMinimumConsecutiveImages(data.lastVisiblePosition + 1);
		}
		onListLoaded(data.title);
		onFragmentEntered();
		updateBreadcrumb();
	}

	private View[] mTransitionAssociatedViews;
	protected abstract void loadServiceData();

	private int m1dTo2dTransitionDuration;
	private int m2dTo1dTransitionDuration;
	private int mNavBarTo1dTransitionDuration;
	private int m1dToNavBarTransitionDelay;
	private int mFadeInDelay;
	private int mFadeInDuration;
	private Interpolator mInterpolator = new DefaultInterpolator();

	@Override
	public boolean onPreDraw() {
		// A one-shot listener: it removes itself, and returning true lets the frame draw.
		getCarousel().getViewTreeObserver().removeOnPreDrawListener(this);
		// The state may have been reset since the listener was added, so the entrance runs only
		// while still waiting.
		if (mTransitionState == TransitionState.WAITING_FOR_LAYOUT) {
			animateEntrance(mTransitionAssociatedViews);
		}
		return true;
	}
	public boolean isLayoutFinished() {
		View view = getCarousel();
		// The carousel counts as laid out once either dimension is non-zero.
		return view.getWidth() != 0 || view.getHeight() != 0;
	}

	private Runnable mTransitionFinishedRunnable = new Runnable() {
		@Override
		public final void run() {
			// Ends the transition and lets mini-details children attach.
			mTransitionState = TransitionState.INACTIVE;
			attachMiniDetails();
		}
	};

	protected void animateEntrance(final View... associatedViews) {
		PagingCarouselView carousel = (PagingCarouselView)getCarousel();
		// Cleared on every call so an earlier call's views are not reused.
		mTransitionAssociatedViews = null;
		if (mTransitionState.canStartAnim()) {
			if (!isLayoutFinished()) {
				// wait for the first layout pass before animating
				if (mTransitionState == TransitionState.PENDING) {
					mTransitionState = TransitionState.WAITING_FOR_LAYOUT;
					carousel.getViewTreeObserver().addOnPreDrawListener(this);
				}
				mTransitionAssociatedViews = associatedViews;
			} else {
				mTransitionState = TransitionState.RUNNING;
				// Restores the alpha that animateExit fades to 0.
				getView().setAlpha(1);
				if (mNestedData != null && mNestedData.carouselXStart >= 0) {
					float selectedHeight = carousel.getContentSize();
					final Rect padding = carousel.getAdapter().getViewPadding(-1, (int)selectedHeight);
					final int hPadding = padding.left + padding.right;
					// An empty carousel gives width 0 and so no scale adjustment.
					final View firstChild = carousel.getCount() == 0 ? null : carousel.getChildView(0);
					int selectedWidth = firstChild == null ? 0 : firstChild.getWidth() - hPadding;
					final float scale = carousel.getUnselectedItemScale();
					// E.g. a first child 300 wide with 20+20 padding gives 260; at scale 0.8 the
					// adjustment is (260-208)/2 = 26, subtracted so the scaled item lines up with
					// carouselXStart.
					final float scaleAdjustment = (selectedWidth - selectedWidth * scale) / 2;
					carousel.setX(mNestedData.carouselXStart - scaleAdjustment - getResources().getDimensionPixelOffset(R.dimen.item_carousel_left_position));
				} else {
					carousel.setTranslationX(getResources().getDimensionPixelSize(R.dimen.carousel_1d_starting_x));
				}
				if (mNestedData != null && mNestedData.carouselYMidpoint > 0) {
					// Centers the carousel on the saved midpoint, e.g. midpoint 400 and height 200
					// give y 300.
					carousel.setY(mNestedData.carouselYMidpoint - (carousel.getHeight() / 2.0f));
				} else {
					carousel.setTranslationY(0);
				}
				// Moving both translations to 0 slides the carousel from the start position to its
				// laid-out place.
				carousel.animate().translationX(0).translationY(0).setDuration(m2dTo1dTransitionDuration)
				 	.setInterpolator(mInterpolator).withEndAction(mTransitionFinishedRunnable);
				if (associatedViews != null) {
					for (final View v : associatedViews) {
						// Each non-null associated view fades from 0 to 1 after the fade-in delay.
						if (v != null) {
							v.setAlpha(0);
							v.animate().alpha(1).setStartDelay(mFadeInDelay).setDuration(mFadeInDuration)
				 				.setInterpolator(mInterpolator);
						}
					}
				}
			}
		}
	}

	/**
	 * Fades the whole fragment view and returns the animator so the caller can add listeners or
	 * actions.
	 */
	protected ViewPropertyAnimator animateExit() {
		return getView().animate().alpha(0).setDuration(m1dTo2dTransitionDuration).setInterpolator(mInterpolator);
	}

	private float getAlignmentAdjustPercentage() {
		if (mNestedData == null) {
			// For the top-level carousel: 0 at the unselected offset, 1 at translation 0; e.g.
			// offset 200 and translation 50 give 150/200 = 0.75. A nested carousel always uses 1.
			return Math.abs(getCarousel().getTranslationX() - getUnselectedLeftOffset()) / getUnselectedLeftOffset();
		}
		return 1;
	}
	@Override
	public float getAdjustedOffset(final float currentOffset) {
		return getAlignmentAdjustPercentage() * currentOffset;
	}

	@Override
	public boolean isAnimating() {
		// True only strictly between 0.1% and 99.9%, that is, partway through a slide.
		float percent = getAlignmentAdjustPercentage();
		return percent > .001 && percent < .999;
	}
	@Override
	public boolean canAttachMiniDetailsChildren() {
		// A top-level carousel may always attach children; a nested one waits for
		// attachMiniDetails.
		return mNestedData == null || mCanAttachMiniDetails;
	}

	protected MiniDetailsManager<?> getMiniDetailsManager() {
			return null;
	}

	private void attachMiniDetails() {
		// The flag is set first so canAttachMiniDetailsChildren already reports true when children
		// are attached.
		mCanAttachMiniDetails = true;
		final MiniDetailsManager<?> manager = getMiniDetailsManager();
		if (manager != null) {
			manager.getMiniDetailsContainer().attachChildren();
		}
	}
}
