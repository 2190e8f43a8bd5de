/*
 * Dagger provider for LifecycleManager that simply calls its constructor. It has no attach or
 * member injection because LifecycleManager declares no injected fields.
 */
package com.amazon.shoptv.platform;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class LifecycleManager$$InjectAdapter extends Binding<LifecycleManager> implements Provider<LifecycleManager> {
  public LifecycleManager$$InjectAdapter() {
    super("com.amazon.shoptv.platform.LifecycleManager", "members/com.amazon.shoptv.platform.LifecycleManager", true, LifecycleManager.class);
  }

  
  public final LifecycleManager get() {
    return new LifecycleManager();
  }
}
