/*
 * Dagger builds a singleton-scoped graph from EventModule. Its accessors hand out the
 * recorder-config builder factory and the uploader, and each inject method fills the fields of one
 * of three classes.
 */
package com.amazon.client.metrics.nexus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The Nexus client's object graph.
 */
@Singleton
@Component(modules = EventModule.class)
interface EventComponent {
    RecorderConfig.Builder.Factory recorderConfigBuilderFactory();

    EventsUploader eventsUploader();

    void inject(NexusEventRecorder nexusEventRecorder);

    void inject(EventUploadService eventUploadService);

    void inject(UploadJobService uploadJobService);
}
