/*
 * Dagger binding that builds ErrorsService with its no-argument constructor and fills its two
 * injected fields from bindings the linker resolves. attach must run before get or injectMembers,
 * since the binding fields stay null until then. getDependencies reports both fields to the linker
 * as member dependencies.
 */
package com.amazon.shoptv.service;

import android.app.Activity;

import com.amazon.shoptv.platform.ErrorLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependencies: ErrorsService has 2 dependencies that are mActivity and mLogger.
 */
public final class ErrorsService$$InjectAdapter extends Binding<ErrorsService> implements MembersInjector<ErrorsService>, Provider<ErrorsService> {
  private Binding<Activity> mActivity;
  private Binding<ErrorLogger> mLogger;

  @Override
  public final ErrorsService get() {
    ErrorsService object = new ErrorsService();
    injectMembers(object);
    return object;
  }

  @Override
  public final void injectMembers(ErrorsService object) {
    object.mActivity = this.mActivity.get();
    object.mLogger = this.mLogger.get();
  }

  public ErrorsService$$InjectAdapter() {
    // false marks the binding as not singleton, so each get returns a new ErrorsService, matching
    // the class carrying no @Singleton.
    super("com.amazon.shoptv.service.ErrorsService",
        "members/com.amazon.shoptv.service.ErrorsService", false, ErrorsService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // The Activity is requested under the ForActivity qualifier while the logger uses
    // ForApplication, so this binding resolves only in a graph that provides an Activity.
    mActivity = (Binding<Activity>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/android.app.Activity", ErrorsService.class, getClass().getClassLoader());
    mLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", ErrorsService.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mActivity);
    injectMembersBindings.add(mLogger);
  }
}
