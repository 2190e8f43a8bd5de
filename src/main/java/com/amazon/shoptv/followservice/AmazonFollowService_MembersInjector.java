/*
 * Sets AmazonFollowService's serviceRequestUtils field from its Provider, calling get once per
 * injectMembers call and assigning the result through the static setter.
 */
package com.amazon.shoptv.followservice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonFollowService_MembersInjector implements MembersInjector<AmazonFollowService> {
  private Provider<ServiceRequestUtils> serviceRequestUtilsProvider;

  @Override
  public void injectMembers(AmazonFollowService instance) {
    injectServiceRequestUtils(instance, serviceRequestUtilsProvider.get());
  }

  public static void injectServiceRequestUtils(AmazonFollowService instance,
      ServiceRequestUtils serviceRequestUtils) {
    instance.serviceRequestUtils = serviceRequestUtils;
  }
}
