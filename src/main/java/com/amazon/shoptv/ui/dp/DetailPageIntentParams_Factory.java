/*
 * Dagger factory whose get() returns a new, empty DetailPageIntentParams on each call.
 */
package com.amazon.shoptv.ui.dp;

import dagger.internal.Factory;

public final class DetailPageIntentParams_Factory implements Factory<DetailPageIntentParams> {
  private static final DetailPageIntentParams_Factory INSTANCE = new DetailPageIntentParams_Factory();

  @Override
  public DetailPageIntentParams get() {
    return new DetailPageIntentParams();
  }
}
