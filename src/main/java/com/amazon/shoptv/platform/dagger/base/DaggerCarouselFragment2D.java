/*
 * Base for two-dimensional carousel fragments that injects its own dependencies through
 * DaggerAndroidUtil when it is created. It keeps the injecting module behind the provider getter
 * and setter. It can inflate a layout given at construction in place of the superclass view.
 * Subclasses get empty onShow and onHide hooks.
 */
package com.amazon.shoptv.platform.dagger.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;
import com.amazon.shoptv.platform.FragmentLifecycle;
import com.amazon.tv.carousel.fragment.CarouselFragment2D;

/**
 * Dagger Carousel Fragment.
 */
public abstract class DaggerCarouselFragment2D extends CarouselFragment2D implements DaggerInjectingProvider, FragmentLifecycle {
    private final int mLayoutId;

    private DaggerInjectingModule mModule;

    public DaggerCarouselFragment2D() {
        super();
        // Zero means no custom layout, so onCreateView falls back to the superclass view.
        mLayoutId = 0;
    }

    public DaggerCarouselFragment2D(int layoutId) {
        super();
        mLayoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a positive id is inflated, and it is not attached to container. For example, a
        // layoutId of 0 or any negative value returns the superclass view instead.
        return mLayoutId > 0 ? inflater.inflate(mLayoutId, container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so injected fields are usable during the
        // superclass's creation.
        DaggerAndroidUtil.inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShow() {
        // Override if desired
    }

    @Override
    public void onHide() {
        // Override if desired
    }
}
