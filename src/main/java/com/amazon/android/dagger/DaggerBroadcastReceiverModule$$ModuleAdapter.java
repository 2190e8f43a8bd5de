/*
 * Registers DaggerBroadcastReceiverModule's two provider methods, one for DaggerInjector and one
 * for BroadcastReceiver, each keyed with the ForApplication qualifier. getBindings wraps the
 * module in one adapter per method, and each adapter's get() calls that method, so a
 * ForApplication BroadcastReceiver request returns the receiver the module was built for.
 */
package com.amazon.android.dagger;

import android.content.BroadcastReceiver;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DaggerBroadcastReceiverModule$$ModuleAdapter extends ModuleAdapter<DaggerBroadcastReceiverModule> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public DaggerBroadcastReceiverModule$$ModuleAdapter() {
    // No entry points, static injections or included modules are declared, so the arrays are
    // empty.
    super(com.amazon.android.dagger.DaggerBroadcastReceiverModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, DaggerBroadcastReceiverModule module) {
    // This injector key is the same string the application module's adapter registers.
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.android.dagger.DaggerInjector", new GetInjectorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/android.content.BroadcastReceiver", new ProvidesBroadcastReceiverProvidesAdapter(module));
  }

  public static final class GetInjectorProvidesAdapter extends ProvidesBinding<DaggerInjector> implements Provider<DaggerInjector> {
    private final DaggerBroadcastReceiverModule module;

    public GetInjectorProvidesAdapter(DaggerBroadcastReceiverModule module) {
      // Arguments: the key, singleton flag true, the module class name and the provider method
      // name.
      super("@com.amazon.android.dagger.ForApplication()/com.amazon.android.dagger.DaggerInjector", true, "com.amazon.android.dagger.DaggerBroadcastReceiverModule", "getInjector");
      this.module = module;
      // Library flag, in line with library = true on the module.
      setLibrary(true);
    }

    @Override
    public DaggerInjector get() {
      return module.getInjector();
    }
  }

  public static final class ProvidesBroadcastReceiverProvidesAdapter extends ProvidesBinding<BroadcastReceiver> implements Provider<BroadcastReceiver> {
    private final DaggerBroadcastReceiverModule module;

    public ProvidesBroadcastReceiverProvidesAdapter(DaggerBroadcastReceiverModule module) {
      super("@com.amazon.android.dagger.ForApplication()/android.content.BroadcastReceiver", true, "com.amazon.android.dagger.DaggerBroadcastReceiverModule", "providesBroadcastReceiver");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BroadcastReceiver get() {
      // Delegates on every call to the module's stored receiver.
      return module.providesBroadcastReceiver();
    }
  }
}
