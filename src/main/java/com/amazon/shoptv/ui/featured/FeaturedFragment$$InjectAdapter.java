/*
 * Binding that creates FeaturedFragment instances and fills their injected fields. The Linker
 * calls attach first to look up each dependency by key, so get and injectMembers work only after
 * linking. getDependencies reports those bindings so the graph can check them. injectMembers sets
 * the three service fields and then hands the same object to the TVCarousel1DFragment members
 * binding for the superclass's fields.
 */
package com.amazon.shoptv.ui.featured;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeaturedFragment$$InjectAdapter extends Binding<FeaturedFragment> implements Provider<FeaturedFragment>, MembersInjector<FeaturedFragment> {
  private Binding<AmabotService> mService;
  private Binding<ErrorsService> mErrors;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;
  private Binding<TVCarousel1DFragment> supertype;

  public FeaturedFragment$$InjectAdapter() {
    // The first key is the provide key and the second, prefixed with members/, the members key;
    // false marks this binding as not a singleton.
    super("com.amazon.shoptv.ui.featured.FeaturedFragment", "members/com.amazon.shoptv.ui.featured.FeaturedFragment", false, FeaturedFragment.class);
  }

  @Override
  public final void attach(Linker linker) {
    // The qualifier annotation sits before the slash: AmabotService and ActionImpressionLogger are
    // requested with @ForApplication, ErrorsService with @ForActivity.
    mService = (Binding<AmabotService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AmabotService", FeaturedFragment.class, getClass().getClassLoader());
    mErrors = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", FeaturedFragment.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", FeaturedFragment.class, getClass().getClassLoader());
    // The trailing flags are mustHaveInjections=false and library=true, so linking succeeds even
    // if the superclass has no injectable fields.
    supertype = (Binding<TVCarousel1DFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment", FeaturedFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into the provision set, because the no-argument
    // constructor takes no injected parameters.
    injectMembersBindings.add(mService);
    injectMembersBindings.add(mErrors);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final FeaturedFragment get() {
    FeaturedFragment result = new FeaturedFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(FeaturedFragment object) {
    // These fields are package-private in FeaturedFragment, so this binding must stay in the same
    // package to assign them.
    object.mService = mService.get();
    object.mErrors = mErrors.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    supertype.injectMembers(object);
  }

}
