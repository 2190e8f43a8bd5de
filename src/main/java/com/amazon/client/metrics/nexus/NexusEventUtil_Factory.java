/*
 * Dagger factory that creates a new NexusEventUtil on each get, since the class needs no
 * dependencies.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;

public final class NexusEventUtil_Factory implements Factory<NexusEventUtil> {
  /**
   * The factory holds no state, so a single shared instance serves every create call.
   */
  private static final NexusEventUtil_Factory INSTANCE = new NexusEventUtil_Factory();

  @Override
  public NexusEventUtil get() {
    return new NexusEventUtil();
  }

  public static Factory<NexusEventUtil> create() {
    return INSTANCE;
  }
}
