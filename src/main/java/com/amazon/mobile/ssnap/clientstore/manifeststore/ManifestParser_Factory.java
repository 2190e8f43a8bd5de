/*
 * Dagger factory for ManifestParser: one shared, stateless factory instance whose get builds a new
 * parser on each call.
 */
package com.amazon.mobile.ssnap.clientstore.manifeststore;

import dagger.internal.Factory;

public final class ManifestParser_Factory implements Factory<ManifestParser> {
  private static final ManifestParser_Factory INSTANCE = new ManifestParser_Factory();

  @Override
  public ManifestParser get() {
    return new ManifestParser();
  }

  public static Factory<ManifestParser> create() {
    return INSTANCE;
  }
}
