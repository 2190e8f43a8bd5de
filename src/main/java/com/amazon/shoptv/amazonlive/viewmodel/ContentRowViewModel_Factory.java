/*
 * Builds ContentRowViewModel instances for Dagger from an Application provider and a repository
 * provider. The static create wraps the constructor, and get asks both providers again on every
 * call.
 */
package com.amazon.shoptv.amazonlive.viewmodel;

import android.app.Application;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRowViewModel_Factory implements Factory<ContentRowViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<AmazonLiveRepository> repositoryProvider;

  public ContentRowViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AmazonLiveRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ContentRowViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AmazonLiveRepository> repositoryProvider) {
    return new ContentRowViewModel_Factory(applicationProvider, repositoryProvider);
  }

  @Override
  public ContentRowViewModel get() {
    // Each call makes a new view model, reading the application provider before the repository
    // provider and passing on whatever they return without checks.
    return new ContentRowViewModel(applicationProvider.get(), repositoryProvider.get());
  }
}
