package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding<AmabotService> implementation which is allowed to be used to create
 * instances of AmabotService as well as satisfy the injection requirements of @Inject members.
 */
public final class AmabotService$$InjectAdapter extends Binding<AmabotService> implements Provider<AmabotService>, MembersInjector<AmabotService> {
  private Binding<MShopService> mShopService;
  private Binding<Settings> mSettings;
  private Binding<Context> mContext;
  private Binding<Launcher> mLauncher;
  private Binding<ErrorLogger> mErrorLogger;
  private Binding<LatencyMetricsLogger> mLatencyLogger;

  public AmabotService$$InjectAdapter() {
    // The first key provides instances, the second injects members; true marks the binding as a
    // singleton, matching @Singleton on AmabotService.
    super("com.amazon.shoptv.service.AmabotService", "members/com.amazon.shoptv.service.AmabotService", true, AmabotService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Every key carries the ForApplication qualifier, so each dependency must be bound under that
    // qualifier or linking the graph fails.
    mShopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", AmabotService.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", AmabotService.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", AmabotService.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", AmabotService.class, getClass().getClassLoader());
    mErrorLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", AmabotService.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", AmabotService.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve a fully "injected" instance of T. For each @Inject
   * constructor dependency as well as implicit default constructor dependency, the constructor
   * binding's attach(Linker) method should have been called with a linker that could provide that
   * dependency.
   */
  @Override
  public AmabotService get() {
    // AmabotService has only the implicit no-argument constructor, so every dependency arrives
    // through field injection afterwards.
    AmabotService result = new AmabotService();
    injectMembers(result);
    return result;
  }

  /**
   * Used to inject dependencies into already constructed instances. Injecting an instance which
   * wasn't constructed by dagger may require injection before the object is fully used.
   */
  @Override
  public void injectMembers(AmabotService object) {
    // attach must have run first; each field is read from the binding it linked.
    object.mShopService = mShopService.get();
    object.mSettings = mSettings.get();
    object.mContext = mContext.get();
    object.mLauncher = mLauncher.get();
    object.mErrorLogger = mErrorLogger.get();
    object.mLatencyLogger = mLatencyLogger.get();
  }

  /**
   * Used internally retrieve all dependencies for this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six are member-injection dependencies; getBindings gets none because the constructor
    // takes no arguments.
    injectMembersBindings.add(mShopService);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(mErrorLogger);
    injectMembersBindings.add(mLatencyLogger);
  }
}
