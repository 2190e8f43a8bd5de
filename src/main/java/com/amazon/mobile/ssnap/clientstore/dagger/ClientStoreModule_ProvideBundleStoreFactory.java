/*
 * A Dagger Factory that yields a BundleStore by passing the resolved file store to
 * ClientStoreModule.provideBundleStore and rejecting a null result. It carries no qualifier of its
 * own, so the provider handed in must be the one for the BundleFileStore binding. Each get()
 * resolves that provider again and builds a new BundleStoreImpl.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientStoreModule_ProvideBundleStoreFactory implements Factory<BundleStore> {
  private final ClientStoreModule module;

  private final Provider<FileStore> bundleFileStoreProvider;

  public ClientStoreModule_ProvideBundleStoreFactory(
      ClientStoreModule module, Provider<FileStore> bundleFileStoreProvider) {
    this.module = module;
    this.bundleFileStoreProvider = bundleFileStoreProvider;
  }

  @Override
  public BundleStore get() {
    return Preconditions.checkNotNull(
        module.provideBundleStore(bundleFileStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleStore> create(
      ClientStoreModule module, Provider<FileStore> bundleFileStoreProvider) {
    return new ClientStoreModule_ProvideBundleStoreFactory(module, bundleFileStoreProvider);
  }
}
