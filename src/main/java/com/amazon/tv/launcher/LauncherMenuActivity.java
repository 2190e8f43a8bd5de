/*
 * A base activity for a launcher menu screen that shows one of several LauncherMenuFragment
 * instances, chosen by a menu id, and passes key and motion input to that fragment. Subclasses
 * register fragments through addFragment() from onPopulateFragments(). onCreate,
 * onRestoreInstanceState and onNewIntent then pick the shown fragment through findFragment and
 * switchFragment. The mMenuState field tracks whether the global navigator menu is expanded,
 * minimized or hidden: while it is EXPANDED, keys are not given to the fragment and Navigator is
 * asked to sync instead. The mResumePath field records which lifecycle path led to onResume, and
 * this decides whether that sync is needed. Two broadcast receivers handle reset and animation
 * events, and the content view is scaled, faded and slid for the show and hide animations.
 */
package com.amazon.tv.launcher;

import android.animation.TimeInterpolator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.amazon.tv.UnhandledException;
import com.amazon.tv.activity.ActivityBase;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.DefaultInterpolator;
import com.amazon.tv.util.FreeTimeUtil;
import com.amazon.tv.util.Utils;

import java.util.HashMap;

/**
 * Base activity for navigator menus.
 */
public abstract class LauncherMenuActivity extends ActivityBase {

    /**
     * Base class name, used as the prefix of the saved-state key and as the log tag in
     * onBackPressed, whatever the subclass is.
     */
    private static final String TAG_BASE = LauncherMenuActivity.class.getSimpleName();
    /** Save the menu state. */
    private static final String SAVE_MENU_STATE = TAG_BASE + "_MENU_STATE";
    /** Logging tag. */
    protected final String TAG;

    /** Fragments. */
    private final HashMap<String, LauncherMenuFragment> mFragments = new HashMap<String, LauncherMenuFragment>();
    /** Global menu state. */
    private MenuState mMenuState = MenuState.EXPANDED;
    /** Is activity active. */
    private boolean mIsActive = false;
    /** The scroll direction taken from the launching intent. */
    protected Navigator.ScrollDirection mGlobalMenuScrollState = Navigator.ScrollDirection.NOT_SCROLLING;
    /** Fragment transaction active. */
    private boolean mFragmentTransactionActive = false;
    /** Selected fragment. */
    public LauncherMenuFragment mCurrentFragment;
    /** Resume path. */
    public ResumePath mResumePath = ResumePath.UNKNOWN;
    /** Handler. */
    private Handler mHandler;
    /** Interpolator for show/hide animations created from this activity. */
    private static final TimeInterpolator INTERPOLATOR = new DefaultInterpolator();
    /** Stores the reset BroadcastReceiver. */
    private ResetReceiver mResetReceiver = null;
    /** Stores the AnimationReceiver. */
    private AnimationReceiver mAnimationReceiver = null;
    /** Set to true when receiving the animate-out start event to ignore a key event that 
     *  might happen while animation is running.
     */
    private boolean mIsAnimatingOut = false;
    /** Save the enter/exit animation duration for show/hide. */
    private int mShowAnimDuration = -1;

    /**
     * Constructor.
     */
    public LauncherMenuActivity() {
        String tag = getClass().getSimpleName();
        // The tag comes from the runtime subclass name and is cut to 23 characters, the longest
        // tag Log.isLoggable accepts on older platform levels. For example, a 30-character class
        // name keeps only its first 23 characters.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        TAG = tag;
    }

    /**
     * @return the main menu ID of this activity.
     */
    protected abstract String getMenuId();
    /**
     * Abstract method to populate fragments; subclasses add their fragments
     * with addFragment().
     */
    protected abstract void onPopulateFragments();
    /**
     * @return ImageManager to use for loading asset urls
     */
    public abstract ImageManager getImageManager();
    /** @return Menu label. */
    public abstract String getMenuLabel();
    /** Reset all fragments. */
    private void resetFragments() {
        // Calls onFragmentReset on every registered fragment in HashMap iteration order, which is
        // unspecified. This runs when the menu returns to EXPANDED and when a reset broadcast
        // arrives.
        for (final LauncherMenuFragment entry : mFragments.values()) {
            entry.onFragmentReset();
        }
    }
    /**
     * Each lifecycle callback below that wraps its body in try/catch sends any Throwable to
     * UnhandledException.onException instead of letting it propagate out of the callback.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onCreate");
            }

            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_main_screen);

            // FreeTime check
            if (FreeTimeUtil.isInFreeTime(this) || FreeTimeUtil.isFreeTimeRebooted(this)) {
                Log.e(TAG, "onCreate: can't run this activity in FreeTime mode");
                finish();
                System.exit(0);
            } else if (Utils.isUserBuild() && getIntent().hasCategory("com.amazon.device.intent.category.LAUNCHER_MENU_DEBUG")) {
                // Intents with the debug-menu category are refused on user builds. This branch
                // only finishes and leaves the process running.
                Log.e(TAG, "onCreate: this menu is unavailable on user build");
                finish();
            } else {
                // The scroll direction is read on both fresh and rehydrated creation, so onResume
                // can play the show animation either way.
                mGlobalMenuScrollState = getScrollDirFromIntent(getIntent());
                // Only a fresh creation populates fragments here. With saved state, the
                // FragmentManager has restored the fragments and onRestoreInstanceState populates
                // them later, so it can reuse the restored instances.
                if (null == savedInstanceState) {
                    mResumePath = ResumePath.ON_CREATE;
                    onPopulateFragments();

                    // onPopulateFragments must have registered a fragment under getMenuId().
                    // Without one, the activity finishes.
                    mCurrentFragment = findFragment(getMenuId());
                    if (mCurrentFragment == null) {
                        Log.e(TAG, "onCreate: missing fragment " + getMenuId() + ".  Did you implement onPopulateFragments?");
                        finish();
                    } else {
                        // The fragment is tagged with the menu id so that findFragmentByTag in
                        // addFragment and onRestoreInstanceState can find it after a restore.
                        // Plain commit() runs the transaction asynchronously.
                        getFragmentManager().beginTransaction().replace(R.id.fragment_container, mCurrentFragment, getMenuId()).commit();
                    }
                } else {
                    // The fragment choice is left to onRestoreInstanceState, which runs after
                    // onCreate for a rehydrated activity.
                    mResumePath = ResumePath.ON_CREATE_REHYDRATE;
                }
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }

    /**
     * onPostCreate runs after onStart and before onResume, so replaying the intent here still
     * affects the first onResume.
     */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        try {
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onPostCreate");
            }

            super.onPostCreate(savedInstanceState);

            if (savedInstanceState == null) {
                // On a fresh launch, the launching intent goes through onNewIntent so its menu id
                // and state extras are handled the same way as later intents. For a VIEW intent,
                // this also moves mResumePath from ON_CREATE to CREATE_ON_NEW_INTENT, which spares
                // the first onResume a sync. A rehydrated activity does not replay its intent.
                onNewIntent(getIntent());
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }

    @Override
    public void onTrimMemory(final int level) {
        // Only logs the trim level after the framework handles it. No caches are released here.
        super.onTrimMemory(level);
        if (Utils.isSafeLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Received trim memory warning. Level " + level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (Utils.isSafeLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Received low memory warning.");
        }
    }


    @Override
    public void onResume() {
        try {
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onResume");
            }

            super.onResume();

            // A scroll direction other than NOT_SCROLLING means the activity was brought in by a
            // navigator scroll, so the content animates into view instead of appearing at once.
            if (mGlobalMenuScrollState != Navigator.ScrollDirection.NOT_SCROLLING) {
                // Save the ScrollDirection; the field is reset to NOT_SCROLLING
                // once the show animation has been started.
                final Navigator.ScrollDirection scroll = mGlobalMenuScrollState;

                // Set the show animation parameters before clearing transition
                // overrides with overridePendingTransition.
                final int durationMs = mShowAnimDuration >= 0 ? mShowAnimDuration
                        : getResources().getInteger(R.integer.activity_show_anim_time_ms);
                // Puts the content in the hidden pose (scale 0.97, alpha 0) before the animation
                // starts from it.
                resetAnimParams(false /* shown */);

                // Revert the activity transition that was set.
                overridePendingTransition(0, 0);

                // The content starts 40 pixels lower when scrolling down and 40 higher otherwise,
                // then moves to translation 0 with full scale and alpha. When the launching intent
                // had no duration extra, mShowAnimDuration is -1 and the resource default is used.
                final View content = findViewById(android.R.id.content);
                content.setTranslationY(scroll == Navigator.ScrollDirection.SCROLLING_DOWN ?
                        40 : -40);
                content.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(durationMs)
                    .setInterpolator(INTERPOLATOR);    // explicitly add the interpolator
            } else {
                // Without a scroll, the content snaps to the fully shown pose, which also clears
                // any pose left by the hide animation in AnimationReceiver.
                resetAnimParams(true /* shown */);
            }

            // Cleared so that a later resume with no new intent does not animate again.
            mGlobalMenuScrollState = Navigator.ScrollDirection.NOT_SCROLLING;

            // A sync is requested for UNKNOWN (a resume with neither onCreate nor onNewIntent
            // since the last onStop or onResume) and for the two onCreate paths. The onCreate
            // paths survive to this point only when the launching intent was not a VIEW intent.
            // The three *_ON_NEW_INTENT paths and CLIENT skip the sync.
            if (mResumePath == ResumePath.UNKNOWN ||
                    mResumePath == ResumePath.ON_CREATE ||
                    mResumePath == ResumePath.ON_CREATE_REHYDRATE) {

                Log.d(TAG, "onResume: ResumePath " + mResumePath + " requires sync");

                Navigator.sync(this, getMenuId(), mMenuState);
            }

            // The animation receiver is registered only while resumed and is unregistered in
            // onPause. The null check keeps it from being registered twice.
            if (mAnimationReceiver  == null) {
                mAnimationReceiver = new AnimationReceiver();
                this.registerReceiver(mAnimationReceiver, new IntentFilter("com.amazon.device.launcher.ANIMATION_EVENT"));
            }

            // Reset so that the next onResume syncs unless an onNewIntent comes before it.
            mResumePath = ResumePath.UNKNOWN;
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }


    @Override
    protected void onPause() {
        try {
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onPause");
            }

            // Pairs with the registration in onResume. Nulling the field lets the next onResume
            // register a fresh receiver.
            if (mAnimationReceiver  != null) {
                unregisterReceiver(mAnimationReceiver);
                mAnimationReceiver = null;
            }

            super.onPause();
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }


    /**
     * Back is acted on in onKeyDown, where an unconsumed first press expands the global menu. This
     * override does not call super, so the default finish never happens from here.
     */
    @Override
    public void onBackPressed() {
        // back button handling is always done in onKeyDown() and this method should be suppressed
        Log.w(TAG_BASE, "onBackPressed: should have been trapped in onKeyDown");
    }


    @Override
    public void onStop() {

        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onStop");
        }

        super.onStop();

        // From onStop until the next onStart, isActive() reports false. Clearing the resume path
        // makes the next onResume sync.
        mIsActive = false;
        mResumePath = ResumePath.UNKNOWN;
    }


    @Override
    public void onStart() {
        super.onStart();

        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onStart");
        }

        // Marks the activity active from onStart until onStop.
        mIsActive = true;
    }


    protected final boolean isActive() {
        // Also false once finish() has been called, even before onStop.
        return mIsActive && !isFinishing();
    }


    @Override
    public void onNewIntent(final Intent intent) {
        try {
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onNewIntent");
            }

            super.onNewIntent(intent);
            // Stores the new intent so getIntent() returns the latest one, whatever its action.
            setIntent(intent);
            // Only VIEW intents change the menu. For any other intent, mResumePath and mMenuState
            // are left as they were.
            if (intent == null || intent.getAction() == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
                // ignore anything but a view intent
                return;
            }

            // Determine the scroll type and menu id.
            mGlobalMenuScrollState = getScrollDirFromIntent(intent);
            // switchFragment logs and keeps the current fragment when this extra is missing or
            // names an unregistered menu.
            final String menuId = intent.getStringExtra("com.amazon.device.navigator.extras.NAVIGATOR_MENU");
            switchFragment(menuId);

            // MenuState.valueOf throws for a missing or unknown state name. The catch below then
            // handles it, leaving mMenuState and mResumePath unchanged.
            final MenuState newMenuState = MenuState.valueOf(intent.getStringExtra("com.amazon.device.navigator.extras.NAVIGATOR_STATE"));
            final MenuState oldMenuState = mMenuState;
            mMenuState = newMenuState;
            // Moving into EXPANDED resets all fragments. Moving out of EXPANDED tells the current
            // fragment it was entered from the left nav, and registers the reset receiver once.
            // That receiver stays registered until a reset broadcast or onDestroy.
            if (oldMenuState != MenuState.EXPANDED && newMenuState == MenuState.EXPANDED) {
                resetFragments();
            } else if (oldMenuState == MenuState.EXPANDED && newMenuState != MenuState.EXPANDED) {
                // Notify the fragment it is now visible
                mCurrentFragment.onFragmentEnteredFromLeftNav();

                // Now that we are shown, prepare for an external reset
                if (mResetReceiver == null) {
                    // The reset receiver outlives onPause, unlike the animation receiver, so it
                    // can handle resets while the activity is in the background.
                    mResetReceiver = new ResetReceiver();
                    this.registerReceiver(mResetReceiver, new IntentFilter("com.amazon.device.navigator.action.LAUNCHER_MENU_RESET"));
                }
            }

            // -1 when the extra is absent, which makes onResume use the resource duration.
            mShowAnimDuration = intent.getIntExtra("com.amazon.device.launcher.ANIMATION_DURATION", -1);

            // Records that an intent was consumed. For example, ON_CREATE becomes
            // CREATE_ON_NEW_INTENT, and UNKNOWN becomes ON_NEW_INTENT. onResume then sees a path
            // that needs no sync.
            switch(mResumePath) {
            case ON_CREATE:
                mResumePath = ResumePath.CREATE_ON_NEW_INTENT;
                break;

            case ON_CREATE_REHYDRATE:
                mResumePath = ResumePath.REHYDRATE_ON_NEW_INTENT;
                break;

            case UNKNOWN:
                mResumePath = ResumePath.ON_NEW_INTENT;
                break;

            // CLIENT is left as it is.
            case CLIENT:
                break;

            default:
                // Reached for paths that already consumed an intent, such as a second VIEW intent
                // arriving before onResume resets the path.
                Log.e(TAG, "onNewIntent: unexpected ResumePath " + mResumePath);
                break;
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }


    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            // Restores the state name saved by onSaveInstanceState. If that key is missing,
            // valueOf(null) throws and the catch below handles it.
            mMenuState = MenuState.valueOf(savedInstanceState.getString(SAVE_MENU_STATE,
                    null));
            // The menu id is saved under the same key as the intent extra.
            String menuNameOld = savedInstanceState.getString("com.amazon.device.navigator.extras.NAVIGATOR_MENU");
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onRestoreInstanceState: " + menuNameOld + " " + mMenuState);
            }
            // Without a saved menu id, the main menu is used.
            if (menuNameOld == null) {
                Log.e(TAG, "onRestoreInstanceState: missing menu");
                menuNameOld = getMenuId();
            }

            // The lookup runs before onPopulateFragments on purpose. With mCurrentFragment set,
            // addFragment hides the other restored fragments and reuses them instead of removing
            // them.
            mCurrentFragment = (LauncherMenuFragment) getFragmentManager().findFragmentByTag(
                    menuNameOld);
            onPopulateFragments();

            // Try to fix fragments not present
            if (mCurrentFragment == null) {
                Log.w(TAG, "onRestoreInstanceState: fragment not found " + menuNameOld);
                // Recovery order: the saved menu id, then the main menu id, then finish. The
                // second try is skipped when both ids are the same.
                switchFragment(menuNameOld);
                if (mCurrentFragment == null && !menuNameOld.equals(getMenuId())) {
                    switchFragment(getMenuId());
                }
                if (mCurrentFragment == null) {
                    Log.e(TAG, "onRestoreInstanceState: unable to recover from fragment being missing");
                    finish();
                    return;
                }
            }

            // A non-expanded menu means this screen holds focus, so the fragment gets focus and
            // its entered callback, as it would after an onNewIntent.
            if (mMenuState != MenuState.EXPANDED) {
                mCurrentFragment.requestFocus();
                mCurrentFragment.onFragmentEntered();
            }

        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        try {
            if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "onSaveInstanceState");
            }

            super.onSaveInstanceState(outState);
            // Saves the enum name for valueOf in onRestoreInstanceState. With no current fragment,
            // the menu id key is left out and the restore falls back to getMenuId().
            outState.putString(SAVE_MENU_STATE, mMenuState.toString());
            if (mCurrentFragment == null) {
                Log.e(TAG, "onSaveInstanceState: no active fragment");
            } else {
                outState.putString("com.amazon.device.navigator.extras.NAVIGATOR_MENU",
                        mCurrentFragment.getFragmentId());
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onDestroy");
        }

        // The reset receiver can stay registered past onPause, so it is released here.
        if (mResetReceiver != null) {
            unregisterReceiver(mResetReceiver);
            mResetReceiver = null;
        }
    }


    /**
     * Get navigator bar state.
     *
     * @return Current navigator bar state.
     */
    public final MenuState getNavBarState() {
        return mMenuState;
    }


    /**
     * If changing the menu state, then set it, and client side processing.
     *
     * @param newMenuState
     */
    public final void changeMenuState(final MenuState newMenuState) {
        // Acts only on a real change and pairs each new state with a Navigator call. For example,
        // going from MINIMIZED to HIDDEN_WAS_EXPANDED calls hide and then sync.
        if (mMenuState != newMenuState) {
            switch(newMenuState) {
                case HIDDEN_WAS_EXPANDED:
                    Navigator.hide(this);
                    // The two hidden states remember which state to restore to, so moving directly
                    // between them is refused and mMenuState is kept. In this branch,
                    // Navigator.hide has already been called when the refusal returns.
                    switch(mMenuState) {
                        case HIDDEN_WAS_MINIMIZED:
                            Log.w(TAG, "changeMenuState: changing hidden state affects restore");
                            return;
                        case MINIMIZED:
                            Navigator.sync(this, getMenuId(), newMenuState);
                            break;
                        default:
                            break;
                    }
                    break;
                case HIDDEN_WAS_MINIMIZED:
                    switch(mMenuState) {
                        case HIDDEN_WAS_EXPANDED:
                            Log.w(TAG, "changeMenuState: changing hidden state affects restore");
                            return;
                        case EXPANDED:
                            // EXPANDED to HIDDEN_WAS_MINIMIZED is logged but still hides and
                            // updates the state.
                            Log.w(TAG, "changeMenuState: expecting " + MenuState.HIDDEN_WAS_EXPANDED);
                            break;
                        default:
                            break;
                    }
                    Navigator.hide(this);
                    break;

                case EXPANDED:
                    Navigator.expand(this);
                    break;

                case MINIMIZED:
                    // MINIMIZED is expected only from HIDDEN_WAS_MINIMIZED. Any other source is
                    // logged but still restored.
                    if (mMenuState != MenuState.HIDDEN_WAS_MINIMIZED) {
                        Log.w(TAG, "changeMenuState: unexpected transition " + mMenuState + " to " + newMenuState);
                    }
                    Navigator.restore(this);
                    break;

                default:
                    break;
            }

            // Skipped only by the two early returns for hidden-to-hidden moves.
            mMenuState = newMenuState;
        }
    }

    /**
     * Event Key Dispatcher - all actionable events are forwarded to fragment.
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        try {
            // While EXPANDED, a key goes to neither the fragment nor the Activity dispatch, and
            // the method returns true. So onKeyDown, onKeyUp and onKeyLongPress are not reached.
            // Only the first press of a key (repeat count 0) requests a sync.
            if (mMenuState == MenuState.EXPANDED) {
                // The global menu is expanded; ask the navigator to resync instead of handling the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.w(TAG, "dispatchKeyEvent while not in focus: " + event);

                    if (event.getRepeatCount() == 0) {
                        Navigator.sync(this, getMenuId(), mMenuState);
                    }
                }
            } else {
                // The fragment sees the event first, then Activity dispatch, which calls the
                // onKey* methods below. The method returns false only when both decline, and true
                // after an exception.
                if (!mCurrentFragment.dispatchKeyEvent(event)) {
                    if (!super.dispatchKeyEvent(event)) {
                        return false;
                    }
                }
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
        return true;
    }

    /**
     * Event Key Down Dispatcher
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        try {
            if (mMenuState == MenuState.EXPANDED) {
                Log.e(TAG, "onKeyDown: while not in focus");

                // A repeat count of 0 limits the sync to one per press when a key is held.
                if (event.getRepeatCount() == 0) {
                    Navigator.sync(this, getMenuId(), mMenuState);
                }
            } else if (mIsAnimatingOut) {
                // While the out-animation runs, held-key repeats are swallowed. The first fresh
                // press is swallowed too, and it clears the flag so later presses pass.
                if (event.getRepeatCount() == 0) {
                    Log.w(TAG, "onKeyDown: ignoring mIsAnimatingOut key at most once");
                    mIsAnimatingOut = false;
                } else {
                    // Yes, eat all the key events for event.getRepeatCount() > 0.
                }
            } else {
                // Allow the fragment to handle onKeyDown first.
                final boolean consumed = mCurrentFragment.handleKeyDown(keyCode, event);

                // Unhandled left, back and escape keys open the global menu.
                boolean invokedGlobal = false;
                // Only an unconsumed first press of left, back or escape opens the global menu.
                // Unconsumed repeats of these keys go to super.onKeyDown instead. When left is
                // held, the first press sets EXPANDED, and dispatchKeyEvent then takes the repeats
                // without syncing, because their repeat count is above 0.
                if (!consumed) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_BACK:
                        case KeyEvent.KEYCODE_ESCAPE:
                            if (event.getRepeatCount() == 0) {
                                invokedGlobal = true;
                            }
                            break;
                    }
                }

                if (invokedGlobal) {
                    // The fragment is told it is leaving before changeMenuState calls
                    // Navigator.expand.
                    mCurrentFragment.onFragmentLeave();
                    changeMenuState(MenuState.EXPANDED);
                } else {
                    // if Activity code was called, return success
                    if (!consumed) {
                        // The default Activity handling runs only for keys the fragment did not
                        // consume.
                        if (!super.onKeyDown(keyCode, event)) {
                            return false;
                        }
                    }
                }
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
        // Returns true both for handled keys and after an exception.
        return true;
    }


    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        try {
            // There is no menu-state check here: the fragment gets the key first, then the
            // Activity default.
            if (!mCurrentFragment.handleKeyUp(keyCode, event)) {
                if (!super.onKeyUp(keyCode, event)) {
                    return false;
                }
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }

        return true;
    }


    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event) {
        try {
            // Same order as onKeyUp: the fragment, then the Activity default.
            if (!mCurrentFragment.handleLongPress(keyCode, event)) {
                if (!super.onKeyLongPress(keyCode, event)) {
                    return false;
                }
            }
        } catch (final Throwable t) {
            UnhandledException.onException(TAG, t);
        }
        return true;
    }


    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
        // Motion events go to the fragment first, with no menu-state check and no try/catch.
        if (mCurrentFragment.handleGenericMotionEvent(event)) {
            return true;
        }

        return super.onGenericMotionEvent(event);
    }

    //
    // Utilities
    //

    public final Handler getMainHandler() {
        // Created lazily on the main looper and reused by every later call.
        if (mHandler == null) {
            mHandler = new Handler(getMainLooper());
        }
        return mHandler;
    }

    //
    // Fragment/View related methods
    //

    /**
     * @return Active fragment.
     */
    public final LauncherMenuFragment getFragment() {
        return mCurrentFragment;
    }


    public final LauncherMenuFragment findFragment(final String menuId) {
        // Returns null for an id that addFragment never registered.
        return mFragments.get(menuId);
    }


    protected final void addFragment(final String menuId, LauncherMenuFragment fragment) {
        // A fragment already held by the FragmentManager under this tag, for example one restored
        // from saved state, replaces the new instance passed in.
        final LauncherMenuFragment fragmentOld = (LauncherMenuFragment) getFragmentManager()
            .findFragmentByTag(menuId);

        // Check for old fragments laying around
        if (fragmentOld != null) {
            // With no current fragment, the stale fragment is removed from the FragmentManager but
            // still registered. Because it is now detached, a later switchFragment adds it again.
            if (mCurrentFragment == null) {
                Log.w(TAG,"addFragment: removing fragment " + menuId
                        + " from FragmentManager");
                removeFragment(fragmentOld);
            } else if (fragmentOld != mCurrentFragment) {
                if (Utils.isSafeLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "addFragment: fragment " + menuId
                            + " already in FragmentManager");
                }
                // Hides a restored fragment that is not the current one, so only the current
                // fragment stays visible.
                getFragmentManager().beginTransaction().hide(fragmentOld).commit();
            }
            fragment = fragmentOld;
        }
        // A later call with the same id overwrites the earlier registration.
        mFragments.put(menuId, fragment);
    }


    /**
     * Replace the shown fragment with the one registered for the given menu id.
     *
     * This is called from onNewIntent() and onRestoreInstanceState().
     * @param newMenuId
     */
    public final void switchFragment(final String newMenuId) {
        LauncherMenuFragment fragment = mFragments.get(newMenuId);
        // An unknown id is logged with a stack trace, and the current fragment stays.
        if (fragment == null) {
            Log.e(TAG, "switchFragment: menu fragment " + newMenuId + " not found.", new Throwable());
        } else if (mFragmentTransactionActive) {
            Log.w(TAG, "Fragment transaction active");
        } else if (mCurrentFragment != fragment) {
            final FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Menu fragment switches are never put on the back stack, so Back cannot undo them.
            ft.disallowAddToBackStack();
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);

                // A fragment already in the FragmentManager is only shown. Otherwise it is added
                // with its menu id as the tag for later lookups.
                if (fragment.isHidden() || fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.fragment_container, fragment, newMenuId);
                }
            } else {
                // With no current fragment, the whole container is replaced, removing whatever
                // fragment it held.
                ft.replace(R.id.fragment_container, fragment, newMenuId);
            }
            // This commit is allowed even after onSaveInstanceState, where a plain commit throws.
            // This method is reached from onNewIntent and onRestoreInstanceState.
            ft.commitAllowingStateLoss();
            mFragmentTransactionActive = true;

            // Execute the transaction right away.
            getFragmentManager().executePendingTransactions();

            // Updated only after the transaction has run, so callers see the new fragment as both
            // current and attached.
            mCurrentFragment = fragment;

            mFragmentTransactionActive = false;
        }
    }


    /**
     * Remove this fragment.
     *
     * @param f
     */
    protected final void removeFragment(final Fragment f) {
        // The removal runs synchronously, so addFragment can rely on the fragment being gone when
        // this returns.
        final FragmentManager fm = getFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        ft.remove(f);
        ft.commit();

        // getFragmentManager().executePendingTransactions() means the remove call takes effect.
        fm.executePendingTransactions();

        // If f was removed, then make sure we don't have
        // it set to mCurrentFragment.
        if (f == mCurrentFragment) {
            // Keeps mCurrentFragment from pointing at a removed fragment.
            mCurrentFragment = null;
        }
    }

    //
    // Private methods
    //

    private static Navigator.ScrollDirection getScrollDirFromIntent(final Intent intent) {
        Navigator.ScrollDirection dir;
        final String dirName = intent.getStringExtra("com.amazon.device.navigator.extras.LAUNCHER_SCROLL_DIRECTION");
        // A missing extra means NOT_SCROLLING. An unknown name makes valueOf throw
        // IllegalArgumentException, which the calling callback's catch handles.
        if (dirName == null) {
            dir = Navigator.ScrollDirection.NOT_SCROLLING;
        }
        else {
            dir = Navigator.ScrollDirection.valueOf(dirName);
        }
        return dir;
    }

    private void resetAnimParams(final boolean isShown) {
        final View content = findViewById(android.R.id.content);
        // The hidden pose (scale 0.97, alpha 0) is the start of the show animation in onResume and
        // matches the end of the hide animation in AnimationReceiver.
        if (isShown == true) {
            content.setScaleX(1);
            content.setScaleY(1);
            content.setTranslationY(0);
            content.setAlpha(1);
        } else {
            content.setScaleX(0.97f);
            content.setScaleY(0.97f);
            content.setTranslationY(0);
            content.setAlpha(0.0f);
        }
    }

    //
    // Support classes
    //

    /**
     * Resume path indicator.
     */
    protected enum ResumePath {
        /**
         * UNKNOWN is set after every onResume and onStop. onResume syncs only for UNKNOWN,
         * ON_CREATE and ON_CREATE_REHYDRATE.
         */
        UNKNOWN,
        ON_CREATE,              // onCreate when no saved instance state present
        ON_CREATE_REHYDRATE,    // onCreate when saved instance state present
        ON_NEW_INTENT,          // onNewIntent without a preceding onCreate
        CREATE_ON_NEW_INTENT,   // onNewIntent following onCreate
        REHYDRATE_ON_NEW_INTENT,// onNewIntent following a rehydrating onCreate
        CLIENT,
    }


    /**
     * Receives reset broadcasts for the activity.
     */
    private final class ResetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {

            try {
                // Broadcasts that arrive while the activity is finishing are ignored.
                if (isFinishing()) {
                    return;
                }

                final String exception = intent.getStringExtra("com.amazon.device.navigator.extras.LAUNCHER_RESET_EXCEPTION");
                // A reset whose exception extra equals this menu id leaves this menu alone. Any
                // other reset unregisters this receiver, so it acts once until onNewIntent
                // registers it again on leaving EXPANDED.
                if (exception == null || !exception.equals(getMenuId())) {
                    if (mResetReceiver != null) {
                        unregisterReceiver(mResetReceiver);
                        mResetReceiver = null;
                    }

                    // An inactive activity is only logged. Its fragments are still reset.
                    if (!isActive()) {
                        Log.w(TAG, "ResetReceiver: activity should be finished... but we won't");
                    }

                    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                        Log.v(TAG, "onReceive: reset");
                    }

                    resetFragments();
                }
            } catch (final Throwable t) {
                UnhandledException.onException(TAG, t);
            }
        }

    }

    /**
     * Listens for transition animation events.
     */
    private final class AnimationReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            try {
                if (isFinishing()) {
                    return;
                }
                String animType = intent.getStringExtra("com.amazon.device.launcher.ANIMATION_TYPE");
                // Enter/exit events drive the fragment transition callbacks and mIsAnimatingOut,
                // which onKeyDown uses to swallow keys. Events missing a direction or state change
                // nothing.
                if (animType != null && animType.equals("com.amazon.device.launcher.ANIMATION_TYPE_ENTER_EXIT")) {
                    String animDir = intent.getStringExtra("com.amazon.device.launcher.ANIMATION_DIRECTION");
                    String animState = intent.getStringExtra("com.amazon.device.launcher.ANIMATION_STATE");
                    if (animDir != null && animState != null) {
                        if (animDir.equals("com.amazon.device.launcher.ANIMATION_IN") && animState.equals("com.amazon.device.launcher.ANIMATION_START")) {
                            if (getFragment() != null) {
                                getFragment().transitionAnimationStart();
                            }
                        }  else if (animDir.equals("com.amazon.device.launcher.ANIMATION_IN") && animState.equals("com.amazon.device.launcher.ANIMATION_END")) {
                            if (getFragment() != null) {
                                getFragment().transitionAnimationComplete();
                            }
                        } else if (animDir.equals("com.amazon.device.launcher.ANIMATION_OUT") && animState.equals("com.amazon.device.launcher.ANIMATION_START")) {
                            // Set the mIsAnimatingOut on anim out start
                            mIsAnimatingOut = true;
                        }  else if (animDir.equals("com.amazon.device.launcher.ANIMATION_OUT") && animState.equals("com.amazon.device.launcher.ANIMATION_END")) {
                            // Reset the mIsAnimatingOut on anim out end
                            mIsAnimatingOut = false;
                        }
                    }

                    // Logged for every enter/exit event, whichever branch matched.
                    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
                        Log.v(TAG, "AnimationReceiver: Animation complete " + animDir + " " + animState);
                    }
                } else if (animType != null && animType.equals("com.amazon.device.launcher.ANIMATION_TYPE_HIDE")) {

                    // The hide duration comes from the broadcast, or else from the same resource
                    // as the show duration.
                    int duration = intent.getIntExtra(
                            "com.amazon.device.launcher.ANIMATION_DURATION",
                            getResources().getInteger(R.integer.activity_show_anim_time_ms));

                    // Animate out the page.
                    final View content = findViewById(android.R.id.content);
                    // Moves the content to the hidden pose. The next onResume puts it back,
                    // through either the show animation or resetAnimParams(true).
                    content.animate()
                        .scaleX(0.97f)
                        .scaleY(0.97f)
                        .alpha(0f)
                        .setDuration(duration)
                        .setInterpolator(INTERPOLATOR); // explicitly add the interpolator
                }
            } catch (final Throwable t) {
                UnhandledException.onException(TAG, t);
            }
        }
    }

}
