/*
 * Base for launcher pages that show a vertical carousel of rows, where a row may hold its own
 * horizontal carousel or a tombstone that leads to a one-dimensional page. Injected services
 * supply parental-control checks and metric logging. Resource values read in onActivityCreated set
 * the fade-out timing and tombstone shrink used by the transition methods. Key presses flow
 * through handleKeyDown, which sends tombstone rows to startTransition, gates blocked rows behind
 * a parental-control check, turns select on the search row into a search broadcast, and returns
 * back presses on non-main pages to the main menu. Subclasses say whether they are the main menu
 * and which page type to log.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment2D;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamPageInfo;
import com.amazon.shoptv.platform.metrics.HitType;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.util.SimpleCallbackAction;
import com.amazon.shoptv.ui.airstream.AirstreamFragment;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.RegionOfInterest;
import com.amazon.tv.carousel.adapter.CarouselAdapter;
import com.amazon.tv.carousel.adapter.CarouselAdapter2D;
import com.amazon.tv.carousel.adapter.CarouselRow2D;
import com.amazon.tv.carousel.fragment.CarouselFragment2D;
import com.amazon.tv.launcher.LauncherMenuActivity;
import com.amazon.tv.launcher.LauncherMenuFragment;
import com.amazon.tv.launcher.MenuState;
import com.amazon.tv.util.AmazonSearchUtil;
import com.amazon.tv.util.DefaultInterpolator;

import javax.inject.Inject;

/** Abstract class for 2D carousel fragments */
public abstract class TVCarousel2DFragment extends DaggerCarouselFragment2D {
    /**
     * Gates blocked rows before either the base key handling or a 2D transition runs.
     */
    @Inject ParentalControlService mParentalControlService;
    /**
     * Receives a page-hit event each time the fragment is shown, unless the page type is
     * UNLOGGED_PAGE.
     */
    @Inject ClickStreamLogger mClickStreamLogger;
    /**
     * Records the click event when select is pressed on the search row.
     */
    @Inject ActionImpressionLogger mActionImpressionLogger;

    protected TVCarousel2DFragment() {}

    public TVCarousel2DFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Milliseconds used for every fade and shrink animation, and as the delay before switching
     * fragments; it stays zero until onActivityCreated runs.
     */
    private int mFadeOutDuration;

    /**
     * Scale the tombstone shrinks to during a transition, read from a percent integer resource.
     */
    private float mTombstoneFadeOutScale;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Resources res = getResources();
        mFadeOutDuration = res.getInteger(R.integer.carousel_fragment_2d_fade_out_duration);
        // Dividing by 100f keeps the fraction, so a resource value of 75 becomes 0.75 rather than
        // 0.
        mTombstoneFadeOutScale =
            res.getInteger(R.integer.carousel_2d_tombstone_fade_out_scale) / 100f;
    }

    /**
     * Check each row and refresh it if necessary
     */
    @Override
    public void onFragmentShow() {
        //if it is not main menu page
        if (!isMainMenuFragment()) {
            ((LauncherMenuActivity)getActivity()).changeMenuState(MenuState.HIDDEN_WAS_MINIMIZED);
        }
        // Base show handling runs after a non-main page has already moved the menu to
        // HIDDEN_WAS_MINIMIZED.
        super.onFragmentShow();

        // fire PageHit for this page
        if (getPageType() != PageType.UNLOGGED_PAGE) {
             // The page hit carries the subclass page type, sub page type and ref marker; the
             // other two fields are left null.
             ClickStreamPageInfo pageInfo =
                    new ClickStreamPageInfo(getPageType(), getSubPageType(), null,
                            null, HitType.PAGE_HIT, getRefMarker());
                mClickStreamLogger.recordClickStreamEvent(pageInfo, null, null);
        }

        // Without a carousel or adapter there are no rows to refresh, so the method ends after the
        // page hit is logged.
        CarouselView carousel = getCarousel();
        if (carousel == null) {
            return;
        }
        CarouselAdapter adapter = carousel.getAdapter();
        if (adapter == null) {
            return;
        }
        // Every outer item is cast to CarouselRow2D. Only rows whose inner carousel has a
        // TVPagingCarouselAdapter are refreshed; the others are skipped.
        int count = adapter.getCount();
        for (int i = 0; i < count; ++i) {
            CarouselRow2D row = (CarouselRow2D)adapter.getItem(i);
            CarouselView innerCarousel = row.mCarousel;
            if (innerCarousel == null) {
                continue;
            }
            CarouselAdapter innerAdapter = innerCarousel.getAdapter();
            if (innerAdapter == null || !(innerAdapter instanceof TVPagingCarouselAdapter)) {
                continue;
            }
            ((TVPagingCarouselAdapter)innerAdapter).refresh(null);
        }
    }

    @Override
    public void onFragmentEntered() {
        // When the first row is selected and it is the search row, its view is reset to its
        // default look before focus returns to the carousel.
        super.onFragmentEntered();
        if (getCarousel() != null) {
            if (getCarousel().getSelectedItemPosition() == 0) {
                CarouselRow2D row = (CarouselRow2D) getCarousel().getItemAtPosition(0);
                if (row != null && row.mAdapter instanceof SearchRowAdapter) {
                    View row0View = getCarousel().getSelectedView();
                    View searchRowView = row0View.findViewById(R.id.search_row);
                    setSearchRowToDefaultState(searchRowView);
                }
            }
            // Focus is requested whenever the carousel exists, whether or not the search row was
            // reset.
            getCarousel().requestFocus();
        }
    }

    /**
     * Returns 1 when the selected row is the search row; otherwise defers to the base class.
     */
    @Override
    public int getDefaultSelectionIndex() {
        if (getCarousel() != null) {
            CarouselRow2D row = (CarouselRow2D) getCarousel().getSelectedItem();
            if (row != null && row.mAdapter instanceof SearchRowAdapter) {
                return 1;
            }
        }

        return super.getDefaultSelectionIndex();
    }

    @Override
    public void onFragmentLeave() {
        super.onFragmentLeave();
        if (getCarousel() != null) {
            // The carousel runs its own leave handling after the base class.
            getCarousel().onLeave();
        }
    }

    @Override
    public void onFragmentReset() {
        // Base reset only runs when a carousel exists; otherwise cleanup is called instead.
        if (getCarousel() != null) {
            super.onFragmentReset();
        } else {
            cleanup();
        }
    }

    /**
     * Checks run in this order: tombstone rows, then select on the search row, then back or escape
     * on a non-main page, and finally the base class.
     */
    @Override
    public boolean handleKeyDown(final int keyCode, final KeyEvent event) {
        CarouselRow2D<?> row = getSelectedRow();
        boolean handled = false;
        if (row != null && row instanceof TextTombstoneRow) {
            boolean isMessageRowAdapter = ((TextTombstoneRow)row).mAdapter instanceof MessageRowAdapter;

            // For a tombstone that leads to a 2D page, right, center and enter always return true.
            // Center and enter start the transition only when the repeat count is 0, so holding
            // the key triggers it once.
            if (((TextTombstoneRow)row).mTransitionTo2d) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        startTransition();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getRepeatCount() == 0) {
                            startTransition();
                        }
                        return true;
                }
            } else if (isMessageRowAdapter)  {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // A blocked row with controls on hands the base handling to the
                        // parental-control callback and reports the key as consumed straight away.
                        // With controls off it breaks out and falls through to the checks below.
                        if (((TextTombstoneRow)row).mAdapter instanceof BlockedRowAdapter) {
                            if (mParentalControlService.isParentalControlsOn()) {
                                mParentalControlService.checkParentalControl(new SimpleCallbackAction() {
                                    // Runs the base handling with the key code and event that were
                                    // captured as final parameters.
                                    @Override
                                    public void onSuccess() {
                                        // This has been verified by Parental control. we can safely call
                                        // handleKeyDown of our base class.
                                        TVCarousel2DFragment.super.handleKeyDown(keyCode, event);
                                    }
                                });
                                return true;
                            }
                            break;
                        }
                        // Non-blocked message rows return the base result directly and skip the
                        // search and back checks.
                        return TVCarousel2DFragment.super.handleKeyDown(keyCode, event);
                    default:
                        break;
                }
            }
        }
        // Only DPAD_CENTER starts a search here; ENTER on the search row goes on to the later
        // branches.
        if (row != null && row.mAdapter instanceof SearchRowAdapter && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

            mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.CLICKED_SEARCH);
            // launch Shop search against Shop category
            Context context = getActivity().getApplicationContext();
            AmazonSearchUtil.SearchCategoryId category = AmazonSearchUtil.SearchCategoryId.SHOP;

            InputDevice device = event.getDevice();
            // The search starts through a broadcast that only receivers holding the given
            // permission get. It carries the shop category id and the input device that sent the
            // key.
            Intent intent = new Intent("com.amazon.intent.action.CATEGORY_SEARCH");
            intent.putExtra("searchAction", 0);
            intent.putExtra("inputDevice", device);
            intent.putExtra("search_category_default", category.getCategoryId());
            context.sendBroadcast(intent, "com.amazon.tv.launcher.SEARCH_PRESSED_PERMISSION");
            handled = true;
        } else if (!isMainMenuFragment() && (keyCode == KeyEvent.KEYCODE_BACK
                   || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            // Back on a sub-page resets the selection to the top, disables the carousel and plays
            // the back sound before returning to the main menu.
            getCarousel().setSelection(0);
            getCarousel().setEnabled(false);
            if (getAudioManager() != null) {
                getAudioManager().playBackNavigationSound();
            }

            LauncherMenuActivity launcherMenuActivity = (LauncherMenuActivity)getActivity();
            if (launcherMenuActivity != null) {
                launcherMenuActivity.changeMenuState(MenuState.MINIMIZED);
                launcherMenuActivity.switchFragment(getString(R.string.launcher_menu_id));

                // After the switch, the menu fragment is looked up by the launcher menu id and
                // given focus and an entered callback. A 2D carousel menu also skips its scale
                // animation.
                LauncherMenuFragment fragment = launcherMenuActivity.findFragment(
                        getString(R.string.launcher_menu_id));
                fragment.requestFocus();
                fragment.onFragmentEntered();
                if (fragment instanceof CarouselFragment2D) {
                    CarouselFragment2D carouselFragment = (CarouselFragment2D) fragment;
                    carouselFragment.getCarousel().skipScaleAnim();
                }
            }
            handled = true;
        } else {
            // Any other key, including tombstone keys not handled above, goes to the base class.
            handled = TVCarousel2DFragment.super.handleKeyDown(keyCode, event);;
        }

        return handled;
    }

    /*
     * Set Searchbar to default state
    */
    public final void setSearchRowToDefaultState(View searchRowView) {
        // Resets the background, icon and text color of the search row; the view must contain
        // search_icon and search_text children.
        searchRowView.setBackgroundColor(getResources().getColor(R.color.gateway_search_background));
        ImageView icon = (ImageView) searchRowView.findViewById(R.id.search_icon);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.text_search_icon_default));
        TextView text = (TextView) searchRowView.findViewById(R.id.search_text);
        text.setTextColor(getResources().getColor(R.color.ux_titleColor));
    }

    protected String getSubPageType() {
        // Constant sub page type sent with every page hit unless a subclass overrides it.
        return "FireTV";
    }

    /** Is the current page is the main menu at the launcher.
     * @return {@code true} if the current page is the main menu at the launcher. False otherwise */
    protected abstract boolean isMainMenuFragment();
    /** @see ClickStreamPageInfo */
    protected abstract PageType getPageType();
    /** @see ClickStreamPageInfo */
    protected String getRefMarker() {
        // Null means the page hit carries no ref marker unless a subclass overrides this.
        return null;
    }

    private void startTransition() {
        // The path depends on the selected row's adapter. Airstream rows shrink the tombstone and
        // fade the whole carousel, then switch fragments after the fade. Blocked rows start the 2D
        // transition only from the parental-control callback. All other rows start it directly.
        if (getSelectedRow().mAdapter instanceof AirstreamRowAdapter) {
            final CarouselView carousel = getCarousel();
            final CarouselRow2D row = getSelectedRow();

            LauncherMenuActivity launcherMenuActivity = (LauncherMenuActivity)getActivity();
            if (launcherMenuActivity != null) {
                // Asks the target one-dimensional fragment to play its entrance animation once it
                // is shown.
                AirstreamFragment airstreamFragment =
                        (AirstreamFragment) launcherMenuActivity.findFragment(row.mFragment1DId);
                airstreamFragment.setShouldPerformEntranceAnimation();
            }

            View tombstoneView = row == null ? null : row.mTombstoneView;
            if (tombstoneView != null) {
                // A pivot at the bottom-right corner makes the shrink pull toward that corner.
                tombstoneView.setPivotX(tombstoneView.getWidth());
                tombstoneView.setPivotY(tombstoneView.getHeight());
                tombstoneView.animate()
                        .scaleX(mTombstoneFadeOutScale)
                        .scaleY(mTombstoneFadeOutScale)
                        .setDuration(mFadeOutDuration)
                        .setInterpolator(DefaultInterpolator.getInstance());
            }
            carousel.animate()
                    .alpha(0)
                    .setDuration(mFadeOutDuration)
                    .setInterpolator(DefaultInterpolator.getInstance());
            // The switch is posted with the same delay as the fade, so it runs once the animation
            // time has passed. This path uses the row captured here, while the 2D path reads the
            // selection again when its runnable runs.
            carousel.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LauncherMenuActivity launcherMenuActivity = getLauncherMenuActivity();
                    launcherMenuActivity.changeMenuState(MenuState.HIDDEN_WAS_MINIMIZED);
                    launcherMenuActivity.switchFragment(row.mFragment1DId);
                    launcherMenuActivity.findFragment(row.mFragment1DId).onFragmentEntered();
                }
            }, mFadeOutDuration);
        } else if (getSelectedRow().mAdapter instanceof BlockedRowAdapter) {
            mParentalControlService.checkParentalControl(new SimpleCallbackAction() {
                @Override
                public void onSuccess() {
                    start2dTransition();
                }
            });
        } else {
            start2dTransition();
        }
    }
    /**
     * Hides the menu, marks the carousel as externally animated and disables it, so input cannot
     * move the selection during the fade.
     */
    private void start2dTransition() {
        ((LauncherMenuActivity)getActivity()).changeMenuState(MenuState.HIDDEN_WAS_MINIMIZED);

        final CarouselView carousel = getCarousel();
        carousel.setExternalAnimation(true);

        // Play click sound, int value of SoundEffectConstants.CLICK
        getView().playSoundEffect(SoundEffectConstants.CLICK);
        carousel.setEnabled(false);
        final CarouselRow2D row = getSelectedRow();
        View tombstoneView = row == null ? null : row.mTombstoneView;
        // Unlike the airstream path, the tombstone here both fades out and shrinks.
        if (tombstoneView != null) {
            tombstoneView.setPivotX(tombstoneView.getWidth());
            tombstoneView.setPivotY(tombstoneView.getHeight());
            tombstoneView.animate()
                    .alpha(0)
                    .scaleX(mTombstoneFadeOutScale)
                    .scaleY(mTombstoneFadeOutScale)
                    .setDuration(mFadeOutDuration)
                    .setInterpolator(DefaultInterpolator.getInstance());
        }

        // Only children from roi.first up to, but not including, roi.second are faded, and the
        // selected one stays visible. For example, a region of 2 to 5 with position 3 selected
        // fades children 2 and 4.
        final RegionOfInterest roi = carousel.getRegionOfInterest();
        for (int i = roi.first; i < roi.second; ++i) {
            View v = carousel.getChildView(i);
            if (v != null && i != carousel.getSelectedItemPosition()) {
                v.animate()
                        .alpha(0)
                        .setDuration(mFadeOutDuration)
                        .setInterpolator(DefaultInterpolator.getInstance());
            }
        }
        // After the fade duration, the selected row is read again from the adapter, and its
        // one-dimensional fragment is switched to and entered.
        carousel.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CarouselView carousel = getCarousel();
                CarouselAdapter2D adapter = (CarouselAdapter2D) carousel.getAdapter();
                CarouselRow2D row = adapter.getItem(carousel.getSelectedItemPosition());
                LauncherMenuActivity launcherMenuActivity = getLauncherMenuActivity();
                launcherMenuActivity.changeMenuState(MenuState.HIDDEN_WAS_MINIMIZED);
                launcherMenuActivity.switchFragment(row.mFragment1DId);
                launcherMenuActivity.findFragment(row.mFragment1DId).onFragmentEntered();
            }
        }, mFadeOutDuration);
    }

    /**
     * Returns null when there is no carousel or adapter; otherwise casts the adapter to
     * CarouselAdapter2D and returns the item at the selected position.
     */
    private CarouselRow2D<?> getSelectedRow() {
        CarouselRow2D<?> row = null;
        CarouselView carousel = getCarousel();
        if (carousel != null) {
            CarouselAdapter adapter = carousel.getAdapter();
            if (adapter != null) {
                int position = carousel.getSelectedItemPosition();
                row = ((CarouselAdapter2D) adapter).getItem(position);
            }
        }
        return row;
    }
}
