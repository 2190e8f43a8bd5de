/*
 * Dagger members injector that fills an EventUploadService's mEventsUploader field from a
 * provider. Injection happens after the service object exists, so the field is unset until
 * injectMembers runs.
 */
package com.amazon.client.metrics.nexus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventUploadService_MembersInjector implements MembersInjector<EventUploadService> {
  private final Provider<EventsUploader> mEventsUploaderProvider;

  public EventUploadService_MembersInjector(Provider<EventsUploader> mEventsUploaderProvider) {
    this.mEventsUploaderProvider = mEventsUploaderProvider;
  }

  public static MembersInjector<EventUploadService> create(Provider<EventsUploader> mEventsUploaderProvider) {
    return new EventUploadService_MembersInjector(mEventsUploaderProvider);
  }

  @Override
  public void injectMembers(EventUploadService instance) {
    // Resolves the uploader at injection time, not earlier, so each call to injectMembers asks the
    // provider again.
    injectMEventsUploader(instance, mEventsUploaderProvider.get());
  }

  public static void injectMEventsUploader(EventUploadService instance, EventsUploader mEventsUploader) {
    // Writes the field directly, which requires mEventsUploader to be non-private and visible in
    // this package.
    instance.mEventsUploader = mEventsUploader;
  }
}
