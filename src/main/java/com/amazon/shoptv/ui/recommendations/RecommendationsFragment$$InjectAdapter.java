/*
 * Dagger 1 binding that builds and fills a RecommendationsFragment. attach looks up three bindings
 * in the Linker by key: the application-qualified RecommendationsService and
 * ActionImpressionLogger, and the members-only binding of the parent fragment for its inherited
 * fields. getDependencies reports them so the graph links them too. injectMembers then sets the
 * two fields and hands the object to the parent's injector. attach must run before injectMembers
 * or get, because the bindings stay null until then.
 */
package com.amazon.shoptv.ui.recommendations;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class produced by Dagger from members of class RecommendationsFragment.
 *
 * This class is supposed to be used with Dagger only.
 */
public final class RecommendationsFragment$$InjectAdapter
extends Binding<RecommendationsFragment>
implements MembersInjector<RecommendationsFragment>, Provider<RecommendationsFragment>
{
  private Binding<RecommendationsService> mService;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;
  /**
   * Members-only binding of the superclass, so its own adapter fills the fields declared there.
   */
  private Binding<TVCarousel1DMiniDetailsFragment> supertype;

  public RecommendationsFragment$$InjectAdapter()
  {
    super("com.amazon.shoptv.ui.recommendations.RecommendationsFragment", "members/com.amazon.shoptv.ui.recommendations.RecommendationsFragment", false, RecommendationsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mService = (Binding<RecommendationsService>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.RecommendationsService", RecommendationsFragment.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", RecommendationsFragment.class, getClass().getClassLoader());
    supertype = (Binding<TVCarousel1DMiniDetailsFragment>)linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment", RecommendationsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set and none in the get set, because the fragment is built with
    // its no-argument constructor.
    injectMembersBindings.add(mService);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RecommendationsFragment object) {
    object.mService = mService.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    // The superclass fields are filled after this class's two fields.
    supertype.injectMembers(object);
  }

  @Override
  public RecommendationsFragment get() {
    RecommendationsFragment result = new RecommendationsFragment();
    injectMembers(result);
    return result;
  }
}
