/*
 * Dagger factory for AssociateTrackingReporterFactory. Each get() calls the module's
 * associateTrackingReporterFactory() and turns a null result into a NullPointerException with the
 * given message. The factory keeps no instance itself, so every get() yields a newly built,
 * injected object.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AssociateTrackingReporterFactoryFactory implements Factory<AssociateTrackingReporterFactory> {
  private final ApplicationModule module;

  public ApplicationModule_AssociateTrackingReporterFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AssociateTrackingReporterFactory get() {  
    return Preconditions.checkNotNull(
        module.associateTrackingReporterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssociateTrackingReporterFactory> create(ApplicationModule module) {  
    return new ApplicationModule_AssociateTrackingReporterFactoryFactory(module);
  }
}
