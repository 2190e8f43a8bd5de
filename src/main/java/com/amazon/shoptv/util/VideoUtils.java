/*
 * Fits a video into a TextureView without distorting it, and sets a MediaPlayer's source, passing
 * any failure to the error logger.
 */
package com.amazon.shoptv.util;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;

public class VideoUtils {
  public static void adjustAspectRatio(final TextureView textureView, final int viewWidth, final int viewHeight, final int videoWidth, final int videoHeight) {

    if (textureView == null) {
      return;
    }

    // This is height over width, so 1920x1080 gives 0.5625.
    final double aspectRatio = (double) videoHeight / videoWidth;

    final int newWidth;
    final int newHeight;

    // For a 1920x1200 view at 0.5625, 1200 > 1080, so the width stays 1920, the height becomes
    // 1080, and yOffset is 60.
    if (viewHeight > (int) (viewWidth * aspectRatio)) {
      newWidth = viewWidth;
      newHeight = (int) (viewWidth * aspectRatio);
    } else {
      newWidth = (int) (viewHeight / aspectRatio);
      newHeight = viewHeight;
    }

    final int xOffset = (viewWidth - newWidth) / 2;
    final int yOffset = (viewHeight - newHeight) / 2;

    final Matrix transform = new Matrix();
    textureView.getTransform(transform);
    // The scale is relative to the view size, and the translation then centres the smaller image.
    transform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
    transform.postTranslate(xOffset, yOffset);
    textureView.setTransform(transform);
  }

  public static void initializeVideo(final MediaPlayer mediaPlayer, final String videoUrl, final ErrorLogger errorLogger) {
    try {
      mediaPlayer.setDataSource(videoUrl);
    } catch (Exception e) {
      // The exception is logged and not rethrown, so the caller carries on.
      errorLogger.logError(new InternalError(InternalErrorType.IE19, e));

    }

  }
}
