/*
 * Binds ShopDepartmentFragment into the Dagger 1 graph and fills its injected fields. attach
 * requests LinkTreeService and ErrorLogger under the ForApplication qualifier, ErrorsService under
 * ForActivity, and the members binding of TVCarousel1DMiniDetailsFragment. getDependencies reports
 * these for linking. get constructs the fragment with its no-argument constructor and runs
 * injectMembers, which sets this class's fields before delegating to the base-class binding.
 * attach must run before either get or injectMembers.
 */
package com.amazon.shoptv.shopdepartment;

import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShopDepartmentFragment$$InjectAdapter extends Binding<ShopDepartmentFragment> implements Provider<ShopDepartmentFragment>, MembersInjector<ShopDepartmentFragment> {
  private Binding<LinkTreeService> mLinkTreeService;
  private Binding<ErrorLogger> mErrorLogger;
  private Binding<ErrorsService> mErrorsService;
  private Binding<TVCarousel1DMiniDetailsFragment> supertype;

  public ShopDepartmentFragment$$InjectAdapter() {
    super("com.amazon.shoptv.shopdepartment.ShopDepartmentFragment", "members/com.amazon.shoptv.shopdepartment.ShopDepartmentFragment", false, ShopDepartmentFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mLinkTreeService = (Binding<LinkTreeService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.linktree.LinkTreeService", ShopDepartmentFragment.class, getClass().getClassLoader());
    mErrorLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", ShopDepartmentFragment.class, getClass().getClassLoader());
    // ErrorsService uses the ForActivity qualifier, unlike the other two, so whichever graph
    // injects this fragment needs a binding under that qualifier.
    mErrorsService = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", ShopDepartmentFragment.class, getClass().getClassLoader());
    // Only the base fragment's fields are injected through this binding; the fragment is not
    // constructed here.
    supertype = (Binding<TVCarousel1DMiniDetailsFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment", ShopDepartmentFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a members-injection dependency, since the constructor has no parameters.
    injectMembersBindings.add(mLinkTreeService);
    injectMembersBindings.add(mErrorLogger);
    injectMembersBindings.add(mErrorsService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShopDepartmentFragment get() {
    ShopDepartmentFragment result = new ShopDepartmentFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShopDepartmentFragment object) {
    object.mLinkTreeService = mLinkTreeService.get();
    object.mErrorLogger = mErrorLogger.get();
    object.mErrorsService = mErrorsService.get();
    // Own fields are set first, then the inherited fields through the base binding.
    supertype.injectMembers(object);
  }

}
