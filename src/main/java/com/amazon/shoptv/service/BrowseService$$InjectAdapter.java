package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding<BrowseService> implementation which is allowed to be used to create
 * instances of BrowseService as well as satisfy the injection requirements of @Inject members.
 */
public final class BrowseService$$InjectAdapter extends Binding<BrowseService> implements Provider<BrowseService>, MembersInjector<BrowseService> {
  private Binding<SearchService> mSearchService;
  private Binding<Platform> mPlatform;
  private Binding<Context> mContext;
  private Binding<Launcher> mLauncher;

  public BrowseService$$InjectAdapter() {
    // The first key provides instances, the second injects members; true marks the binding as a
    // singleton, matching @Singleton on BrowseService.
    super("com.amazon.shoptv.service.BrowseService", "members/com.amazon.shoptv.service.BrowseService", true, BrowseService.class);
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
    mSearchService = (Binding<SearchService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", BrowseService.class, getClass().getClassLoader());
    mPlatform = (Binding<Platform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform", BrowseService.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", BrowseService.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", BrowseService.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve a fully "injected" instance of T. For each @Inject
   * constructor dependency as well as implicit default constructor dependency, the constructor
   * binding's attach(Linker) method should have been called with a linker that could provide that
   * dependency.
   */
  @Override
  public BrowseService get() {
    // BrowseService has only the implicit no-argument constructor, so dependencies arrive through
    // field injection alone.
    BrowseService result = new BrowseService();
    injectMembers(result);
    return result;
  }

  /**
   * Used to inject dependencies into already constructed instances. Injecting an instance which
   * wasn't constructed by dagger may require injection before the object is fully used.
   */
  @Override
  public void injectMembers(BrowseService object) {
    // attach must have run first. start() is not called here, so registering with the notifier is
    // left to whoever starts the component.
    object.mSearchService = mSearchService.get();
    object.mPlatform = mPlatform.get();
    object.mContext = mContext.get();
    object.mLauncher = mLauncher.get();
  }

  /**
   * Used internally retrieve all dependencies for this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies exist; getBindings stays empty because the constructor
    // takes no arguments.
    injectMembersBindings.add(mSearchService);
    injectMembersBindings.add(mPlatform);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mLauncher);
  }
}
