package com.amazon.android.dagger;

/**
 * Marks a Dagger module that a DaggerApplication hands to the object graph of one scope
 * (application, activity, fragment, service or content provider).
 */
public interface DaggerModule {
}
