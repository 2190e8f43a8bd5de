/*
 * Shows a data source's items as cover views in a one-dimensional carousel and creates one item
 * provider per loaded item, which it caches until a full data set change. Positions beyond what
 * the data source has loaded get an empty provider, so a cover view is still drawn. The selected
 * cover has its decorations cleared, and the previously selected one gets them back. Left and
 * right key presses feed the infinite-scroll loader, and a preload task sends the items around a
 * selected position to a shared preload manager. Data source change notices are turned into the
 * base adapter's add, update and remove calls.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.datasource.NotifiableAdapter;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.util.ItemPreloadManager;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.util.DelayedCarouselItemSelectedTask;
import com.amazon.tv.util.ItemPreloadRunnable;
import com.amazon.tv.util.ItemPreloader;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class TVPagingCarouselAdapter<TItem extends TVCarouselItem, TMiniDetails extends TVMiniDetails<TItem>>
    extends CarouselAdapter1D<TVCoverView> implements NotifiableAdapter
{
    /**
     * The id is the position itself, so an item that moves to another position gets a new id.
     */
    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    /**
     * Does nothing by default; subclasses add decorations here. It runs for each loaded item in
     * getView and again when a cover stops being the selected one.
     */
    protected void addViewDecorators(TVCoverView coverView, TItem item)
    {
    }

    private final Context mContext;
    /**
     * Keyed by object identity, so two equal but distinct item objects get separate providers.
     */
    private final Map<TItem, TVCarouselItemProvider<TItem, TMiniDetails>> mProviders;
    private final AdapterDataSource<TItem> mDataSource;
    private final InfiniteScrollLoadManager mInfiniteScrollManager;
    private TVCoverView mLastView;
    /**
     * While true, the selected cover has its decorations cleared; the constructor starts it as
     * true.
     */
    public boolean mHideDecoration;

    protected TVPagingCarouselAdapter(final Context context,
                                    final ImageManager imageManager,
                                    final AdapterDataSource<TItem> dataSource)
    {
        super(imageManager);
        mContext = context;
        mDataSource = dataSource;
        mProviders = new IdentityHashMap<TItem, TVCarouselItemProvider<TItem, TMiniDetails>>();
        mLastView = null;
        mHideDecoration = true;
        mInfiniteScrollManager = new InfiniteScrollLoadManager(dataSource);
        mPreloadManager = new CarouselPreloadManager();
        // Runs last, so every field, the preload manager included, is set before the data source
        // holds a reference to this adapter.
        dataSource.bindAdapter(this, true); /** Bind this adapter to the data source */
    }

    /**
     * @param context   A Context
     * @param imageManager  An ImageManager
     * @param dataSource The data source backing this adapter
     */
    public TVPagingCarouselAdapter(final Context context,
                                   final ImageManager imageManager,
                                   final AdapterDataSource<TItem> dataSource, byte unused)
    {
        this(context, imageManager, dataSource);
    }

    @Override
    public final Rect getViewPadding(final int width, final int height)
    {
        return TVCoverView.getViewPadding(mContext, width, height);
    }

    @Override
    public int getCount()
    {
        // Counts every item the data source reports, loaded or not, so getCount can exceed the
        // loaded size and getItem then returns null.
        return mDataSource.getTotal();
    }

    // Returns null for positions the data source has not loaded yet.
    @Override
    @SuppressWarnings("unchecked")
    public final TVCarouselItemProvider<TItem, TMiniDetails> getItem(final int position)
    {
        TVCarouselItemProvider<TItem, TMiniDetails> provider;
        if (position >= mDataSource.size()) {
            provider = null;
        } else {
            final TItem item = mDataSource.get(position);

            // Reuses the cached provider so that repeated calls for one item give the same
            // provider until notifyDataSetChanged clears the cache.
            provider = mProviders.get(item);
            if (provider == null) {
                provider = new TVCarouselItemProvider<TItem, TMiniDetails>(mContext, item);
                mProviders.put(item, provider);
            }
        }
        return provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        final TVCoverView coverView;
        if (convertView == null) {
            coverView = new TVCoverView(mContext, mImageManager);
        } else {
            coverView = (TVCoverView) convertView;
        }
        TVCarouselItemProvider<TItem, TMiniDetails> provider = getItem(position);

        /** Use an empty provider for positions not yet loaded by the data source */
        if (provider == null) {
            // The empty provider is not cached and gets no decorators.
            provider = new TVCarouselItemProvider<TItem, TMiniDetails>(mContext, null);
        } else if (provider.mItem != null) {
            addViewDecorators(coverView, provider.mItem);
        }
        coverView.setItem(provider, position);
        return coverView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Drops all cached providers so that items replaced in the data source do not keep stale
        // ones.
        mProviders.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public final void onCarouselItemSelected(final CarouselView<?> carouselView, final View view, final int position)
    {
        super.onCarouselItemSelected(carouselView, view, position);
        if (mHideDecoration) {
            removeDecoratorsFromSelecedItem((TVCoverView)view);
        }
    }

    @Override
    public final void onCarouselEnter(final CarouselView<?> carouselView)
    {
        super.onCarouselEnter(carouselView);
        if (mHideDecoration) {
            removeDecoratorsFromSelecedItem((TVCoverView)carouselView.getSelectedView());
        }
    }

    /**
     * Gives the previously selected cover its decorations back by running addViewDecorators again
     * for its item, then clears the new cover's decorations. mLastView moves only when the new
     * cover has a decorator, so a cover without one leaves the old cover as the one restored next
     * time.
     */
    private void removeDecoratorsFromSelecedItem(TVCoverView item)
    {
        if (mLastView != null) {
            final TVCarouselItemProvider<TItem, ?> provider = (TVCarouselItemProvider<TItem, ?>) mLastView.getItem();
            if (provider != null) {
                addViewDecorators(mLastView, provider.mItem);
            }
        }
        if (item != null && item.getDecorator() != null) {
            item.getDecorator().mDecorations.clear();
            mLastView = item;
        }
    }

    @Override
    public final boolean onCarouselKeyDown(final CarouselView<?> carouselView, final View view, final int position, int keyCode, final KeyEvent event) {
        // Only left and right report the position to the infinite-scroll loader; every key still
        // goes on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                mInfiniteScrollManager.positionChanged(position);
        }
        return super.onCarouselKeyDown(carouselView, view, position, keyCode, event);
    }

    /**
     * Instructs the adapter to refresh its content
     *
     * @param callbackAction    Callback passed on to the data source's refresh
     */
    public final void refresh(final DataChangedCallbackAction callbackAction)
    {
        mDataSource.refresh(callbackAction);
    }

    @Override
    public void notifyItemChanged(final int position) {
        notifyItemUpdated(position);
    }

    @Override
    public void notifyItemInserted(final int position) {
        notifyItemAdded(position);
    }

    @Override
    public void notifyItemMoved(final int fromPosition, final int toPosition) {
        // A move becomes a full change, which also clears the provider cache.
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeChanged(final int positionStart, final int itemCount) {
        for(int i = positionStart; i < (positionStart + itemCount); i++)
        {
            notifyItemUpdated(i);
        }
    }

    @Override
    public void notifyItemRangeInserted(final int positionStart, final int itemCount) {
        for(int i = positionStart; i < (positionStart + itemCount); i++)
        {
            notifyItemAdded(i);
        }
    }

    @Override
    public void notifyItemRangeRemoved(final int positionStart, final int itemCount) {
        // Goes from the last position down so that each removal leaves the positions still to be
        // removed unshifted: start 3 and count 2 remove 4, then 3.
        for(int i = positionStart + itemCount - 1; i >= positionStart; i--)
        {
            notifyItemRemoved(i);
        }
    }

    private final class ItemPreloadTask extends ItemPreloadRunnable implements DelayedCarouselItemSelectedTask.Task{
        public ItemPreloadTask(final ItemPreloader<TItem> preloader){super(preloader);}

        @Override
        public final int onPrepare(final int position) {

            int delay = -1;
            boolean isCarouselEntered = false;

            for(CarouselView<?> view : mCarouselList)
            {
                if(view.isEntered())
                {
                    isCarouselEntered = true;
                    break;
                }
            }

            if(isCarouselEntered && position < mDataSource.size()) {
                mSelectedId = getProduct(position);
                delay = mPreloadManager.mDwellTimeBeforeSelectedPreloadMs;
                mPreloadManager.setPage(getItemsWithinWindow(position));
            }
            mPreloadManager.restartPagePreloadDelay();
            return delay;
        }
    }

    private TItem getProduct(final int position) {
        return (mDataSource == null) ? null : mDataSource.get(position);
    }

    // Items up to four positions on either side of pos, clamped to the loaded range.
    protected final List<TItem> getItemsWithinWindow(int pos) {
        int winStart = Math.max(0, pos - 4);
        int winEnd = Math.min(pos + 4, mDataSource.size() - 1);
        final List<TItem> window = new ArrayList<TItem>();
        for (int i = winStart; i <= winEnd; i++)
        {
            window.add(getProduct(i));
        }
        return window;
    }

    private TVPagingCarouselAdapter<TItem, TMiniDetails>.CarouselPreloadManager mPreloadManager;

    /**
     * Connects the generic preload manager to this adapter: each preloader gets an ItemPreloadTask
     * that reads this adapter's data, and each delayed selection task is pointed at this adapter.
     */
    private final class CarouselPreloadManager extends ItemPreloadManager
    {
        @Override
        public final DelayedCarouselItemSelectedTask.Task createItemPreloadTask(final ItemPreloader preloader)
        {
            return new ItemPreloadTask(preloader);
        }

        @Override
        public final void bindCarouselAdapterWithPreloader(final DelayedCarouselItemSelectedTask preloader) {
            preloader.setAdapter(TVPagingCarouselAdapter.this);
        }
    }

    /**
     * Sets the preloader used to preload items around the selected position.
     */
    public final void setPreloader(final ItemPreloader<TItem> preloader) {
        mPreloadManager.setPreloader(preloader);
    }
}
