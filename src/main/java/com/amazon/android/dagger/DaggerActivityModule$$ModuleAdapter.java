/*
 * Registers DaggerActivityModule's three provider methods with Dagger's binding graph: getBindings
 * adds one binding per method under a key made of the ForActivity qualifier and the bound type,
 * and each nested adapter holds the module instance and forwards get() to the matching method. A
 * request for a ForActivity-qualified Context, for example, reaches
 * ProvidesContextProvidesAdapter.get, which returns module.providesContext(), the activity itself.
 */
package com.amazon.android.dagger;

import android.app.Activity;
import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DaggerActivityModule$$ModuleAdapter extends ModuleAdapter<DaggerActivityModule> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public DaggerActivityModule$$ModuleAdapter() {
    // The module declares no entry points, static injections or included modules, so all three
    // arrays are empty.
    super(com.amazon.android.dagger.DaggerActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, DaggerActivityModule module) {
    // The key here repeats the one each adapter passes to its superclass, so the map entry and the
    // binding describe the same qualified type.
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.android.dagger.DaggerInjector", new GetInjectorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/android.app.Activity", new ProvidesActivityProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/android.content.Context", new ProvidesContextProvidesAdapter(module));
  }

  public static final class GetInjectorProvidesAdapter extends ProvidesBinding<DaggerInjector> implements Provider<DaggerInjector> {
    private final DaggerActivityModule module;

    public GetInjectorProvidesAdapter(DaggerActivityModule module) {
      // Arguments: the key, true for a singleton binding as the method's Singleton annotation
      // asks, the module's class name and the provider method name.
      super("@com.amazon.android.dagger.ForActivity()/com.amazon.android.dagger.DaggerInjector", true, "com.amazon.android.dagger.DaggerActivityModule", "getInjector");
      this.module = module;
      // Marks the binding as library, in line with library = true on the module.
      setLibrary(true);
    }

    @Override
    public DaggerInjector get() {
      return module.getInjector();
    }
  }

  public static final class ProvidesActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final DaggerActivityModule module;

    public ProvidesActivityProvidesAdapter(DaggerActivityModule module) {
      super("@com.amazon.android.dagger.ForActivity()/android.app.Activity", true, "com.amazon.android.dagger.DaggerActivityModule", "providesActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.providesActivity();
    }
  }

  public static final class ProvidesContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final DaggerActivityModule module;

    public ProvidesContextProvidesAdapter(DaggerActivityModule module) {
      super("@com.amazon.android.dagger.ForActivity()/android.content.Context", true, "com.amazon.android.dagger.DaggerActivityModule", "providesContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.providesContext();
    }
  }
}
