package com.amazon.tv.carousel.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.amazon.tv.carousel.CarouselView;

/**
 * Interface definition for callbacks to be invoked when an event occurs inside a carousel.
 */
public interface ICarouselListener {

    /**
     * Called when a view has been clicked.
     *
     * @param carousel The CarouselView where the click happened.
     * @param view The view that was clicked.
     * @param position The position of the view in the carousel.
     * @return true if the callback consumed the click, false otherwise.
     */
    boolean onCarouselItemClicked(CarouselView<?> carousel, View view, int position);
    
    /**
     * Called when a view has been long clicked.
     *
     * @param carousel The CarouselView where the long click happened.
     * @param view The view that was clicked.
     * @param position The position of the view in the carousel.
     * @return true if the callback consumed the click, false otherwise.
     */
    boolean onCarouselItemLongClicked(CarouselView<?> carousel, View view, int position);

    /**
     * Called when a key has been pressed, on the currently selected view in the carousel.
     *
     * @param carousel The CarouselView where the event occurred.
     * @param view The currently selected view.
     * @param keyCode The code of the key that was pressed.
     * @param repeatCount The repeat count of the event.
     * @param keyEvent The KeyEvent object containing full information about the event.
     * @return true if the callback consumed the key down event, false otherwise.
     */
    boolean onCarouselKeyDown(
            CarouselView<?> carousel, View view, int keyCode, int repeatCount, KeyEvent keyEvent);

    /**
     * Called before receiving the first view in a tap scroll.
     *
     * @param carousel The CarouselView where the event occurred.
     * @param selectedView The currently selected visible view in the carousel before the scroll
     *                     started.
     */
    void onCarouselTapScrollStart(CarouselView<?> carousel, View selectedView);

    /**
     * Called after receiving the last view in a tap scroll.
     *
     * @param carousel The CarouselView where the event occurred.
     * @param selectedView The currently selected visible view in the carousel after the scroll
     *                     ended.
     */
    void onCarouselTapScrollEnd(CarouselView<?> carousel, View selectedView);

    /**
     * Called before receiving the first view in a long scroll.
     *
     * @param carousel The CarouselView where the event occurred.
     */
    void onCarouselLongScrollStart(CarouselView<?> carousel);

    /**
     * Called when entering the carousel.
     *
     * @param carousel The CarouselView that was entered
     */
    void onCarouselEnter(CarouselView<?> carousel);

    /**
     * Called after receiving the last view in a long scroll.
     *
     * @param carousel The CarouselView where the event occurred.
     */
    void onCarouselLongScrollEnd(CarouselView<?> carousel);

    /**
     * Called before showing a view in the carousel.
     *
     * @param carousel The CarouselView where the item will be set.
     * @param view The view ready for assigning data to.
     * @param position The logical position of the view.
     * @param offsetX X offset of the desired view in the carousel.
     * @param offsetY Y offset of the desired view in the carousel.
     */
    void onCarouselItemSetup(CarouselView<?> carousel, View view, int position, float offsetX,
            float offsetY);

    /**
     * Called when a view in the carousel was updated.
     *
     * @param carousel The CarouselView that was updated.
     * @param view The changed view.
     * @param position The logical position of the updated view.
     */
    void onCarouselItemUpdate(CarouselView<?> carousel, View view, int position);

    /**
     * Called when a view was detached from the carousel.
     *
     * @param carousel The CarouselView that was updated.
     * @param view The detached view.
     */
    void onCarouselItemViewDetached(CarouselView<?> carousel, View view);

    /**
     * Called after an item was added to the carousel.
     *
     * @param carousel The CarouselView where the event occurred.
     * @param position The position of the added item.
     */
    void onCarouselItemAdded(CarouselView<?> carousel, int position);

    /**
     * Called after the items in the carousel were changed.
     *
     * @param carousel The CarouselView where the event occurred.
     */
    void onCarouselItemsChanged(CarouselView<?> carousel);

    /**
     * Called after an item in the carousel was removed.
     *
     * @param carousel The CarouselView where the event occurred.
     * @param position The position of the removed view.
     */
    void onCarouselItemRemoved(CarouselView<?> carousel, int position);

    /**
     * Called when a carousel view has been selected.
     *
     * @param carousel The CarouselView where the selection happened.
     * @param view The selected view.
     * @param position The position of the view in the carousel.
     */
    void onCarouselItemSelected(CarouselView<?> carousel, View view, int position);

    /**
     * Called when the carousel view has been added.
     *
     * @param carousel The CarouselView that was added.
     */
    void onCarouselViewAdded(CarouselView<?> carousel);

    /**
     * Called when the carousel view has been removed.
     *
     * @param carousel The CarouselView that was removed.
     */
    void onCarouselViewRemoved(CarouselView<?> carousel);
}
