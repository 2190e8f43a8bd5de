/*
 * Fills DetailGalleryActivity's mLauncher from the Dagger 1 graph and then lets
 * DaggerActivityBase's members binding fill the inherited fields. attach must run before
 * injection, or both bindings are null.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DetailGalleryActivity$$InjectAdapter extends Binding<DetailGalleryActivity> implements Provider<DetailGalleryActivity>, MembersInjector<DetailGalleryActivity> {
  private Binding<Launcher> mLauncher;

  private Binding<DaggerActivityBase> supertype;

  public DetailGalleryActivity$$InjectAdapter() {
    super("com.amazon.shoptv.ui.dp.DetailGalleryActivity", "members/com.amazon.shoptv.ui.dp.DetailGalleryActivity", false, DetailGalleryActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", DetailGalleryActivity.class, getClass().getClassLoader());
    // Requested by its members key, so it only injects fields; the two trailing flags drop the
    // requirement that it have injections and mark it as a library binding.
    supertype = (Binding<DaggerActivityBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerActivityBase", DetailGalleryActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DetailGalleryActivity get() {
    DetailGalleryActivity result = new DetailGalleryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailGalleryActivity object) {
    // mMobileAnalyticsMetricsLogger is not set here; the activity fills it from its Dagger 2
    // component in onCreate.
    object.mLauncher = mLauncher.get();
    supertype.injectMembers(object);
  }

}
