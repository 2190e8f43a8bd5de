/*
 * Dagger field injector for UploadJobService. injectMembers asks the provider for an
 * EventsUploader on every call and writes it straight into the service's mEventsUploader field, so
 * that field must stay visible to this package.
 */
package com.amazon.client.metrics.nexus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadJobService_MembersInjector implements MembersInjector<UploadJobService> {
  private final Provider<EventsUploader> mEventsUploaderProvider;

  public UploadJobService_MembersInjector(Provider<EventsUploader> mEventsUploaderProvider) {
    this.mEventsUploaderProvider = mEventsUploaderProvider;
  }

  public static MembersInjector<UploadJobService> create(Provider<EventsUploader> mEventsUploaderProvider) {
    return new UploadJobService_MembersInjector(mEventsUploaderProvider);
  }

  @Override
  public void injectMembers(UploadJobService instance) {
    // Whether each call gets a new uploader or a shared one depends on how the provider is bound.
    injectMEventsUploader(instance, mEventsUploaderProvider.get());
  }

  public static void injectMEventsUploader(UploadJobService instance, EventsUploader mEventsUploader) {
    instance.mEventsUploader = mEventsUploader;
  }
}
