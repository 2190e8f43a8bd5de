/*
 * Declares the injection modules that republish existing objects as singleton bindings for the
 * application, activity, fragment and service graphs. Each provider method takes an instance of a
 * type and returns that same instance, so the modules add no construction logic. The module
 * adapters attach each method's argument through the plain type key and call the method from get,
 * publishing the result under a qualified key. Fragment includes Activity, and Activity and
 * Service each include Application, so a graph built from a lower module also carries the bindings
 * above it.
 */
package com.amazon.shoptv.platform.dagger;

import com.amazon.android.dagger.DaggerActivityModule;
import com.amazon.android.dagger.DaggerApplicationModule;
import com.amazon.android.dagger.DaggerFragmentModule;
import com.amazon.android.dagger.DaggerModule;
import com.amazon.android.dagger.DaggerServiceModule;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.FragmentManager;
import com.amazon.shoptv.platform.GlobalPreferences;
import com.amazon.shoptv.platform.LifecycleManager;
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
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.platform.whisperlink.Whisperlink;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.BrowseService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.MediaVariationsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.service.ServerTimeService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested module classes; the adapters construct the nested
 * classes through newModule, not this outer class.
 */
public class DaggerModules {

  /**
   * Root of the include chain, added on top of the DaggerApplicationModule graph; library = true
   * lets Dagger accept bindings that no injection point in this module set consumes.
   */
  @dagger.Module(
          library = true,
          addsTo = DaggerApplicationModule.class
  )
  public static class Application implements DaggerModule {

    @Provides
    @Singleton
    EnvironmentManager providesEnvironmentManager(
            EnvironmentManager environmentManager) {
      return environmentManager;
    }

    @Provides
    @Singleton
    LocaleManager providesLocaleManager(LocaleManager localeManager) {
      return localeManager;
    }

    @Provides
    @Singleton
    LocaleFormatter providesLocaleFormatter(
            LocaleFormatter localeFormatter) {
      return localeFormatter;
    }

    @Provides
    @Singleton
    PlatformInfo providesPlatformInfo(PlatformInfo platformInfo) {
      return platformInfo;
    }

    @Provides
    @Singleton
    Platform providesPlatform(Platform platform) {
      return platform;
    }

    @Provides
    @Singleton
    Settings providesSettings(Settings settings) {
      return settings;
    }

    @Provides
    @Singleton
    MAPClient providesMAPClient(MAPClient client) {
      return client;
    }

    @Provides
    @Singleton
    Authentication providesAuthentication(Authentication auth) {
      return auth;
    }

    @Provides
    @Singleton
    CustomerInfo providesCustomerInfo(CustomerInfo customerInfo) {
      return customerInfo;
    }

    /**
     * Binds the Preferences interface to GlobalPreferences under ForGlobal; the qualifier is
     * needed because the next method also returns Preferences, and two bindings for one
     * unqualified key would collide when contributed.
     */
    @ForGlobal
    @Provides @Singleton Preferences providesGlobalPreferences(
            GlobalPreferences preferences) {
      return preferences;
    }

    /**
     * Same Preferences type, qualified by ForLocale and backed by LocalePreferences, so callers
     * choose the store by the qualifier they inject.
     */
    @ForLocale
    @Provides @Singleton Preferences providesLocalePreferences(
            LocalePreferences preferences) {
      return preferences;
    }

    @Provides
    @Singleton
    MShopService providesMShopService(MShopService mShopService) {
      return mShopService;
    }

    @Provides
    @Singleton
    OrderService providesOrderService(OrderService orderService) {
      return orderService;
    }

    @Provides
    @Singleton
    ProductHistoryService providesProductHistoryService(ProductHistoryService productHistoryService) {
      return productHistoryService;
    }

    @Provides
    @Singleton
    ProductService providesProductService(ProductService productService) {
      return productService;
    }

    /**
     * The name differs from the returned type, and the adapter uses this exact name both as a
     * string and in its call, so a rename here must be matched there.
     */
    @Provides
    @Singleton
    MetricsPostingService providesRefMarkerPostService(MetricsPostingService refMarkerPostService) {
      return refMarkerPostService;
    }

    @Provides
    @Singleton
    RecommendationsService providesRecommendationsService(RecommendationsService recommendationsService) {
      return recommendationsService;
    }

    @Provides
    @Singleton
    BrowseService providesBrowseService(BrowseService browseService) {
      return browseService;
    }

    @Provides
    @Singleton
    SearchService providesSearchService(SearchService searchService) {
      return searchService;
    }

    @Provides
    @Singleton
    AmabotService providesAmabotService(AmabotService amabotService) {
      return amabotService;
    }

    @Provides
    @Singleton
    Launcher providesLauncher(Launcher launcher) {
      return launcher;
    }

    @Provides
    @Singleton
    WebPlatform providesWebPlatform(WebPlatform webPlatform) {
      return webPlatform;
    }

    /**
     * Likewise named Whisperplay while returning Whisperlink; the adapter refers to this name
     * verbatim.
     */
    @Provides
    @Singleton
    Whisperlink providesWhisperplay(Whisperlink whisperplay) {
      return whisperplay;
    }

    @Provides
    @Singleton
    AccountService providesAccountService(
            AccountService accountService) {
      return accountService;
    }

    @Provides
    @Singleton
    WishListService providesWishListService(
            WishListService wishListService) {
      return wishListService;
    }

    @Provides
    @Singleton
    ErrorLogger providesErrorLogger(ErrorLogger errorLogger) {
      return errorLogger;
    }

    @Provides
    @Singleton
    LinkTreeService providesLinkTreeService(LinkTreeService linkTreeService) {
      return linkTreeService;
    }

    @Provides
    @Singleton
    ClickStreamLogger providesClickStreamLogger(ClickStreamLogger clickStreamLogger) {
      return clickStreamLogger;
    }

    @Provides
    @Singleton
    ActionImpressionLogger providesActionImpressionLogger(ActionImpressionLogger actionImpressionLogger) {
      return actionImpressionLogger;
    }

    @Provides
    @Singleton
    CustomerReviewsService providesCustomerReviewsService(
            CustomerReviewsService customerReviewsService) {
      return customerReviewsService;
    }

    @Provides
    @Singleton
    MediaVariationsService providesMediaVariationsService(
            MediaVariationsService mediaVariationsService) {
      return mediaVariationsService;
    }

    @Provides
    @Singleton
    VariationsService providesVariationsService(
            VariationsService variationsService) {
      return variationsService;
    }

    @Provides
    @Singleton
    ServerTimeService providesServerTimeService(ServerTimeService serverTimeService) {
      return serverTimeService;
    }

    @Provides
    @Singleton
    LatencyMetricsLogger providesMetricsLogger(LatencyMetricsLogger metricsLogger) {
      return metricsLogger;
    }
  }

  /**
   * Added on top of the DaggerActivityModule graph; including Application means a graph built from
   * it also registers every Application binding, and per its adapter its own five bindings use
   * ForActivity-qualified keys.
   */
  @dagger.Module(
          library = true,
          includes = Application.class,
          addsTo = DaggerActivityModule.class
  )
  public static class Activity implements DaggerModule {

    /**
     * Same pass-through shape as the Application methods: the argument comes from the plain
     * LifecycleManager key and is cached under the ForActivity key.
     */
    @Provides
    @Singleton
    LifecycleManager providesLifecycleManager(
            LifecycleManager lifecycleManager) {
      return lifecycleManager;
    }

    @Provides
    @Singleton
    FragmentManager providesFragmentManager(
            FragmentManager fragmentManager) {
      return fragmentManager;
    }

    @Provides
    @Singleton
    FragmentCoordinator providesFragmentCoordinator(FragmentCoordinator coordinator) {
      return coordinator;
    }

    @Provides
    @Singleton
    ErrorsService providesErrorsService(ErrorsService errorsService) {
      return errorsService;
    }

    /**
     * Declared here rather than in Application, so the Service module, which includes only
     * Application, does not bring this binding in.
     */
    @Provides
    @Singleton
    ParentalControlService providesParentalControlService(ParentalControlService parentalControlService) {
      return parentalControlService;
    }
  }

  /**
   * Declares no bindings of its own; it exists to attach the Activity and Application bindings to
   * a graph built on DaggerFragmentModule.
   */
  @dagger.Module(
          library = true,
          includes = Activity.class,
          addsTo = DaggerFragmentModule.class
  )
  public static class Fragment implements DaggerModule {
  }

  /**
   * Also empty, but includes Application directly and skips Activity, so it lacks the lifecycle,
   * fragment, errors and parental-control bindings.
   */
  @dagger.Module(
          library = true,
          includes = Application.class,
          addsTo = DaggerServiceModule.class
  )
  public static class Service implements DaggerModule {
  }
}
