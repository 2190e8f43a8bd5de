/*
 * Supplies the user-info service to the dependency graph by passing each request to the held
 * ServicesModule and refusing null.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesUserInfoServiceFactory
    implements Factory<UserInfoService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesUserInfoServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public UserInfoService get() {
    // Every get() calls the module anew; checkNotNull turns a null return into a
    // NullPointerException carrying the text below.
    return Preconditions.checkNotNull(
        module.providesUserInfoService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoService> create(ServicesModule module) {
    return new ServicesModule_ProvidesUserInfoServiceFactory(module);
  }
}
