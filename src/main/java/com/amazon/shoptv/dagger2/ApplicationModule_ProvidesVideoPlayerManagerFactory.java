/*
 * Exposes ApplicationModule.providesVideoPlayerManager as a Dagger Factory of VideoPlayerManager,
 * delegating every get() to the module passed to create or the constructor.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.ui.video.VideoPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesVideoPlayerManagerFactory implements Factory<VideoPlayerManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesVideoPlayerManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VideoPlayerManager get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesVideoPlayerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayerManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesVideoPlayerManagerFactory(module);
  }
}
