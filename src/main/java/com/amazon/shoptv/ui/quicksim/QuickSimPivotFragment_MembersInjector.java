/*
 * Dagger member injector for QuickSimPivotFragment. injectMembers first fills the two fields
 * inherited from AbstractCarouselFragment through that class's injector, then the fragment's own
 * two @Inject fields through the static helpers below. The inherited mobile metrics logger and the
 * fragment's analytics logger both come from the same provider.
 */
package com.amazon.shoptv.ui.quicksim;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSimPivotFragment_MembersInjector implements MembersInjector<QuickSimPivotFragment> {
  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  @Override
  public void injectMembers(QuickSimPivotFragment instance) {
    // Base-class fields are set first, through AbstractCarouselFragment's own injector.
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, mAppInteractionMetricsUtilProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    // get() is called again on the provider used for the inherited logger; whether both fields
    // hold one object depends on that provider's scope.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMPageLoadMetricsController(QuickSimPivotFragment instance, PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMMobileAnalyticsMetricsLogger(QuickSimPivotFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
