/*
 * Supplies ErrorLogger to the Dagger 1 graph and fills its action impression logger from the
 * application-qualified binding. Injection is split across two containers: this adapter sets one
 * field, then hands the same object to the Dagger 2 application component for the rest.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ErrorLogger$$InjectAdapter extends Binding<ErrorLogger>
    implements MembersInjector<ErrorLogger>, Provider<ErrorLogger> {
  private Binding<ActionImpressionLogger> mActionImpressionLogger;

  public ErrorLogger$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so every get builds a fresh
    // ErrorLogger, in line with the class carrying no @Singleton.
    super("com.amazon.shoptv.platform.ErrorLogger", "members/com.amazon.shoptv.platform.ErrorLogger", false, ErrorLogger.class);
  }

  @Override
  public final void attach(Linker linker) {
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", ErrorLogger.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mActionImpressionLogger);
  }

  @Override
  public final ErrorLogger get() {
    ErrorLogger result = new ErrorLogger();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(ErrorLogger object) {
    // This field is set before the component injection runs. logException relies on this logger
    // for its metric events, and logError(ShopTVError) relies on the metrics logger, so both must
    // be set before either is called.
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    // The metrics logger is bound only in the Dagger 2 application component, which injects it.
    DaggerComponentUtil.getApplicationComponent().inject(object);
  }
}
