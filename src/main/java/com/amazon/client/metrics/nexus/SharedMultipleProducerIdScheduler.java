/*
 * Lets many producer IDs share one underlying upload scheduler for each distinct configuration.
 * Each configuration is serialized to JSON and used as a key in a SharedPreferences file named
 * after the concrete subclass; the value is the set of producer IDs using that configuration.
 * Subclasses supply how to start, cancel and query the real scheduler. schedule moves a producer
 * under the current key and starts the scheduler if it is idle; cancelPreviousSchedule removes a
 * producer and stops a scheduler whose set becomes empty. All of this runs under one static lock,
 * and if the configuration could not be mapped to or from JSON these methods do nothing.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

abstract class SharedMultipleProducerIdScheduler<T extends SchedulerConfig> extends
    UploadScheduler {
  /**
   * Static, so every instance and subclass serializes its set updates and its scheduler start and
   * cancel calls through this one lock.
   */
  private static final Object sLock = new Object();

  private SharedPreferences mSharedPreferences;

  /**
   * Process-wide, so the old-file cleanup is attempted at most once per process, even across
   * subclasses.
   */
  private static boolean sWasCleanupTried = false;

  protected static ObjectMapper sObjectMapper = new ObjectMapper();
  static {
    // Serialize with fields and creators only, never with getters or setters
    sObjectMapper.setVisibility(JsonMethod.IS_GETTER, Visibility.NONE);
    sObjectMapper.setVisibility(JsonMethod.GETTER, Visibility.NONE);
    sObjectMapper.setVisibility(JsonMethod.CREATOR, Visibility.ANY);
    sObjectMapper.setVisibility(JsonMethod.SETTER, Visibility.NONE);
    sObjectMapper.setVisibility(JsonMethod.FIELD, Visibility.ANY);
    // Sorted properties make equal configurations produce the same JSON string, which matters
    // because that string is the preferences key.
    sObjectMapper.configure(SerializationConfig.Feature.SORT_PROPERTIES_ALPHABETICALLY, true);
  }


  private final T mCurrentSchedulerConfig;
  private final String mConfigAsString;

  SharedMultipleProducerIdScheduler(String schedulerConfigurationAsString, Class<T> aClass) {
    // Parses the string into a config; if parsing fails the config is null and the instance ends
    // up unmapped.
    this((T)(schedulerConfig(schedulerConfigurationAsString, aClass)),
        schedulerConfigurationAsString, aClass);
  }

  SharedMultipleProducerIdScheduler(T schedulerConfig, Class<T> aClass) {
    // Serializes the config to get its key; a failed serialization likewise leaves the instance
    // unmapped.
    this(schedulerConfig, schedulerConfigAsString(schedulerConfig), aClass);
  }

  protected SharedMultipleProducerIdScheduler(
          T schedulerConfig, String schedulerConfigurationAsString, Class<T> aClass) {
    super(schedulerConfig);

    // Both fields are either set together or both left null, which is what isSuccessfullyMapped
    // tests.
    if (schedulerConfig == null || schedulerConfigurationAsString == null) {
      mConfigAsString = null;
      mCurrentSchedulerConfig = null;
      return;
    }

    mCurrentSchedulerConfig = schedulerConfig;
    mConfigAsString = schedulerConfigurationAsString;
  }

  protected final String getSchedulerConfigAsString() {
    return mConfigAsString;
  }

  @Override
  final void configure(Context context, String producerId) {
    synchronized (sLock) {
      super.configure(context, producerId);
    }
  }

  @Override
  protected final boolean isScheduled(Context context,
                                      String producerId,
                                      SchedulerConfig schedulerConfig) {
    synchronized (sLock) {
      if (!isSuccessfullyMapped()) {
        return false;
      }

      ensureSharedPreferencesInitialized(context);

      final T producerSchedulerConfig = getScheduleConfigForProducerId(producerId);
      // A producer with no stored entry yields null, which never equals the current config, so it
      // is reported as not scheduled.
      if (!mCurrentSchedulerConfig.equals(producerSchedulerConfig)) {
        Log.i(Constants.TAG, "Scheduler " + getClass().getSimpleName() +
            "scheduler not configured for producerId " + producerId);
        return false;
      }

      final boolean result = isSchedulerActive(context, mCurrentSchedulerConfig);
      Log.i(Constants.TAG, "Scheduler " + getClass().getSimpleName() + "scheduler is scheduled: " + result);
      return result;
    }
  }

  @Override
  protected final void cancelPreviousSchedule(Context context, String producerId) {
    synchronized (sLock) {
      if (!isSuccessfullyMapped()) {
        return;
      }

      ensureSharedPreferencesInitialized(context);

      final T previousSchedulerConfig =
          getScheduleConfigForProducerId(producerId);
      if (previousSchedulerConfig == null) {
        return;
      }

      // The stored key is used as it is, since re-serialising the parsed config may not reproduce
      // it.
      final String previousConfigurationKey = getScheduleConfigKeyForProducerId(producerId);
      if (previousConfigurationKey == null) {
        return;
      }

      Set<String> previousProducerIds =
          mSharedPreferences.getStringSet(previousConfigurationKey, new HashSet<String>());

      // Sets returned by getStringSet must not be modified, so a copy is edited and written back.
      previousProducerIds = new HashSet<String>(previousProducerIds);
      previousProducerIds.remove(producerId);

      // When the last producer leaves, the key is removed, and the scheduler for that old
      // configuration is cancelled below.
      if (previousProducerIds.size() == 0) {
        mSharedPreferences.edit().remove(previousConfigurationKey).apply();
      } else {
        mSharedPreferences.edit().putStringSet(previousConfigurationKey,
                                                previousProducerIds).apply();
      }

      Log.i(Constants.TAG, "Canceled scheduler for producerID " + producerId);
      if (previousProducerIds.isEmpty()) {
        Log.i(Constants.TAG, "Closing shared scheduler for config" +
            previousSchedulerConfig.getClass().getSimpleName());
        cancelScheduler(context, previousSchedulerConfig);
      }
    }
  }

  @Override
  protected void schedule(Context context, String producerId) {
    synchronized (sLock) {
      if (!isSuccessfullyMapped()) {
        return;
      }

      ensureSharedPreferencesInitialized(context);

      Log.i(Constants.TAG, "Started scheduler for producerId " + producerId);

      // Starts the shared scheduler only when it is not already running, so a second producer with
      // the same config reuses it.
      if (!isSchedulerActive(context, mCurrentSchedulerConfig)) {
        Log.i(Constants.TAG, "Started shared scheduler for the config " +
            mCurrentSchedulerConfig.getClass().getSimpleName());
        startSchedule(context, mCurrentSchedulerConfig);
      }

      final T previousSchedulerConfig = getScheduleConfigForProducerId(producerId);
      // A producer moving from another configuration is first removed from the old key, which may
      // stop that scheduler, and then added to the current one. Re-adding a producer already under
      // this key changes nothing in the set.
      if (previousSchedulerConfig != null
          && !previousSchedulerConfig.equals(mCurrentSchedulerConfig)) {
        cancelPreviousSchedule(context, producerId);
      }

      Set<String> producerIds = mSharedPreferences.getStringSet(
          mConfigAsString, new HashSet<String>());
      producerIds = new HashSet<String>(producerIds);
      producerIds.add(producerId);

      mSharedPreferences.edit().putStringSet(mConfigAsString, producerIds).apply();
    }
  }

  Set<String> getAllProducerIds(Context context) {
    synchronized (sLock) {
      if (!isSuccessfullyMapped()) {
        return new HashSet<String>();
      }

      ensureSharedPreferencesInitialized(context);

      Set<String> result = mSharedPreferences.getStringSet(mConfigAsString, new HashSet<String>());
      // An empty set means no producer uses this configuration, so reading it also cancels that
      // scheduler as a side effect.
      if (result.size() == 0) {
        cancelScheduler(context, mCurrentSchedulerConfig);
        Log.i(Constants.TAG,
            "Canceled shared scheduler for config " + mCurrentSchedulerConfig.getClass()
                .getSimpleName());
      }

      // Returns a copy so callers cannot alter the set held by SharedPreferences.
      return new HashSet<String>(result);
    }
  }

  T getSchedulerConfig() {
    return mCurrentSchedulerConfig;
  }

  /**
   * Scans every entry and skips non-set values such as the CLEARED_OLD flag. It parses the key of
   * the first set containing the producer as the current config's class. An unparseable key is
   * deleted and null is returned. If the producer appears under several keys, HashMap iteration
   * order decides which one is found.
   */
  private T getScheduleConfigForProducerId(String producerId) {
    Map<String, ?> propertiesMap = new HashMap<String, Object>(mSharedPreferences.getAll());
    for (Map.Entry<String, ?> data : propertiesMap.entrySet()) {
      Object pIds = data.getValue();
      if (!(pIds instanceof Set<?>)) {
        continue;
      }

      Set<String> ids = (Set<String>)pIds;
      for (String id : ids) {
        if (producerId.equals(id)) {
          String configKey = data.getKey();
          SchedulerConfig schedulerConfig = schedulerConfig(configKey, mCurrentSchedulerConfig.getClass());
          if (schedulerConfig == null) {
            mSharedPreferences.edit().remove(configKey).apply();
          }
          return (T)schedulerConfig;
        }
      }
    }
    return null;
  }

  /**
   * Same scan as above but returns the raw stored key, so the caller removes exactly that string.
   */
  private String getScheduleConfigKeyForProducerId(String producerId) {
    Map<String, ?> propertiesMap = new HashMap<String, Object>(mSharedPreferences.getAll());
    for (Map.Entry<String, ?> data : propertiesMap.entrySet()) {
      Object pIds = data.getValue();
      if (pIds instanceof Set<?> && ((Set<?>) pIds).contains(producerId)) {
        return data.getKey();
      }
    }
    return null;
  }

  private void ensureSharedPreferencesInitialized(final Context context) {
    if (mSharedPreferences == null) {
      // Opened lazily with the first context passed in; every instance of the same subclass uses
      // this same file.
      mSharedPreferences = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
      cleanupOldAlarmSharedPreferencesIfNecessary(context);
    }
  }

  private void cleanupOldAlarmSharedPreferencesIfNecessary(final Context context) {
    if (sWasCleanupTried) {
      return;
    }
    sWasCleanupTried = true;
    if (mSharedPreferences.getBoolean("CLEARED_OLD", false)) {
      return;
    }
    // A background thread clears the old alarm-schedulers file and records CLEARED_OLD only if
    // that commit succeeds, so a later process retries after a failed commit.
    new Thread(new Runnable() {
      @Override
      public void run() {
        if (context.getSharedPreferences("alarm-schedulers", Context.MODE_PRIVATE).edit().clear().commit()) {
          mSharedPreferences.edit().putBoolean("CLEARED_OLD", true).apply();
        }
      }
    }).start();
  }

  private boolean isSuccessfullyMapped() {
    return mConfigAsString != null && mCurrentSchedulerConfig != null;
  }

  protected abstract void startSchedule(Context context, T schedulerConfiguration);

  protected abstract void cancelScheduler(Context context, T SchedulerConfiguration);

  protected abstract boolean isSchedulerActive(Context context, T schedulerConfiguration);

  /**
   * Returns null for a null string, or when the mapper cannot read it as the given class (this
   * case is logged).
   */
  protected static <T extends SchedulerConfig> SchedulerConfig schedulerConfig(
    String schedulerConfigurationAsString, Class<T> aClass) {
    SchedulerConfig result;

    if (schedulerConfigurationAsString == null) {
      return null;
    }

    try {
      result = sObjectMapper.readValue(schedulerConfigurationAsString, aClass);
    } catch (IOException e) {
      Log.e(Constants.TAG, "Cannot map from string scheduler configuration of class " +
          aClass.getSimpleName());
      return null;
    }
    return result;
  }

  /**
   * Returns null for a null config or when serialization fails.
   */
  protected static <T extends SchedulerConfig> String schedulerConfigAsString(
      T schedulerConfiguration) {
    String result;

    if (schedulerConfiguration == null) {
      return null;
    }

    try {
      result = sObjectMapper.writeValueAsString(schedulerConfiguration);
    } catch (IOException e) {
      Log.e(Constants.TAG,
          "Cannot map scheduler to string configuration of class "
              + schedulerConfiguration.getClass().getSimpleName());
      return null;
    }
    return result;
  }

}
