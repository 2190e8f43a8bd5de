/*
 * Adapts ServicesModule's providesSsnapModule method to Dagger's Factory interface, so each get()
 * call asks the module again.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.ssnap.SsnapModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesSsnapModuleFactory implements Factory<SsnapModule> {
  private final ServicesModule module;

  public ServicesModule_ProvidesSsnapModuleFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public SsnapModule get() {
    // If the module method returns null, checkNotNull throws with this message rather than handing
    // out null.
    return Preconditions.checkNotNull(module.providesSsnapModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SsnapModule> create(ServicesModule module) {
    return new ServicesModule_ProvidesSsnapModuleFactory(module);
  }
}
