/*
 * Supplies LinkTreeService instances to the Dagger graph without reflection. When the graph is
 * linked, attach resolves one binding per injected field, each keyed by the ForApplication
 * qualifier plus the field's type. getDependencies reports those bindings as members-injection
 * dependencies. get builds a service with its no-argument constructor and fills the six fields
 * through injectMembers. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.amazon.shoptv.linktree;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injection adapter for the link tree service
 */
public final class LinkTreeService$$InjectAdapter extends Binding<LinkTreeService> implements Provider<LinkTreeService>, MembersInjector<LinkTreeService> {
  /**
   * Resolved by attach and read by injectMembers; one binding per injected field of the service,
   * in the same order as its declarations.
   */
  private Binding<Context> mContext;
  private Binding<Settings> mSettings;
  private Binding<LocaleManager> mLocale;
  private Binding<PlatformInfo> mPlatformInfo;
  private Binding<ErrorLogger> mErrorLogger;
  private Binding<Launcher> mLauncher;

  public LinkTreeService$$InjectAdapter() {
    // The first key names the provided type and the second its members-injection key. The true
    // flag marks the binding as a singleton, matching the @Singleton annotation on the service.
    super("com.amazon.shoptv.linktree.LinkTreeService", "members/com.amazon.shoptv.linktree.LinkTreeService", true, LinkTreeService.class);
  }

  /**
   * Attaches the binding to the given linker. This method is called on all
   * bindings of a dependency graph when the graph is linked.
   */
  @Override public void attach(Linker linker) {
    // Every key pairs the ForApplication qualifier with the field's type, so the graph must bind
    // all six types under that qualifier. LinkTreeService is passed as the requester when a
    // binding cannot be found.
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", LinkTreeService.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", LinkTreeService.class, getClass().getClassLoader());
    mLocale = (Binding<LocaleManager>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", LinkTreeService.class, getClass().getClassLoader());
    mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", LinkTreeService.class, getClass().getClassLoader());
    mErrorLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", LinkTreeService.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", LinkTreeService.class, getClass().getClassLoader());
  }

  /**
   * Returns this binding's direct dependencies. Such dependencies are required
   * to inject an instance of this binding.
   *
   * @param getBindings the bindings for field and constructor injections.
   * @param injectMembersBindings the bindings for members injections-only.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and none into the get set, because the service's
    // constructor takes no arguments and receives everything through fields.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(mLocale);
    injectMembersBindings.add(mPlatformInfo);
    injectMembersBindings.add(mErrorLogger);
    injectMembersBindings.add(mLauncher);
  }

  @Override public LinkTreeService get() {
    LinkTreeService result = new LinkTreeService();
    injectMembers(result);
    return result;
  }

  /**
   * Plain field writes work here because the target fields are package-private and this adapter
   * lives in the same package.
   */
  @Override public void injectMembers(LinkTreeService object) {
    object.mContext = mContext.get();
    object.mSettings = mSettings.get();
    object.mLocale = mLocale.get();
    object.mPlatformInfo = mPlatformInfo.get();
    object.mErrorLogger = mErrorLogger.get();
    object.mLauncher = mLauncher.get();
  }

}
