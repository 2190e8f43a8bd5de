package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.util.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/*********************************************************************
 * This class manages fragment callback and Service callbacks and relies
 * on notifying the listeners of updates (rather than polling)
 * While the activity is paused, the last posted event is held back and
 * released to the registered callbacks on resume.
 *
 * This class is maintained as a singleton.
 *********************************************************************/
@Singleton
public class FragmentCoordinator {
    /** Set the TAG */
    private static final String TAG = "FragmentCoordinator";

    /**
     * Activity-scoped. Registered with lazily by hookUpLifecycle, not at construction.
     */
    @Inject
    LifecycleManager mLifecycle;

    /*********************************************************************
     * An Object map where we can navigate to the respective management
     * list for each class
     ********************************************************************/
    private final Map<Class<?>, CallbackManager<?>> mManagers = new HashMap<Class<?>, CallbackManager<?>>();
    /**
     * Ensures the lifecycle listener is registered at most once per coordinator.
     */
    private boolean mLifecycleListening = false;
    /**
     * Set on pause and cleared on resume. While true, posts are stored but not delivered.
     */
    private boolean mPaused = false;

    // This must be constructed via DI
    public FragmentCoordinator() {
    }
    
    /*********************************************************************
     * An enum literal for the last action performed on the Callback
     ********************************************************************/
    private enum Action {
        /**
         * NONE means nothing has been posted yet, so newly registered callbacks receive nothing.
         */
        NONE, SUCCESSS, CANCEL, ERROR
    };

    /*********************************************************************
     * Inner Class that packages together the list of callbacks with
     * the last call back action.
     ********************************************************************/
    public class CallbackManager<T> {
        /** All listeners for this class notifier */
        private final List<Callback<T>> mCallbacks = new ArrayList<Callback<T>>();

        /** Last Action and associated data */
        private Action mLastAction = Action.NONE;

        /** Last response if an action was success */
        private T mLastResponse;

        /** Last error if an action was error */
        private Exception mLastError;

        /** Number of callbacks the last action has been played back to */
        private int mLastActionPlaybackCount = 0;

        /*********************************************************************
         * Constructor
         ********************************************************************/
        protected CallbackManager() {
        }

        /*********************************************************************
         * Post an event on to all registered listeners.
         * If we're not paused, the event immediately posts.  If we are paused
         * this remembers that action that was called so it can be released later
         *
         * @param action The action that was performed
         * @param response Response if the action was "Success"
         * @param error Error if the action was "Error"
         ********************************************************************/
        private void post(final Action action, final T response, final Exception error) {
            // Locks the callback list, so registration and delivery do not interleave. Callbacks
            // run while this lock is held.
            synchronized(this.mCallbacks) {
                //Keep track of the status of the call
                this.mLastAction = action;
                this.mLastResponse = response;
                this.mLastError = error;
                // Only the latest action is kept: two posts while paused deliver just the second.
                // The count returns to 0, so every callback receives the new action.
                this.mLastActionPlaybackCount = 0;

                //If we're not paused then we want to just release this now
                if(!FragmentCoordinator.this.mPaused) {
                    //Try to release the information
                    this.release();
                }
                //Else there's nothing to do;
            }
        }

        /*********************************************************************
         * Release the last action to all callbacks that haven't received it yet
         ********************************************************************/
        private void release() {
            //Loop thought all items we've yet to get an update for and update them
            int index;
            synchronized(this.mCallbacks) {
                // Starts after the callbacks already served. Example: with 3 callbacks and a count
                // of 1, indices 1 and 2 are replayed and the count ends at 3.
                for(index = this.mLastActionPlaybackCount;
                        index < this.mCallbacks.size(); index++) {
                    //Get the latest action and release it
                    this.replay(this.mCallbacks.get(index));

                    //Increment the processed count by one
                    this.mLastActionPlaybackCount++;
                }
            }
        }

        /*********************************************************************
         * Replay an event for a given callback
         *
         * @param callback The callback that needs the event redelivered
         ********************************************************************/
        private void replay(Callback<T> callback) {
            // NONE falls through to default, so a manager that has never been posted to delivers
            // nothing.
            switch(this.mLastAction) {
                case SUCCESSS:
                    callback.onSuccess(this.mLastResponse);
                    break;

                case CANCEL:
                    callback.onCancel();
                    break;

                case ERROR:
                    callback.onError(this.mLastError);
                    break;

                default:
                    break;
            }
        }
    }

    /*********************************************************************
     * Retrieve a callback notifier for the managed class type.  One
     * will be created if one doesn't exist.  This should be retrieved
     * and passed off to the services for notifying non fragment clients
     * directly.
     *
     * @param type The "type" we need a call back for
     * @return the a callback notifier used to post messages to all listeners
     ********************************************************************/
    public <T> Callback<T> getNotifier(Class<T> type) {
        // The first notifier or registration hooks up the lifecycle. Pauses before that are not
        // tracked.
        this.hookUpLifecycle();

        //Retrieve the callback manager for this object type
        synchronized(this.mManagers) {
            // The manager is created now, so posts made before anyone registers are kept and
            // replayed on registration, or on resume while paused.
            if(!this.mManagers.containsKey(type)) {
                //We want to create a new CallbackManager for this "type"
                this.mManagers.put(type, new CallbackManager<T>());
            }
            //Else there's nothing to do
        }

        //Create and return a new notifier for this type
        return new Callback<T>() {
            @Override
            public void onSuccess(T response) {
                // The manager is looked up on every call rather than captured. After onDestroy
                // clears the map, posts through this notifier are dropped.
                @SuppressWarnings("unchecked")
                CallbackManager<T> manager = (CallbackManager<T>) FragmentCoordinator
                        .this.mManagers.get(type);
                //If we got a manager to post data to then post it
                if(manager != null) {
                    //Post the result
                    manager.post(Action.SUCCESSS, response, null);
                }
                //Else there's nothing to do
            }

            @Override
            public void onError(Exception e) {
                @SuppressWarnings("unchecked")
                CallbackManager<T> manager = (CallbackManager<T>) FragmentCoordinator
                        .this.mManagers.get(type);
                //If we got a manager to post data to then post it
                if(manager != null) {
                    //Post the result
                    manager.post(Action.ERROR, null, e);
                }
                //Else there's nothing to do
            }

            @Override
            public void onCancel() {
                @SuppressWarnings("unchecked")
                CallbackManager<T> manager = (CallbackManager<T>) FragmentCoordinator
                        .this.mManagers.get(type);
                //If we got a manager to post data to then post it
                if(manager != null) {
                    //Post the result
                    manager.post(Action.CANCEL, null, null);
                }
                //Else there's nothing to do
            }
        };
    }

    /*********************************************************************
     * Register a callback on updates for the specified class type.
     * The last event posted for the type, if any, is replayed to the
     * callback right away, or on resume while paused.  A callback that
     * is already registered is not registered again.
     *
     * @param type The "type" to store the listener to
     * @param callback The callback for this event
     ********************************************************************/
    @SuppressWarnings("unchecked")
    public <T> void register(Class<?> type, Callback<T> callback) {
        // Same lazy lifecycle hook-up as getNotifier.
        this.hookUpLifecycle();

        //Retrieve the lists manager for a given type
        CallbackManager<T> manager;
        synchronized(this.mManagers) {
            //Retrieve the manager for this object type
            manager = (CallbackManager<T>) this.mManagers.get(type);

            //Create a new manager if we haven't already yet
            if(manager == null) {
                //Create a manager for this type
                manager = new CallbackManager<T>();
                // Keyed by type, so getNotifier and register for the same class share one manager.
                // A new callback gets the last action replayed under the list lock, or on resume
                // while paused.
                this.mManagers.put(type, manager);
            }
            //Else there's nothing to do
        }

        //Add the item to the list (we need to sync on the callbacks
        //so it's guaranteed that we don't get a duplicate)
        synchronized(manager.mCallbacks) {
            //Check if we already have it or not (no need to register it again)
            if(!manager.mCallbacks.contains(callback)) {
                //Add the callbacks to the list
                manager.mCallbacks.add(callback);

                //Redeliver the last notification; while paused, onResume releases it
                if(!this.mPaused) {
                    manager.replay(callback);
                    manager.mLastActionPlaybackCount++;
                }
            }
            //Else there's nothing to do
        }
    }

    /*********************************************************************
     * Unregisters a callback from the first manager that holds it.
     *
     * @param callback The callback that we want to unregister.
     ********************************************************************/
    public void unregister(final Callback<?> callback) {
        //Iterate through all list managers and try to remove the notifier
        synchronized(this.mManagers) {
            // Stops at the first manager that held the callback; the same callback registered
            // under another type stays there.
            for(CallbackManager<?> manager : this.mManagers.values()) {
                if(manager.mCallbacks.remove(callback)) {
                    //The operation was successful and there shouldn't be any duplicate of the callback
                    break;
                }
                //Else try again
            }
        }
    }

    /*********************************************************************
     * Hook up the lifecycle
     ********************************************************************/
    private synchronized void hookUpLifecycle() {
        // Synchronized on this rather than mManagers, so concurrent first calls register only one
        // listener.
        if(!this.mLifecycleListening) {
            this.mLifecycle.register(new LifecycleCallback() {
                @Override
                public void onCreate() {
                    // ignore, we're already covering onResume
                }

                @Override
                public void onStart() {
                    // ignore, we're already covering onResume
                }

                @Override
                public void onPause() {
                    // Only sets the flag; later posts are held until onResume.
                    FragmentCoordinator.this.mPaused = true;
                }

                @Override
                public void onResume() {
                    //Release everything for the managers
                    synchronized(FragmentCoordinator.this.mManagers) {
                        // Held events are released only if a pause was seen, and after the flag
                        // is cleared, so a post made during the release is delivered, not held.
                        if(FragmentCoordinator.this.mPaused) {
                            // From here, posts are delivered immediately again.
                            FragmentCoordinator.this.mPaused = false;
                            for(CallbackManager<?> manager : FragmentCoordinator.this.mManagers
                                    .values()) {
                                manager.release();
                            }
                        }
                    }
                }

                @Override
                public void onStop() {
                    // ignore, we're already covering onPause
                }

                @Override
                public void onDestroy() {
                    synchronized(FragmentCoordinator.this.mManagers) {
                        // Drops every manager along with its callbacks and held event. Notifiers
                        // obtained earlier then find no manager and post nothing.
                        FragmentCoordinator.this.mManagers.clear();
                    }
                }
            });
            // Set only after the listener is registered.
            this.mLifecycleListening = true;
        }
    }
}
