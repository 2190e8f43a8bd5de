/*
 * A Dagger factory that builds a new AvroUtil on every get. create always hands out one shared
 * instance of the factory.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;

public final class AvroUtil_Factory implements Factory<AvroUtil> {
  private static final AvroUtil_Factory INSTANCE = new AvroUtil_Factory();

  @Override
  public AvroUtil get() {
    return new AvroUtil();
  }

  public static Factory<AvroUtil> create() {
    return INSTANCE;
  }
}
