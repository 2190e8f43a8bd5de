package com.amazon.shoptv.service;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This class is an auto generated class by Dagger. This class is used to inject
 * dependencies in the CustomerReviewsService class.
 *
 * Dependencies: CustomerReviewsService has two dependencies that need to be injected.
 *  1. LatencyMetricsLogger
 *  2. MShopService
 *
 * The variable mLatencyLogger points to LatencyMetricsLogger object and
 * the variable mMShopService points to MShopService object.
 */
public final class CustomerReviewsService$$InjectAdapter extends Binding<CustomerReviewsService> implements MembersInjector<CustomerReviewsService>, Provider<CustomerReviewsService> {
  private Binding<LatencyMetricsLogger> mLatencyLogger;
  private Binding<MShopService> mMShopService;

  /**
   * Constructs first and injects second, so both fields stay null until injectMembers returns.
   */
  @Override
  public final CustomerReviewsService get() {
    CustomerReviewsService object = new CustomerReviewsService();
    injectMembers(object);
    return object;
  }

  @Override
  public final void injectMembers(CustomerReviewsService object) {
    // attach() must have run before this, or these bindings are still null.
    object.mMShopService = this.mMShopService.get();
    object.mLatencyLogger = this.mLatencyLogger.get();
  }

  public CustomerReviewsService$$InjectAdapter() {
    // True marks the binding as a singleton, matching @Singleton on the class, so one instance
    // serves every request.
    super("com.amazon.shoptv.service.CustomerReviewsService",
        "members/com.amazon.shoptv.service.CustomerReviewsService", true, CustomerReviewsService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Keys carry the ForApplication qualifier and must match the keys the providers are registered
    // under, or linking fails.
    mMShopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", CustomerReviewsService.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", CustomerReviewsService.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are reported as member-injection dependencies because they are set on fields, not
    // passed to a constructor.
    injectMembersBindings.add(mMShopService);
    injectMembersBindings.add(mLatencyLogger);
  }
}
