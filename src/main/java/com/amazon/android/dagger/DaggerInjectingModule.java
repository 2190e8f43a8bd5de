package com.amazon.android.dagger;

/**
 * An interface for a Dagger module that is responsible for providing a DaggerInjector
 */
public interface DaggerInjectingModule extends DaggerModule {
    /**
     * This injector serves as the parent when a child injector is built.
     */
    DaggerInjector getInjector();
}
