package com.amazon.tv.launcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.amazon.tv.UnhandledException;
import com.amazon.tv.audio.LauncherAudioManager;
import com.amazon.tv.fragment.FragmentBase;
import com.amazon.tv.util.Utils;

/**
 * This is the base class for the launcher menu Fragments.
 * It defines a certain number of callback methods used to handle the lifecycle of the Fragment
 * (strongly tied to the lifecycle of its parent Activity), as well as some remote control handlers
 * and control flags '[has|is]XXXXX'.
 * It also defines accessors to key objects: activity and handlers. And all fragments have in common their ID.
 */
public abstract class LauncherMenuFragment extends FragmentBase {
  /**
   * Tag field for logging.
   */
  protected final String TAG;

  /**
   * Falls back to the fragment ID while no LauncherMenuActivity is attached, so this can be called
   * before attach or after detach.
   */
  public String getFragmentName() {
    final LauncherMenuActivity launcherMenuActivity = getLauncherMenuActivity();
    return (launcherMenuActivity == null) ? getFragmentId() : launcherMenuActivity.getMenuLabel();
  }

  /**
   * Default constructor
   */
  public LauncherMenuFragment() {
    String tag = this.getClass().getSimpleName();

    // Truncate to the 23-character log tag limit.
    if (tag.length() > 23) {
      // For example, a 30-character class name keeps only its first 23 characters; shorter names
      // pass through unchanged.
      tag = tag.substring(0, 23);
    }
    TAG = tag;
  }

  /**
   * This callback method is triggered when the menu fragment is to be displayed.
   * This is called:
   * - in onStart() if the fragment is not hidden
   * - in onHiddenChanged() when switching from hidden to visible fragment
   * This method is supposed to be overridden by subclasses for specific changes or initialization they might want
   * to perform when their fragment is to be displayed.
   */
  public void onFragmentShow() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onFragmentShow");
    }
  }

  /**
   * This callback method is triggered when the menu fragment is to be hidden.
   * This is called:
   * - in onStop() if the fragment is not hidden
   * - in onHiddenChanged() when switching from visible to hidden fragment
   * This method is supposed to be overridden by subclasses for specific changes or cleaning-up they might want
   * to perform when their fragment is to be hidden.
   */
  public void onFragmentHide() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onFragmentHide");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onCreate");
    }
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onActivityCreated");
    }
  }

  @Override
  public void onStart() {
    // super.onStart() and any onFragmentShow() override both run inside the try, so a Throwable
    // from either goes to UnhandledException instead of escaping the lifecycle callback.
    try {
      super.onStart();
      if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "onStart() hidden:" + isHidden() + " visible: " + isVisible());
      }
      // A hidden fragment is not shown here; it gets onFragmentShow() later from
      // onHiddenChanged(false), which keeps show and hide calls paired.
      if (!isHidden()) {
        onFragmentShow();
      }
    } catch (final Throwable throwable) {
      UnhandledException.onException(TAG, throwable);
    }
  }

  @Override
  public void onStop() {
    try {
      super.onStop();
      if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "onStop() hidden:" + isHidden() + " visible: " + isVisible());
      }
      // Mirrors onStart(): a hidden fragment already got onFragmentHide() from
      // onHiddenChanged(true), so it is not hidden a second time.
      if (!isHidden()) {
        onFragmentHide();
      }
    } catch (final Throwable throwable) {
      UnhandledException.onException(TAG, throwable);
    }
  }

  @Override
  public void onResume() {
    try {
      super.onResume();
      if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "onResume() hidden:" + isHidden() + " visible: " + isVisible());
      }
    } catch (Throwable t) {
      UnhandledException.onException(TAG, t);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    try {
      super.onHiddenChanged(hidden);
      if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "onHiddenChanged() hidden:" + hidden);
      }
      // Each hidden-state change triggers exactly one show or hide callback.
      if (hidden) {
        onFragmentHide();
      } else {
        onFragmentShow();
      }
    } catch (Throwable t) {
      UnhandledException.onException(TAG, t);
    }
  }

  /**
   * This callback method is triggered when the focus is moved from the tab bar to the content of some fragment's tab.
   * onFragmentEnteredFromLeftNav() calls this method and also requests the focus.
   */
  public void onFragmentEntered() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onFragmentEntered");
    }
  }

  /**
   * This callback method is triggered when the focus is moved from the tab bar to the content of some fragment's tab.
   * It calls the onFragmentEntered() then requests the focus onto the tab content.
   */
  public void onFragmentEnteredFromLeftNav() {
    onFragmentEntered();
    // Subclass work in onFragmentEntered() runs before the focus request.
    requestFocus();
  }

  /**
   * This callback method is triggered when the focus is taken out of the tab content.
   * It is supposed to be overridden by subclasses if some work needs to be performed.
   */
  public void onFragmentLeave() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onFragmentLeave");
    }
  }

  /**
   * This callback method is triggered when the Activity hosting this menu fragment is reset.
   */
  public void onFragmentReset() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onFragmentReset");
    }
  }

  /**
   * This callback method is triggered when the fragment animation starts.
   * It is supposed to be overridden by subclasses if some work needs to be performed.
   */
  public void transitionAnimationStart() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "transitionAnimationStart");
    }
  }

  /**
   * This callback method is triggered when the fragment animation completes.
   * It is supposed to be overridden by subclasses if some work needs to be performed.
   */
  public void transitionAnimationComplete() {
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "transitionAnimationComplete");
    }
  }

  /**
   * Requests the focus onto this menu fragment's view.
   */
  public void requestFocus() {
    // isFinishing() also covers a missing activity; getView() is null before the view is created
    // or after it is destroyed.
    if (!isFinishing() && getView() != null) {
      getView().requestFocus();
    }
  }

  /* ==============  Remote control key handlers ============================= */

  public boolean dispatchKeyEvent(final KeyEvent event) {
    // nothing by default
    return false;
  }

  /**
   * This callback method is triggered in accordance to fragment activity callback.
   * It is supposed to be overridden by subclasses.
   */
  public boolean handleKeyDown(final int keyCode, final KeyEvent event) {
    // nothing by default
    return false;
  }

  /**
   * This callback method is triggered in accordance to fragment activity callback.
   * It is supposed to be overridden by subclasses.
   */
  public boolean handleKeyUp(final int keyCode, final KeyEvent event) {
    // nothing by default
    return false;
  }

  /**
   * This callback method is triggered in accordance to fragment activity callback.
   * It is supposed to be overridden by subclasses.
   */
  public boolean handleLongPress(final int keyCode, final KeyEvent event) {
    // nothing by default
    return false;
  }

  /**
   * This callback method is triggered in accordance to fragment activity callback.
   * It is supposed to be overridden by subclasses.
   */
  public boolean handleGenericMotionEvent(final MotionEvent event) {
    // nothing by default
    return false;
  }

  /**
   * This callback method is triggered when this fragment is being destroyed.
   * It is supposed to be overridden by subclasses.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "onDestroy");
    }
  }

  /* ==============  Convenience Helpers ============================= */
  /**
   * Returns whether the current state of this fragment is 'active', i.e.
   * the fragment is neither hidden nor detached and its activity is active.
   */
  public boolean isActive() {
    final LauncherMenuActivity launcherMenuActivity = getLauncherMenuActivity();
    // The conditions are evaluated left to right, so the activity is null-checked before
    // isActive() is called on it.
    return (!isHidden() && !isDetached() && launcherMenuActivity != null && launcherMenuActivity.isActive());
  }

  /**
   * Returns whether the current state of this fragment is 'finishing', i.e.
   * the fragment is detached, has no activity, or its activity is finishing.
   */
  public boolean isFinishing() {
    final LauncherMenuActivity launcherMenuActivity = getLauncherMenuActivity();
    // Any one of the three conditions makes the fragment count as finishing; the null check comes
    // before isFinishing() is called on the activity.
    return (isDetached() || launcherMenuActivity == null || launcherMenuActivity.isFinishing());
  }

  /**
   * Returns whether the current state of this fragment is 'in control', i.e.
   * it is active and the navigation bar is not expanded.
   */
  public boolean hasControl() {
    // isActive() is evaluated first and is false without an activity, so the activity is non-null
    // when getNavBarState() is read.
    return (isActive() && getLauncherMenuActivity().getNavBarState() != MenuState.EXPANDED);
  }

  /**
   * Returns the main handler of the hosting activity.
   */
  protected final Handler getMainHandler() {
    // Outside a launcher menu (a plain activity hosting the fragment) the fragment's own main handler serves.
    return getLauncherMenuActivity() != null ? getLauncherMenuActivity().getMainHandler() : mMainHandler;
  }

  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  /**
   * Returns the LauncherMenuActivity that also manages this fragment for this menu.
   */
  public LauncherMenuActivity getLauncherMenuActivity() {
    // Returns null while the fragment is not attached, or when a plain activity hosts it.
    return getActivity() instanceof LauncherMenuActivity ? (LauncherMenuActivity) getActivity() : null;
  }

  /**
   * Returns the custom audio manager
   */
  protected LauncherAudioManager getAudioManager() {
    final LauncherMenuActivity launcherMenuActivity = getLauncherMenuActivity();
    // Returns null when no activity is attached, so callers must handle a null manager.
    return ( launcherMenuActivity != null ) ? launcherMenuActivity.getAudioManager() : null;
  }

  public abstract String getFragmentId();
}
