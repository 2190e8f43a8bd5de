package com.amazon.shoptv.dagger2;
import android.support.v4.app.FragmentActivity;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.FragmentCoordinator_MembersInjector;
import com.amazon.shoptv.platform.LifecycleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.ErrorDisplayService_MembersInjector;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity_MembersInjector;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouActivity;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouActivity_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.debug.DebugActivity_MembersInjector;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity_MembersInjector;
import com.amazon.shoptv.ui.quicksim.QuickSimActivity;
import com.amazon.shoptv.ui.quicksim.QuickSimActivity_MembersInjector;
import com.amazon.shoptv.ui.video.VideoPlayerManager;

import javax.inject.Provider;

/**
 * Application-wide component. It holds one Provider per binding, and the activity component below
 * reads these fields directly. Each call to Provider.get() asks the binding for an instance.
 * Whether repeated calls return the same object depends on how that binding is scoped, not on this
 * class.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  private Provider<CartCountReceiver> cartCountReceiverProvider;

  private Provider<AccountChangedService> providesAccountChangedServiceProvider;

  private Provider<AccountService> providesAccountServiceProvider;

  private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;

  private Provider<PiPVideoService> providesPiPVideoServiceProvider;

  private Provider<RelatedVideosService> providesRelatedVideosServiceProvider;

  private Provider<EnvironmentManager> providesEnvironmentManagerProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<FollowService> providesFollowServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  private Provider<ParentalControlService> providesParentalControlServiceProvider;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  private Provider<TVSSAmazonLiveService> providesTVSSAmazonLiveServiceProvider;

  private Provider<UserInfoService> providesUserInfoServiceProvider;

  private Provider<VideoPlayerManager> providesVideoPlayerManagerProvider;

  private Provider<WebLabService> providesWebLabServiceProvider;

  /**
   * Inner (non-static) class, so each activity component shares the outer application providers.
   * It adds three of its own for the error display service, the lifecycle manager and the
   * activity. Values from those three belong to one activity component, not to the whole
   * application.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

    private Provider<LifecycleManager> providesLifecycleManagerProvider;

    private Provider<FragmentActivity> providesActivityProvider;

    /**
     * Sets every ActivityBase member first and then the MultiAsinActivity members, and returns the
     * same instance. The ActivityBase block is repeated verbatim in the QuickSim, ThankYou and
     * AmazonLive methods. A new ActivityBase member must be added to all four, or the activities
     * left out will keep that field unset.
     */
    private MultiAsinActivity injectMultiAsinActivity(MultiAsinActivity instance) {
      ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
      ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
      ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
      ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
      // Comes from this activity component's provider, not the application one. Every activity
      // injected through this component receives the error display service bound at this level.
      ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      // Obtained by a method call on each injection rather than from a stored provider field.
      ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
      ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      // Logger, platform info and marketplace service are fetched again for the subclass with
      // separate get() calls. For an unscoped binding, the subclass may therefore hold a different
      // instance than the one just set on ActivityBase.
      MultiAsinActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      MultiAsinActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      MultiAsinActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      return instance;
    }

    /**
     * Same ActivityBase block as MultiAsinActivity. The only subclass member set afterwards is the
     * mobile analytics logger.
     */
    private QuickSimActivity injectQuickSimActivity(QuickSimActivity instance) {
      ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
      ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
      ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
      ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
      ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      QuickSimActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * The lifecycle manager comes from the activity-level provider, so a coordinator injected here
     * is tied to this component's activity.
     */
    private FragmentCoordinator injectFragmentCoordinator(FragmentCoordinator instance) {
      FragmentCoordinator_MembersInjector.injectMLifecycle(instance, providesLifecycleManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity and the error logger on an existing ErrorDisplayService and returns it.
     * The activity comes from providesActivityProvider, so the service always refers to the
     * activity this component was built for.
     */
    private ErrorDisplayService injectErrorDisplayService(ErrorDisplayService instance) {
      ErrorDisplayService_MembersInjector.injectMActivity(instance, providesActivityProvider.get());
      ErrorDisplayService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      return instance;
    }

    /**
     * Only PlatformInfo is set here. None of the ActivityBase members are injected for
     * DebugActivity, so it must not rely on fields that only the ActivityBase injector fills.
     */
    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivity_MembersInjector.injectMInfo(instance, providesPlatformInfoProvider.get());
      return instance;
    }

    /**
     * Same ActivityBase block as the other activities, followed by the ThankYouActivity analytics
     * logger.
     */
    private ThankYouActivity injectThankYouActivity(ThankYouActivity instance) {
      ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
      ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
      ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
      ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
      ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      ThankYouActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * The ActivityBase members are set first, then the AmazonLiveActivity members. Several types
     * are requested twice: the nexus logger, the PiP video service, the analytics logger, platform
     * info and the marketplace service. Each request is its own get() call, and the weblab helper
     * is obtained twice by method call.
     */
    private AmazonLiveActivity injectAmazonLiveActivity(AmazonLiveActivity instance) {
      ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
      ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
      ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
      ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
      ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      // Both the AmazonLiveService and the TVSSAmazonLiveService bindings are injected. The
      // activity receives both and is not limited to one of them.
      AmazonLiveActivity_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
      AmazonLiveActivity_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
      AmazonLiveActivity_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      AmazonLiveActivity_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      AmazonLiveActivity_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      AmazonLiveActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AmazonLiveActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      AmazonLiveActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      // The follow service is only injected into AmazonLiveActivity. No other method here reads
      // providesFollowServiceProvider.
      AmazonLiveActivity_MembersInjector.injectMFollowService(instance, providesFollowServiceProvider.get());
      return instance;
    }
  }
}
