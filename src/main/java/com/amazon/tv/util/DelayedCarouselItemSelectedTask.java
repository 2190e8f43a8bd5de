package com.amazon.tv.util;

import android.os.Handler;
import android.view.View;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.adapter.CarouselAdapter;
import com.amazon.tv.carousel.adapter.CarouselListener;
import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Task scheduler utility for carousel item selected callback.
 *
 * @param <Task> The runnable task to be scheduled
 */
public final class DelayedCarouselItemSelectedTask<Task extends DelayedCarouselItemSelectedTask.Task>
                                                    extends CarouselListener {
    /** The task to be scheduled. */
    private Task mTask;

    /** The task scheduler. */
    private ISingleTaskScheduler mScheduler;

    /** The adapter used to register itself as a listener. */
    private CarouselAdapter mCarouselAdapter;

    /**
     * Create new Delayed Carousel Item Selected Task object.
     *
     * @param task    The task to be scheduled
     */
    public DelayedCarouselItemSelectedTask(final Task task) {
        // Using a semi-background scheduler that runs the tasks on the short lived task executor.
        final Executor executor = AsyncTaskManager.getExecutor(TaskType.SHORT_LIVED);
        // new Handler() binds to the calling thread's Looper, so this must be constructed on a
        // Looper thread such as the main thread.
        final SemiBackgroundSingleTaskScheduler scheduler =
                new SemiBackgroundSingleTaskScheduler(new Handler(), executor);

        mTask = task;
        mScheduler = scheduler;
    }

    /**
     * Register this as a listener to the specified adapter so any changes in the underlying adapter
     * cause this to unregister from the old adapter and register with the new one.
     * @param adapter The new adapter.
     */
    public final void setAdapter(final CarouselAdapter adapter) {
        // Remove ourself from the past adapter to avoid duplicate callbacks.
        if (mCarouselAdapter != null) {
            // Removing first also prevents duplicate callbacks when the same adapter is set twice.
            mCarouselAdapter.removeListener(this);
        }
        mCarouselAdapter = adapter;

        // Add ourself to the new adapter for proper callbacks.
        if (adapter != null) {
            // A null adapter leaves this object registered with no adapter.
            adapter.addListener(this);
        }
    }

    /**
     * Invoked when an item in the carousel is selected.
     *
     * @param carousel     The carousel that the item is selected from.
     * @param view         The item view.
     * @param itemPosition The logical position of the item within the adapter of the
     *                     specified view.
     */
    @Override
    public final void onCarouselItemSelected(
            final CarouselView<?> carousel, final View view, final int itemPosition) {
            // onPrepare runs synchronously on every selection. A negative return skips scheduling,
            // and 0 schedules with no delay.
            final int dwellPeriod = mTask.onPrepare(itemPosition);
            if (dwellPeriod >= 0) {
                // The delay is in milliseconds, e.g. a return of 300 runs the task 300 ms after
                // selection.
                mScheduler.schedule(mTask, dwellPeriod, TimeUnit.MILLISECONDS);
            }
    }

    // ==========================================================================================

    /**
     * The task to be scheduled.
     */
    public interface Task extends Runnable {
        /**
         * Prepare the task; called immediately when an item is selected.
         *
         * @param index the index of the item which is being selected
         * @return the delay time for scheduling the task in milliseconds.
         *         Return with negative value means no scheduling for task.
         */
        int onPrepare(int index);
    }
}
