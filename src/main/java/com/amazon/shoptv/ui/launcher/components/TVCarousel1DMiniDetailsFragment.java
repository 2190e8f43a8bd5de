/*
 * Adds mini details to the 1D carousel fragment. Each time the view is created, a
 * MiniDetailsManager is built on the layout's container. The manager listens to whichever carousel
 * adapter is current and is moved over when the adapter changes. Either step may happen first: a
 * new manager attaches to an existing adapter in onCreateView, and a new adapter picks up an
 * existing manager in setCarouselAdapter.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.tv.carousel.minidetails.IMiniDetailsView;
import com.amazon.tv.carousel.minidetails.MiniDetailsContainer;
import com.amazon.tv.carousel.minidetails.MiniDetailsManager;

public abstract class TVCarousel1DMiniDetailsFragment<TItem extends TVCarouselItem, TMiniDetails extends IMiniDetailsView> extends TVCarousel1DFragment<TItem> {
    /**
     * Rebuilt on each onCreateView, so an earlier manager must be unregistered before this
     * reference is replaced.
     */
    private MiniDetailsManager<?> mMiniDetailsManager;
    /**
     * Layout id handed to each new MiniDetailsManager.
     */
    private final int mMiniDetailsLayoutId;

    public TVCarousel1DMiniDetailsFragment(int fragmentId,
                                           int breadCrumbLayoutId,
                                           int loadingIndicatorId,
                                           int presenterId,
                                           int miniDetailsLayoutId) {
        super(fragmentId, breadCrumbLayoutId, loadingIndicatorId, presenterId);
        this.mMiniDetailsLayoutId = miniDetailsLayoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The view must contain mini_details_container for the manager to have somewhere to show
        // details.
        MiniDetailsContainer miniDetailsContainer = (MiniDetailsContainer) view.findViewById(R.id.mini_details_container);
        // The manager of an earlier view stops listening before a new one replaces it.
        if (mAdapter != null) {
            mAdapter.removeListener(mMiniDetailsManager);
        }
        mMiniDetailsManager = new MiniDetailsManager<TMiniDetails>(miniDetailsContainer, mMiniDetailsLayoutId);

        if (mAdapter != null) {
            mAdapter.addListener(mMiniDetailsManager);
        }

        return view;
    }

    @Override
    protected final void setCarouselAdapter(TVPagingCarouselAdapter<TItem, ?> adapter) {
        // The adapter being replaced stops calling the mini details manager.
        if (mAdapter != null && mAdapter != adapter) {
            mAdapter.removeListener(mMiniDetailsManager);
        }
        // The parent stores the adapter in mAdapter, attaches it to the carousel and starts a
        // refresh.
        super.setCarouselAdapter(adapter);

        // Register the mini details manager as a listener of the new adapter
        if (mMiniDetailsManager != null) {
            adapter.addListener(mMiniDetailsManager);
        }
    }

    @Override
    protected final View getMiniDetails() {
        // Returns null until onCreateView has run. The parent's onFragmentEntered passes this
        // value to animateEntrance.
        return mMiniDetailsManager == null ? null : mMiniDetailsManager.getMiniDetailsContainer();
    }
}
