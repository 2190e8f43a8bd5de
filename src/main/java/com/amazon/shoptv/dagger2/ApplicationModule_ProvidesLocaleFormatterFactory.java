/*
 * Supplies LocaleFormatter objects by calling the held module's providesLocaleFormatter() on each
 * get(), and turns a null result into a NullPointerException.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.LocaleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesLocaleFormatterFactory implements Factory<LocaleFormatter> {
  private  ApplicationModule module;

  @Override
  public LocaleFormatter get() {  
    return Preconditions.checkNotNull(
        module.providesLocaleFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
