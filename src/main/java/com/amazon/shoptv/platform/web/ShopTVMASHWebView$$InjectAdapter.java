/*
 * Injects ShopTVMASHWebView for Dagger 1. attach requests ForApplication-qualified PlatformInfo,
 * WebPlatform and Settings bindings plus the MASHWebView members binding, and getDependencies
 * lists all four. injectMembers sets the three fields and then lets the superclass binding inject
 * its members. With no get, the graph only injects views built elsewhere, as the view's
 * constructors do through DaggerAndroidUtil.inject.
 */
package com.amazon.shoptv.platform.web;

import com.amazon.mobile.mash.MASHWebView;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding with injected @Inject fields
 */
public final class ShopTVMASHWebView$$InjectAdapter extends Binding<ShopTVMASHWebView>
        implements MembersInjector<ShopTVMASHWebView> {
    private Binding<PlatformInfo> mPlatform;
    private Binding<WebPlatform> mWebPlatform;
    private Binding<Settings> mSettings;
    private Binding<MASHWebView> supertype;

    public ShopTVMASHWebView$$InjectAdapter() {
        // A null provide key with only a members key means the graph can inject an existing
        // instance but cannot construct one; false marks the binding as not singleton.
        super(null,
                "members/com.amazon.shoptv.platform.web.ShopTVMASHWebView",
                false,
                ShopTVMASHWebView.class);
    }

    @Override
    public final void attach(Linker linker) {
        mPlatform = (Binding<PlatformInfo>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo",
                ShopTVMASHWebView.class,
                getClass().getClassLoader());
        mWebPlatform = (Binding<WebPlatform>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.web.WebPlatform",
                ShopTVMASHWebView.class,
                getClass().getClassLoader());
        mSettings = (Binding<Settings>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings",
                ShopTVMASHWebView.class,
                getClass().getClassLoader());
        // false lets MASHWebView have no injectable members without an error, and true marks the
        // binding as library use so it is not reported as unused.
        supertype = (Binding<MASHWebView>) linker.requestBinding(
                "members/com.amazon.mobile.mash.MASHWebView",
                ShopTVMASHWebView.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPlatform);
        injectMembersBindings.add(mWebPlatform);
        injectMembersBindings.add(mSettings);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(ShopTVMASHWebView object) {
        object.mPlatform = mPlatform.get();
        object.mWebPlatform = mWebPlatform.get();
        object.mSettings = mSettings.get();
        supertype.injectMembers(object);
    }
}
