/*
 * Dagger Factory that returns a new BackgroundManager on every get() call, with no caching.
 */
package com.amazon.shoptv.ui.background;

import dagger.internal.Factory;

public final class BackgroundManager_Factory implements Factory<BackgroundManager> {
  private static final BackgroundManager_Factory INSTANCE = new BackgroundManager_Factory();

  @Override
  public BackgroundManager get() {
    return new BackgroundManager();
  }
}
