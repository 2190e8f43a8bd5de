/*
 * Dagger members injector that fills five fields of an existing NexusEventRecorder: storage DAL
 * factory, Avro helper, metric helper, event helper and records-count factory. Each comes from its
 * own provider at injection time. The static inject methods let each field be set on its own, and
 * injectMembers calls all five in a fixed order. Fields are assigned directly, so all five must be
 * non-private and visible in this package.
 */
package com.amazon.client.metrics.nexus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NexusEventRecorder_MembersInjector implements MembersInjector<NexusEventRecorder> {
  private final Provider<NexusEventStorageDAL.Factory> mEventStorageFactoryProvider;

  private final Provider<AvroUtil> mAvroUtilProvider;

  private final Provider<NexusMetricHelper> mNexusMetricHelperProvider;

  private final Provider<NexusEventUtil> mNexusEventUtilProvider;

  private final Provider<RecordsCountProvider.Factory> mRecordsCountProviderFactoryProvider;

  /**
   * Only keeps the providers; no dependency is built until injectMembers runs.
   */
  public NexusEventRecorder_MembersInjector(Provider<NexusEventStorageDAL.Factory> mEventStorageFactoryProvider, Provider<AvroUtil> mAvroUtilProvider, Provider<NexusMetricHelper> mNexusMetricHelperProvider, Provider<NexusEventUtil> mNexusEventUtilProvider, Provider<RecordsCountProvider.Factory> mRecordsCountProviderFactoryProvider) {
    this.mEventStorageFactoryProvider = mEventStorageFactoryProvider;
    this.mAvroUtilProvider = mAvroUtilProvider;
    this.mNexusMetricHelperProvider = mNexusMetricHelperProvider;
    this.mNexusEventUtilProvider = mNexusEventUtilProvider;
    this.mRecordsCountProviderFactoryProvider = mRecordsCountProviderFactoryProvider;
  }

  public static MembersInjector<NexusEventRecorder> create(Provider<NexusEventStorageDAL.Factory> mEventStorageFactoryProvider, Provider<AvroUtil> mAvroUtilProvider, Provider<NexusMetricHelper> mNexusMetricHelperProvider, Provider<NexusEventUtil> mNexusEventUtilProvider, Provider<RecordsCountProvider.Factory> mRecordsCountProviderFactoryProvider) {
    return new NexusEventRecorder_MembersInjector(mEventStorageFactoryProvider, mAvroUtilProvider, mNexusMetricHelperProvider, mNexusEventUtilProvider, mRecordsCountProviderFactoryProvider);
  }

  /**
   * Assigns the fields in declaration order. If a provider throws, the fields before it are
   * already set and the later ones stay as they were.
   */
  @Override
  public void injectMembers(NexusEventRecorder instance) {
    // The DAL factory goes in first; the recorder reaches storage through it.
    injectMEventStorageFactory(instance, mEventStorageFactoryProvider.get());
    injectMAvroUtil(instance, mAvroUtilProvider.get());
    injectMNexusMetricHelper(instance, mNexusMetricHelperProvider.get());
    injectMNexusEventUtil(instance, mNexusEventUtilProvider.get());
    // The records-count factory is set last. It is the same type the uploader receives, so both
    // sides share one instance when it is scoped.
    injectMRecordsCountProviderFactory(instance, mRecordsCountProviderFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null passed here is stored as is.
   */
  public static void injectMEventStorageFactory(NexusEventRecorder instance, NexusEventStorageDAL.Factory mEventStorageFactory) {
    instance.mEventStorageFactory = mEventStorageFactory;
  }

  public static void injectMAvroUtil(NexusEventRecorder instance, AvroUtil mAvroUtil) {
    instance.mAvroUtil = mAvroUtil;
  }

  public static void injectMNexusMetricHelper(NexusEventRecorder instance, NexusMetricHelper mNexusMetricHelper) {
    instance.mNexusMetricHelper = mNexusMetricHelper;
  }

  public static void injectMNexusEventUtil(NexusEventRecorder instance, NexusEventUtil mNexusEventUtil) {
    instance.mNexusEventUtil = mNexusEventUtil;
  }

  public static void injectMRecordsCountProviderFactory(NexusEventRecorder instance, RecordsCountProvider.Factory mRecordsCountProviderFactory) {
    instance.mRecordsCountProviderFactory = mRecordsCountProviderFactory;
  }
}
