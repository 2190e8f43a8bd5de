/*
 * Registers DaggerContentProviderModule's three provider methods under keys built from the
 * ForContentProvider qualifier and the bound type: DaggerInjector, ContentProvider and Context.
 * getBindings creates one adapter per method around the given module, and each adapter's get()
 * calls that method; a ForContentProvider Context request, for example, reaches providesContext,
 * which returns the provider's getContext() rather than the provider.
 */
package com.amazon.android.dagger;

import android.content.ContentProvider;
import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DaggerContentProviderModule$$ModuleAdapter extends ModuleAdapter<DaggerContentProviderModule> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public DaggerContentProviderModule$$ModuleAdapter() {
    // No entry points, static injections or included modules are declared, so all three arrays are
    // empty.
    super(com.amazon.android.dagger.DaggerContentProviderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, DaggerContentProviderModule module) {
    // Each key string equals the one its adapter passes to ProvidesBinding, keeping map entry and
    // binding on the same qualified type.
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForContentProvider()/com.amazon.android.dagger.DaggerInjector", new GetInjectorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForContentProvider()/android.content.ContentProvider", new ProvidesContentProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForContentProvider()/android.content.Context", new ProvidesContextProvidesAdapter(module));
  }

  public static final class GetInjectorProvidesAdapter extends ProvidesBinding<DaggerInjector> implements Provider<DaggerInjector> {
    private final DaggerContentProviderModule module;

    public GetInjectorProvidesAdapter(DaggerContentProviderModule module) {
      // Arguments: the key, true for a singleton binding per the method's Singleton annotation,
      // the module class name and the method that get() calls.
      super("@com.amazon.android.dagger.ForContentProvider()/com.amazon.android.dagger.DaggerInjector", true, "com.amazon.android.dagger.DaggerContentProviderModule", "getInjector");
      this.module = module;
      // Library flag, in line with library = true on the module.
      setLibrary(true);
    }

    @Override
    public DaggerInjector get() {
      return module.getInjector();
    }
  }

  public static final class ProvidesContentProviderProvidesAdapter extends ProvidesBinding<ContentProvider> implements Provider<ContentProvider> {
    private final DaggerContentProviderModule module;

    public ProvidesContentProviderProvidesAdapter(DaggerContentProviderModule module) {
      super("@com.amazon.android.dagger.ForContentProvider()/android.content.ContentProvider", true, "com.amazon.android.dagger.DaggerContentProviderModule", "providesContentProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ContentProvider get() {
      return module.providesContentProvider();
    }
  }

  public static final class ProvidesContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final DaggerContentProviderModule module;

    public ProvidesContextProvidesAdapter(DaggerContentProviderModule module) {
      super("@com.amazon.android.dagger.ForContentProvider()/android.content.Context", true, "com.amazon.android.dagger.DaggerContentProviderModule", "providesContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Unlike the other two adapters, this one yields an object derived from the provider, not
      // one the module stores.
      return module.providesContext();
    }
  }
}
