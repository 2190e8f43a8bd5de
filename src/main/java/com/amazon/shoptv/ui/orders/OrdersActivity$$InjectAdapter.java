/*
 * Injects an orders activity through a Dagger binding: it supplies its application-scoped launcher
 * and platform info and then lets the container activity's binding inject the inherited fields.
 * attach looks up the three bindings from the linker, and getDependencies reports them as
 * members-injection dependencies. get builds an instance and injects it, and injectMembers can
 * fill an instance the framework created. The linker must call attach before get or injectMembers,
 * because until then the binding fields are null.
 */
package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.ui.launcher.CarouselFragment1DContainerActivity;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrdersActivity$$InjectAdapter extends Binding<OrdersActivity> implements MembersInjector<OrdersActivity>, Provider<OrdersActivity> {
  private Binding<Launcher> mLauncher;
  private Binding<PlatformInfo> mPlatformInfo;
  private Binding<CarouselFragment1DContainerActivity> supertype;

  public OrdersActivity$$InjectAdapter() {
    super("com.amazon.shoptv.ui.orders.OrdersActivity", "members/com.amazon.shoptv.ui.orders.OrdersActivity", false, OrdersActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", OrdersActivity.class, getClass().getClassLoader());
    mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", OrdersActivity.class, getClass().getClassLoader());
    // The superclass binding's trailing arguments differ from those of the field bindings. The
    // binding is used only to inject the inherited members, after this class's own fields.
    supertype = (Binding<CarouselFragment1DContainerActivity>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.CarouselFragment1DContainerActivity", OrdersActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(mPlatformInfo);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OrdersActivity get() {
    OrdersActivity result = new OrdersActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrdersActivity object) {
    object.mLauncher = mLauncher.get();
    object.mPlatformInfo = mPlatformInfo.get();
    // This class's fields are set first, and the container activity's members after them.
    supertype.injectMembers(object);
  }

}
