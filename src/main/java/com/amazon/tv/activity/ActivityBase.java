/*
 * Gives launcher activities shared lifecycle handling. Each start or new intent reports a major
 * navigation, the window background manager follows start, stop and destroy, and an audio manager
 * lives from resume until stop. The caller's ref marker is taken from saved state or the intent
 * and written back on save. Subclasses must call through to these overrides, since later callbacks
 * rely on objects created in onCreate and onResume.
 */
package com.amazon.tv.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.amazon.tv.audio.LauncherAudioManager;
import com.amazon.tv.sics.WindowBackgroundManager;
import com.amazon.tv.util.AnimationUtils;
import com.amazon.tv.util.UserNavigationTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for Launcher Activities.
 */
public abstract class ActivityBase extends Activity {
    private static final String TAG = ActivityBase.class.getSimpleName();


    private String mCallingRefMarker = null;

    private List<Runnable> mPostResumeListeners;
    private boolean mPrimaryDataLoaded = false;
    private BroadcastReceiver mHomePressReceiver;
    public LauncherAudioManager mAudioManager;

    protected WindowBackgroundManager mWindowBackgroundManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because onStart, onStop and onDestroy call into it unconditionally.
        mWindowBackgroundManager = new WindowBackgroundManager(getWindow());

        // Saved state takes priority, so a recreated activity keeps its earlier marker even if its
        // intent carries a different one.
        if (savedInstanceState != null && savedInstanceState.containsKey("refMarker")) {
            mCallingRefMarker = savedInstanceState.getString("refMarker");
        } else {
            mCallingRefMarker = getIntent().getStringExtra("refMarker");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        UserNavigationTracker.getInstance().reportUserNavigated(UserNavigationTracker.NavigationSize.MAJOR);
        mWindowBackgroundManager.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWindowBackgroundManager.onActivityStop();
        if (mAudioManager != null) {
            // Pending audio messages are dropped before one last empty message is queued. Clearing
            // the field lets the next onResume build a fresh manager, and getAudioManager returns
            // null in between.
            mAudioManager.mHandler.removeCallbacksAndMessages(null);
            mAudioManager.mHandler.sendEmptyMessage(-1);
            mAudioManager = null;
        }
    }

    /**
     * Called when another activity attempts to start this one. 
     *
     * @param intent Description of the activity to start.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UserNavigationTracker.getInstance().reportUserNavigated(UserNavigationTracker.NavigationSize.MAJOR);
        // Replaces the marker even when the new intent has no extra, leaving it null.
        mCallingRefMarker = intent.getStringExtra("refMarker");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AnimationUtils.isContentLaunched()) {
            AnimationUtils.applyLaunchOutOfContentAnimation(this);
        }
        if (mAudioManager == null) {
            mAudioManager = new LauncherAudioManager(this);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mPostResumeListeners != null) {
            // Iterates a copy so a listener can add or remove listeners while the loop runs
            // without a ConcurrentModificationException.
            ArrayList<Runnable> listeners = new ArrayList<>(mPostResumeListeners);
            for(Runnable listener : listeners) {
                listener.run();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPostResumeListeners = null;
        if (mHomePressReceiver != null) {
            unregisterReceiver(mHomePressReceiver);
        }
        mWindowBackgroundManager.onActivityDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outInstanceState) {
        super.onSaveInstanceState(outInstanceState);
        outInstanceState.putString("refMarker", mCallingRefMarker);
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            Log.w(TAG, "Caught IllegalStateException in onBackPressed()");
            this.finish();
        }
    }

    /**
     * Don't create menus
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    public final LauncherAudioManager getAudioManager() {
        return mAudioManager;
    }
}
