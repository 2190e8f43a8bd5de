package com.amazon.shoptv.ui.launcher.components;

import android.support.v7.widget.RecyclerView;

import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.util.ItemPreloadManager;
import com.amazon.tv.util.DelayedCarouselItemSelectedTask;
import com.amazon.tv.util.ItemPreloadRunnable;
import com.amazon.tv.util.ItemPreloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that handles preloading airstream item detail data for list views that employ a selection
 * and immediate focus pattern.
 */
public abstract class AirstreamPreloadableAdapter<T extends RecyclerView.ViewHolder>
        extends AirstreamAdapterBase<T> {
    private AirstreamPreloadManager mPreloadManager;

    public AirstreamPreloadableAdapter(AirstreamDataSource dataSource) {
        super(dataSource);
        this.mPreloadManager = new AirstreamPreloadManager();
    }

    @Override
    public final void updateScrollPosition(int position) {
        // The base class keeps driving page loads. The preloader is then told of the new position
        // directly, since no carousel selection event occurs here.
        super.updateScrollPosition(position);
        // get the delay task and run the onPrepare cue manually
        mPreloadManager.mItemPreloader.onCarouselItemSelected(null, null, position);
    }

    public final void setPreloader(ItemPreloader preloader) {
        mPreloadManager.setPreloader(preloader);
    }

    /**
     * Preload manager that creates tasks paging through the AirstreamDataSource.
     */
    private final class AirstreamPreloadManager extends ItemPreloadManager {
        @Override
        public ItemPreloadTask createItemPreloadTask(ItemPreloader preloader) {
            return new ItemPreloadTask(preloader);
        }
    }

    /**
     * Task used to preload data to support preloading AirstreamDataSource pagination.
     */
    private final class ItemPreloadTask extends ItemPreloadRunnable<Product>
            implements DelayedCarouselItemSelectedTask.Task {
        public ItemPreloadTask(ItemPreloader<Product> itemPreloader) {
            super(itemPreloader);
        }

        /**
         * Collects up to 9 products, 4 on each side of the position, clamped to the loaded range.
         * For example, position 2 with 5 loaded items gives indices 0..4. With no loaded items the
         * end is -1 and the page is empty. Returns the configured dwell time.
         */
        @Override
        public int onPrepare(int position) {
            int typicalDwellTime = mPreloadManager.mDwellTimeBeforeSelectedPreloadMs;
            // Preload the items up to 4 positions on either side of the selection.
            int start = Math.max(0, position - 4);
            int end = Math.min(position + 4,
                    mDatasource.size() - 1);
            List<Product> pagedProducts = new ArrayList<>();
            for (int i = start; i <= end; i++) {
                Product product = null;
                if (mDatasource != null) {
                    product = mDatasource.get(i);
                }
                pagedProducts.add(product);
            }
            // The page is set before the delay restarts, so the restarted delay preloads this
            // window and not the previous one.
            mPreloadManager.setPage(pagedProducts);
            mPreloadManager.restartPagePreloadDelay();
            return typicalDwellTime;
        }
    }
}
