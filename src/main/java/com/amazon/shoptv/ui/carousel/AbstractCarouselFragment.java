package com.amazon.shoptv.ui.carousel;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v17.leanback.app.RowsSupportFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ItemBridgeAdapter;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;

import javax.inject.Inject;

/**
 * <p/>
 * *Base* for a rows fragment that presents its content as a vertical list of rows, one
 * after the other.
 * <p/>
 */
public abstract class AbstractCarouselFragment extends RowsSupportFragment implements GridMetricsProvider {

    /**
     * Unused in the code shown.
     */
    private static final String TAG = AbstractCarouselFragment.class.getCanonicalName();

    /**
     * Static, so every instance that keeps the default selector shares this one ListRowPresenter.
     */
    private static SinglePresenterSelector mDefaultRowsPresenterSelector = new SinglePresenterSelector(new ListRowPresenter());

    @Inject
    protected MobileAnalyticsMetricsLogger mMobileMetricsLogger;

    @Inject
    protected AppInteractionMetricsUtil mAppInteractionMetricsUtil;

    private VerticalGridView mVerticalGridView;
    private VerticalGridAlignmentOffsetUpdateListener mGridAnimator;
    private int mOffsetAnimationDurationMS;

    /*
     * Sets up the backing rows adapter once the activity has been created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRowAdapter();
    }

    /*
     * Create a backing adapter for the Fragment and attach its presenter selector.
     */
    private void setupRowAdapter() {
        setAdapter(createListRowsAdapter());
        setPresenterSelector(getListRowsPresenterSelector());
        onVerticalRowAdapterSet();
    }

     /**
     * Creates a detail rows adapter which contains list of Row. Each Row has the detail data that
     * will be shown on each Row Card view.
     *
     * @return adapter with detail data(Row item) objects for Row Cards.
     */
    public abstract ArrayObjectAdapter createListRowsAdapter();

    public PresenterSelector getListRowsPresenterSelector() {
        return mDefaultRowsPresenterSelector;
    }

    /**
     * Called after a RowsAdapter has been created and bound
     */
    public void onVerticalRowAdapterSet() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The grid and the animation duration are only available from here on. moveUp, moveDown
        // and the row getters depend on them.
        super.onViewCreated(view, savedInstanceState);
        mVerticalGridView = findGridViewFromRoot(view);
        mOffsetAnimationDurationMS = getResources().getInteger(R.integer.nav_anim_duration_ms);

        mGridAnimator = new VerticalGridAlignmentOffsetUpdateListener(mVerticalGridView);
    }


    /**
     * Valid only after onViewCreated; before that the grid field is null.
     */
    public int getSelectedRowIndex() {
        return mVerticalGridView.getSelectedPosition();
    }

    /**
     * Counts the items of the adapter bound to the grid, and needs that adapter to be set.
     */
    public int getRowCount() {
        return mVerticalGridView.getAdapter().getItemCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //injection for child
        injectCarouselFragment((DaggerActivityComponentProvider) getActivity());

    }

    /**
     * Fill in to inject specific carousel (list or grid) from root dagger component
     *
     * @param injectableActivity
     */
    public abstract void injectCarouselFragment(DaggerActivityComponentProvider injectableActivity);

    /**
     * Returns null for a null holder. Otherwise the holder's presenter must be a RowPresenter.
     */
    static RowPresenter.ViewHolder getRowViewHolder(ItemBridgeAdapter.ViewHolder row) {
        if (row == null) {
            return null;
        }
        RowPresenter rowPresenter = (RowPresenter) row.getPresenter();
        return rowPresenter.getRowViewHolder(row.getViewHolder());
    }

    @Override
    public RowPresenter.ViewHolder findRowViewHolderByPosition(int position) {
        if (mVerticalGridView == null) {
            return null;
        }
        return getRowViewHolder((ItemBridgeAdapter.ViewHolder) mVerticalGridView.findViewHolderForAdapterPosition(position));
    }

    /**
     * Scrolls up (vertically) to the desired offset. Note that the desired offset in this context
     * is relative to the top of the screen. To scroll the entire height of an item, use the opposite
     * offset. E.g (row height is 500 and the amount you need to scroll it so that it is no longer
     * visible is 500, so the offset parameter would be -500)
     *
     * @param offset the offset amount in pixels (negative)
     */
    protected void moveUp(int offset) {
        animateGridOffset(ValueAnimator.ofInt(mVerticalGridView.getWindowAlignmentOffset(), offset));
    }

    /**
     * Scrolls down (vertically) to the desired offset. Note that the desired offset in this context
     * is relative to the top of the screen. E.g (if you would like the item to be at the 200 offset
     * from the top, then just put 200 for the offset parameter)
     *
     * @param offset the offset amount in pixels (positive)
     */
    protected void moveDown(int offset) {
        animateGridOffset(ValueAnimator.ofInt(mVerticalGridView.getWindowAlignmentOffset(), offset));
    }

    /**
     * Each call builds and starts a new animator that drives the grid through the shared update
     * listener.
     */
    private void animateGridOffset(ValueAnimator animator) {
        animator.setDuration(mOffsetAnimationDurationMS);
        animator.addUpdateListener(mGridAnimator);
        animator.start();
    }

}
