/*
 * Sets a VideoView's player manager, page-load metrics controller and weblab helper fields. Each
 * value is fetched from its provider on every injectMembers call and written through a static
 * setter that can also be called directly.
 */
package com.amazon.shoptv.ui.video;

import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoView_MembersInjector implements MembersInjector<VideoView> {
  private Provider<VideoPlayerManager> mVideoPlayerManagerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  @Override
  public void injectMembers(VideoView instance) {
    injectMVideoPlayerManager(instance, mVideoPlayerManagerProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  public static void injectMVideoPlayerManager(VideoView instance,
      VideoPlayerManager mVideoPlayerManager) {
    instance.mVideoPlayerManager = mVideoPlayerManager;
  }

  public static void injectMPageLoadMetricsController(VideoView instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMWeblabHelper(VideoView instance, WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
}
