/*
 * Dagger members-injection binding for TVCarousel1DFragment. attach asks the linker for the two
 * application-qualified logger bindings and for the members binding of DaggerCarouselFragment1D.
 * getDependencies reports all three. injectMembers sets the two logger fields and then hands the
 * object to the supertype binding. attach must run before injectMembers, because the binding
 * fields are null until then.
 */
package com.amazon.shoptv.ui.launcher.components;

import com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment1D;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Generated code from Dagger. Do not modify!
 */
public final class TVCarousel1DFragment$$InjectAdapter extends Binding<TVCarousel1DFragment> implements MembersInjector<TVCarousel1DFragment> {
  private Binding<ClickStreamLogger> mClickStreamLogger;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;
  private Binding<DaggerCarouselFragment1D> supertype;

  public TVCarousel1DFragment$$InjectAdapter() {
    // There is only a members key and no provide key, so this binding fills in fragments that
    // already exist rather than creating them; false marks it as not a singleton.
    super(null, "members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment", false, TVCarousel1DFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mClickStreamLogger = (Binding<ClickStreamLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger", TVCarousel1DFragment.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", TVCarousel1DFragment.class, getClass().getClassLoader());
    // The superclass binding is requested by its members key, so its own injected fields are
    // covered too.
    supertype = (Binding<DaggerCarouselFragment1D>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment1D", TVCarousel1DFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into the members-injection set, and nothing goes into the provision
    // set.
    injectMembersBindings.add(mClickStreamLogger);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TVCarousel1DFragment object) {
    object.mClickStreamLogger = mClickStreamLogger.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    // This class's fields are set first, and then the superclass's members are injected.
    supertype.injectMembers(object);
  }

}
