/*
 * Lets the dependency graph obtain the ViewModelProvider.Factory by resolving the view-model map
 * and passing it to ViewModelModule.
 */
package com.amazon.shoptv.dagger2.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  private ViewModelModule module;

  private Provider<Map<Class<? extends ViewModel>, ViewModel>> creatorsProvider;

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched from its provider on each call and passed to providesViewModelFactory; a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesViewModelFactory(creatorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
