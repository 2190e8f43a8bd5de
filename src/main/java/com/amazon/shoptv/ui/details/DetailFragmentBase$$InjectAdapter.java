package com.amazon.shoptv.ui.details;

import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.dagger.base.DaggerFragmentBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members-only binding: the provide key is null and Provider is not implemented, because an
 * abstract class cannot be constructed. Subclass adapters call it through their supertype binding.
 */
public final class DetailFragmentBase$$InjectAdapter extends Binding implements MembersInjector {
  private Binding<FragmentCoordinator> mCoordinator;
  private Binding<DaggerFragmentBase> supertype;

  public DetailFragmentBase$$InjectAdapter() {
    super(null, "members/com.amazon.shoptv.ui.details.DetailFragmentBase", false, DetailFragmentBase.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The coordinator comes from the @ForActivity-qualified binding, unlike the @ForApplication
    // services in AddToCartFragment. The graph that injects the fragment must supply it.
    mCoordinator = (Binding<FragmentCoordinator>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentCoordinator", DetailFragmentBase.class, getClass().getClassLoader());
    supertype = (Binding<DaggerFragmentBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerFragmentBase", DetailFragmentBase.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(mCoordinator);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance and
   * any inherited fields in its superclasses.
   */
  @Override
  public void injectMembers(Object o) {
    DetailFragmentBase object = (DetailFragmentBase) o;
    object.mCoordinator = mCoordinator.get();
    // Continues the chain to DaggerFragmentBase after setting this class's field.
    supertype.injectMembers(object);
  }
}
