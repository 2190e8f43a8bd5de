/*
 * Builds a fresh LifecycleManager on each get() call through its no-argument constructor, so no
 * two calls share an instance.
 */
package com.amazon.shoptv.platform;

import dagger.internal.Factory;

public final class LifecycleManager_Factory implements Factory<LifecycleManager> {
  private static final LifecycleManager_Factory INSTANCE = new LifecycleManager_Factory();

  @Override
  public LifecycleManager get() {
    return new LifecycleManager();
  }
}
