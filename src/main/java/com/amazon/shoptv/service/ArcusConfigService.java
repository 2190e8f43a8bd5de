/*
 * Opens remote configurations, each backed by a JSON default read from the app assets, and builds
 * a GetConfigResponse from the two mandatory ones. openMandatoryConfigurations (called by
 * OpenMandatoryConfigsTask) and openOptionalConfigurations fill the three Configuration fields
 * through openConfigurationAndStartSync. That method records open latency, the version metric and
 * a background sync per configuration. createGetConfigResponse, called from GetConfigTask, reads
 * the client support status and feature discovery fields, so the mandatory open must finish first;
 * otherwise it logs IE111 and returns null. The injected context and loggers must be set before
 * any of these methods run.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.model.config.ClientSupportStatus;
import com.amazon.shoptv.model.config.ConfigClientSupportStatus;
import com.amazon.shoptv.model.config.ConfigFeatureDiscovery;
import com.amazon.shoptv.model.config.GetConfigResponse;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.util.ClientSupportStatusHelper;
import com.amazon.shoptv.util.FileReaderUtils;
import com.amazon.shoptv.util.StringUtils;
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Open and use Arcus Configurations.
 */
@Singleton
public class ArcusConfigService implements ApplicationComponent {

    /**
     * Package-visible so the task classes in this package log under the same tag.
     */
    static final String TAG = ArcusConfigService.class.getCanonicalName();

    /**
     * Configuration names, used as the first part of every metric suffix and of log messages for
     * that configuration.
     */
    private static final String CLIENT_SUPPORT_STATUS_CONFIG = "ClientSupportStatus";
    private static final String FEATURE_DISCOVERY_CONFIG = "FeatureDiscovery";
    private static final String GENERAL_CONFIG = "GeneralConfig";

    /**
     * Each pair of ids is handed to openConfigurationAndStartSync as its accessAppId and testAppId
     * arguments; the manager is created for the access id.
     */
    private static final String MONETIZATION_ACCESS_APP_ID = "YOUR_CLIENT_SUPPORT_STATUS_ACCESS_APP_ID";
    private static final String MONETIZATION_TEST_APP_ID = "YOUR_CLIENT_SUPPORT_STATUS_TEST_APP_ID";
    private static final String FEATURE_DISCOVERY_APP_ID = "YOUR_FEATURE_DISCOVERY_ACCESS_APP_ID";
    private static final String FEATURE_DISCOVERY_TEST_APP_ID = "YOUR_FEATURE_DISCOVERY_TEST_APP_ID";
    private static final String GENERAL_CONFIG_ACCESS_APP_ID = "YOUR_GENERAL_CONFIG_ACCESS_APP_ID";
    private static final String GENERAL_CONFIG_TEST_APP_ID = "YOUR_GENERAL_CONFIG_TEST_APP_ID";

    /**
     * Asset file names read by getDefaultConfig and given to the manager as the default
     * configuration.
     */
    private static final String LOCAL_CLIENT_SUPPORT_STATUS_CONFIG_PATH = "FTVClientSupportStatus.json";
    private static final String LOCAL_FEATURE_DISCOVERY_CONFIG_PATH = "FeatureDiscoveryConfig.json";
    private static final String LOCAL_GENERAL_CONFIG_PATH = "ShopTVGeneralConfig.json";

    /**
     * Appended after configName plus "_", so "ClientSupportStatus" with success gives
     * "ClientSupportStatus__Service_Success", with two underscores because the suffix has its own
     * leading one.
     */
    private static final String METRIC_SERVICE_SUCCESS_SUFFIX = "_Service_Success";
    private static final String METRIC_SERVICE_FAILURE_SUFFIX = "_Service_Failure";

    /**
     * JSON key read as an int by recordConfigVersion.
     */
    private static final String ARCUS_CONFIG_VERSION = "config_ver";

    /**
     * Set by ArcusConfigService_MembersInjector; every open and response method dereferences these
     * injected fields.
     */
    @Inject
    Context mContext;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Each stays null until its open succeeds, and is set to null if the open throws;
     * createGetConfigResponse treats null as "not available".
     */
    private Configuration mGeneralConfigConfiguration;
    private Configuration mClientSupportStatusConfiguration;
    private Configuration mFeatureDiscoveryConfiguration;

    private ExecutorService mOpenConfigExecutor = Executors.newSingleThreadExecutor();
    private boolean mHasStartedLoadingMandatoryConfig = false;

    public ArcusConfigService() {
    }

    /**
     * Open mandatory configurations from Arcus
     */
    final void openMandatoryConfigurations() {
        // The two opens are independent: if the first throws, its field becomes null and the
        // second is still attempted.
        mClientSupportStatusConfiguration = openConfigurationAndStartSync(
                CLIENT_SUPPORT_STATUS_CONFIG,
                MONETIZATION_ACCESS_APP_ID,
                MONETIZATION_TEST_APP_ID,
                LOCAL_CLIENT_SUPPORT_STATUS_CONFIG_PATH);
        mFeatureDiscoveryConfiguration = openConfigurationAndStartSync(
                FEATURE_DISCOVERY_CONFIG,
                FEATURE_DISCOVERY_APP_ID,
                FEATURE_DISCOVERY_TEST_APP_ID,
                LOCAL_FEATURE_DISCOVERY_CONFIG_PATH);
    }

    /**
     * Open general configurations from Arcus
     */
    final void openOptionalConfigurations() {
        // Only this method writes the general configuration, and createGetConfigResponse does not
        // read it.
        mGeneralConfigConfiguration = openConfigurationAndStartSync(
                GENERAL_CONFIG,
                GENERAL_CONFIG_ACCESS_APP_ID,
                GENERAL_CONFIG_TEST_APP_ID,
                LOCAL_GENERAL_CONFIG_PATH);
    }

    /**
     * Construct a configuration object with the local .json file
     * as default, then open it, sync with Arcus
     * and log latency metrics.
     * @param configName name of the configuration
     * @param accessAppId access remote configuration app id
     * @param testAppId test remote configuration app id
     * @param localPath local configuration path
     * @return open configuration, or null if loading failed
     */
    private Configuration openConfigurationAndStartSync(String configName, String accessAppId,
                                                        String testAppId, String localPath) {
        Configuration configuration = null;
        // Started before the manager is built, so the measured time covers manager creation, the
        // open, the version metric and starting the sync, but not the sync itself, which completes
        // asynchronously.
        LatencyMetric metric = mMobileAnalyticsMetricsLogger
                .logLatencyMetricStart(LatencyMetricType.ARCUS_CONFIG_OPEN);
        try {
            // If the asset could not be read, getDefaultConfig returns null and that null is what
            // is passed as the default.
            RemoteConfigurationManager manager = RemoteConfigurationManager
                    .forAppId(mContext, accessAppId)
                    .withDefaultConfiguration(getDefaultConfig(localPath))
                    .createOrGet();
            //  open configuration here
            configuration = manager.openConfiguration();
            // Success is decided only by a non-null configuration; a null result still goes on to
            // the version metric and sync.
            metric.setSuffix(configName +
                        "_" + (configuration != null
                            ? METRIC_SERVICE_SUCCESS_SUFFIX
                            : METRIC_SERVICE_FAILURE_SUFFIX));
            // Safe to reach with a null configuration, because recordConfigVersion catches the
            // resulting exception and records an "_Error" suffix.
            recordConfigVersion(configuration, configName);
            // Runs after the open, so the sync updates a manager whose configuration is already
            // opened; its outcome is reported later through the callbacks in syncConfig.
            syncConfig(manager, configName);
        } catch (Exception e) {
            // Overwrites any success suffix already set if a later step such as
            // recordConfigVersion or syncConfig throws.
            metric.setSuffix(configName + "_" + METRIC_SERVICE_FAILURE_SUFFIX);
            logConfigLoadingException(e, configName);
            // The finally block still runs after this return, so the latency metric is completed
            // on the failure path too.
            return null;
        } finally {
            // Completion is logged once for every call, whether the open succeeded, returned null
            // or threw.
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(metric);
        }
        return configuration;
    }

    /**
     * Build the config response from the opened configurations.
     * @param deviceModel device model
     * @param fireOSVersion fireOS version
     * @param appVersionCode app version code
     * @return the config response, or null if a configuration is missing or invalid.
     */
    final GetConfigResponse createGetConfigResponse(String deviceModel,
                                                    String fireOSVersion,
                                                    String appVersionCode) {
        GetConfigResponse response;
        // Errors are checked in a fixed order: IE111 if either configuration is missing, then
        // IE112 if client support status cannot be decoded, then IE113 if feature discovery cannot
        // be decoded.
        if (mClientSupportStatusConfiguration != null &&
                mFeatureDiscoveryConfiguration != null) {
            // fromJsonOrNull turns an empty string and a Gson parse failure alike into null, so
            // both lead to IE112.
            ConfigClientSupportStatus configClientSupportStatus =
                    fromJsonOrNull(mClientSupportStatusConfiguration.getAsJsonString(),
                            ConfigClientSupportStatus.class);
            if (configClientSupportStatus == null) {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE112));
                return null;
            }

            ConfigFeatureDiscovery configFeatureDiscovery =
                    fromJsonOrNull(mFeatureDiscoveryConfiguration.getAsJsonString(),
                            ConfigFeatureDiscovery.class);
            if (configFeatureDiscovery == null) {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE113));
                return null;
            }

            response = new GetConfigResponse();
            // The status is computed fresh on each call from the decoded configuration and the
            // caller's device and app values.
            response.setClientSupportStatus(
                    checkClientSupportStatus(
                            configClientSupportStatus, deviceModel, fireOSVersion,
                            appVersionCode));
            response.setFeatureDiscoveryConfig(configFeatureDiscovery.getFeatureDiscoveryConfig());
            return response;
        } else {
            //  If configuration is null, log the error
            mErrorLogger.logError(new InternalError(InternalErrorType.IE111));
            return null;
        }
    }

    /**
     * Sync the configuration with Arcus.
     * @param manager remote configuration manager
     */
    private void syncConfig(RemoteConfigurationManager manager, final String configName) {
        // Defensive guard; openConfigurationAndStartSync never passes null here because
        // createOrGet either returns a manager or throws.
        if (manager == null) {
            Log.e(TAG, "Trying to sync manager for " + configName + " when it's null");
            return;
        }
        // A separate sync latency metric, completed in whichever callback the manager invokes,
        // with a suffix naming the outcome, e.g. "FeatureDiscovery_Throttled".
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger
                .logLatencyMetricStart(LatencyMetricType.ARCUS_CONFIG_SYNC);
        //  syncing the configuration
        manager.sync(
                new ConfigurationSyncCallback() {
                    @Override
                    public void onConfigurationModified(Configuration configuration) {
                        latencyMetric.setSuffix(configName + "_" + "Modified");
                        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric);
                    }

                    @Override
                    public void onConfigurationUnmodified(Configuration configuration) {
                        latencyMetric.setSuffix(configName + "_" + "UnModified");
                        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        latencyMetric.setSuffix(configName + "_" + "Failure");
                        mMobileAnalyticsMetricsLogger
                                .logLatencyMetricComplete(latencyMetric);
                        // Only the failure outcome also logs an internal error, carrying the
                        // exception; modified, unmodified and throttled outcomes just complete the
                        // metric.
                        mErrorLogger.logError(new InternalError(InternalErrorType.IE64, exception));
                    }

                    @Override
                    public void onThrottle(long v) {
                        latencyMetric.setSuffix(configName + "_" + "Throttled");
                        mMobileAnalyticsMetricsLogger
                                .logLatencyMetricComplete(latencyMetric);
                    }
                }
        );
    }

    /**
     * Get default local configuration file from local path.
     * @return JSON Object
     */
    private JSONObject getDefaultConfig(String filePath) {
        // Returns null instead of throwing when the asset is missing or not valid JSON, so a
        // broken default does not stop the remote open from being attempted.
        JSONObject config = null;
        try {
            config = FileReaderUtils.readJsonFile(mContext.getAssets(), filePath);
            Log.d(TAG, "JSON object of the default configuration file stored in assets folder is: "
                    + config);
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Unable to initialize configuration manager for " + filePath, e);
        }
        return config;
    }

    // Check client support status by comparing the application version or
    // device fireOS version with supported version(s)
    private ClientSupportStatus checkClientSupportStatus(
            ConfigClientSupportStatus configClientSupportStatus,
            String deviceModel,
            String fireOSVersion,
            String appVersionCode) {
        // Delegates the version comparison to ClientSupportStatusHelper with the context needed
        // there.
        return ClientSupportStatusHelper.isClientSupported(
                mContext,
                configClientSupportStatus,
                deviceModel,
                fireOSVersion,
                appVersionCode);
    }

    /**
     * Decode a JsonString if it isn't null/empty,
     * or return the null :(
     * Handles parsing errors which will be thrown
     * from Gson.
     * @param jsonString JSON
     * @param modelClass model class
     * @param <T> return type
     * @return     <T> null or object from JSON
     */
    private <T> T fromJsonOrNull(String jsonString, Class<T> modelClass) {
        // Null or empty input returns null without creating a Gson instance.
        if (StringUtils.isNullOrEmpty(jsonString)) {
            return null;
        } else {
            try {
                // A parse failure is logged with the target class name and mapped to null, so
                // callers only have to check for null.
                return new Gson().fromJson(jsonString, modelClass);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage() + " while decoding " + modelClass.getCanonicalName());
                return null;
            }
        }
    }

    /**
     * Record the version number for configuration in Arcus
     * @param configuration configuration opened from Arcus
     * @param config name of the configuration
     */
    private void recordConfigVersion(Configuration configuration, String config) {
        // Created before the try so the finally block can record it whatever happens.
        ActionImpressionMetric metric = new ActionImpressionMetric(
                ActionImpressionMetricType.ARCUS_CONFIG_VERSION);
        try {
            // Throws if the configuration is null or its JSON has no int "config_ver"; either case
            // yields "<name>_Error". A version of 7 for ClientSupportStatus gives
            // "ClientSupportStatus_7".
            String version = String.valueOf(configuration.getAsJsonObject().getInt(ARCUS_CONFIG_VERSION));
            metric.setSuffix(config + "_" + version);
        } catch (Exception e) {
            metric.setSuffix(config + "_Error");
            Log.e(TAG, e.getMessage() + " while recording config version metric for " + config);
        } finally {
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
        }
    }

    /**
     * Log exception while Arcus configuration loading.
     * @param exception Exception encountered
     * @param description description of the exception
     */
    private void logConfigLoadingException(Exception exception, String description) {
        // Logs the full exception locally but sends only IE120 to the error logger, without the
        // exception.
        Log.e(TAG, "Exception happened when loading Arcus configuration " + description, exception);
        mErrorLogger.logError(new InternalError(InternalErrorType.IE120));
    }
}
