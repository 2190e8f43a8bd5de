/*
 * Adapts ApplicationModule.providesTvNotificationManager to Dagger's Factory so a
 * TvNotificationManager can be fetched with get() from the module held since construction.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesTvNotificationManagerFactory implements Factory<TvNotificationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTvNotificationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TvNotificationManager get() {
    // This class stores no result, so repeated get() calls reach the module each time. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(module.providesTvNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TvNotificationManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTvNotificationManagerFactory(module);
  }
}
