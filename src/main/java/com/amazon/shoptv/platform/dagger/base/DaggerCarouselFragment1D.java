/*
 * Base for one-dimensional carousel fragments that injects its own dependencies through
 * DaggerAndroidUtil when it is created. It keeps the injecting module exposed through
 * getInjectingModule and setInjectingModule. Subclasses get empty onShow and onHide hooks to
 * override.
 */
package com.amazon.shoptv.platform.dagger.base;

import android.os.Bundle;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;
import com.amazon.shoptv.platform.FragmentLifecycle;
import com.amazon.tv.carousel.fragment.CarouselFragment1D;

public abstract class DaggerCarouselFragment1D extends CarouselFragment1D implements DaggerInjectingProvider, FragmentLifecycle {
    private DaggerInjectingModule mModule;

    public DaggerCarouselFragment1D(int ribbonLayoutId, int layoutId, int carouselId) {
        super(ribbonLayoutId, layoutId, carouselId);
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
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass's creation code runs.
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
