package com.amazon.shoptv.ui.launcher.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment1D;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamPageInfo;
import com.amazon.shoptv.platform.metrics.HitType;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.fragment.CarouselFragment1D;
import com.amazon.tv.util.BreadCrumbRibbon;

import javax.inject.Inject;

/**
 * Extends {@link DaggerCarouselFragment1D} to inject a title ribbon, a loading indicator, and adds metrics logging for the 1D carousels.
 *
 */
public abstract class TVCarousel1DFragment<TItem extends TVCarouselItem> extends DaggerCarouselFragment1D {
    /**
     * String resource id; getFragmentId resolves it with getString.
     */
    private final int mFragmentId;
    public TVPagingCarouselAdapter<TItem, ?> mAdapter;
    private BreadCrumbRibbon mBreadcrumb;
    private View mLoading;
    private String mTitle;

    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    /**
     * Static, so every 1D carousel fragment shares it. When false, onFragmentShow skips page-hit
     * and action-impression logging. It starts as true.
     */
    private static boolean sIs1DCarouselShownFromGateway = true;

    public TVCarousel1DFragment(int fragmentId,
                                int breadCrumbLayoutId,
                                int loadingIndicatorId,
                                int presenterId) {
        super(breadCrumbLayoutId, loadingIndicatorId, presenterId);
        this.mFragmentId = fragmentId;
        mTitle = null;
    }

    /** @return 1 of the {@link PageType} values defined for this specific {@link TVCarousel1DFragment}. */
    protected abstract PageType getPageType();

    /**
     * Sub page type used in the click-stream page hit.
     */
    protected String getSubPageType() {
        return "FireTV";
    }

    /**
     * Passed into the page hit as the ref marker; null by default.
     */
    protected String getRefMarker() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mBreadcrumb = (BreadCrumbRibbon)view.findViewById(R.id.title_ribbon_layout);
        mLoading = view.findViewById(R.id.loading_message);
        // Runs after mBreadcrumb is found, so a title set before the view existed still reaches
        // the ribbon.
        updateTitle();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the view exists, so getMiniDetails can already return a view to animate.
        onFragmentEntered();

        getCarousel().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TVCarouselItemProvider<TItem, ?> item = getCarouselAdapter().getItem(position);
                // Clicks on positions with no provider, or no item, are ignored.
                if (item != null && item.mItem != null) {
                    onItemClicked(item.mItem);
                }
            }
        });
    }

    @Override
    public void onFragmentEntered() {
        super.onFragmentEntered();

        // Animate the mini details in
        animateEntrance(getMiniDetails());

        if (mTitle != null) {
            updateTitle();
        }
    }

    @Override
    public void onFragmentShow() {
        // Logging happens before super.onFragmentShow.
        if (sIs1DCarouselShownFromGateway) {
            // Log a page hit, but only for page types that are supported.
            if (getPageType() != PageType.UNLOGGED_PAGE) {
                ClickStreamPageInfo pageInfo = new ClickStreamPageInfo(getPageType(), getSubPageType(), null, null, HitType.PAGE_HIT, getRefMarker());
                mClickStreamLogger.recordClickStreamEvent(pageInfo, null, null);
            }

            // Log an action impression event, but only if a non-null event is returned from getActionImpressionEvent().
            ActionImpressionMetricEvent event = getActionImpressionEvent();
            if (event != null) {
                mActionImpressionLogger.recordEvent(event);
            }
        }
        super.onFragmentShow();

        // Refresh the data of the current adapter.
        if (mAdapter != null) {
            // A null callback refreshes without touching the loading indicator.
            mAdapter.refresh(null);
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
    }

    @Override
    public void onFragmentReset() {
        // super.onFragmentReset only runs when a carousel exists.
        if (getCarousel() != null) {
            super.onFragmentReset();
        } else {
            // The carousel was never created, so only clean up.
            cleanup();
        }
    }

    protected abstract ActionImpressionMetricEvent getActionImpressionEvent();

    protected void onItemClicked(TItem item) {
    }

    @Override
    final public void loadData() {
        if (getNestedData() != null) {
            CarouselAdapter1D<?> adapter = getNestedData().adapter;
            // A message row in the nested data is replaced by getItemsAdapter before
            // super.loadData, so the carousel gets real items instead of the message.
            if (adapter != null && adapter instanceof MessageRowAdapter) {
                // Reset nested data adapter.
                CarouselFragment1D.NestedData nestedData = new CarouselFragment1D.NestedData(getNestedData().parent, getItemsAdapter(), getNestedData().title);
                setNestedData(nestedData);
            }
        }
        super.loadData();
        if (getNestedData() != null) {
            // The adapter is only replaced when the nested one differs, which avoids a second
            // refresh and loading indicator. The cast requires the nested adapter to be a
            // TVPagingCarouselAdapter.
            if (null == mAdapter || !mAdapter.equals(getNestedData().adapter)) {
                setCarouselAdapter((TVPagingCarouselAdapter<TItem, ?>) getNestedData().adapter);
            }
        }
    }

    @Override
    protected void loadServiceData() {
        setCarouselAdapter(getItemsAdapter());
    }

    protected abstract TVPagingCarouselAdapter<TItem,?> getItemsAdapter();

    protected final TVPagingCarouselAdapter<TItem, ?> getCarouselAdapter() {
        return mAdapter;
    }

    /**
     * Needs getCarousel and mLoading to be set, so it must be called only after onCreateView.
     */
    protected void setCarouselAdapter(TVPagingCarouselAdapter<TItem, ?> adapter) {
        mAdapter = adapter;
        getCarousel().setAdapter(mAdapter);

        // Reapply the breadcrumb title to the new list.
        if (mTitle != null) {
            onListLoaded(mTitle);
        }

        // Determine if this carousel is not loaded yet. If so, set the loading indicator to visible.
        boolean firstLoad = (adapter.getCount() == 0);
        if (firstLoad) {
            mLoading.setVisibility(View.VISIBLE);
        }

        // Hide the loading indicator once the refresh finishes.
        adapter.refresh(new DataChangedCallbackAction() {
            @Override
            public void onSuccess(boolean isDataChanged) {
                clearLoadingIndicator();
                // The list was empty when shown; decide again on the empty and failure views.
                if (firstLoad && mTitle != null && getCarousel().getAdapter() == adapter) {
                    onListLoaded(mTitle);
                }
            }

            @Override
            public void onCancel() {
                clearLoadingIndicator();
            }

            @Override
            public void onError(Exception e) {
                clearLoadingIndicator();
                showLoadError();
            }
        });
    }

    protected final void clearLoadingIndicator() {
        mLoading.setVisibility(View.GONE);
    }

    protected static void showLoadError() {
    }

    protected final void setBreadcrumbTitle(String title) {
        mTitle = title;
        updateTitle();
    }

    /**
     * The title is also written into the nested data so it stays with it. A null title changes
     * nothing.
     */
    private void updateTitle() {
        if (mTitle != null) {
            if (getNestedData() != null) {
                getNestedData().title = mTitle;
            }

            if (mBreadcrumb != null) {
                mBreadcrumb.setCategoryName(mTitle);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFragmentId() {
        // The fragment must be attached, since getString resolves through its resources.
        return getString(mFragmentId);
    }

    /**
     * null means no mini details; animateEntrance then receives null.
     */
    protected View getMiniDetails() {
        return null;
    }

    /**
     *
     * @return Whether the current 1D carousel is shown from Gateway Fragment
     */
    public static boolean getIs1DCarouselShownFromGateway() {
        return sIs1DCarouselShownFromGateway;
    }

    /**
     *
     * @param flag Whether the current 1D carousel is shown from Gateway Fragment
     */
    public static void setIs1DCarouselShownFromGateway(boolean flag) {
        sIs1DCarouselShownFromGateway = flag;
    }
}
