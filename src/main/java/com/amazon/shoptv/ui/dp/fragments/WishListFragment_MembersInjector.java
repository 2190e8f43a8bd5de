/*
 * Dagger members injector for WishListFragment that holds one Provider per injected field, nine in
 * all. Two of them, for FragmentCoordinator and ErrorLogger, fill fields declared on
 * DetailFragmentBase and are written through DetailFragmentBase_MembersInjector. The other seven
 * are assigned directly, which works because those fields are package-private and in the same
 * package. injectMembers asks every provider for a value on each call, so whether an instance is
 * new or shared depends on how that provider is bound. The static inject methods each set a single
 * WishListFragment field without needing an injector instance.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<WishListService> mWishListServiceProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  /**
   * The coordinator and error-logger providers serve fields of DetailFragmentBase rather than of
   * WishListFragment.
   */
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs, so construction never
   * creates a dependency.
   */
  public WishListFragment_MembersInjector(final Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      final Provider<IngressManager> mIngressManagerProvider,
      final Provider<WishListService> mWishListServiceProvider,
      final Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      final Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      final Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider,
      final Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      final Provider<FragmentCoordinator> mCoordinatorProvider,
      final Provider<ErrorLogger> mErrorLoggerProvider) {
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
    this.mWishListServiceProvider = mWishListServiceProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mDetailPageIntentParamsProvider = mDetailPageIntentParamsProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
  }

  @Override
  public void injectMembers(final WishListFragment instance) {

    // Superclass members are injected first.
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    // Superclass fields are filled before any subclass field.
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    // Each of the following lines is an independent assignment, so their order among themselves
    // has no effect.
    instance.mWishListService = mWishListServiceProvider.get();
    instance.mClickStreamLogger = mClickStreamLoggerProvider.get();
    instance.mErrorDisplayService = mErrorDisplayServiceProvider.get();
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLoggerProvider.get();
    instance.mDetailPageIntentParams = mDetailPageIntentParamsProvider.get();
    instance.mIngressManager = mIngressManagerProvider.get();
    instance.mNexusMetricsLogger = mNexusMetricsLoggerProvider.get();
  }

  /**
   * Sets only this field; the superclass fields and the other six subclass fields are left as they
   * are.
   */
  public static void injectMWishListService(final WishListFragment instance, final WishListService mWishListService) {
    instance.mWishListService = mWishListService;
  }

  public static void injectMClickStreamLogger(final WishListFragment instance, final ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMErrorDisplayService(final WishListFragment instance, final ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(final WishListFragment instance, final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMDetailPageIntentParams(final WishListFragment instance, final DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMIngressManager(final WishListFragment instance, final IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }

  public static void injectMNexusMetricsLogger(final WishListFragment instance, final NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}
