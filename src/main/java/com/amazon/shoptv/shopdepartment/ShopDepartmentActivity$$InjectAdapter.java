/*
 * Binds ShopDepartmentActivity into the Dagger 1 object graph and fills its injected fields.
 * attach resolves one linked binding for each dependency: the ForApplication-qualified
 * LinkTreeService and PlatformInfo, and the members binding of DaggerActivityBase. getDependencies
 * reports those bindings so the linker can check them. get builds an instance and passes it to
 * injectMembers, which sets the activity's own fields and then lets the base-class binding inject
 * the inherited ones. attach must run before get or injectMembers, because each Binding field
 * stays null until then.
 */
package com.amazon.shoptv.shopdepartment;

import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShopDepartmentActivity$$InjectAdapter extends Binding<ShopDepartmentActivity> implements Provider<ShopDepartmentActivity>, MembersInjector<ShopDepartmentActivity> {
  private Binding<LinkTreeService> mLinkTreeService;
  private Binding<PlatformInfo> mPlatformInfo;
  private Binding<DaggerActivityBase> supertype;

  public ShopDepartmentActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key is used for field injection alone;
    // false marks the binding as not a singleton.
    super("com.amazon.shoptv.shopdepartment.ShopDepartmentActivity", "members/com.amazon.shoptv.shopdepartment.ShopDepartmentActivity", false, ShopDepartmentActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mLinkTreeService = (Binding<LinkTreeService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.linktree.LinkTreeService", ShopDepartmentActivity.class, getClass().getClassLoader());
    mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", ShopDepartmentActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for injection of DaggerActivityBase's fields, not for
    // constructing one.
    supertype = (Binding<DaggerActivityBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerActivityBase", ShopDepartmentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and getBindings stays empty, because the activity's
    // constructor takes no arguments.
    injectMembersBindings.add(mLinkTreeService);
    injectMembersBindings.add(mPlatformInfo);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShopDepartmentActivity get() {
    ShopDepartmentActivity result = new ShopDepartmentActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShopDepartmentActivity object) {
    // Fields are assigned directly, so these activity fields must stay non-private.
    object.mLinkTreeService = mLinkTreeService.get();
    object.mPlatformInfo = mPlatformInfo.get();
    supertype.injectMembers(object);
  }

}
