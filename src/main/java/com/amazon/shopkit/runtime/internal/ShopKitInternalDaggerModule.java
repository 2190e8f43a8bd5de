/*
 * Exposes two objects handed in from outside, a ShopKitModuleInitializer and the Application, as
 * singleton Dagger bindings. The module creates neither object, so whoever builds it must supply
 * the instances to share.
 */
package com.amazon.shopkit.runtime.internal;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * An internal Dagger module containing internal ShopKit module entities to be injected into the runtime
 */
@dagger.Module
public class ShopKitInternalDaggerModule {

    private final ShopKitModuleInitializer mShopKitModuleInitializer;
    private final Application mApplication;

    public ShopKitInternalDaggerModule(ShopKitModuleInitializer shopKitModuleInitializer, Application application) {
        mShopKitModuleInitializer = shopKitModuleInitializer;
        mApplication = application;
    }

    @Provides
    @Singleton
    public ShopKitModuleInitializer providesShopKitModuleInitializer() {
        return mShopKitModuleInitializer;
    }

    /**
     * Binds the Application type, so an injected Application is the instance given to this
     * module's constructor.
     */
    @Provides
    @Singleton
    public Application providesApplicationContext() {
        return mApplication;
    }

}
