package com.amazon.tv.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;
import com.amazon.tv.util.BoundedPool;
import com.amazon.tv.util.ISingleTaskScheduler;
import com.amazon.tv.util.Releasable;
import com.amazon.tv.util.SemiBackgroundSingleTaskScheduler;

/**
 * The Navigator is responsible for expanding, hiding,
 * restoring and generally controlling the left nav bar
 * by sending actions to its overlay service.
 */
public class Navigator {
  /** For tagged debugging purposes. */
  private static final String TAG = Navigator.class.getSimpleName();

  /** Scheduler for reset tasks, using the main looper and a short-lived background executor. */
  private static final ISingleTaskScheduler sResetScheduler
      = new SemiBackgroundSingleTaskScheduler(
      new Handler(Looper.getMainLooper()),
      AsyncTaskManager.getExecutor(TaskType.SHORT_LIVED, true));

  // Pool of reusable reset tasks.
  private static final BoundedPool<ResetTask> sResetTaskPool = new BoundedPool<ResetTask>() {
    @Override
    protected ResetTask create() {
      // Builds the ResetTask instances that the pool hands out.
      return new ResetTask();
    }
  };

  /**
   * Hides the Navigator.
   * @param context The Context with which the Navigator initiates.
   */
  public static void hide(final Context context) {
    Log.d(TAG, "hide()");
    final Intent i = createBaseIntent();
    // The action travels as the enum constant name, so renaming a NavigatorAction constant changes
    // what the overlay service receives.
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_ACTION", NavigatorAction.HIDE.toString());
    // Every call sends its own fresh intent; nothing is batched or deduplicated here.
    context.startService(i);
  }

  /**
   * Restores the Navigator back upon the screen.
   * @param context The Context with which the Navigator initiates.
   */
  public static void restore(final Context context) {
    Log.d(TAG, "restore()");
    final Intent i = createBaseIntent();
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_ACTION", NavigatorAction.RESTORE.toString());
    context.startService(i);
  }

  /**
   * Maximizes the menu right away.
   * @param context The Context with which the Navigator initiates.
   */
  public static void expand(final Context context) {
    Log.d(TAG, "expand()");
    final Intent i = createBaseIntent();
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_ACTION", NavigatorAction.EXPAND.toString());
    context.startService(i);
  }

  /**
   * Goes to a specific menu.
   * @param menuId The ID of the menu to go to.
   * @param context The Context with which the Navigator initiates.
   */
  public static void gotoMenu(final Context context, final String menuId) {
    Log.d(TAG, "gotoMenu: " + menuId);
    final Intent i = createBaseIntent();
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_ACTION", NavigatorAction.GOTO_MENU.toString());
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_MENU", menuId);
    context.startService(i);
  }

  /**
   * Synchronizes the navigator with the specified current menu in the specified state.
   * @param menuId The ID of the current menu for which Navigator is being synced.
   * @param state The MenuState of the Activity executing the specified menu.
   * @param context The Context with which the Navigator initiates.
   */
  public static void sync(final Context context, final String menuId, final MenuState state) {
    Log.d(TAG, "sync: " + menuId + " " + state);
    final Intent i = createBaseIntent();
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_ACTION", NavigatorAction.SYNC.toString());
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_MENU", menuId);
    // state must not be null because toString() is called on it; menuId is passed through as
    // given.
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_STATE", state.toString());
    context.startService(i);
  }

  /**
   * Restarts the navigator, keeping its state.
   * @param context The Context with which the Navigator initiates.
   */
  public static void restart(final Context context) {
    Log.d(TAG, "restart");
    final Intent i = createBaseIntent();
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_ACTION", NavigatorAction.RESTART.toString());
    // The option is sent as its enum name, the same way as the action.
    i.putExtra("com.amazon.device.navigator.extras.NAVIGATOR_OPTION", NavigatorOption.RESTART_WITH_STATE.toString());
    context.startService(i);
  }

  private static Intent createBaseIntent() {
    // The explicit component decides which service receives the intent, whatever the action string
    // is.
    final Intent intent = new Intent("com.amazon.tv.navigator.ACTION");
    final ComponentName componentName = new ComponentName("com.amazon.tv.launcher",
        "com.amazon.tv.launcher.ui.service.LeftNavOverlayService");
    intent.setComponent(componentName);
    return intent;
  }

  /**
   * Scroll direction of the navigator.
   */
  public enum ScrollDirection {
    /**
     * NOT_SCROLLING, the navigator is not scrolling.
     */
    NOT_SCROLLING,

    /**
     * SCROLLING_UP, the navigator's scroll direction is pointing upwards.
     */
    SCROLLING_UP,

    /**
     * SCROLLING_DOWN, the navigator's scroll direction is pointing downwards.
     */
   SCROLLING_DOWN,
  }

  /**
   * Defines actions supported by the left bar navigator.
   */
  public enum NavigatorAction {
    /** HIDE, the navigator's HIDE action. */
    HIDE,

    /** RESTORE, the navigator's RESTORE action. */
    RESTORE,

    /** EXPAND, the navigator's EXPAND action. */
    EXPAND,

    /** REFRESH, the navigator's REFRESH action. */
    REFRESH,

    /** GOTO_MENU, the navigator's GOTO_MENU action. */
    GOTO_MENU,

    /** ENTER_SEARCH, the navigator's ENTER_SEARCH action. */
    ENTER_SEARCH,

    /** CLEAR_FOCUS, the navigator's CLEAR_FOCUS action. */
    CLEAR_FOCUS,

    /** SYNC, the navigator's SYNC action. */
    SYNC,

    /** RESTART, the navigator's RESTART action. */
    RESTART,

    /** KEEP_ALIVE, the navigator's KEEP_ALIVE action. */
    KEEP_ALIVE
  }

  /**
   * Defines advanced options supported by the navigator.
   */
  public enum NavigatorOption {
    /** RESTART_WITH_STATE, restarts the navigator keeping its state. */
    RESTART_WITH_STATE,

    /** RESTART_TAKING_CONTROL, restarts the navigator taking control. */
    RESTART_TAKING_CONTROL
  }

  /*
   * This Runnable syncs the navigator service.
   */
  private static final class ResetTask implements Runnable, Releasable {
    /** The state Navigator is synchronizing to.*/
    private MenuState mState;
    /** The menu ID to sync the Navigator with.*/
    private String mMenuId;
    /** An appContext with which to sync Navigator with.*/
    private Context mContext;


    @Override
    public void run() {
      // Syncs using the fields as they were set by whoever took this task from the pool.
      sync(mContext, mMenuId, mState);
      // Once released, the instance may be handed out again, so nothing after this line may rely
      // on its fields.
      sResetTaskPool.release(this);
    }

    public void cancel() {
      // Clears the context and menu ID before going back to the pool so that a pooled task does
      // not keep them reachable.
      mContext = null;
      mMenuId = null;
      sResetTaskPool.release(this);
    }

    @Override
    public void release() {
      mContext = null;
      mMenuId = null;
      mState = null;
    }
  }
}
