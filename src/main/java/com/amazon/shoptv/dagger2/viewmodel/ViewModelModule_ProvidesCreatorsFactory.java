/*
 * Builds the singleton view-model map on request by resolving the application and repository from
 * their providers and passing them to ViewModelModule.providesCreators.
 */
package com.amazon.shoptv.dagger2.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesCreatorsFactory
    implements Factory<Map<Class<? extends ViewModel>, ViewModel>> {
  private ViewModelModule module;

  private Provider<Application> applicationProvider;

  private Provider<AmazonLiveRepository> repositoryProvider;

  public ViewModelModule_ProvidesCreatorsFactory(ViewModelModule module,
      Provider<Application> applicationProvider, Provider<AmazonLiveRepository> repositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Map<Class<? extends ViewModel>, ViewModel> get() {
    // Both providers are resolved on every get() before the module runs, and only the returned map
    // is checked; a null map throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCreators(applicationProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
