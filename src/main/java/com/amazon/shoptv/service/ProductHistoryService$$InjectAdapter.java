/*
 * Creates ProductHistoryService for Dagger and fills its nine injected fields. attach must run
 * first: it asks the Linker for one binding per field, each keyed by a qualifier annotation plus a
 * type. get then calls the no-argument constructor and hands the new object to injectMembers,
 * which reads every field's value from those bindings. getDependencies reports the same nine
 * bindings so the object graph can link and check them before any instance is built.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<com.amazon.shoptv.service.ProductHistoryService>} implementation which
 * creates {@code com.amazon.shoptv.service.ProductHistoryService} and injects its fields.
 */
public final class ProductHistoryService$$InjectAdapter extends Binding<ProductHistoryService> implements MembersInjector<ProductHistoryService>, Provider<ProductHistoryService> {
  /**
   * mProducts and mProductService are requested under the identical ForApplication ProductService
   * key in attach.
   */
  private Binding<ProductService> mProducts;
  /**
   * This is the only dependency keyed by the ForLocale qualifier; every other field uses
   * ForApplication.
   */
  private Binding<Preferences> mPreferences;
  private Binding<Platform> mPlatform;
  private Binding<Authentication> mAuthentication;
  private Binding<ErrorLogger> mErrorLogger;
  private Binding<LatencyMetricsLogger> mLatencyLogger;
  private Binding<ProductService> mProductService;
  private Binding<Context> mContext;
  private Binding<Launcher> mLauncher;

  public ProductHistoryService$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, the singleton flag (true,
    // matching the class's Singleton annotation) and the class that requires the binding.
    super("com.amazon.shoptv.service.ProductHistoryService", "members/com.amazon.shoptv.service.ProductHistoryService", true, ProductHistoryService.class);
  }

  /**
   * Used internally by Dagger to fill in the bindings that {@code
   * com.amazon.shoptv.service.ProductHistoryService} requires.
   */
  @Override
  public final void attach(Linker linker) {
    // Each key has the form "@qualifier()/type", so a binding must exist under that exact
    // qualified name. ProductHistoryService.class is passed as the requiring class, and the class
    // loader is the one the Linker uses to look bindings up.
    mProducts = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", ProductHistoryService.class, getClass().getClassLoader());
    mPreferences = (Binding<Preferences>) linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForLocale()/com.amazon.shoptv.platform.Preferences", ProductHistoryService.class, getClass().getClassLoader());
    mPlatform = (Binding<Platform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform", ProductHistoryService.class, getClass().getClassLoader());
    mAuthentication = (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", ProductHistoryService.class, getClass().getClassLoader());
    mErrorLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", ProductHistoryService.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", ProductHistoryService.class, getClass().getClassLoader());
    mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", ProductHistoryService.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", ProductHistoryService.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", ProductHistoryService.class, getClass().getClassLoader());
  }

  /**
   * Provides a new instance of {@code
   * com.amazon.shoptv.service.ProductHistoryService} with its members injected.
   */
  @Override
  public final ProductHistoryService get() {
    // The constructor is package-private, so it can be called only from this package.
    ProductHistoryService result = new ProductHistoryService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the requested dependencies into {@code
   * com.amazon.shoptv.service.ProductHistoryService}.
   */
  @Override
  public final void injectMembers(ProductHistoryService object) {
    // Each field is read from a binding set in attach; calling this before attach would
    // dereference a null binding. The fields are package-visible, which lets the adapter assign
    // them directly.
    object.mProducts = mProducts.get();
    object.mPreferences = mPreferences.get();
    object.mPlatform = mPlatform.get();
    object.mAuthentication = mAuthentication.get();
    object.mErrorLogger = mErrorLogger.get();
    object.mLatencyLogger = mLatencyLogger.get();
    object.mProductService = mProductService.get();
    object.mContext = mContext.get();
    object.mLauncher = mLauncher.get();
  }

  /**
   * Reports this binding's dependencies by adding them to the
   * {@code injectMembersBindings} set.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because
    // construction takes no arguments and all dependencies arrive through field injection.
    injectMembersBindings.add(mProducts);
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(mPlatform);
    injectMembersBindings.add(mAuthentication);
    injectMembersBindings.add(mErrorLogger);
    injectMembersBindings.add(mLatencyLogger);
    injectMembersBindings.add(mProductService);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mLauncher);
  }

}
