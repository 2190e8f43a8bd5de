package com.amazon.shoptv.platform.metrics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding of {@link ActionImpressionLogger}.
 */
public final class ActionImpressionLogger$$InjectAdapter extends Binding<ActionImpressionLogger> implements MembersInjector<ActionImpressionLogger>, Provider<ActionImpressionLogger> {
  private Binding<MetricsPostingService> mPostService;

  public ActionImpressionLogger$$InjectAdapter() {
    // The third argument marks this binding as a singleton, matching the @Singleton annotation on
    // the class.
    super("com.amazon.shoptv.platform.metrics.ActionImpressionLogger", "members/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", true, ActionImpressionLogger.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public final void attach(final Linker linker) {
    // The key carries the ForApplication qualifier, so only a binding registered under that
    // qualifier satisfies it. Linking fails otherwise.
    mPostService = (Binding<MetricsPostingService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.MetricsPostingService", ActionImpressionLogger.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public final void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency because the service arrives through a field, not through the
    // constructor.
    injectMembersBindings.add(mPostService);
  }

  /**
   * Returns a new instance with its {@code @javax.inject.Inject} annotated
   * fields injected.
   */
  @Override
  public final ActionImpressionLogger get() {
    // The service field stays null until injectMembers runs on the next line.
    final ActionImpressionLogger result = new ActionImpressionLogger();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @javax.inject.Inject} annotated fields in the given
   * instance, satisfying its dependencies.
   */
  @Override
  public final void injectMembers(final ActionImpressionLogger object) {
    object.mPostService = mPostService.get();
  }

}
