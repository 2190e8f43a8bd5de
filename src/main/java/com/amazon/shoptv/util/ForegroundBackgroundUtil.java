/*
 * Tracks whether any of the app's activities is visible by receiving activity lifecycle callbacks,
 * and tells registered listeners when the app first starts, comes to the foreground or goes to the
 * background. Resuming an activity marks the app foreground at once and cancels any pending
 * background check. Pausing posts a check 500 ms later that declares background only if no resume
 * came in between, so moving from one activity to another raises no event. One shared instance is
 * created by init or get(Application), which also registers it with the Application; get() without
 * an argument throws until then.
 */
package com.amazon.shoptv.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Note application state
 */
public class ForegroundBackgroundUtil implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ForegroundBackgroundUtil.class.getCanonicalName();
    /**
     * Shared instance, set under the class lock by init and read by both get overloads.
     */
    private static ForegroundBackgroundUtil sInstance;

    /**
     * Listeners keyed by the caller's id; the concurrent map lets callbacks iterate while
     * listeners are added or removed.
     */
    private Map<String, AppVisibilityChangedListener> mListenersMap = new ConcurrentHashMap<>();

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * instance, so the delayed check runs on that thread.
     */
    private Handler mDelayHandler = new Handler();
    /**
     * Background check posted by the last pause, kept so a later pause or resume can cancel it.
     */
    private Runnable mDelayedCheck;

    private boolean mIsForeground = false;
    /**
     * True until the first resume; resume sets it false and pause sets it true, and the delayed
     * check reads it.
     */
    private boolean mIsPaused = true;
    private boolean mIsFirstStart = true;

    /**
     * Maps an activity class name to true after create, start or resume, and to false after pause,
     * stop or destroy.
     */
    private Map<String, Boolean> activityMap = new ConcurrentHashMap<>();
    public interface AppVisibilityChangedListener {
        void onAppIsInForeground();
        void onAppIsInBackground();
        //called once app is started for the first time after a fresh restart
        void onAppFirstStarted();
    }

    /**
     * Creates and registers the instance on first use; it shares the class lock with init, so the
     * callbacks are registered at most once.
     */
    public synchronized static ForegroundBackgroundUtil get(Application application) {

        if (sInstance == null) {
            init(application);
        }

        return sInstance;
    }

    public synchronized static ForegroundBackgroundUtil init(Application application) {
        if (sInstance == null) {
            sInstance = new ForegroundBackgroundUtil();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    /**
     * Throws IllegalStateException until init or get(Application) has created the instance.
     */
    public synchronized static ForegroundBackgroundUtil get() {
        if (sInstance == null) {
            throw new IllegalStateException("Instance has not been initialised");
        }

        return sInstance;
    }

    public boolean isForeground() {
        return mIsForeground;
    }

    public boolean isBackground() {
        return !mIsForeground;
    }

    /**
     * An id holds at most one listener, so adding under an existing id replaces the old listener.
     */
    public void addListener(String id, AppVisibilityChangedListener listener) {
        //prevent duplicates
        if (mListenersMap.containsKey(id)) {
            mListenersMap.remove(id);
        }
        mListenersMap.put(id, listener);
    }

    public void removeListener(String id) {
        mListenersMap.remove(id);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityMap.put(activity.getClass().getCanonicalName(), true);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The flag is cleared after the first start, so onAppFirstStarted fires once per instance
        // and only reaches listeners added before then.
        if (mIsFirstStart) {
            Log.i(TAG, "app is now started for the first time");
            for (AppVisibilityChangedListener listener : mListenersMap.values()) {
                try {
                    listener.onAppFirstStarted();
                } catch (Exception e) {
                    Log.e(TAG, "Exception while invoking AppVisibilityChangedListener", e);
                }
            }
        }

        activityMap.put(activity.getClass().getCanonicalName(), true);

        mIsFirstStart = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mIsPaused = false;
        // Read before mIsForeground is set so the event fires only on a background-to-foreground
        // change; for example, B resuming within 500 ms of A's pause finds mIsForeground still
        // true and notifies nobody.
        boolean isOriginallyBackGround = !mIsForeground;
        mIsForeground = true;

        activityMap.put(activity.getClass().getCanonicalName(), true);
        // Cancels the background check posted by the preceding pause.
        if (mDelayedCheck != null) {
            mDelayHandler.removeCallbacks(mDelayedCheck);
        }

        if (isOriginallyBackGround) {
            Log.i(TAG, "app is now in foreground");

            for (AppVisibilityChangedListener listener : mListenersMap.values()) {
                try {
                    listener.onAppIsInForeground();
                } catch (Exception e) {
                    Log.e(TAG, "Exception while invoking AppVisibilityChangedListener", e);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mIsPaused = true;

        // Drops any earlier pending check so only one is queued at a time.
        if (mDelayedCheck != null) {
            mDelayHandler.removeCallbacks(mDelayedCheck);
        }

        activityMap.put(activity.getClass().getCanonicalName(), false);

        mDelayedCheck = new Runnable(){
            public void run(){
                // A resume inside the 500 ms window sets mIsPaused false, which blocks the event
                // here; once mIsForeground is false, a later run does nothing.
                if(mIsForeground && mIsPaused){
                    mIsForeground = false;
                    Log.i(TAG, "app is now in background");

                    for (Map.Entry<String, AppVisibilityChangedListener> entry : mListenersMap.entrySet()) {
                        AppVisibilityChangedListener listener = entry.getValue();

                        // Each call is wrapped so an exception from one listener is logged and the
                        // rest are still notified.
                        try {
                            listener.onAppIsInBackground();
                        } catch (Exception e) {
                            Log.e(TAG, "Exception while invoking AppVisibilityChangedListener", e);
                        }
                    }
                }else{
                    Log.i(TAG, "still mIsForeground");
                }
            }
        };

        //window between activities app will be treated as foreground
        mDelayHandler.postDelayed(mDelayedCheck, 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityMap.put(activity.getClass().getCanonicalName(), false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityMap.put(activity.getClass().getCanonicalName(), false);
    }

}
