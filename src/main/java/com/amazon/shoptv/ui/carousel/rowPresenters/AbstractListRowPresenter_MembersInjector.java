/*
 * Dagger members injector for AbstractListRowPresenter. injectMembers takes a value from the
 * provider on each call and passes it to the static setter, which writes the package-private
 * mAppInteractionMetricsUtil field directly.
 */
package com.amazon.shoptv.ui.carousel.rowPresenters;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractListRowPresenter_MembersInjector implements MembersInjector<AbstractListRowPresenter> {
  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  @Override
  public void injectMembers(AbstractListRowPresenter instance) {
    injectMAppInteractionMetricsUtil(instance, mAppInteractionMetricsUtilProvider.get());
  }

  public static void injectMAppInteractionMetricsUtil(AbstractListRowPresenter instance,
      AppInteractionMetricsUtil mAppInteractionMetricsUtil) {
    instance.mAppInteractionMetricsUtil = mAppInteractionMetricsUtil;
  }
}
