/*
 * Supplies the ready and success state and the listener bookkeeping that foreground components
 * share. A subclass reports completion by calling
 * notifyForegroundApplicationComponentUpdateListeners, which sets both flags and calls every
 * stored listener. Listeners added after the component is ready are answered at once with the
 * stored result and are not kept. onTimeout only sets the ready flag, so stored listeners are not
 * called, and later listeners receive the stored success flag, which is false unless an update
 * succeeded.
 */
package com.amazon.shoptv.application;

import com.amazon.shoptv.platform.ForegroundApplicationComponent;
import com.amazon.shoptv.platform.ForegroundComponentUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for foreground components.
 * After completing their update attempt, they have to call below method to notify the update:
 * <ul>
 * <li>notifyForegroundApplicationComponentUpdateListeners(boolean): On the update completion the
 * component needs to invoke this method with success status for calling listeners of the component.</li>
 * </ul>
 * You must call the notifyForegroundApplicationComponentUpdateListeners method to properly notify
 * the Foreground loader.
 */
public abstract class ForegroundComponentBase implements
        ForegroundApplicationComponent
{
    /**
     * Result of the last notify call; it is replayed to listeners that register after the
     * component is ready.
     */
    private boolean mIsComponentUpdateSuccessful = false;
    /**
     * Set by notify and by onTimeout and never reset here, so later loader runs skip this
     * component in startComponents.
     */
    private boolean mIsComponentReady = false;

    private List<ForegroundComponentUpdateListener> mForegroundComponentUpdateListeners =
        new ArrayList<ForegroundComponentUpdateListener>();

    @Override
    public String getTag()
    {
        // The tag is the runtime class's simple name, so two instances of one class share a key in
        // the loader's pending map.
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean isReady()
    {
        return mIsComponentReady;
    }

    @Override
    public boolean isCritical() {
        // Components are non-critical by default, which lets the loader time them out.
        return false;
    }

    @Override
    public void onTimeout() {
        mIsComponentReady = true;
    }

    @Override
    public void addForegroundApplicationComponentUpdateListener(final ForegroundComponentUpdateListener foregroundApplicationComponentUpdateListener)
    {
        if (foregroundApplicationComponentUpdateListener == null) {
            return;
        }

        if (isReady()) {
            // The component is already ready, so the listener is called at once and not stored.
            foregroundApplicationComponentUpdateListener.onUpdateComplete(this, mIsComponentUpdateSuccessful);
        } else if (mForegroundComponentUpdateListeners != null && mForegroundComponentUpdateListeners.contains(
                foregroundApplicationComponentUpdateListener) == false) {
            // Duplicates are not added, so each listener is called once per notify.
            mForegroundComponentUpdateListeners.add(foregroundApplicationComponentUpdateListener);
        }
    }

    @Override
    public void removeForegroundApplicationComponentUpdateListener(final ForegroundComponentUpdateListener foregroundApplicationComponentUpdateListener)
    {
        if (foregroundApplicationComponentUpdateListener == null) {
            return;
        }
        if (mForegroundComponentUpdateListeners != null && mForegroundComponentUpdateListeners.contains(
                foregroundApplicationComponentUpdateListener)) {
            mForegroundComponentUpdateListeners.remove(foregroundApplicationComponentUpdateListener);
        }
    }

    protected void notifyForegroundApplicationComponentUpdateListeners(final boolean isComponentUpdateSuccessful)
    {
        // The flags are set before the loop, so a listener that checks isReady or re-registers
        // during its callback sees the final state.
        mIsComponentReady = true;
        mIsComponentUpdateSuccessful = isComponentUpdateSuccessful;
        for (final ForegroundComponentUpdateListener foregroundApplicationComponentUpdateListener : mForegroundComponentUpdateListeners) {
            foregroundApplicationComponentUpdateListener.onUpdateComplete(this, mIsComponentUpdateSuccessful);
        }
    }
}
