/*
 * Dagger members injector for DetailOverviewFragment. The constructor stores fifteen providers,
 * one per injected dependency. injectMembers takes an instance from each and writes it into the
 * fragment: first the coordinator and error logger that belong to DetailFragmentBase, then the
 * thirteen services, loggers and parameters the overview fragment declares itself. The static
 * per-field setters let code that already holds an instance set one field at a time. Nothing is
 * checked or cached here, so whatever a provider returns, null included, lands in the field.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SendEmailService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailOverviewFragment_MembersInjector implements MembersInjector<DetailOverviewFragment> {
  /**
   * Providers are stored rather than instances, so each injectMembers call asks them again;
   * whether that yields a shared object or a fresh one depends on the provider.
   */
  private Provider<DeliveryPromiseService> mDeliveryPromiseServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<DealsService> mDealsServiceProvider;

  private Provider<SendEmailService> mSendEmailServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<DealsStatusUpdateService> mDealsStatusUpdateServiceProvider;

  private Provider<AmabotService> mAmabotServiceProvider;

  /**
   * These two feed the inherited DetailFragmentBase fields and go through that class's static
   * setters, not through setters in this class.
   */
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  /**
   * Every parameter has a different type argument, so passing two providers in swapped positions
   * fails to compile instead of wiring the wrong object into a field.
   */
  public DetailOverviewFragment_MembersInjector(
      Provider<DeliveryPromiseService> mDeliveryPromiseServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<DealsService> mDealsServiceProvider,
      Provider<SendEmailService> mSendEmailServiceProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<DealsStatusUpdateService> mDealsStatusUpdateServiceProvider,
      Provider<AmabotService> mAmabotServiceProvider,
      Provider<FragmentCoordinator> mCoordinatorProvider,
      Provider<ErrorLogger> mErrorLoggerProvider) {
    // Each assignment pairs a field with the parameter of the same name; the fields are not final,
    // but nothing in this class reassigns them after construction.
    this.mDeliveryPromiseServiceProvider = mDeliveryPromiseServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mProductServiceProvider = mProductServiceProvider;
    this.mDealsServiceProvider = mDealsServiceProvider;
    this.mSendEmailServiceProvider = mSendEmailServiceProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mDetailPageIntentParamsProvider = mDetailPageIntentParamsProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mDealsStatusUpdateServiceProvider = mDealsStatusUpdateServiceProvider;
    this.mAmabotServiceProvider = mAmabotServiceProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
  }

  /**
   * Providers are asked in a different order than the constructor lists them; the product service
   * is fetched before the analytics logger here, which is visible only if a provider has side
   * effects when asked.
   */
  @Override
  public void injectMembers(DetailOverviewFragment instance) {
    // The inherited fields are written first; no call in this method reads any field, so the order
    // has no effect beyond when each provider is asked.
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMDeliveryPromiseService(instance, mDeliveryPromiseServiceProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMDealsService(instance, mDealsServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMSendEmailService(instance, mSendEmailServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMDealsStatusUpdateService(instance, mDealsStatusUpdateServiceProvider.get());
    injectMAmabotService(instance, mAmabotServiceProvider.get());
  }

  /**
   * Each setter writes the fragment's field directly with no null check, so that field must stay
   * non-private, keep this name and type, and the fragment must stay in this package.
   */
  public static void injectMDeliveryPromiseService(DetailOverviewFragment instance,
      DeliveryPromiseService mDeliveryPromiseService) {
    instance.mDeliveryPromiseService = mDeliveryPromiseService;
  }

  public static void injectMProductService(DetailOverviewFragment instance,
      ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMDealsService(DetailOverviewFragment instance,
      DealsService mDealsService) {
    instance.mDealsService = mDealsService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailOverviewFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMNexusMetricsLogger(DetailOverviewFragment instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMSendEmailService(DetailOverviewFragment instance,
      SendEmailService mSendEmailService) {
    instance.mSendEmailService = mSendEmailService;
  }

  public static void injectMErrorDisplayService(DetailOverviewFragment instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMCustomerInfo(DetailOverviewFragment instance,
      CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMPreferredMarketplaceService(DetailOverviewFragment instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMDetailPageIntentParams(DetailOverviewFragment instance,
      DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMPageLoadMetricsController(DetailOverviewFragment instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMDealsStatusUpdateService(DetailOverviewFragment instance,
      DealsStatusUpdateService mDealsStatusUpdateService) {
    instance.mDealsStatusUpdateService = mDealsStatusUpdateService;
  }

  /**
   * Adding a dependency takes five matching pieces here: a provider field, a constructor
   * parameter, its assignment, a line in injectMembers and a setter like this one.
   */
  public static void injectMAmabotService(DetailOverviewFragment instance,
      AmabotService mAmabotService) {
    instance.mAmabotService = mAmabotService;
  }
}
