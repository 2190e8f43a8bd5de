/*
 * Builds a ViewModelFactory on request from the view-model map that the stored provider supplies.
 */
package com.amazon.shoptv.dagger2.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private Provider<Map<Class<? extends ViewModel>, ViewModel>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, ViewModel>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Both the map lookup and the construction happen on every call, so each get() returns a new
    // ViewModelFactory.
    return new ViewModelFactory(creatorsProvider.get());
  }
}
