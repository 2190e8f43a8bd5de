package com.amazon.shoptv.platform.dagger;

import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.FragmentManager;
import com.amazon.shoptv.platform.LifecycleManager;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.ErrorsService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * The Module adapter for {@code DaggerModules.Activity}.
 *
 * @see dagger.Module
 */
public final class DaggerModules$Activity$$ModuleAdapter extends ModuleAdapter<DaggerModules.Activity> {

  /**
   * This module declares no entry points, so the list stays empty.
   */
  private static final String[] INJECTS = { };

  
  /**
   * No static fields are injected through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  
  // Module includes
  private static final Class<?>[] INCLUDES = {
    DaggerModules.Application.class,
  };

  /**
   * Argument order must match the ModuleAdapter constructor. overrides false means these keys may
   * not replace keys already in the graph. complete true means every dependency is expected to
   * resolve within the graph. library true suppresses reports about unused bindings.
   */
  public DaggerModules$Activity$$ModuleAdapter() {
    super(DaggerModules.Activity.class, INJECTS, STATIC_INJECTIONS, 
            false /* overrides */, 
            INCLUDES, 
            true /* complete */, 
            true /* library */);
  }

  /**
   * Returns a new instance of {@code DaggerModules.Activity}.
   * <p/>
   * Dagger calls this when it needs to construct the module.
   */
  @Override
  public final DaggerModules.Activity newModule() {
    // The module has no fields, so building a fresh instance on each call loses nothing.
    return new DaggerModules.Activity();
  }

  /**
   * Adds a binding for each {@code @Provides} method of the module.
   *
   * @param map the {@code BindingsGroup} to contribute bindings to.
   * @param module the {@code DaggerModules.Activity} instance that this adapter represents.
   * @see BindingsGroup#contributeProvidesBinding(String, ProvidesBinding)
   * @see Binding
   */
  @Override
  public final void getBindings(BindingsGroup map, DaggerModules.Activity module) {
    // Every key carries the ForActivity qualifier, so it never equals the unqualified key its
    // adapter requests in attach(). That difference keeps each binding from depending on itself.
    // Each key string must also match the key its adapter passes to super().
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.LifecycleManager", new ProvidesLifecycleManagerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentManager", new ProvidesFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentCoordinator", new ProvidesFragmentCoordinatorProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", new ProvidesErrorsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.parentalcontrol.ParentalControlService", new ProvidesParentalControlServiceProvidesAdapter(module));
    
  }

  /**
   * A {@link ProvidesBinding} for a {@code @Provides} method.
   * <p/>
   * This provides the {@code @Provides} method
   * {@code DaggerModules.Activity#providesLifecycleManager(LifecycleManager)}.
   * The return type is 
   * {@link LifecycleManager}. 
   */
  public static final class ProvidesLifecycleManagerProvidesAdapter extends ProvidesBinding<LifecycleManager>
      implements Provider<LifecycleManager> {
    /**
     * Bound under the ForActivity-qualified LifecycleManager key. Its one dependency is the
     * unqualified LifecycleManager, which get() returns unchanged.
     */
    private final DaggerModules.Activity module;
    /**
     * Null until attach() runs. Calling get() before linking throws NullPointerException.
     */
    private Binding<LifecycleManager> manager;


    public ProvidesLifecycleManagerProvidesAdapter(DaggerModules.Activity module) {
      // true marks the binding as a singleton, so Dagger keeps the first value get() returns. The
      // last two arguments name the module and method that own the binding.
      super(
          "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.LifecycleManager",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Activity", 
          "providesLifecycleManager"
      );
      this.module = module;
      // A library binding is not reported when nothing in the graph uses it.
      setLibrary(true);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker the linker to use to request Bindings
     */
    @Override
    public final void attach(Linker linker) {
      // DaggerModules.Activity is passed as the requirer so resolution failures name this module.
      // The class loader is the one used to look up a binding for the key.
      manager = (Binding<LifecycleManager>) linker.requestBinding("com.amazon.shoptv.platform.LifecycleManager", DaggerModules.Activity.class, getClass().getClassLoader());
    }

    /**
     * Adds the Binding's dependencies to a set.
     *
     * @param getBindings set of bindings to add dependencies (or
     *     prerequisites) to
     * @param injectMembersBindings set of injectMembers Bindings to
     *     add dependencies (or prerequisites) to
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only getBindings gets an entry. This binding performs no member injection, so
        // injectMembersBindings is left untouched.
        getBindings.add(manager);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Activity#providesLifecycleManager(LifecycleManager)}.
     * 
     * @return the value of {@code DaggerModules.Activity.providesLifecycleManager()}
     * 
     * @see DaggerModules.Activity#providesLifecycleManager(LifecycleManager)
     * @see Provider#get()
     */
    @Override
    public final LifecycleManager get() {
      // Routes the value through the @Provides method, so that method stays the single place that
      // decides what is bound.
      return module.providesLifecycleManager(manager.get());
    }
    
  }
  /**
   * Binds ForActivity FragmentManager to the unqualified FragmentManager. It has the same shape
   * and the same attach-before-get rule as the LifecycleManager adapter.
   */
  public static final class ProvidesFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final DaggerModules.Activity module;
    private Binding<FragmentManager> manager;


    public ProvidesFragmentManagerProvidesAdapter(DaggerModules.Activity module) {
      super(
          "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentManager",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Activity", 
          "providesFragmentManager"
      );
      this.module = module;
      setLibrary(true);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker the linker to use to request Bindings
     */
    @Override
    public final void attach(Linker linker) {
      // Requests the unqualified key. Requesting the ForActivity key here would make this binding
      // depend on itself.
      manager = (Binding<FragmentManager>) linker.requestBinding("com.amazon.shoptv.platform.FragmentManager", DaggerModules.Activity.class, getClass().getClassLoader());
    }

    /**
     * Adds the Binding's dependencies to a set.
     *
     * @param getBindings set of bindings to add dependencies (or
     *     prerequisites) to
     * @param injectMembersBindings set of injectMembers Bindings to
     *     add dependencies (or prerequisites) to
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(manager);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Activity#providesFragmentManager(FragmentManager)}.
     * 
     * @return the value of {@code DaggerModules.Activity.providesFragmentManager()}
     * 
     * @see DaggerModules.Activity#providesFragmentManager(FragmentManager)
     * @see Provider#get()
     */
    @Override
    public final FragmentManager get() {
      return module.providesFragmentManager(manager.get());
    }
    
  }
  /**
   * Binds ForActivity FragmentCoordinator to the unqualified FragmentCoordinator, whose binding is
   * stored in the field named coordinator.
   */
  public static final class ProvidesFragmentCoordinatorProvidesAdapter extends ProvidesBinding<FragmentCoordinator>
      implements Provider<FragmentCoordinator> {
    private final DaggerModules.Activity module;
    private Binding<FragmentCoordinator> coordinator;


    public ProvidesFragmentCoordinatorProvidesAdapter(DaggerModules.Activity module) {
      super(
          "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentCoordinator",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Activity", 
          "providesFragmentCoordinator"
      );
      this.module = module;
      setLibrary(true);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker the linker to use to request Bindings
     */
    @Override
    public final void attach(Linker linker) {
      coordinator = (Binding<FragmentCoordinator>) linker.requestBinding("com.amazon.shoptv.platform.FragmentCoordinator", DaggerModules.Activity.class, getClass().getClassLoader());
    }

    /**
     * Adds the Binding's dependencies to a set.
     *
     * @param getBindings set of bindings to add dependencies (or
     *     prerequisites) to
     * @param injectMembersBindings set of injectMembers Bindings to
     *     add dependencies (or prerequisites) to
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(coordinator);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Activity#providesFragmentCoordinator(FragmentCoordinator)}.
     * 
     * @return the value of {@code DaggerModules.Activity.providesFragmentCoordinator()}
     * 
     * @see DaggerModules.Activity#providesFragmentCoordinator(FragmentCoordinator)
     * @see Provider#get()
     */
    @Override
    public final FragmentCoordinator get() {
      return module.providesFragmentCoordinator(coordinator.get());
    }
    
  }
  /**
   * Binds ForActivity ErrorsService to the unqualified ErrorsService. This is the only service
   * bound at Activity level rather than Application level.
   */
  public static final class ProvidesErrorsServiceProvidesAdapter extends ProvidesBinding<ErrorsService>
      implements Provider<ErrorsService> {
    private final DaggerModules.Activity module;
    private Binding<ErrorsService> service;


    public ProvidesErrorsServiceProvidesAdapter(DaggerModules.Activity module) {
      super(
          "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Activity", 
          "providesErrorsService"
      );
      this.module = module;
      setLibrary(true);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker the linker to use to request Bindings
     */
    @Override
    public final void attach(Linker linker) {
      service = (Binding<ErrorsService>) linker.requestBinding("com.amazon.shoptv.service.ErrorsService", DaggerModules.Activity.class, getClass().getClassLoader());
    }

    /**
     * Adds the Binding's dependencies to a set.
     *
     * @param getBindings set of bindings to add dependencies (or
     *     prerequisites) to
     * @param injectMembersBindings set of injectMembers Bindings to
     *     add dependencies (or prerequisites) to
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(service);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Activity#providesErrorsService(ErrorsService)}.
     * 
     * @return the value of {@code DaggerModules.Activity.providesErrorsService()}
     * 
     * @see DaggerModules.Activity#providesErrorsService(ErrorsService)
     * @see Provider#get()
     */
    @Override
    public final ErrorsService get() {
      return module.providesErrorsService(service.get());
    }
    
  }
  /**
   * Binds ForActivity ParentalControlService to the unqualified ParentalControlService. The field
   * stays null until attach() runs.
   */
  public static final class ProvidesParentalControlServiceProvidesAdapter extends ProvidesBinding<ParentalControlService>
      implements Provider<ParentalControlService> {
    private final DaggerModules.Activity module;
    private Binding<ParentalControlService> service;


    public ProvidesParentalControlServiceProvidesAdapter(DaggerModules.Activity module) {
      super(
          "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.parentalcontrol.ParentalControlService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Activity", 
          "providesParentalControlService"
      );
      this.module = module;
      setLibrary(true);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker the linker to use to request Bindings
     */
    @Override
    public final void attach(Linker linker) {
      // The key string must match the package of ParentalControlService exactly. A mismatch only
      // shows up when the graph is linked.
      service = (Binding<ParentalControlService>) linker.requestBinding("com.amazon.shoptv.platform.parentalcontrol.ParentalControlService", DaggerModules.Activity.class, getClass().getClassLoader());
    }

    /**
     * Adds the Binding's dependencies to a set.
     *
     * @param getBindings set of bindings to add dependencies (or
     *     prerequisites) to
     * @param injectMembersBindings set of injectMembers Bindings to
     *     add dependencies (or prerequisites) to
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(service);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Activity#providesParentalControlService(ParentalControlService)}.
     * 
     * @return the value of {@code DaggerModules.Activity.providesParentalControlService()}
     * 
     * @see DaggerModules.Activity#providesParentalControlService(ParentalControlService)
     * @see Provider#get()
     */
    @Override
    public final ParentalControlService get() {
      return module.providesParentalControlService(service.get());
    }
    
  }
}
