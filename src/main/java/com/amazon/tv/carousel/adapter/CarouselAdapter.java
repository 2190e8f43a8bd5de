/*
 * Base adapter that keeps the set of carousel views it is attached to and a list of listeners, and
 * relays carousel events to both. attachToView and detachFromView change the view set and tell
 * listeners only when the set actually changed. The notifyItem methods push a data change into
 * each attached view, and when no view is attached they fall back to BaseAdapter's
 * notifyDataSetChanged. Each ICarouselListener callback is passed to the listeners in registration
 * order, and the boolean ones stop at the first listener that returns true. Subclasses supply the
 * BaseAdapter data methods and may override the non-final callbacks.
 */
package com.amazon.tv.carousel.adapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.sics.ImageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CarouselAdapter extends BaseAdapter implements ICarouselListener {

    private final static String TAG = CarouselAdapter.class.getSimpleName();

    /**
     * One zero-sized Rect shared by every adapter instance as the default padding, so any change
     * made to it is seen by all adapters and their callers.
     */
    static final Rect mNoPaddingRect = new Rect();

    // Insertion-ordered, so getFirstCarousel returns the first attached view
    public final Set<CarouselView<?>> mCarouselList = new LinkedHashSet<>();

    /**
     * Kept in registration order; addListener rejects duplicates, so each listener receives each
     * event once.
     */
    private final List<ICarouselListener> mCarouselListeners = new ArrayList<>();

    /**
     * LinkedHashSet.add returns false for a view that is already attached, so attaching the same
     * view twice notifies listeners only once.
     */
    public final void attachToView(final CarouselView carouselView) {
        if (mCarouselList.add(carouselView))
            onCarouselViewAdded(carouselView);
    }

    public static void onShow() {}

    public final void detachFromView(final CarouselView carouselView) {
        // Detaching a view that was never attached changes nothing and notifies no one.
        if (mCarouselList.remove(carouselView))
            onCarouselViewRemoved(carouselView);

    }

    public final void addListener(final ICarouselListener listener) {
        // Null and already registered listeners are ignored; contains is a linear scan using
        // equals.
        if (listener != null && !mCarouselListeners.contains(listener))
            mCarouselListeners.add(listener);
    }

    public final void removeListener(final ICarouselListener listener) {
        // A null listener is ignored silently, while a non-null one that is not registered only
        // logs a warning.
        if (listener != null && !mCarouselListeners.remove(listener)) {
            Log.w(TAG, "Attempt to remove listener that wasn't present");
        }
    }

    /**
     * Returns the earliest attached view still in the set, or null when none is attached; for
     * example, attach A, attach B, detach A, and this returns B.
     */
    protected final CarouselView<?> getFirstCarousel() {
        final Iterator<CarouselView<?>> iCarousel = mCarouselList.iterator();
        return iCarousel.hasNext() ? iCarousel.next() : null;
    }

    /**
     * Notify the adapter that an item has been added to the carousel
     *
     * @param position The position of the newly added item
     */
    public final void notifyItemAdded(final int position) {
        // Each view updates itself first, and then listeners are told for that view, so with two
        // attached views each listener gets two onCarouselItemAdded calls for one insertion.
        for (final CarouselView<?> carousel : mCarouselList) {
            carousel.onAdapterItemAdded(position);
            onCarouselItemAdded(carousel, position);
        }

        // base class update for the empty case, where views is empty.
        if (mCarouselList.isEmpty()) notifyDataSetChanged();
    }

    /**
     * Notify the adapter that an item has been updated
     *
     * @param position The position of the updated item
     */
    public final void notifyItemUpdated(int position) {
        // Unlike add and remove, an update only asks each view to refresh the item; listeners are
        // not called from here.
        for (CarouselView<?> view : mCarouselList){
            view.requestUpdateItem(position);
        }

        // base class update for the empty case, where views is empty.
        if (mCarouselList.isEmpty()) notifyDataSetChanged();
    }


    /**
     * Notify the adapter that an item has been removed from the carousel
     *
     * @param position The position of the removed item
     */
    public void notifyItemRemoved(final int position) {
        // Not final, unlike the other notify methods, so a subclass may override it; the order per
        // view is the same as for additions.
        for (final CarouselView<?> carousel : mCarouselList) {
            carousel.onAdapterItemRemoved(position);
            onCarouselItemRemoved(carousel, position);
        }


        // base class update for the empty case, where views is empty.
        if (mCarouselList.isEmpty()) notifyDataSetChanged();
    }

    /**
     * Get the padding for an item View
     *
     * @param contentWidth  The content width
     * @param contentHeight The content height
     * @return The padding
     */
    public Rect getViewPadding(final int contentWidth, final int contentHeight) {
        // Ignores the content size and returns the shared empty rect; subclasses override this to
        // add padding.
        return mNoPaddingRect;
    }

    /*
      ICarouselListener API
     */

    @Override
    public void onCarouselViewAdded(final CarouselView<?> carouselView) {
        // size() is read on every pass over the live list, so a listener added during dispatch is
        // called in the same pass, and removing one during dispatch shifts the indices of those
        // after it.
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselViewAdded(carouselView);
    }

    @Override
    public final void onCarouselViewRemoved(final CarouselView<?> carouselView) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselViewRemoved(carouselView);
    }

    @Override
    public final void onCarouselItemAdded(final CarouselView<?> carouselView, final int position) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemAdded(carouselView, position);
    }

    @Override
    public final void onCarouselItemRemoved(final CarouselView<?> carouselView, final int position) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemRemoved(carouselView, position);
    }

    @Override
    public void onCarouselItemSelected(final CarouselView<?> carouselView, final View view,
                                       final int position) {
        // Not final: both subclass adapters override selection or setup and call super so that
        // listeners are still reached.
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemSelected(carouselView, view, position);
    }

    @Override
    public final boolean onCarouselItemClicked(final CarouselView<?> carouselView, final View view,
                                               final int position) {
        // The first listener that returns true consumes the click and later listeners are not
        // called; with no listeners, or if none consume it, the result is false.
        for (int i = 0; i < mCarouselListeners.size(); i++)
            if (mCarouselListeners.get(i).onCarouselItemClicked(carouselView, view, position))
                return true;

        return false;
    }

    @Override
    public final boolean onCarouselItemLongClicked(final CarouselView<?> carouselView, final View view,
                                                   final int position) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            if (mCarouselListeners.get(i).onCarouselItemLongClicked(carouselView, view, position))
                return true;

        return false;
    }

    @Override
    public boolean onCarouselKeyDown(final CarouselView<?> carouselView, final View view,
                                     final int position, final int keyCode, final KeyEvent event) {
        // Same rule as clicks: the first listener returning true handles the key, and the rest are
        // skipped.
        for (int i = 0; i < mCarouselListeners.size(); i++)
            if (mCarouselListeners.get(i).onCarouselKeyDown(carouselView, view, position, keyCode, event))
                return true;

        return false;
    }

    @Override
    public void onCarouselItemSetup(final CarouselView<?> carouselView, final View view,
                                    final int position, final float selectAmount, final float focusAmount) {
        // CarouselAdapter1D and CarouselAdapter2D override this and call super, so listeners see
        // the item only after the subclass has applied its dim and select levels.
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemSetup(carouselView, view, position, selectAmount, focusAmount);
    }

    @Override
    public final void onCarouselItemUpdate(final CarouselView<?> carouselView, View view,
                                           final int position) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemUpdate(carouselView, view, position);
    }

    @Override
    public void onCarouselItemViewDetached(CarouselView<?> carouselView, View view) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemViewDetached(carouselView, view);
    }

    @Override
    public final void onCarouselTapScrollStart(final CarouselView<?> carouselView, final View view) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselTapScrollStart(carouselView, view);
    }

    @Override
    public final void onCarouselLongScrollStart(final CarouselView<?> carouselView) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselLongScrollStart(carouselView);
    }

    @Override
    public final void onCarouselLongScrollEnd(final CarouselView<?> carouselView) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselLongScrollEnd(carouselView);
    }

    @Override
    public final void onCarouselTapScrollEnd(final CarouselView<?> carouselView, final View view) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselTapScrollEnd(carouselView, view);
    }

    @Override
    public void onCarouselEnter(final CarouselView<?> carouselView) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselEnter(carouselView);
    }

    @Override
    public final void onCarouselItemsChanged(final CarouselView<?> carouselView) {
        for (int i = 0; i < mCarouselListeners.size(); i++)
            mCarouselListeners.get(i).onCarouselItemsChanged(carouselView);
    }


    /**
     * Static and shared by all adapters, so every carousel requests images with the same URL
     * parameters.
     */
    public static ImageManager.UrlParams getImageUrlParams() {
        return ImageManager.UrlParams.FOR_CAROUSEL;
    }

}
