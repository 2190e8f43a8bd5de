package com.amazon.shoptv.ui.details;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.service.OrderService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddToCartFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<OrderService> mOrderService;
  private Binding<LatencyMetricsLogger> mLatencyLogger;
  private Binding<ClickStreamLogger> mClickStreamLogger;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;

  /*
   * We also want to invoke the super class member injector (DetailFragmentBase's) so
   * we keep a handle on it and call it ourselves.
   */
  private Binding<DetailFragmentBase> supertype;

  public AddToCartFragment$$InjectAdapter() {
    // Provide key, members key, not a singleton, so every get() returns a new fragment.
    super("com.amazon.shoptv.ui.details.AddToCartFragment", "members/com.amazon.shoptv.ui.details.AddToCartFragment", false, AddToCartFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys pair the @ForApplication qualifier with the type. They must match the module that binds
    // these types, or linking fails.
    mOrderService = (Binding<OrderService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService", AddToCartFragment.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", AddToCartFragment.class, getClass().getClassLoader());
    mClickStreamLogger = (Binding<ClickStreamLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger", AddToCartFragment.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", AddToCartFragment.class, getClass().getClassLoader());
    // Requested by members key only, since DetailFragmentBase is abstract; mustHaveInjections is
    // false and it is marked as a library binding.
    supertype = (Binding<DetailFragmentBase>) linker.requestBinding("members/com.amazon.shoptv.ui.details.DetailFragmentBase", AddToCartFragment.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(mOrderService);
    injectMembersBindings.add(mLatencyLogger);
    injectMembersBindings.add(mClickStreamLogger);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<AddToCartFragment>}.
   */
  @Override
  public AddToCartFragment get() {
    AddToCartFragment result = new AddToCartFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Object object) {
    injectMembers((AddToCartFragment) object);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance and
   * any inherited fields in its superclasses.
   */
  private void injectMembers(AddToCartFragment object) {
    // Own fields first, then the superclass chain through supertype, which sets mCoordinator.
    object.mOrderService = mOrderService.get();
    object.mLatencyLogger = mLatencyLogger.get();
    object.mClickStreamLogger = mClickStreamLogger.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    supertype.injectMembers(object);
  }
}
