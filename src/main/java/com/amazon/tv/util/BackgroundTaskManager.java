package com.amazon.tv.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * BackgroundTaskManager schedules and executes tasks in the background at a given interval. Tasks
 * will be invoked at a periodic interval with a margin of error depending on the task with time
 * randomly added or subtracted.
 *
 * [10% of original interval added or subtracted]
 *
 * Tasks will be executed on a single thread and as such should not block indefinitely. Periodic
 * tasks should be efficient for the best performance.
 */
public class BackgroundTaskManager {
    /** Manager tag used for logging. */
    @SuppressWarnings("hiding")
    private static final String TAG = BackgroundTaskManager.class.getSimpleName();

    /**
     * Created lazily under the class lock by getInstance.
     */
    private static BackgroundTaskManager sInstance = null;

    /**
     * Guarded by this. The shown code never removes tasks, so every registered task is scheduled
     * again on each screen-off.
     */
    private final List<TaskHolder> mRegisteredTasks = new ArrayList<TaskHolder>();

    private final Random mRandom = new Random();
    private ScheduledThreadPoolExecutor mExecutor;
    private Context mContext;

    /**
     * Create a background task manager.
     */
    private BackgroundTaskManager() {
    }

    public static synchronized BackgroundTaskManager getInstance() {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager();
        }
        return sInstance;
    }

    /**
     * Initialize the background task manager, setup the scheduler and start listening for screen
     * on/off events.
     * @param context The context to register the broadcast receiver on.
     */
    public final synchronized void initialize(final Context context) {
        // Only the first call does any work. Later calls are no-ops, so only the first context is
        // kept and the receiver is registered once.
        if (mExecutor == null) {
            // One thread, so tasks run one at a time and a blocking task delays all the others.
            mExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(TAG));

            final IntentFilter screenEvents = new IntentFilter(Intent.ACTION_SCREEN_ON);
            screenEvents.addAction(Intent.ACTION_SCREEN_OFF);

            final BroadcastReceiver receiver = new ScreenBroadcastReceiver();
            context.registerReceiver(receiver, screenEvents);
            mContext = context;
        }
    }

    /**
     * Register a one-shot background task with the manager.
     * <p>Note: Tasks will only execute when screen is off.</p>
     *
     * @param callback The callback to be invoked after the delay.
     * @param interval The time in milliseconds to wait before invoking the task.
     */
    public final synchronized void registerBackgroundTask(final Runnable callback, final long interval) {
        // A period of -1 marks a one-shot task.
        registerBackgroundTask(callback, interval, -1);
    }

    /**
     * Register a background task with the manager.
     * <p>Note: Tasks will only execute when screen is off.</p>
     *
     * @param callback The callback to be invoked at the specified initial delay.
     * @param delay The time in milliseconds to wait before the first invocation of the task.
     * @param period The time in milliseconds to wait between invocations. If <=0, then does not
     *               repeat.
     */
    public final synchronized void registerBackgroundTask(Runnable callback, long delay, long period) {
        // initialize must have run first, because mContext is read below.
        mRegisteredTasks.add(new TaskHolder(callback, delay, period));

        // If screen is already off immediately schedule the new task
        final PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // While the screen is on, the task waits for the next screen-off broadcast.
        if (!pm.isScreenOn()) {
            scheduleBackgroundTasks();
        }
    }

    private final class TaskHolder {
        /**
         * The callback called when the timer expires.
         */
        final Runnable mCallback;
        /**
         * The future used for periodic background jobs. The future is used to stop periodic
         * background jobs when the screen goes on.
         */
        ScheduledFuture mFuture;
        /**
         * The initial delay; tasks with a delay <=0 are not scheduled.
         */
        final long mDelay;
        /**
         * The delay between invocations or <=0 to run once.
         */
        final long mPeriod;

        /**
         * Create a new task holder obect.
         * @param callback The callback to be invoked after the delay.
         * @param delay The delay in milliseconds to wait before scheduling the first execution.
         * @param period The time in ms to wait between invocations: or <=0 to invoke once.
         */
        public TaskHolder(final Runnable callback, final long delay, final long period) {
            mCallback = callback;
            mDelay = delay;
            mPeriod = period;
        }

        /**
         * Clear the future of a one-shot task once it has been invoked.
         */
        final synchronized void removeRunningTask() {
            // Periodic futures are kept so cancelBackgroundTasks can stop them on screen-on.
            // Clearing a one-shot future lets a later screen-off schedule it again.
            if (mPeriod <= 0) {
                mFuture = null;
            }
        }
    }

    /**
     * BackgroundRunnable contains a runnable that represents the process of executing background work.
     */
    private final class BackgroundRunnable implements Runnable {
        /**
         * The task to be invoked.
         */
        private final TaskHolder mHolder;

        /**
         * Create a new background runnable for the specified task.
         * @param holder The task to invoke running.
         */
        public BackgroundRunnable(final TaskHolder holder) {
            mHolder = holder;
        }

        @Override
        public final void run() {
            // Clear the future of one-shot tasks
            mHolder.removeRunningTask();
            // Exceptions are logged and swallowed. If one escaped, the executor would stop
            // repeating a fixed-delay task.
            try {
                mHolder.mCallback.run();
            } catch (Exception e) {
                Log.e(TAG, "Exception thrown in background task " + mHolder.mCallback + " " + e);
            }
        }
    }

    /**
     * Schedule all registered background tasks to execute after their delay.
     */
    private synchronized void scheduleBackgroundTasks() {
        for (final TaskHolder holder : mRegisteredTasks) {
            // Skips tasks that already have a future, so repeated screen-off events do not
            // schedule them twice. Tasks with a delay of 0 or less are never scheduled.
            if (holder.mFuture == null && holder.mDelay > 0) {
                final BackgroundRunnable br = new BackgroundRunnable(holder);
                if (holder.mPeriod > 0) {
                    // The period is randomized once, here, and then stays fixed until the task is
                    // cancelled and scheduled again. With a fixed delay, it is counted from the
                    // end of one run to the start of the next.
                    holder.mFuture = mExecutor.scheduleWithFixedDelay(
                            br, randomize(holder.mDelay), randomize(holder.mPeriod), TimeUnit.MILLISECONDS);
                } else {
                    holder.mFuture = mExecutor.schedule(br, randomize(holder.mDelay), TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Cancels all scheduled background tasks.
     */
    private synchronized void cancelBackgroundTasks() {
        for (final TaskHolder holder : mRegisteredTasks) {
            if (holder.mFuture != null) {
                // cancel(false) lets a callback that is already running finish instead of
                // interrupting it.
                holder.mFuture.cancel(false);
                holder.mFuture = null;
            }
        }
        // Clear out canceled tasks
        mExecutor.purge();
    }

    /**
     * Add +/- (10% of value) amount of change to the period time.
     * @param time The time to add +/- ms of value to.
     * @return The time in ms with the change applied.
     */
    private long randomize(final long time) {
        // For time 1000: nextInt(200) gives 0..199, minus 100 gives -100..99, so the result is
        // 900..1099. Callers pass only positive times, because nextInt rejects a bound of 0.
        final long randomness = mRandom.nextInt((int) (Math.ceil(time * 0.2))) - (long) (Math.ceil(time * 0.1));
        final long newTime = time + randomness;
        // Keeps the result at least 1 ms. For time 1 the sum is 1 + (0 - 1) = 0, which is raised
        // to 1.
        return Math.max(1, newTime);
    }

    /**
     * Broadcast receiver for listening for screen on/off notifications.
     */
    private final class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                scheduleBackgroundTasks();
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // Screen-on cancels both pending one-shots and periodic tasks, so tasks run only
                // while the screen is off.
                cancelBackgroundTasks();
            }
        }
    }
}
