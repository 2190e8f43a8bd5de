/*
 * Registers the three provider methods of DaggerServiceModule with Dagger under keys that join the
 * @ForService qualifier to the provided type. getBindings creates one binding per method over the
 * same module instance. Each binding is built as a singleton, matching the @Singleton annotations
 * on the module methods, so Dagger keeps the first result instead of calling the module again.
 */
package com.amazon.android.dagger;

import android.app.Service;
import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DaggerServiceModule$$ModuleAdapter extends ModuleAdapter<DaggerServiceModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DaggerServiceModule$$ModuleAdapter() {
    // Supplies no entry points, static injections or includes, and the module does not override
    // others. It is marked complete and a library.
    super(DaggerServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  public static final class GetInjectorProvidesAdapter extends ProvidesBinding<DaggerInjector>
      implements Provider<DaggerInjector> {
    private final DaggerServiceModule module;

    public GetInjectorProvidesAdapter(DaggerServiceModule module) {
      // The true argument makes this binding a singleton. The key must equal the one contributed
      // for it in getBindings.
      super("@com.amazon.android.dagger.ForService()/com.amazon.android.dagger.DaggerInjector", true, "com.amazon.android.dagger.DaggerServiceModule", "getInjector");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DaggerInjector get() {
      return module.getInjector();
    }
  }
  public static final class ProvidesServiceProvidesAdapter extends ProvidesBinding<Service>
      implements Provider<Service> {
    private final DaggerServiceModule module;

    public ProvidesServiceProvidesAdapter(DaggerServiceModule module) {
      super("@com.amazon.android.dagger.ForService()/android.app.Service", true, "com.amazon.android.dagger.DaggerServiceModule", "providesService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Service get() {
      return module.providesService();
    }
  }
  public static final class ProvidesContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final DaggerServiceModule module;

    public ProvidesContextProvidesAdapter(DaggerServiceModule module) {
      // This binding and the Service binding both resolve to the same service object.
      super("@com.amazon.android.dagger.ForService()/android.content.Context", true, "com.amazon.android.dagger.DaggerServiceModule", "providesContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.providesContext();
    }
  }

  @Override
  public void getBindings(BindingsGroup map, DaggerServiceModule module) {
    // Each key pairs with its adapter's constructor key. The Context and Service keys both end up
    // returning the service itself.
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForService()/com.amazon.android.dagger.DaggerInjector", new GetInjectorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForService()/android.app.Service", new ProvidesServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForService()/android.content.Context", new ProvidesContextProvidesAdapter(module));
  }
}
