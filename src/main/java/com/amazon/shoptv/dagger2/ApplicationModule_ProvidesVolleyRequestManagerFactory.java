/*
 * Provides VolleyRequestManager through Dagger's Factory interface by forwarding each get() to
 * providesVolleyRequestManager on the held ApplicationModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.volley.VolleyRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesVolleyRequestManagerFactory implements Factory<VolleyRequestManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesVolleyRequestManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VolleyRequestManager get() {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(module.providesVolleyRequestManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // A static entry point that does the same as calling the constructor, but returns the result
  // typed as the Factory interface.
  public static Factory<VolleyRequestManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesVolleyRequestManagerFactory(module);
  }
}
