/*
 * Supplies application-wide objects to the Dagger component: the Application and its Context, a
 * metrics factory, two preference stores and a set of platform services. Most providers construct
 * their object with new and pass it straight to the component's inject method through
 * DaggerComponentUtil. That way the object's own @Inject fields come from the same component that
 * asked for it. LocaleManager and EnvironmentManager are also cached in fields, so
 * providesLocalePreferences() can call their providers directly and still get the instances Dagger
 * hands out.
 */
package com.amazon.shoptv.dagger2;

import android.app.Application;
import android.content.Context;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.GlobalPreferences;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleEnvironmentPreferences;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.MAPClient;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.dagger.ForLocale;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.AmabotHelper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Set once in the constructor. providesContext() and providesApplication() both return it, so
     * the Context binding is always the Application itself.
     */
    private Application mApplication;
    /**
     * Created lazily by providesLocaleManager() and reused on every later call, whether that call
     * comes from Dagger or from providesLocalePreferences().
     */
    private LocaleManager mLocaleManager;
    /**
     * Cached by providesEnvironmentManager() in the same way as mLocaleManager.
     */
    private EnvironmentManager mEnvironmentManager;


    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    /**
     * Unscoped, yet it returns the same Application object on each call. providesMetricsFactory()
     * calls it directly instead of taking a Context parameter.
     */
    @Provides
    Context providesContext() {
        return mApplication;
    }

    @Singleton
    @Provides
    MetricsFactory providesMetricsFactory() {
        // AndroidMetricsFactoryImpl.getInstance is given the Application as its Context.
        return AndroidMetricsFactoryImpl.getInstance(providesContext());
    }

    @Singleton
    @Provides
    DetailPageIntentParams providesDetailPageIntentParams() {
        return new DetailPageIntentParams();
    }

    @Singleton
    @Provides
    Application providesApplication() {
        return mApplication;
    }


    @Singleton
    @Provides
    EnvironmentManager providesEnvironmentManager() {
        // The null check plus the field make repeated direct calls return one instance. The field
        // is set before inject runs, so a request for EnvironmentManager made while its fields are
        // being injected gets this same object back instead of a second one.
        if (mEnvironmentManager == null) {
            mEnvironmentManager = new EnvironmentManager();
            DaggerComponentUtil.getApplicationComponent().inject(mEnvironmentManager);
        }
        return mEnvironmentManager;
    }

    @Singleton
    @Provides
     LocaleManager providesLocaleManager() {
        if (mLocaleManager == null) {
            // Same lazy pattern as providesEnvironmentManager(): the field is assigned before
            // injection and returned on every later call.
            mLocaleManager = new LocaleManager();
            DaggerComponentUtil.getApplicationComponent().inject(mLocaleManager);
        }

        return mLocaleManager;
    }

    @ForGlobal
    @Singleton
    @Provides
    Preferences providesGlobalPreferences() {
        // The @ForGlobal qualifier keeps this Preferences binding apart from the @ForLocale one
        // below. Without qualifiers, the two Preferences bindings would clash in the component.
        return new GlobalPreferences(mApplication);
    }

    @ForLocale
    @Singleton
    @Provides
    Preferences providesLocalePreferences() {
        // Calls the two providers as plain Java methods, bypassing Dagger. Because they return the
        // cached fields, these preferences share the same LocaleManager and EnvironmentManager
        // that Dagger supplies elsewhere.
        return new LocaleEnvironmentPreferences(mApplication, providesLocaleManager(), providesEnvironmentManager());
    }

    @Singleton
    @Provides
    LocaleFormatter providesLocaleFormatter() {
        // Unlike LocaleManager, a fresh LocaleFormatter is built on every call. Only the
        // @Singleton scope keeps it single, because Dagger then calls this method once per
        // component. The same applies to each provider below that uses a local variable.
        LocaleFormatter mLocaleFormatter = new LocaleFormatter();
        DaggerComponentUtil.getApplicationComponent().inject(mLocaleFormatter);
        return mLocaleFormatter;
    }

    @Singleton
    @Provides
    PlatformInfo providesPlatformInfo() {
        PlatformInfo mPlatformInfo = new PlatformInfo();
        DaggerComponentUtil.getApplicationComponent().inject(mPlatformInfo);
        return mPlatformInfo;
    }

    @Singleton
    @Provides
    Platform providesPlatform() {
        Platform mPlatform = new Platform();
        DaggerComponentUtil.getApplicationComponent().inject(mPlatform);
        return mPlatform;
    }

    @Singleton
    @Provides
    Settings providesSettings() {
        Settings mSettings = new Settings();
        DaggerComponentUtil.getApplicationComponent().inject(mSettings);
        // Nothing starts this copy as Platform starts the Dagger 1 one, and reads wait for start().
        mSettings.start();
        return mSettings;
    }

    @Singleton
    @Provides
    MAPClient providesMAPClient() {
        // MAPClient is built from the Application alone and is not passed to inject here.
        return new MAPClient(mApplication);
    }

    @Singleton
    @Provides
    Authentication providesAuthentication() {
        Authentication mAuthentication = new Authentication();
        DaggerComponentUtil.getApplicationComponent().inject(mAuthentication);
        return mAuthentication;
    }

    @Singleton
    @Provides
    WebPlatform providesWebPlatform() {
        WebPlatform mWebPlatform = new WebPlatform();
        DaggerComponentUtil.getApplicationComponent().inject(mWebPlatform);
        return mWebPlatform;
    }

    @Singleton
    @Provides
    TvNotificationManager providesTvNotificationManager() {
        TvNotificationManager tvNotificationManager = new TvNotificationManager();
        DaggerComponentUtil.getApplicationComponent().inject(tvNotificationManager);
        return tvNotificationManager;
    }

    @Singleton
    @Provides
    AssociateTrackingReporterFactory associateTrackingReporterFactory() {
        AssociateTrackingReporterFactory associateTrackingReporterFactory = new AssociateTrackingReporterFactory();
        DaggerComponentUtil.getApplicationComponent().inject(associateTrackingReporterFactory);
        return associateTrackingReporterFactory;
    }

    @Singleton
    @Provides
    IngressManager providesIngressManager() {
        // Created with its no-argument constructor only; this provider does no field injection.
        return new IngressManager();
    }

    @Singleton
    @Provides
    VolleyRequestManager providesVolleyRequestManager() {
        VolleyRequestManager mVolleyRequestManager = new VolleyRequestManager();
        DaggerComponentUtil.getApplicationComponent().inject(mVolleyRequestManager);
        return mVolleyRequestManager;
    }

    @Singleton
    @Provides
    VideoPlayerManager providesVideoPlayerManager() {
        VideoPlayerManager mVideoPlayerManager = new VideoPlayerManager();
        DaggerComponentUtil.getApplicationComponent().inject(mVideoPlayerManager);
        return mVideoPlayerManager;
    }


    @Singleton
    @Provides
    TVSSAmabotService providesTVSSAmabotService() {
        TVSSAmabotService tvssAmabotService = new TVSSAmabotService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssAmabotService);
        return tvssAmabotService;
    }

    @Singleton
    @Provides
    AmabotHelper providesAmabotHelper() {
        AmabotHelper amabotHelper = new AmabotHelper();
        DaggerComponentUtil.getApplicationComponent().inject(amabotHelper);
        return amabotHelper;
    }
}
