package com.amazon.shoptv.platform.dagger;

import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.GlobalPreferences;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.LocalePreferences;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.MAPClient;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MetricsPostingService;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.platform.whisperlink.Whisperlink;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.BrowseService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.MediaVariationsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.service.ServerTimeService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * The Module adapter for {@code DaggerModules.Application}.
 *
 * @see dagger.Module
 */
public final class DaggerModules$Application$$ModuleAdapter extends ModuleAdapter<DaggerModules.Application> {

  /**
   * Application is the base module. Activity and Service include it, and its own INCLUDES list is
   * empty.
   */
  private static final String[] INJECTS = { };

  
  /**
   * No static fields are injected through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  
  // Module includes
  private static final Class<?>[] INCLUDES = {
  };

  /**
   * overrides false means no key below may already exist in the graph this module is added to.
   * complete and library match the values used by the other three modules.
   */
  public DaggerModules$Application$$ModuleAdapter() {
    super(DaggerModules.Application.class, INJECTS, STATIC_INJECTIONS, 
            false /* overrides */, 
            INCLUDES, 
            true /* complete */, 
            true /* library */);
  }

  /**
   * Returns a new instance of {@code DaggerModules.Application}.
   * <p/>
   * Dagger calls this when it needs to construct the module.
   */
  @Override
  public final DaggerModules.Application newModule() {
    // The module has no fields, so building a fresh instance on each call loses nothing.
    return new DaggerModules.Application();
  }

  /**
   * Adds a binding for each {@code @Provides} method of the module.
   *
   * @param map the {@code BindingsGroup} to contribute bindings to.
   * @param module the {@code DaggerModules.Application} instance that this adapter represents.
   * @see BindingsGroup#contributeProvidesBinding(String, ProvidesBinding)
   * @see Binding
   */
  @Override
  public final void getBindings(BindingsGroup map, DaggerModules.Application module) {
    // Every key but two carries the ForApplication qualifier, and each adapter requests the
    // unqualified type in attach(). Each key string here must equal the key its adapter passes to
    // super().
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.EnvironmentManager", new ProvidesEnvironmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", new ProvidesLocaleManagerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleFormatter", new ProvidesLocaleFormatterProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", new ProvidesPlatformInfoProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform", new ProvidesPlatformProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", new ProvidesSettingsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.MAPClient", new ProvidesMAPClientProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", new ProvidesAuthenticationProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.CustomerInfo", new ProvidesCustomerInfoProvidesAdapter(module));
    // These two keys use the ForGlobal and ForLocale qualifiers instead of ForApplication. That is
    // the only thing separating two bindings of the same Preferences type.
    map.contributeProvidesBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", new ProvidesGlobalPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.shoptv.platform.dagger.ForLocale()/com.amazon.shoptv.platform.Preferences", new ProvidesLocalePreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", new ProvidesMShopServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService", new ProvidesOrderServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductHistoryService", new ProvidesProductHistoryServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", new ProvidesProductServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.MetricsPostingService", new ProvidesRefMarkerPostServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.RecommendationsService", new ProvidesRecommendationsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.BrowseService", new ProvidesBrowseServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", new ProvidesSearchServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AmabotService", new ProvidesAmabotServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", new ProvidesLauncherProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.web.WebPlatform", new ProvidesWebPlatformProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.whisperlink.Whisperlink", new ProvidesWhisperplayProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AccountService", new ProvidesAccountServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService", new ProvidesWishListServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", new ProvidesErrorLoggerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.linktree.LinkTreeService", new ProvidesLinkTreeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger", new ProvidesClickStreamLoggerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", new ProvidesActionImpressionLoggerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.CustomerReviewsService", new ProvidesCustomerReviewsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.MediaVariationsService", new ProvidesMediaVariationsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.VariationsService", new ProvidesVariationsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ServerTimeService", new ProvidesServerTimeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", new ProvidesMetricsLoggerProvidesAdapter(module));
    
  }

  /**
   * A {@link ProvidesBinding} for a {@code @Provides} method.
   * <p/>
   * This provides the {@code @Provides} method
   * {@code DaggerModules.Application#providesEnvironmentManager(EnvironmentManager)}.
   * The return type is 
   * {@link EnvironmentManager}. 
   */
  public static final class ProvidesEnvironmentManagerProvidesAdapter extends ProvidesBinding<EnvironmentManager>
      implements Provider<EnvironmentManager> {
    /**
     * Binds ForApplication EnvironmentManager to the unqualified EnvironmentManager and returns it
     * unchanged. Every adapter below follows this pattern.
     */
    private final DaggerModules.Application module;
    /**
     * Assigned only in attach(). get() called before linking throws NullPointerException.
     */
    private Binding<EnvironmentManager> manager;


    public ProvidesEnvironmentManagerProvidesAdapter(DaggerModules.Application module) {
      // true marks the binding as a singleton, so Dagger keeps the first value get() returns. The
      // module and method names identify where the binding comes from.
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.EnvironmentManager",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesEnvironmentManager"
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
      // DaggerModules.Application is passed as the requirer so resolution failures name this
      // module. The class loader is the one used to look up a binding for the key.
      manager = (Binding<EnvironmentManager>) linker.requestBinding("com.amazon.shoptv.platform.EnvironmentManager", DaggerModules.Application.class, getClass().getClassLoader());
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
        // The single dependency is listed so graph validation walks it. No member injection
        // happens here, so the second set stays unchanged.
        getBindings.add(manager);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesEnvironmentManager(EnvironmentManager)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesEnvironmentManager()}
     * 
     * @see DaggerModules.Application#providesEnvironmentManager(EnvironmentManager)
     * @see Provider#get()
     */
    @Override
    public final EnvironmentManager get() {
      // Goes through the @Provides method rather than returning manager.get() directly, so the
      // module method remains the only place that shapes the value.
      return module.providesEnvironmentManager(manager.get());
    }
    
  }
  /**
   * Binds ForApplication LocaleManager to the unqualified LocaleManager. Singleton, so one
   * instance is shared by every graph built on this module.
   */
  public static final class ProvidesLocaleManagerProvidesAdapter extends ProvidesBinding<LocaleManager>
      implements Provider<LocaleManager> {
    private final DaggerModules.Application module;
    private Binding<LocaleManager> manager;


    public ProvidesLocaleManagerProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesLocaleManager"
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
      manager = (Binding<LocaleManager>) linker.requestBinding("com.amazon.shoptv.platform.LocaleManager", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesLocaleManager(LocaleManager)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesLocaleManager()}
     * 
     * @see DaggerModules.Application#providesLocaleManager(LocaleManager)
     * @see Provider#get()
     */
    @Override
    public final LocaleManager get() {
      return module.providesLocaleManager(manager.get());
    }
    
  }
  /**
   * Binds ForApplication LocaleFormatter to the unqualified LocaleFormatter, held in the field
   * named formatter.
   */
  public static final class ProvidesLocaleFormatterProvidesAdapter extends ProvidesBinding<LocaleFormatter>
      implements Provider<LocaleFormatter> {
    private final DaggerModules.Application module;
    private Binding<LocaleFormatter> formatter;


    public ProvidesLocaleFormatterProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleFormatter",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesLocaleFormatter"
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
      formatter = (Binding<LocaleFormatter>) linker.requestBinding("com.amazon.shoptv.platform.LocaleFormatter", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(formatter);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesLocaleFormatter(LocaleFormatter)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesLocaleFormatter()}
     * 
     * @see DaggerModules.Application#providesLocaleFormatter(LocaleFormatter)
     * @see Provider#get()
     */
    @Override
    public final LocaleFormatter get() {
      return module.providesLocaleFormatter(formatter.get());
    }
    
  }
  /**
   * Binds ForApplication PlatformInfo to the unqualified PlatformInfo, held in the field named
   * info.
   */
  public static final class ProvidesPlatformInfoProvidesAdapter extends ProvidesBinding<PlatformInfo>
      implements Provider<PlatformInfo> {
    private final DaggerModules.Application module;
    private Binding<PlatformInfo> info;


    public ProvidesPlatformInfoProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesPlatformInfo"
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
      info = (Binding<PlatformInfo>) linker.requestBinding("com.amazon.shoptv.platform.PlatformInfo", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(info);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesPlatformInfo(PlatformInfo)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesPlatformInfo()}
     * 
     * @see DaggerModules.Application#providesPlatformInfo(PlatformInfo)
     * @see Provider#get()
     */
    @Override
    public final PlatformInfo get() {
      return module.providesPlatformInfo(info.get());
    }
    
  }
  /**
   * Binds ForApplication Platform to the unqualified Platform. This key differs from the
   * WebPlatform key further down, which lives in the web package.
   */
  public static final class ProvidesPlatformProvidesAdapter extends ProvidesBinding<Platform>
      implements Provider<Platform> {
    private final DaggerModules.Application module;
    private Binding<Platform> platform;


    public ProvidesPlatformProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesPlatform"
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
      platform = (Binding<Platform>) linker.requestBinding("com.amazon.shoptv.platform.Platform", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(platform);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesPlatform(Platform)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesPlatform()}
     * 
     * @see DaggerModules.Application#providesPlatform(Platform)
     * @see Provider#get()
     */
    @Override
    public final Platform get() {
      return module.providesPlatform(platform.get());
    }
    
  }
  /**
   * Binds ForApplication Settings to the unqualified Settings and returns it unchanged.
   */
  public static final class ProvidesSettingsProvidesAdapter extends ProvidesBinding<Settings>
      implements Provider<Settings> {
    private final DaggerModules.Application module;
    private Binding<Settings> settings;


    public ProvidesSettingsProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesSettings"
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
      settings = (Binding<Settings>) linker.requestBinding("com.amazon.shoptv.platform.Settings", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(settings);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesSettings(Settings)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesSettings()}
     * 
     * @see DaggerModules.Application#providesSettings(Settings)
     * @see Provider#get()
     */
    @Override
    public final Settings get() {
      return module.providesSettings(settings.get());
    }
    
  }
  /**
   * Binds ForApplication MAPClient to the unqualified MAPClient. Both keys use the authentication
   * package name, and both must change together if the class moves.
   */
  public static final class ProvidesMAPClientProvidesAdapter extends ProvidesBinding<MAPClient>
      implements Provider<MAPClient> {
    private final DaggerModules.Application module;
    private Binding<MAPClient> client;


    public ProvidesMAPClientProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.MAPClient",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesMAPClient"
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
      client = (Binding<MAPClient>) linker.requestBinding("com.amazon.shoptv.platform.authentication.MAPClient", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(client);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesMAPClient(MAPClient)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesMAPClient()}
     * 
     * @see DaggerModules.Application#providesMAPClient(MAPClient)
     * @see Provider#get()
     */
    @Override
    public final MAPClient get() {
      return module.providesMAPClient(client.get());
    }
    
  }
  /**
   * Binds ForApplication Authentication to the unqualified Authentication, held in the field named
   * auth.
   */
  public static final class ProvidesAuthenticationProvidesAdapter extends ProvidesBinding<Authentication>
      implements Provider<Authentication> {
    private final DaggerModules.Application module;
    private Binding<Authentication> auth;


    public ProvidesAuthenticationProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesAuthentication"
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
      auth = (Binding<Authentication>) linker.requestBinding("com.amazon.shoptv.platform.authentication.Authentication", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(auth);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesAuthentication(Authentication)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesAuthentication()}
     * 
     * @see DaggerModules.Application#providesAuthentication(Authentication)
     * @see Provider#get()
     */
    @Override
    public final Authentication get() {
      return module.providesAuthentication(auth.get());
    }
    
  }
  /**
   * Binds ForApplication CustomerInfo to the unqualified CustomerInfo and returns it unchanged.
   */
  public static final class ProvidesCustomerInfoProvidesAdapter extends ProvidesBinding<CustomerInfo>
      implements Provider<CustomerInfo> {
    private final DaggerModules.Application module;
    private Binding<CustomerInfo> customerInfo;


    public ProvidesCustomerInfoProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.CustomerInfo",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesCustomerInfo"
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
      customerInfo = (Binding<CustomerInfo>) linker.requestBinding("com.amazon.shoptv.platform.CustomerInfo", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(customerInfo);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesCustomerInfo(CustomerInfo)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesCustomerInfo()}
     * 
     * @see DaggerModules.Application#providesCustomerInfo(CustomerInfo)
     * @see Provider#get()
     */
    @Override
    public final CustomerInfo get() {
      return module.providesCustomerInfo(customerInfo.get());
    }
    
  }
  /**
   * Bound type is Preferences, but the dependency is the concrete GlobalPreferences class. The key
   * is qualified by ForGlobal, not ForApplication.
   */
  public static final class ProvidesGlobalPreferencesProvidesAdapter extends ProvidesBinding<Preferences>
      implements Provider<Preferences> {
    private final DaggerModules.Application module;
    /**
     * Typed as GlobalPreferences because that is the key attach() requests. get() widens the value
     * to Preferences.
     */
    private Binding<GlobalPreferences> preferences;


    public ProvidesGlobalPreferencesProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesGlobalPreferences"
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
      // Requests the concrete, unqualified GlobalPreferences key. It never requests Preferences,
      // so it cannot depend on itself or on the ForLocale binding.
      preferences = (Binding<GlobalPreferences>) linker.requestBinding("com.amazon.shoptv.platform.GlobalPreferences", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(preferences);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesGlobalPreferences(GlobalPreferences)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesGlobalPreferences()}
     * 
     * @see DaggerModules.Application#providesGlobalPreferences(GlobalPreferences)
     * @see Provider#get()
     */
    @Override
    public final Preferences get() {
      // The result is typed as Preferences. Callers reach it only through the ForGlobal qualifier.
      return module.providesGlobalPreferences(preferences.get());
    }
    
  }
  /**
   * Mirrors the global adapter: the bound type is Preferences under ForLocale, and the dependency
   * is the concrete LocalePreferences class.
   */
  public static final class ProvidesLocalePreferencesProvidesAdapter extends ProvidesBinding<Preferences>
      implements Provider<Preferences> {
    private final DaggerModules.Application module;
    /**
     * Typed as LocalePreferences to match the key requested in attach(). get() returns it as
     * Preferences.
     */
    private Binding<LocalePreferences> preferences;


    public ProvidesLocalePreferencesProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.shoptv.platform.dagger.ForLocale()/com.amazon.shoptv.platform.Preferences",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesLocalePreferences"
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
      // Requests the concrete, unqualified LocalePreferences key, which is distinct from both
      // qualified Preferences keys.
      preferences = (Binding<LocalePreferences>) linker.requestBinding("com.amazon.shoptv.platform.LocalePreferences", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(preferences);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesLocalePreferences(LocalePreferences)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesLocalePreferences()}
     * 
     * @see DaggerModules.Application#providesLocalePreferences(LocalePreferences)
     * @see Provider#get()
     */
    @Override
    public final Preferences get() {
      return module.providesLocalePreferences(preferences.get());
    }
    
  }
  /**
   * Binds ForApplication MShopService to the unqualified MShopService. The key uses the
   * mshopservice package rather than the service package.
   */
  public static final class ProvidesMShopServiceProvidesAdapter extends ProvidesBinding<MShopService>
      implements Provider<MShopService> {
    private final DaggerModules.Application module;
    private Binding<MShopService> service;


    public ProvidesMShopServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesMShopService"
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
      service = (Binding<MShopService>) linker.requestBinding("com.amazon.shoptv.mshopservice.MShopService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesMShopService(MShopService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesMShopService()}
     * 
     * @see DaggerModules.Application#providesMShopService(MShopService)
     * @see Provider#get()
     */
    @Override
    public final MShopService get() {
      return module.providesMShopService(service.get());
    }
    
  }
  /**
   * Binds ForApplication OrderService to the unqualified OrderService and returns it unchanged.
   */
  public static final class ProvidesOrderServiceProvidesAdapter extends ProvidesBinding<OrderService>
      implements Provider<OrderService> {
    private final DaggerModules.Application module;
    private Binding<OrderService> service;


    public ProvidesOrderServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesOrderService"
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
      service = (Binding<OrderService>) linker.requestBinding("com.amazon.shoptv.service.OrderService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesOrderService(OrderService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesOrderService()}
     * 
     * @see DaggerModules.Application#providesOrderService(OrderService)
     * @see Provider#get()
     */
    @Override
    public final OrderService get() {
      return module.providesOrderService(service.get());
    }
    
  }
  /**
   * Binds ForApplication ProductHistoryService to the unqualified ProductHistoryService and
   * returns it unchanged.
   */
  public static final class ProvidesProductHistoryServiceProvidesAdapter extends ProvidesBinding<ProductHistoryService>
      implements Provider<ProductHistoryService> {
    private final DaggerModules.Application module;
    private Binding<ProductHistoryService> service;


    public ProvidesProductHistoryServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductHistoryService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesProductHistoryService"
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
      service = (Binding<ProductHistoryService>) linker.requestBinding("com.amazon.shoptv.service.ProductHistoryService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesProductHistoryService(ProductHistoryService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesProductHistoryService()}
     * 
     * @see DaggerModules.Application#providesProductHistoryService(ProductHistoryService)
     * @see Provider#get()
     */
    @Override
    public final ProductHistoryService get() {
      return module.providesProductHistoryService(service.get());
    }
    
  }
  /**
   * Binds ForApplication ProductService to the unqualified ProductService. This key is distinct
   * from the ProductHistoryService key.
   */
  public static final class ProvidesProductServiceProvidesAdapter extends ProvidesBinding<ProductService>
      implements Provider<ProductService> {
    private final DaggerModules.Application module;
    private Binding<ProductService> service;


    public ProvidesProductServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesProductService"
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
      service = (Binding<ProductService>) linker.requestBinding("com.amazon.shoptv.service.ProductService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesProductService(ProductService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesProductService()}
     * 
     * @see DaggerModules.Application#providesProductService(ProductService)
     * @see Provider#get()
     */
    @Override
    public final ProductService get() {
      return module.providesProductService(service.get());
    }
    
  }
  /**
   * The adapter and method are named after providesRefMarkerPostService, but the key and
   * dependency are MetricsPostingService. Only the key string decides what gets bound.
   */
  public static final class ProvidesRefMarkerPostServiceProvidesAdapter extends ProvidesBinding<MetricsPostingService>
      implements Provider<MetricsPostingService> {
    private final DaggerModules.Application module;
    private Binding<MetricsPostingService> service;


    public ProvidesRefMarkerPostServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.MetricsPostingService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesRefMarkerPostService"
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
      // Requests the unqualified MetricsPostingService key from the metrics package.
      service = (Binding<MetricsPostingService>) linker.requestBinding("com.amazon.shoptv.platform.metrics.MetricsPostingService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesRefMarkerPostService(MetricsPostingService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesRefMarkerPostService()}
     * 
     * @see DaggerModules.Application#providesRefMarkerPostService(MetricsPostingService)
     * @see Provider#get()
     */
    @Override
    public final MetricsPostingService get() {
      // Calls providesRefMarkerPostService by that name. Renaming the module method requires
      // renaming it here and in the super() call.
      return module.providesRefMarkerPostService(service.get());
    }
    
  }
  /**
   * Binds ForApplication RecommendationsService to the unqualified RecommendationsService and
   * returns it unchanged.
   */
  public static final class ProvidesRecommendationsServiceProvidesAdapter extends ProvidesBinding<RecommendationsService>
      implements Provider<RecommendationsService> {
    private final DaggerModules.Application module;
    private Binding<RecommendationsService> service;


    public ProvidesRecommendationsServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.RecommendationsService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesRecommendationsService"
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
      service = (Binding<RecommendationsService>) linker.requestBinding("com.amazon.shoptv.service.RecommendationsService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesRecommendationsService(RecommendationsService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesRecommendationsService()}
     * 
     * @see DaggerModules.Application#providesRecommendationsService(RecommendationsService)
     * @see Provider#get()
     */
    @Override
    public final RecommendationsService get() {
      return module.providesRecommendationsService(service.get());
    }
    
  }
  /**
   * Binds ForApplication BrowseService to the unqualified BrowseService and returns it unchanged.
   */
  public static final class ProvidesBrowseServiceProvidesAdapter extends ProvidesBinding<BrowseService>
      implements Provider<BrowseService> {
    private final DaggerModules.Application module;
    private Binding<BrowseService> service;


    public ProvidesBrowseServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.BrowseService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesBrowseService"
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
      service = (Binding<BrowseService>) linker.requestBinding("com.amazon.shoptv.service.BrowseService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesBrowseService(BrowseService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesBrowseService()}
     * 
     * @see DaggerModules.Application#providesBrowseService(BrowseService)
     * @see Provider#get()
     */
    @Override
    public final BrowseService get() {
      return module.providesBrowseService(service.get());
    }
    
  }
  /**
   * Binds ForApplication SearchService to the unqualified SearchService. The key uses the search
   * package, not the service package.
   */
  public static final class ProvidesSearchServiceProvidesAdapter extends ProvidesBinding<SearchService>
      implements Provider<SearchService> {
    private final DaggerModules.Application module;
    private Binding<SearchService> service;


    public ProvidesSearchServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesSearchService"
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
      service = (Binding<SearchService>) linker.requestBinding("com.amazon.shoptv.search.SearchService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesSearchService(SearchService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesSearchService()}
     * 
     * @see DaggerModules.Application#providesSearchService(SearchService)
     * @see Provider#get()
     */
    @Override
    public final SearchService get() {
      return module.providesSearchService(service.get());
    }
    
  }
  /**
   * Binds ForApplication AmabotService to the unqualified AmabotService and returns it unchanged.
   */
  public static final class ProvidesAmabotServiceProvidesAdapter extends ProvidesBinding<AmabotService>
      implements Provider<AmabotService> {
    private final DaggerModules.Application module;
    private Binding<AmabotService> service;


    public ProvidesAmabotServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AmabotService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesAmabotService"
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
      service = (Binding<AmabotService>) linker.requestBinding("com.amazon.shoptv.service.AmabotService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesAmabotService(AmabotService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesAmabotService()}
     * 
     * @see DaggerModules.Application#providesAmabotService(AmabotService)
     * @see Provider#get()
     */
    @Override
    public final AmabotService get() {
      return module.providesAmabotService(service.get());
    }
    
  }
  /**
   * Binds ForApplication Launcher to the unqualified Launcher. The field holding its binding is
   * named service.
   */
  public static final class ProvidesLauncherProvidesAdapter extends ProvidesBinding<Launcher>
      implements Provider<Launcher> {
    private final DaggerModules.Application module;
    private Binding<Launcher> service;


    public ProvidesLauncherProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesLauncher"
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
      // Requests the unqualified Launcher key from the ui.launcher package.
      service = (Binding<Launcher>) linker.requestBinding("com.amazon.shoptv.ui.launcher.Launcher", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesLauncher(Launcher)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesLauncher()}
     * 
     * @see DaggerModules.Application#providesLauncher(Launcher)
     * @see Provider#get()
     */
    @Override
    public final Launcher get() {
      return module.providesLauncher(service.get());
    }
    
  }
  /**
   * Binds ForApplication WebPlatform to the unqualified WebPlatform. This key is separate from the
   * Platform key in the platform package.
   */
  public static final class ProvidesWebPlatformProvidesAdapter extends ProvidesBinding<WebPlatform>
      implements Provider<WebPlatform> {
    private final DaggerModules.Application module;
    private Binding<WebPlatform> platform;


    public ProvidesWebPlatformProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.web.WebPlatform",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesWebPlatform"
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
      platform = (Binding<WebPlatform>) linker.requestBinding("com.amazon.shoptv.platform.web.WebPlatform", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(platform);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesWebPlatform(WebPlatform)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesWebPlatform()}
     * 
     * @see DaggerModules.Application#providesWebPlatform(WebPlatform)
     * @see Provider#get()
     */
    @Override
    public final WebPlatform get() {
      return module.providesWebPlatform(platform.get());
    }
    
  }
  /**
   * Binds ForApplication Whisperlink to the unqualified Whisperlink. The adapter is named after
   * providesWhisperplay, and its field is named platform.
   */
  public static final class ProvidesWhisperplayProvidesAdapter extends ProvidesBinding<Whisperlink>
      implements Provider<Whisperlink> {
    private final DaggerModules.Application module;
    private Binding<Whisperlink> platform;


    public ProvidesWhisperplayProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.whisperlink.Whisperlink",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesWhisperplay"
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
      // Requests the unqualified Whisperlink key from the whisperlink package.
      platform = (Binding<Whisperlink>) linker.requestBinding("com.amazon.shoptv.platform.whisperlink.Whisperlink", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(platform);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesWhisperplay(Whisperlink)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesWhisperplay()}
     * 
     * @see DaggerModules.Application#providesWhisperplay(Whisperlink)
     * @see Provider#get()
     */
    @Override
    public final Whisperlink get() {
      // Calls providesWhisperplay by that name. That name must stay in step with the module method
      // and with the super() call.
      return module.providesWhisperplay(platform.get());
    }
    
  }
  /**
   * Binds ForApplication AccountService to the unqualified AccountService and returns it
   * unchanged.
   */
  public static final class ProvidesAccountServiceProvidesAdapter extends ProvidesBinding<AccountService>
      implements Provider<AccountService> {
    private final DaggerModules.Application module;
    private Binding<AccountService> service;


    public ProvidesAccountServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AccountService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesAccountService"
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
      service = (Binding<AccountService>) linker.requestBinding("com.amazon.shoptv.service.AccountService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesAccountService(AccountService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesAccountService()}
     * 
     * @see DaggerModules.Application#providesAccountService(AccountService)
     * @see Provider#get()
     */
    @Override
    public final AccountService get() {
      return module.providesAccountService(service.get());
    }
    
  }
  /**
   * Binds ForApplication WishListService to the unqualified WishListService and returns it
   * unchanged.
   */
  public static final class ProvidesWishListServiceProvidesAdapter extends ProvidesBinding<WishListService>
      implements Provider<WishListService> {
    private final DaggerModules.Application module;
    private Binding<WishListService> service;


    public ProvidesWishListServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesWishListService"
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
      service = (Binding<WishListService>) linker.requestBinding("com.amazon.shoptv.service.WishListService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesWishListService(WishListService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesWishListService()}
     * 
     * @see DaggerModules.Application#providesWishListService(WishListService)
     * @see Provider#get()
     */
    @Override
    public final WishListService get() {
      return module.providesWishListService(service.get());
    }
    
  }
  /**
   * Binds ForApplication ErrorLogger to the unqualified ErrorLogger. ErrorsService, by contrast,
   * is bound at Activity level.
   */
  public static final class ProvidesErrorLoggerProvidesAdapter extends ProvidesBinding<ErrorLogger>
      implements Provider<ErrorLogger> {
    private final DaggerModules.Application module;
    private Binding<ErrorLogger> logger;


    public ProvidesErrorLoggerProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesErrorLogger"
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
      logger = (Binding<ErrorLogger>) linker.requestBinding("com.amazon.shoptv.platform.ErrorLogger", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(logger);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesErrorLogger(ErrorLogger)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesErrorLogger()}
     * 
     * @see DaggerModules.Application#providesErrorLogger(ErrorLogger)
     * @see Provider#get()
     */
    @Override
    public final ErrorLogger get() {
      return module.providesErrorLogger(logger.get());
    }
    
  }
  /**
   * Binds ForApplication LinkTreeService to the unqualified LinkTreeService. The key uses the
   * linktree package.
   */
  public static final class ProvidesLinkTreeServiceProvidesAdapter extends ProvidesBinding<LinkTreeService>
      implements Provider<LinkTreeService> {
    private final DaggerModules.Application module;
    private Binding<LinkTreeService> service;


    public ProvidesLinkTreeServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.linktree.LinkTreeService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesLinkTreeService"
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
      service = (Binding<LinkTreeService>) linker.requestBinding("com.amazon.shoptv.linktree.LinkTreeService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesLinkTreeService(LinkTreeService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesLinkTreeService()}
     * 
     * @see DaggerModules.Application#providesLinkTreeService(LinkTreeService)
     * @see Provider#get()
     */
    @Override
    public final LinkTreeService get() {
      return module.providesLinkTreeService(service.get());
    }
    
  }
  /**
   * Binds ForApplication ClickStreamLogger to the unqualified ClickStreamLogger from the metrics
   * package.
   */
  public static final class ProvidesClickStreamLoggerProvidesAdapter extends ProvidesBinding<ClickStreamLogger>
      implements Provider<ClickStreamLogger> {
    private final DaggerModules.Application module;
    private Binding<ClickStreamLogger> logger;


    public ProvidesClickStreamLoggerProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesClickStreamLogger"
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
      logger = (Binding<ClickStreamLogger>) linker.requestBinding("com.amazon.shoptv.platform.metrics.ClickStreamLogger", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(logger);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesClickStreamLogger(ClickStreamLogger)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesClickStreamLogger()}
     * 
     * @see DaggerModules.Application#providesClickStreamLogger(ClickStreamLogger)
     * @see Provider#get()
     */
    @Override
    public final ClickStreamLogger get() {
      return module.providesClickStreamLogger(logger.get());
    }
    
  }
  /**
   * Binds ForApplication ActionImpressionLogger to the unqualified ActionImpressionLogger from the
   * metrics package.
   */
  public static final class ProvidesActionImpressionLoggerProvidesAdapter extends ProvidesBinding<ActionImpressionLogger>
      implements Provider<ActionImpressionLogger> {
    private final DaggerModules.Application module;
    private Binding<ActionImpressionLogger> logger;


    public ProvidesActionImpressionLoggerProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesActionImpressionLogger"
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
      logger = (Binding<ActionImpressionLogger>) linker.requestBinding("com.amazon.shoptv.platform.metrics.ActionImpressionLogger", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(logger);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesActionImpressionLogger(ActionImpressionLogger)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesActionImpressionLogger()}
     * 
     * @see DaggerModules.Application#providesActionImpressionLogger(ActionImpressionLogger)
     * @see Provider#get()
     */
    @Override
    public final ActionImpressionLogger get() {
      return module.providesActionImpressionLogger(logger.get());
    }
    
  }
  /**
   * Binds ForApplication CustomerReviewsService to the unqualified CustomerReviewsService and
   * returns it unchanged.
   */
  public static final class ProvidesCustomerReviewsServiceProvidesAdapter extends ProvidesBinding<CustomerReviewsService>
      implements Provider<CustomerReviewsService> {
    private final DaggerModules.Application module;
    private Binding<CustomerReviewsService> service;


    public ProvidesCustomerReviewsServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.CustomerReviewsService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesCustomerReviewsService"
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
      service = (Binding<CustomerReviewsService>) linker.requestBinding("com.amazon.shoptv.service.CustomerReviewsService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesCustomerReviewsService(CustomerReviewsService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesCustomerReviewsService()}
     * 
     * @see DaggerModules.Application#providesCustomerReviewsService(CustomerReviewsService)
     * @see Provider#get()
     */
    @Override
    public final CustomerReviewsService get() {
      return module.providesCustomerReviewsService(service.get());
    }
    
  }
  /**
   * Binds ForApplication MediaVariationsService to the unqualified MediaVariationsService. This
   * key is distinct from the VariationsService key below.
   */
  public static final class ProvidesMediaVariationsServiceProvidesAdapter extends ProvidesBinding<MediaVariationsService>
      implements Provider<MediaVariationsService> {
    private final DaggerModules.Application module;
    private Binding<MediaVariationsService> service;


    public ProvidesMediaVariationsServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.MediaVariationsService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesMediaVariationsService"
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
      service = (Binding<MediaVariationsService>) linker.requestBinding("com.amazon.shoptv.service.MediaVariationsService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesMediaVariationsService(MediaVariationsService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesMediaVariationsService()}
     * 
     * @see DaggerModules.Application#providesMediaVariationsService(MediaVariationsService)
     * @see Provider#get()
     */
    @Override
    public final MediaVariationsService get() {
      return module.providesMediaVariationsService(service.get());
    }
    
  }
  /**
   * Binds ForApplication VariationsService to the unqualified VariationsService and returns it
   * unchanged.
   */
  public static final class ProvidesVariationsServiceProvidesAdapter extends ProvidesBinding<VariationsService>
      implements Provider<VariationsService> {
    private final DaggerModules.Application module;
    private Binding<VariationsService> service;


    public ProvidesVariationsServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.VariationsService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesVariationsService"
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
      service = (Binding<VariationsService>) linker.requestBinding("com.amazon.shoptv.service.VariationsService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesVariationsService(VariationsService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesVariationsService()}
     * 
     * @see DaggerModules.Application#providesVariationsService(VariationsService)
     * @see Provider#get()
     */
    @Override
    public final VariationsService get() {
      return module.providesVariationsService(service.get());
    }
    
  }
  /**
   * Binds ForApplication ServerTimeService to the unqualified ServerTimeService and returns it
   * unchanged.
   */
  public static final class ProvidesServerTimeServiceProvidesAdapter extends ProvidesBinding<ServerTimeService>
      implements Provider<ServerTimeService> {
    private final DaggerModules.Application module;
    private Binding<ServerTimeService> service;


    public ProvidesServerTimeServiceProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ServerTimeService",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesServerTimeService"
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
      service = (Binding<ServerTimeService>) linker.requestBinding("com.amazon.shoptv.service.ServerTimeService", DaggerModules.Application.class, getClass().getClassLoader());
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
     * {@code DaggerModules.Application#providesServerTimeService(ServerTimeService)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesServerTimeService()}
     * 
     * @see DaggerModules.Application#providesServerTimeService(ServerTimeService)
     * @see Provider#get()
     */
    @Override
    public final ServerTimeService get() {
      return module.providesServerTimeService(service.get());
    }
    
  }
  /**
   * Binds ForApplication LatencyMetricsLogger to the unqualified LatencyMetricsLogger. The adapter
   * and method are named after providesMetricsLogger.
   */
  public static final class ProvidesMetricsLoggerProvidesAdapter extends ProvidesBinding<LatencyMetricsLogger>
      implements Provider<LatencyMetricsLogger> {
    private final DaggerModules.Application module;
    private Binding<LatencyMetricsLogger> logger;


    public ProvidesMetricsLoggerProvidesAdapter(DaggerModules.Application module) {
      super(
          "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger",
          true, 
          "com.amazon.shoptv.platform.dagger.DaggerModules.Application", 
          "providesMetricsLogger"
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
      logger = (Binding<LatencyMetricsLogger>) linker.requestBinding("com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", DaggerModules.Application.class, getClass().getClassLoader());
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
        getBindings.add(logger);
    }

    /**
     * Returns the value of the method annotated with {@code @Provides}
     * {@code DaggerModules.Application#providesMetricsLogger(LatencyMetricsLogger)}.
     * 
     * @return the value of {@code DaggerModules.Application.providesMetricsLogger()}
     * 
     * @see DaggerModules.Application#providesMetricsLogger(LatencyMetricsLogger)
     * @see Provider#get()
     */
    @Override
    public final LatencyMetricsLogger get() {
      // Calls providesMetricsLogger by that name. That name must stay in step with the module
      // method and with the super() call.
      return module.providesMetricsLogger(logger.get());
    }
    
  }
}
