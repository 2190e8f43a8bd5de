/*
 * Dagger binding that creates LauncherMenuItem instances and fills their injected fields. attach
 * must run first: it resolves five application-qualified bindings and a members-only binding for
 * the LauncherMenuActivity superclass. getDependencies then reports all six to the graph. get
 * builds an instance with the no-argument constructor and passes it to injectMembers, which copies
 * each resolved value into the matching field and then lets the superclass binding fill the
 * inherited fields.
 */
package com.amazon.shoptv.ui.launcher;

import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.tv.launcher.LauncherMenuActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LauncherMenuItem$$InjectAdapter extends Binding<LauncherMenuItem>
        implements Provider<LauncherMenuItem>, MembersInjector<LauncherMenuItem> {
    private Binding<Launcher> mLauncher;
    private Binding<Settings> mSettings;
    private Binding<LocaleManager> mLocale;
    private Binding<Authentication> mAuthentication;
    private Binding<PlatformInfo> mInfo;
    private Binding<LauncherMenuActivity> supertype;

  public LauncherMenuItem$$InjectAdapter() {
    // The first key is the one used to provide instances and the second is for members-only
    // injection. The false flag marks the binding as not a singleton, so each get call builds a
    // fresh LauncherMenuItem.
    super("com.amazon.shoptv.ui.launcher.LauncherMenuItem", "members/com.amazon.shoptv.ui.launcher.LauncherMenuItem", false, LauncherMenuItem.class);
  }

  @Override
  public void attach(Linker linker) {
      // Each key includes the ForApplication qualifier, so only a binding declared with that
      // qualifier satisfies it. LauncherMenuItem is passed as the class that needs the binding.
      mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", LauncherMenuItem.class, getClass().getClassLoader());
      mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", LauncherMenuItem.class, getClass().getClassLoader());
      mLocale = (Binding<LocaleManager>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", LauncherMenuItem.class, getClass().getClassLoader());
      mAuthentication = (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", LauncherMenuItem.class, getClass().getClassLoader());
      mInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", LauncherMenuItem.class, getClass().getClassLoader());
      // This requests the members-only binding for the superclass, so fields that
      // LauncherMenuActivity injects are filled after this class's own fields.
      supertype = (Binding<LauncherMenuActivity>) linker.requestBinding("members/com.amazon.tv.launcher.LauncherMenuActivity", LauncherMenuItem.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members set and none go into getBindings, because they are
    // needed only to fill fields, not to call a constructor.
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(mLocale);
    injectMembersBindings.add(mAuthentication);
    injectMembersBindings.add(mInfo);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LauncherMenuItem get() {
    LauncherMenuItem result = new LauncherMenuItem();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LauncherMenuItem object) {
    // The fields are package-private, which lets this adapter in the same package assign them
    // directly. Each binding's get is called on every injection, and all of them stay null until
    // attach has run.
    object.mLauncher = mLauncher.get();
    object.mSettings = mSettings.get();
    object.mLocale = mLocale.get();
    object.mAuthentication = mAuthentication.get();
    object.mInfo = mInfo.get();
    // The superclass fields are filled after this class's five fields.
    supertype.injectMembers(object);
  }

}
