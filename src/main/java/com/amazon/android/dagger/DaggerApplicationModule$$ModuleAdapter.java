/*
 * Registers DaggerApplicationModule's three provider methods under keys built from the
 * ForApplication qualifier and the bound type: DaggerInjector, Context and Application.
 * getBindings creates one adapter per method around the given module, and each adapter's get()
 * calls that method, so a ForApplication-qualified Application request returns
 * module.provideApplication(), the DaggerApplication instance.
 */
package com.amazon.android.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DaggerApplicationModule$$ModuleAdapter extends ModuleAdapter<DaggerApplicationModule> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public DaggerApplicationModule$$ModuleAdapter() {
    // The module declares no entry points, static injections or included modules, so these arrays
    // are empty.
    super(com.amazon.android.dagger.DaggerApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, DaggerApplicationModule module) {
    // Bindings are added in injector, Context, Application order; each key matches the one its
    // adapter passes to ProvidesBinding.
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.android.dagger.DaggerInjector", new GetInjectorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/android.app.Application", new ProvideApplicationProvidesAdapter(module));
  }

  public static final class GetInjectorProvidesAdapter extends ProvidesBinding<DaggerInjector> implements Provider<DaggerInjector> {
    private final DaggerApplicationModule module;

    public GetInjectorProvidesAdapter(DaggerApplicationModule module) {
      // Arguments: the key, true for a singleton binding matching the method's Singleton
      // annotation, the module's class name and the method the adapter calls.
      super("@com.amazon.android.dagger.ForApplication()/com.amazon.android.dagger.DaggerInjector", true, "com.amazon.android.dagger.DaggerApplicationModule", "getInjector");
      this.module = module;
      // Library flag, in line with library = true on DaggerApplicationModule.
      setLibrary(true);
    }

    @Override
    public DaggerInjector get() {
      return module.getInjector();
    }
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final DaggerApplicationModule module;

    public ProvideApplicationProvidesAdapter(DaggerApplicationModule module) {
      super("@com.amazon.android.dagger.ForApplication()/android.app.Application", true, "com.amazon.android.dagger.DaggerApplicationModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Each call delegates, so the returned object is whatever the module holds, here the
      // application passed to its constructor.
      return module.provideApplication();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final DaggerApplicationModule module;

    public ProvideContextProvidesAdapter(DaggerApplicationModule module) {
      super("@com.amazon.android.dagger.ForApplication()/android.content.Context", true, "com.amazon.android.dagger.DaggerApplicationModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}
