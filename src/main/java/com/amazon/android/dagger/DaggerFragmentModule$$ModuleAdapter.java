/*
 * Registers the three provider methods of DaggerFragmentModule with Dagger's object graph, each
 * under a key that joins the @ForFragment qualifier to the provided type. getBindings creates one
 * binding per method, and all of them wrap the same module instance. Because none of these
 * bindings is a singleton, every lookup of the injector, fragment or activity calls the module
 * method again.
 */
package com.amazon.android.dagger;

import android.app.Activity;
import android.app.Fragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DaggerFragmentModule$$ModuleAdapter extends ModuleAdapter<DaggerFragmentModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DaggerFragmentModule$$ModuleAdapter() {
    // Passes no entry points, static injections or includes, and marks the module as not
    // overriding others. It is also marked complete and a library.
    super(DaggerFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  public static final class GetInjectorProvidesAdapter extends ProvidesBinding<DaggerInjector>
      implements Provider<DaggerInjector> {
    private final DaggerFragmentModule module;

    public GetInjectorProvidesAdapter(DaggerFragmentModule module) {
      // The false argument makes this a non-singleton binding. The key must equal the one used for
      // it in getBindings.
      super("@com.amazon.android.dagger.ForFragment()/com.amazon.android.dagger.DaggerInjector", false, "com.amazon.android.dagger.DaggerFragmentModule", "getInjector");
      this.module = module;
      // Flags the binding as library, matching the library = true on the module annotation.
      setLibrary(true);
    }

    @Override
    public DaggerInjector get() {
      return module.getInjector();
    }
  }
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final DaggerFragmentModule module;

    public ProvideFragmentProvidesAdapter(DaggerFragmentModule module) {
      super("@com.amazon.android.dagger.ForFragment()/android.app.Fragment", false, "com.amazon.android.dagger.DaggerFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
  public static final class ProvideFragmentActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final DaggerFragmentModule module;

    public ProvideFragmentActivityProvidesAdapter(DaggerFragmentModule module) {
      super("@com.amazon.android.dagger.ForFragment()/android.app.Activity", false, "com.amazon.android.dagger.DaggerFragmentModule", "provideFragmentActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      // Because the binding is not cached, this reads the fragment's current activity on every
      // request.
      return module.provideFragmentActivity();
    }
  }

  @Override
  public void getBindings(BindingsGroup map, DaggerFragmentModule module) {
    // Each key must match the key its adapter passes to its constructor, and all three adapters
    // share the one module passed in.
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForFragment()/com.amazon.android.dagger.DaggerInjector", new GetInjectorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForFragment()/android.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForFragment()/android.app.Activity", new ProvideFragmentActivityProvidesAdapter(module));
  }
}
