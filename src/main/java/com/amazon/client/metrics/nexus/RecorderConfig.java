package com.amazon.client.metrics.nexus;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import javax.inject.Inject;

/**
 * Immutable result of Builder.build(); all fields are fixed at construction.
 */
public final class RecorderConfig {
  private final Context mContext;
  private final String mProducerId;
  private final UploadScheduler mUploadScheduler;
  private final EventStorageConfiguration mStorageConfig;

  /**
   * Private constructor, users of RecorderConfig should use builder
   *
   * @param context an Android Context that will be used for database storage.
   *
   * @param uploadScheduler The scheduler of upload which can call
   *                        NexusUploadService when is time to do an upload
   *
   * @param producerId The unique identifier for this producer (metrics endpoint)
   */
  private RecorderConfig(
      final Context context,
      final UploadScheduler uploadScheduler,
      final String producerId,
      final EventStorageConfiguration storageConfig) {
    mContext = context;
    mUploadScheduler = uploadScheduler;
    mProducerId = producerId;
    mStorageConfig = storageConfig;
  }

  /**
   * Creates a new {@link com.amazon.client.metrics.nexus.RecorderConfig.Builder}.
   *
   * @param context The context to use with this RecorderConfig
   * @param producerId producer ID
   * @return A new instance of {@link com.amazon.client.metrics.nexus.RecorderConfig.Builder}
   */
  public static Builder newBuilder(Context context, String producerId) {
    // The builder comes from the component's factory, so the storage and upload configurations are
    // injected rather than passed by the caller.
    return ComponentSingleton.getInstance(context).recorderConfigBuilderFactory().create(context,
            producerId);
  }

  public Context getContext() {
    return mContext;
  }

  /**
   * @return the producer ID to use when uploading to this endpoint.
   */
  public String getProducerId() {
    return mProducerId;
  }

  public EventStorageConfiguration getStorageConfig() {
    return mStorageConfig;
  }


  /**
   * Types of Upload Schedulers possible, there is the classic Alarm Scheduler
   * and the JobService
   */
  public UploadScheduler getUploadScheduler() {
    return mUploadScheduler;
  }

  /**
   * RecorderConfig.Builder is used to build a {@link RecorderConfig} object.
   */
  public static class Builder {
    private final Context mContext;

    private UploadScheduler mUploadScheduler;

    private final String mProducerId;

    /**
     * Default ring size of 10485760 = 10 * 1024 * 1024; build() always applies this value through
     * setMaxRingSize.
     */
    private long mEventMaxDiskSpace = 10485760L;

    private UploadConfiguration mUploadConfiguration;

    private EventStorageConfiguration mStorageConfig;

    Builder(final Context context,
            final String producerId,
            final EventStorageConfiguration storageConfig,
            final UploadConfiguration uploadConfiguration) {
      // Keeps the application context, so the config outlives any Activity it was built from. A
      // null context throws NullPointerException here.
      mContext = context.getApplicationContext();
      mProducerId = producerId;

      mStorageConfig = storageConfig;
      mUploadConfiguration = uploadConfiguration;
    }

    /**
     * Build the RecorderConfig.
     * @return A new RecorderConfig object.
     */
    public RecorderConfig build() {
      // if someone explicitly set an Upload scheduler pick it over the one defined
      // in UploadConfig
      if (mUploadScheduler == null) {
        // The cast to int truncates the interval. When no scheduler was set explicitly, below
        // Android N the alarm scheduler is used; from N up the JobScheduler one is used.
        final int uploadIntervalSeconds = (int)mUploadConfiguration.getUploadIntervalSeconds();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          mUploadScheduler = UploadSchedulerFactory.createAlarmUploadScheduler(
              new AlarmUploadSchedulerConfig.Builder(uploadIntervalSeconds).build());
        } else {
          mUploadScheduler = UploadSchedulerFactory.createJobSchedulerUploadScheduler(
              new JobUploadSchedulerConfig.Builder(uploadIntervalSeconds).build());
        }
      }

      // cancel old upload scheduler
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build
              .VERSION_CODES.N) {
        cancelJobSchedulerWhenDowngrading();
      }

      // Writes into the injected storage configuration object itself, which is then handed to the
      // RecorderConfig.
      mStorageConfig.setMaxRingSize(mEventMaxDiskSpace);

      return new RecorderConfig(
          mContext, mUploadScheduler, mProducerId, mStorageConfig);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void cancelJobSchedulerWhenDowngrading() {
      Log.d(Constants.TAG, "cancel when downgrading");
      JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context
              .JOB_SCHEDULER_SERVICE);
      // The job ID is producerId.hashCode(), so it must match the ID used when the job was
      // scheduled. Different producer IDs can hash to the same ID.
      final int jobId = mProducerId.hashCode();

      for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
        if (jobId == jobInfo.getId()) {
          Log.d(Constants.TAG, "found job for " + mProducerId + ", now cancelled");
          jobScheduler.cancel(jobId);
          return;
        }
      }
    }

    /**
     * Injected holder of the storage and upload configurations. Each create() returns a new
     * Builder that shares these two objects.
     */
    static class Factory {
      private final EventStorageConfiguration mStorageConfig;
      private final UploadConfiguration mUploadConfiguration;

      @Inject
      public Factory(final EventStorageConfiguration storageConfig,
                     final UploadConfiguration uploadConfiguration) {
        this.mStorageConfig = storageConfig;
        this.mUploadConfiguration = uploadConfiguration;
      }

      Builder create(final Context context, final String producerId) {
        return new Builder(context, producerId, mStorageConfig, mUploadConfiguration);
      }
    }
  }
}
