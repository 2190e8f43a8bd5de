/*
 * Sets the five injected fields of CartLegalInfoDialogFragment from Dagger providers.
 * injectMembers asks each provider for one instance and passes it to the matching static setter,
 * which writes the fragment's public field directly. The writes touch different fields, so their
 * order does not change the result.
 */
package com.amazon.shoptv.ui.cart.legal;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartLegalInfoDialogFragment_MembersInjector implements MembersInjector<CartLegalInfoDialogFragment> {
  /**
   * Each get() on a provider is a separate request; whether it returns a new or shared object
   * depends on how the binding is scoped.
   */
  private Provider<LegalInfoService> mLegalInfoServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<TVSSAmabotService> mTVSSAmabotServiceProvider;

  @Override
  public void injectMembers(CartLegalInfoDialogFragment instance) {
    // Called on an existing fragment, so the fields are set after construction and are null until
    // this runs.
    injectMLegalInfoService(instance, mLegalInfoServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMTVSSAmabotService(instance, mTVSSAmabotServiceProvider.get());
  }

  /**
   * Static so a single field can be set without a MembersInjector instance; it works only because
   * the target field is public.
   */
  public static void injectMLegalInfoService(CartLegalInfoDialogFragment instance, LegalInfoService mLegalInfoService) {
    instance.mLegalInfoService = mLegalInfoService;
  }

  public static void injectMErrorDisplayService(CartLegalInfoDialogFragment instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMDetailPageIntentParams(CartLegalInfoDialogFragment instance, DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMMobileAnalyticsMetricsLogger(CartLegalInfoDialogFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMTVSSAmabotService(CartLegalInfoDialogFragment instance, TVSSAmabotService mTVSSAmabotService) {
    instance.mTVSSAmabotService = mTVSSAmabotService;
  }
}
