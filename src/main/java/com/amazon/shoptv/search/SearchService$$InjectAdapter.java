/*
 * attach must run before get or injectMembers, because it fills the six Binding fields from the
 * linker using keys qualified with ForApplication. injectMembers then reads each binding's current
 * value into the matching package-private field of SearchService. get builds an instance through
 * the package-private no-argument constructor and injects it. Sharing one instance depends on the
 * singleton flag given to the base constructor.
 */
package com.amazon.shoptv.search;

import android.content.Context;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that builds the SearchService singleton and injects its six fields.
 */
public final class SearchService$$InjectAdapter extends Binding<SearchService>
    implements MembersInjector<SearchService>, Provider<SearchService> {

  /**
   * There is one binding per injected field of SearchService, and all of them are null until
   * attach runs.
   */
  private Binding<ProductService> mProductService;
  private Binding<LatencyMetricsLogger> mLatencyLogger;
  private Binding<Context> mContext;
  private Binding<Launcher> mLauncher;
  private Binding<PlatformInfo> mPlatformInfo;
  private Binding<Settings> mSettings;

  @Override
  public final SearchService get() {
    SearchService result = new SearchService();
    injectMembers(result);
    return result;
  }

  public SearchService$$InjectAdapter() {
    // The true argument marks this as a singleton binding, in line with @Singleton on
    // SearchService.
    super("com.amazon.shoptv.search.SearchService", "members/com.amazon.shoptv.search.SearchService",
        true, SearchService.class);
  }

  @Override
  public final void attach(Linker linker) {
    // Each key joins the ForApplication qualifier to a type name, so only bindings provided under
    // that qualifier satisfy it. The casts to the typed bindings are unchecked.
    mProductService = (Binding<ProductService>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", SearchService.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", SearchService.class, getClass().getClassLoader());
    mContext = (Binding<Context>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", SearchService.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", SearchService.class, getClass().getClassLoader());
    mPlatformInfo = (Binding<PlatformInfo>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", SearchService.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", SearchService.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six are member dependencies, because the constructor takes no arguments.
    injectMembersBindings.add(mProductService);
    injectMembersBindings.add(mLatencyLogger);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(mPlatformInfo);
    injectMembersBindings.add(mSettings);
  }

  @Override
  public void injectMembers(SearchService object) {
    // Only these six fields are set; mClient and mCallQueue stay null until SearchService.start is
    // called, so a freshly injected instance cannot run requests yet.
    object.mProductService = mProductService.get();
    object.mLatencyLogger = mLatencyLogger.get();
    object.mContext = mContext.get();
    object.mLauncher = mLauncher.get();
    object.mPlatformInfo = mPlatformInfo.get();
    object.mSettings = mSettings.get();
  }

}
