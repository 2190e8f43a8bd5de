/*
 * Abstract launcher-menu activity base that stores a Dagger injecting module, injects itself
 * before the base onCreate, and refocuses the current fragment on resume. Navigation keys pressed
 * without repeat finish the activity after a back-navigation sound; menu id and label are empty
 * strings.
 */
package com.amazon.shoptv.ui.launcher;

import android.os.Bundle;
import android.view.KeyEvent;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;
import com.amazon.tv.LauncherLibrarySettings;
import com.amazon.tv.UnhandledException;
import com.amazon.tv.audio.LauncherAudioManager;
import com.amazon.tv.launcher.LauncherMenuActivity;

public abstract class CarouselFragment1DContainerActivity extends LauncherMenuActivity
        implements DaggerInjectingProvider {
    /**
     * Null until setInjectingModule is called; getInjectingModule returns whatever was last set.
     */
    private DaggerInjectingModule mModule;

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }

    @Override
    protected final String getMenuId() {
        return "";
    }

    @Override
    public final String getMenuLabel() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's creation logic runs.
        DaggerAndroidUtil.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Any Throwable from refocusing or from the base onResume is caught and passed to
        // UnhandledException rather than propagating from here.
        try {
            mCurrentFragment.requestFocus();
            mResumePath = ResumePath.CLIENT;
            super.onResume();
        } catch (Throwable t) {
            UnhandledException.onException(TAG, t);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the initial press, with repeat count 0, is handled here; auto-repeats fall to the
        // base class.
        if (event.getRepeatCount() == 0) {
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // With the up setting off, control falls through to the left-key check.
                if (event.getRepeatCount() == 0 && LauncherLibrarySettings.getInstance().isUpButtonGoingBackIn1d()) {
                    handleBack();
                    return true;
                }
                // falls through
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (event.getRepeatCount() == 0 && LauncherLibrarySettings.getInstance().getNavLeftBehaviorIsBack()) {
                    handleBack();
                    return true;
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
            }
            // Back and Escape break out of the switch to reach this call.
            handleBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        LauncherAudioManager audioManager = mAudioManager;
        if (audioManager != null) {
            audioManager.playBackNavigationSound();
        }
        finish();
    }
}
