package com.amazon.tv.carousel.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.amazon.tv.carousel.CarouselView;

/**
 * No-op listener, so a subclass overrides only what it needs. The click, long-click, detach,
 * scroll and enter callbacks are final, so a subclass of this class cannot receive them. Only view
 * added or removed, item added, removed, selected, setup and update, key down and items changed
 * can be overridden.
 */
public class CarouselListener implements ICarouselListener {

    /**
     * Called when a child widget is attached to the carousel
     *
     * @param carouselView The carousel view
     */
    @Override
    public void onCarouselViewAdded(final CarouselView<?> carouselView) {}

    /**
     * Called when a child widget is removed from the carousel
     *
     * @param carouselView The carousel view
     */
    @Override
    public void onCarouselViewRemoved(final CarouselView<?> carouselView) {}

    /**
     * Called when an item is added in the carousel
     *
     * @param carouselView The carousel view
     * @param position     The item's position
     */
    @Override
    public void onCarouselItemAdded(final CarouselView<?> carouselView, final int position) {}

    /**
     * Called when an item is removed from the carousel
     *
     * @param carouselView The carousel view
     * @param position     The item's position
     */
    @Override
    public void onCarouselItemRemoved(final CarouselView<?> carouselView, final int position) {}

    /**
     * Called when an item is selected (centered) in the carousel
     *
     * @param carouselView The carousel view
     * @param view         The selected view
     * @param position     The position of the selected item
     */
    @Override
    public void onCarouselItemSelected(final CarouselView<?> carouselView, final View view,
                                       final int position) {}

    /**
     * Called when an item is clicked in the carousel
     *
     * @param carouselView The carousel view
     * @param view         The selected view
     * @param position     The position of the selected item
     */
    @Override
    public final boolean onCarouselItemClicked(final CarouselView<?> carouselView, final View view,
                                               final int position) {
        // Always false, so CarouselAdapter keeps offering the click to later listeners.
        return false;
    }

    /**
     * Called when an item is long-clicked in the carousel
     *
     * @param carouselView The carousel view
     * @param view         The long-clicked view
     * @param position     The position of the selected item
     */
    @Override
    public final boolean onCarouselItemLongClicked(final CarouselView<?> carouselView,
                                                   final View view, final int position) {
        // Always false, so the long click is never consumed here.
        return false;
    }

    @Override
    public boolean onCarouselKeyDown(final CarouselView<?> carouselView, final View view,
                                     final int position, final int keyCode, final KeyEvent event) {
        // Returns false so the key is left for other listeners and the default handling.
        return false;
    }

    /**
     * Called when an item is being set up for display in the carousel.
     *
     * @param carouselView The carousel view
     * @param view         The selected view
     * @param position     The position of the selected item
     * @param selectAmount The select amount, with 0 meaning not selected, and 1 meaning selected
     * @param focusAmount  The carousel item focus amount, with 0 meaning not focused, and 1 meaning
     *                     fully focused
     */
    @Override
    public void onCarouselItemSetup(final CarouselView<?> carouselView, final View view,
                                    final int position, final float selectAmount,
                                    final float focusAmount) {}

    /**
     * Called when an item needs to be updated with the given position
     *
     * @param carouselView The carousel view
     * @param view         The selected view
     * @param position     The position of the selected item
     */
    @Override
    public void onCarouselItemUpdate(final CarouselView<?> carouselView, final View view,
                                     final int position) {}

    /**
     * Called just before an item is detached from the carousel
     *
     * @param carouselView The carousel view
     * @param view         The detached view
     */
    @Override
    public final void onCarouselItemViewDetached(final CarouselView<?> carouselView,
                                                 final View view) {}

    /**
     * Called when a tap scroll starts in the carousel
     *
     * @param carouselView The carousel view
     * @param view         The focused view
     */
    @Override
    public final void onCarouselTapScrollStart(final CarouselView<?> carouselView,
                                               final View view) {}

    /**
     * Called when a tap scroll ends in the carousel
     *
     * @param carouselView The carousel view
     * @param view         The focused view
     */
    @Override
    public final void onCarouselTapScrollEnd(final CarouselView<?> carouselView,
                                             final View view) {}

    /**
     * Called when a scroll action starts in the carousel
     *
     * @param carouselView The carousel view
     */
    @Override
    public final void onCarouselLongScrollStart(final CarouselView<?> carouselView) {}

    /**
     * Called when a scroll action ends in the carousel
     *
     * @param carouselView The carousel view
     */
    @Override
    public final void onCarouselLongScrollEnd(final CarouselView<?> carouselView) {}

    /**
     * Called when the carousel gains focus
     *
     * @param carouselView The carousel
     */
    @Override
    public final void onCarouselEnter(final CarouselView<?> carouselView) {}

    /**
     * Overridable no-op, unlike the final callbacks above.
     */
    @Override
    public void onCarouselItemsChanged(CarouselView<?> carouselView) {}
}
