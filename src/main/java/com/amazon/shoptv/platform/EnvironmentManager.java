package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.util.EventNotifierBase;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/*********************************************************************
 * This manager is responsible for setting and retrieving the current
 * environment.
 *
 * Calls to #getCurrent() and #setCurrent(...) block until #start()
 * has been called.
 *********************************************************************/
@Singleton
public class EnvironmentManager
        extends EventNotifierBase<EnvironmentChangedEvent>
        implements ApplicationComponent {
    private static final String TAG = "Environment";
    /**
     * Used when nothing is stored, when preferences yield null, and by reset().
     */
    private static final Environment DEFAULT = Environment.PRODUCTION;

    /** Global Preferences */
    @Inject
    @ForGlobal
    Preferences mPreferences;

    // This must be constructed via DI
    public EnvironmentManager() {
    }

    /*********************************************************************
     * Blocks until the environment is started and returns the current env
     *
     * @return The current environment
     ********************************************************************/
    public synchronized Environment getCurrent() {
        // Waits for start() while holding this monitor; calling it on the thread that will later
        // call start() waits forever.
        await();
        // State lives in a static enum, so every EnvironmentManager instance shares one latch and
        // one current value.
        return EnvironmentState.INSTANCE.mCurrent;
    }

    /*********************************************************************
     * Resets the environment back to a default value
     *
     * @return <code>true</code> if the environment changed, otherwise <code>false</code>
     ********************************************************************/
    public synchronized boolean reset() {
        // Goes through setCurrent, so it also persists and notifies, and returns false when the
        // value is already PRODUCTION.
        return setCurrent(DEFAULT);
    }

    /*********************************************************************
     * Sets the current environment
     *
     * @param environment Environment to set to, must not be null.
     * @throws IllegalArgumentException if environment is null
     *
     * @return <code>true</code> if the environment changed, otherwise <code>false</code>
     ********************************************************************/
    public synchronized boolean setCurrent(final Environment environment) {
        boolean changed = false;
        // The null check runs before await, so a null argument fails at once, even before start.
        if(environment == null) {
            throw new IllegalArgumentException("You cannot set the environment to null");
        } else {
            //Make sure we've started first...Not doing this before would result in an error
            //state where the environment is changed but is then set to the loaded environment.
            //And subsequent calls to #getCurrent() will return different results
            await();

            //Make sure the environment changed otherwise don't do any work
            if(EnvironmentState.INSTANCE.mCurrent != environment) {
                changed = true;
                EnvironmentState.INSTANCE.mCurrent = environment;
                // Persisted so the next start() loads this value instead of DEFAULT.
                mPreferences.setPreference( Preference.CURRENT_ENVIRONMENT,
                                                    EnvironmentState.INSTANCE.mCurrent, true );
                // Listeners hear only about real changes; setting the same value again sends
                // nothing.
                sendNotification(false);
            }
        }

        return changed;
    }

    /*********************************************************************
     * Sends environment changes
     *
     * @param listener The recipient of the event
     ********************************************************************/
    @Override
    public void onEventNotification(EnvironmentChangedEvent listener) {
        listener.onEnvironmentChanged();
    }

    /*********************************************************************
     * Start the environment
     ********************************************************************/
    @Override
    public void start() {
        // Retrieve the environment from the preferences, and verify it's non-null
        Environment preferenceEnv = mPreferences.getEnum(
                    Preference.CURRENT_ENVIRONMENT, DEFAULT );
        // Guards against a null from getEnum even though DEFAULT is passed as its fallback.
        if(preferenceEnv == null) {
            preferenceEnv = DEFAULT;
        }
        EnvironmentState.INSTANCE.mCurrent = preferenceEnv;
        // The count-down comes last, so waiters see the loaded value. start is not synchronized
        // because waiters hold this object's monitor while blocked.
        EnvironmentState.INSTANCE.mStarted.countDown();
    }

    /*********************************************************************
     * Block until the environment has started
     ********************************************************************/
    private void await() {
        try {
            EnvironmentState.INSTANCE.mStarted.await();
        } catch (InterruptedException e) {
            // An interrupted wait reaches the caller of getCurrent or setCurrent as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /*********************************************************************
     * Wrapper state object for the environment.
     ********************************************************************/
    private enum EnvironmentState {
        // The only enum instance for the enum
        INSTANCE;

        /** A latch for awaiting the startup */
        private final CountDownLatch mStarted = new CountDownLatch(1);

        /** The current environment, shared between other components */
        private Environment mCurrent = DEFAULT;
    }
}
