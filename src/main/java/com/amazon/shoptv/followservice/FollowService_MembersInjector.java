/*
 * Sets FollowService's amazonFollowService field by calling get on its Provider once per
 * injectMembers call and assigning the result through the static setter.
 */
package com.amazon.shoptv.followservice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowService_MembersInjector implements MembersInjector<FollowService> {
  private Provider<AmazonFollowService> amazonFollowServiceProvider;

  @Override
  public void injectMembers(FollowService instance) {
    injectAmazonFollowService(instance, amazonFollowServiceProvider.get());
  }

  public static void injectAmazonFollowService(FollowService instance,
      AmazonFollowService amazonFollowService) {
    instance.amazonFollowService = amazonFollowService;
  }
}
