/*
 * Shows the detail page backdrop, built from one inflated layout: a hero image, a hero video for
 * apparel products, a gradient overlay and an entrance overlay. setProduct or setAirstreamImageUrl
 * starts an image load, and the load callback registered in initialize then fades in the overlay,
 * places the image with a hand-built matrix based on its size and orientation, runs the entrance
 * animation and prepares the video. The video listener cross-fades from image to video once
 * playback is ready, and back again when it ends. The flags mVideoCompleted and
 * mHeroImageEntranceAnimationCompleted decide whether setProduct or the load callback prepares the
 * video. setFromAirstream should be called before the first image load, because the callback reads
 * mFromAirstream and animates the entrance overlay.
 */
package com.amazon.shoptv.ui.dp.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.ProductImage;
import com.amazon.shoptv.model.ProductVideo;
import com.amazon.shoptv.platform.metrics.DetailPageAtfLatencyUtil;
import com.amazon.shoptv.ui.dp.components.media.DetailTextureVideoView;
import com.amazon.shoptv.ui.launcher.components.ManagedImageView;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.tv.config.DeviceInfo;

import java.io.IOException;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.PiPVideoService;
import javax.inject.Inject;

/**
 * Provides an image and an overlay to ensure the text on top of the image is legible.
 */
public class DetailBackgroundView extends FrameLayout {
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    PiPVideoService mPiPVideoService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
	private static final String TAG = DetailBackgroundView.class.getSimpleName();

	ManagedImageView mImageView;
    /**
     * Shown only on an airstream entrance, where it fades out after the first image load and is
     * then removed. It is removed at once otherwise.
     */
    View mAirstreamEntranceOverlayView;
    private View mOverlayView;

    /**
     * Display size in pixels, read once in initialize; the image and video are right-aligned and
     * vertically centred against it.
     */
    int mScreenWidth;
    int mScreenHeight;
    private int mHeroImageAnimationDuration;
    private int mGradientAnimationDuration;
    private int mAirstreamGradientAnimationDuration;
    private int mHeroImageOriginalWidth;
    private int mHeroImageOriginalHeight;
    /**
     * Bottom padding subtracted from the screen height to get the height available to the hero
     * image.
     */
    private float mVerticalSafeZonePadding;

	// Video
	DetailTextureVideoView mVideoView;
	/**
	 * Gap kept between the hero video's right edge and the screen edge.
	 */
	float mHeroVideoPaddingRight;
    private ProductVideo mProductVideo = null;

    private Product mProduct;
    private String mFullProductImageUrl; // The url of the full product image (non-partial)
    /**
     * While non-null, the load callback lays out whatever image arrives without checking its URL,
     * and setProduct does not request the product hero image.
     */
    private String mAirstreamImageUrl;
    private boolean mFromAirstream;
    /**
     * Makes the overlay animation run only for the first image load; later loads, such as a new
     * variation, leave the overlay as it is.
     */
    private boolean mBackgroundAnimationPlayed = false;
    /**
     * Set when playback ends, which stops onVideoReady and the entrance end action from showing
     * the video again; cleared by setProductVariation and when playback starts.
     */
    boolean mVideoCompleted = false;
    /**
     * Stays false until the entrance animation ends; until then setProduct leaves preparing the
     * video to the image load callback.
     */
    boolean mHeroImageEntranceAnimationCompleted = false;

    public DetailBackgroundView(Context context) {
        super(context);
        initialize(context);
    }

    public DetailBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DetailBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public void setFromAirstream(boolean fromAirstream) {
        this.mFromAirstream = fromAirstream;
        if (mFromAirstream) {
            mAirstreamEntranceOverlayView.setVisibility(View.VISIBLE);
        } else {
            removeView(mAirstreamEntranceOverlayView);
        }
    }

    /**
     * Every constructor calls this to inflate the layout into this view, read the screen size and
     * animation resources, and register the image and video listeners.
     */
    private void initialize(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dp_background, this, true);
        mImageView = (ManagedImageView) view.findViewById(R.id.dp_hero_image_view);
        mVideoView = (DetailTextureVideoView) view.findViewById(R.id.dp_hero_video_view);
        mOverlayView = view.findViewById(R.id.dp_hero_image_overlay_view);
        mAirstreamEntranceOverlayView = view.findViewById(R.id.dp_hero_image_airstream_entrance_gradient_view);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        mScreenWidth = screenSize.x;
        mScreenHeight = screenSize.y;

        Resources resources = context.getResources();
        mHeroImageAnimationDuration = resources.getInteger(R.integer.dp_entrance_hero_image_animation_duration);
        mAirstreamGradientAnimationDuration = resources.getInteger(R.integer.dp_airstream_entrance_background_animation_duration);
        mGradientAnimationDuration = resources.getInteger(R.integer.dp_entrance_background_animation_duration);
        mHeroVideoPaddingRight = resources.getDimension(R.dimen.dp_hero_video_padding_right);
        mVerticalSafeZonePadding = resources.getDimension(R.dimen.dp_hero_image_safezone_bottom);

        mImageView.setOnImageLoaded(new ManagedImageView.ImageLoadedListener() {
            @Override
            public final void onImageLoaded(Drawable drawable, boolean fromCache) {
				if (!mBackgroundAnimationPlayed) {
					mBackgroundAnimationPlayed = true;
					// if the image is from the cache, make the gradient overlay immediately visible
					if (mFromAirstream || !fromCache) {
						// Airstream entrance: the gradient is made fully opaque at once, and the
						// entrance overlay fades out over its own duration and is then removed
						// from the hierarchy.
						if (mFromAirstream) {
							mOverlayView.setAlpha(1f);
							ViewPropertyAnimator airstreamOverlayAnimator = mAirstreamEntranceOverlayView.animate()
									.setDuration(mAirstreamGradientAnimationDuration)
									.setInterpolator(new AccelerateInterpolator())
									.alpha(0f);
							airstreamOverlayAnimator.setListener(new AnimatorListenerAdapter() {
								@Override
								public void onAnimationEnd(Animator animation) {
									removeView(mAirstreamEntranceOverlayView);
								}
							});
							airstreamOverlayAnimator.start();
						} else {
							fadeInGradientOverlay();
						}
					} else {
						mOverlayView.setAlpha(1f);
						mOverlayView.setVisibility(View.VISIBLE);
					}
				}

				// if the hero image retrieved is not the full one associated with the product
				// (for when the product is a partial product for a product family)
				// then don't end up displaying it
				if (mAirstreamImageUrl != null || mImageView.getUnformattedUrl().equals(mFullProductImageUrl)) {
						mHeroImageOriginalWidth = drawable.getIntrinsicWidth();
						mHeroImageOriginalHeight = drawable.getIntrinsicHeight();
						// Landscape or square images. Each branch below sets scale first and
						// translation after, so the translation is in screen pixels, with the
						// image right-aligned inside the padding.
						if (mHeroImageOriginalWidth >= mHeroImageOriginalHeight) {
							// Small landscape image: it is scaled up until its longer side is 600,
							// never down. For example, 400x300 gets scale 1.5 and becomes 600x450,
							// and on a 1920x1080 screen with no padding it is placed at x 1320, y
							// 315.
							if (mHeroImageOriginalWidth < 1000) {
								final Matrix matrix = mImageView.getImageMatrix();
								final float scale = Math.max(1, 600 / (float) Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
								matrix.setScale(scale, scale);
								matrix.postTranslate(mScreenWidth - (drawable.getIntrinsicWidth() * scale) - mImageView.getPaddingRight() - mImageView.getPaddingLeft(),
										(mScreenHeight - (drawable.getIntrinsicHeight() * scale)) / 2.0f - mImageView.getPaddingTop());
								mImageView.setImageMatrix(matrix);
								mImageView.invalidate();
							} else {
								final Matrix matrix = mImageView.getImageMatrix();
								// Large landscape image: its width is capped at 1100 first, then
								// it is shrunk further if its height would not fit. For example,
								// 2000x1600 gets scale 0.55 and becomes 1100x880; with a 1080
								// screen, no top padding and a 300 safe zone the available height
								// is 780, so the scale drops to 0.4875 and the image becomes
								// 975x780.
								final float width = Math.min(1100, drawable.getIntrinsicWidth());
								float scale = width / (float) drawable.getIntrinsicWidth();
								final float availHeight = mScreenHeight - mImageView.getPaddingTop() - mVerticalSafeZonePadding;
								if (drawable.getIntrinsicHeight() * scale > availHeight) {
									scale *= availHeight / (drawable.getIntrinsicHeight() * scale);
								}

								float scaledWidth = (drawable.getIntrinsicWidth() * scale);
								float scaledHeight = (drawable.getIntrinsicHeight() * scale);
								float translateX = mScreenWidth - mImageView.getPaddingRight() - scaledWidth - mImageView.getPaddingLeft();
								float translateY = (mScreenHeight - scaledHeight) / 2.0f - mImageView.getPaddingTop();

								matrix.setScale(scale, scale);
								matrix.postTranslate(translateX, translateY);
								mImageView.setImageMatrix(matrix);
								mImageView.invalidate();
							}
						} else {
							// Portrait oriented images
							if (mHeroImageOriginalHeight < 900) {
								final Matrix matrix = mImageView.getImageMatrix();
								final float scale = Math.max(1, 600 / (float) Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
								matrix.setScale(scale, scale);
								matrix.postTranslate(mScreenWidth - (drawable.getIntrinsicWidth() * scale) - mImageView.getPaddingRight() - mImageView.getPaddingLeft(),
										(mScreenHeight - (drawable.getIntrinsicHeight() * scale)) / 2.0f - mImageView.getPaddingTop());
								mImageView.setImageMatrix(matrix);
								mImageView.invalidate();
							} else {
								// Croppable portrait image: the target height grows from 1100
								// toward 1800 as the image gets narrower, and the image is
								// anchored to the top, so it may extend past the bottom. For
								// example, 1000x2000 has aspect 0.5, giving (0.5/0.75)*700+1100 ≈
								// 1567, which is scale ≈ 0.78. Any aspect of 0.25 or less gives
								// 1800.
								if (mProduct.isImageCroppable()) {
									final Matrix matrix = mImageView.getImageMatrix();
									final float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
									final float aspectRatioRange = 0.75f;
									final float finalHeight = 1100 + 700 * Math.min((1 - aspectRatio) / aspectRatioRange, 1);
									final float scale = finalHeight / (float) drawable.getIntrinsicHeight();

									float scaledWidth = (drawable.getIntrinsicWidth() * scale);
									matrix.setScale(scale, scale);
									matrix.postTranslate(mScreenWidth - mImageView.getPaddingRight() - scaledWidth - mImageView.getPaddingLeft(), 0);
									mImageView.setImageMatrix(matrix);
									mImageView.invalidate();
								} else {
									final Matrix matrix = mImageView.getImageMatrix();
									// Non-croppable portrait image: the height is fitted to the
									// available height, then the scale is reduced further if the
									// width would exceed 1100; the image is right-aligned and
									// vertically centred.
									final float scale = (mScreenHeight - mImageView.getPaddingTop() - mVerticalSafeZonePadding) / drawable.getIntrinsicHeight();
									final float scaledWidth = drawable.getIntrinsicWidth() * scale;
									final float scale2 = scaledWidth > 1100 ? scale * (1100 / scaledWidth) : scale;

									matrix.setScale(scale2, scale2);

									final float scaledScaledWidth = drawable.getIntrinsicWidth() * scale2;
									final float scaledScaledHeight = drawable.getIntrinsicHeight() * scale2;
									final float translateX = mScreenWidth - mImageView.getPaddingRight() - scaledScaledWidth - mImageView.getPaddingLeft();
									final float translateY = (mScreenHeight - scaledScaledHeight) / 2.0f - mImageView.getPaddingTop();

									matrix.postTranslate(translateX, translateY);
									mImageView.setImageMatrix(matrix);
									mImageView.invalidate();
								}
							}
						}

					// Entrance animation for an airstream or network load: the image starts 1.2x
					// larger, offset 40 right and 40 up, and fully transparent, then animates back
					// to its laid-out position.
					if (mFromAirstream || !fromCache) {
						// Animate the hero image to shrink down from top right and grow in opacity
						mImageView.setScaleX(1.2f);
						mImageView.setScaleY(1.2f);
						mImageView.setTranslationX(40f);
						mImageView.setTranslationY(-40f);
						mImageView.setAlpha(0f);
						mImageView.setVisibility(View.VISIBLE);
						mImageView.animate()
								.setDuration(mHeroImageAnimationDuration)
								.scaleX(1f)
								.scaleY(1f)
								.translationX(0f)
								.translationY(0f)
								.alpha(1f)
								.setInterpolator(new AccelerateDecelerateInterpolator())
								.withEndAction(new Runnable() {
									@Override
									public void run() {
										((Activity)getContext()).getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dp_window_background));
										mImageView.setBackgroundColor(Color.TRANSPARENT);
										// from now on setProduct may start the hero video directly
										mHeroImageEntranceAnimationCompleted = true;
										if (!mVideoCompleted) {
											// Skipped if a video already finished during the
											// animation, so it is not prepared again.
											initializeHeroVideo();
										}
									}
								})
								.start();
					} else {
						// Cache hit without an airstream entrance: the image appears at once and
						// the video is prepared right away. The entrance flag is not set on this
						// path.
						mImageView.setAlpha(1f);
						mImageView.setVisibility(View.VISIBLE);
						((Activity)getContext()).getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dp_window_background));
						mImageView.setBackgroundColor(Color.TRANSPARENT);
						initializeHeroVideo();
					}
				}
            }
        });

        mVideoView.setVideoStateListener(new DetailTextureVideoView.VideoStateListener() {
            @Override
            public final void onVideoReady() {
                //only play the video for apparel products whose video hasn't completed
                if (!mProduct.isApparel() || mVideoCompleted) {
                    return;
                }
                mVideoView.setVisibility(View.VISIBLE);
                //Execute this on the next UI thread tick so the video view has been measured before it is positioned.
                new Handler().post(new Runnable() {
                    @Override
                    public final void run() {
                        // A video starting from position 0 cross-fades over the image; a resumed
                        // one replaces it at once.
                        final boolean isVideoFadingIn = (mVideoView.getCurrentPosition() == 0 || mVideoCompleted);
                        final float beginX = mScreenWidth - mVideoView.getWidth() - mHeroVideoPaddingRight;
                        // Both halves use integer division, so odd sizes round down.
                        final float beginY = mScreenHeight / 2 - mVideoView.getHeight() / 2;
                        mVideoView.setX(beginX);
                        mVideoView.setY(beginY);
                        mVideoCompleted = false;
                        mVideoView.mute();
                        mVideoView.start();

                        //only do the fade-in animation if the video is playing from the beginning
                        if (isVideoFadingIn) {
                            mVideoView.setAlpha(0f);
                            mVideoView.animate().alpha(1f).setDuration(600).start();
                            mImageView.animate().alpha(0f).setDuration(600).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView.setVisibility(View.GONE);
                                }
                            }).start();
                        } else {
                            mVideoView.setAlpha(1f);
                            mImageView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public final void onVideoCompleted() {
                // Marks the video finished before fading it out over 300 ms, and fades the image
                // back in over the hero image duration.
                mVideoCompleted = true;
                mVideoView.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public final void run() {
                        mVideoView.setVisibility(View.GONE);
                    }
                }).start();
                mImageView.setAlpha(0f);
                mImageView.setVisibility(View.VISIBLE);
                mImageView.animate()
                        .setDuration(mHeroImageAnimationDuration)
                        .alpha(1f)
                        .start();
            }
        });
    }

    /**
     * Clears the video source and ignores an IOException, then hides the video and restores the
     * image at full opacity. mVideoCompleted is left unchanged.
     */
    public final void onPause() {
        try {
            mVideoView.setVideo(null);
        } catch (IOException e) {
            // ignored
        }
        mVideoView.setVisibility(View.GONE);
        mImageView.setAlpha(1f);
        mImageView.setVisibility(View.VISIBLE);
    }

	public void setMetricsUtil(final DetailPageAtfLatencyUtil metricsUtil) {
		mImageView.setMetricsUtil(metricsUtil);
	}

	/**
	 * Set the airstream image to be used in the entrance animation.
	 *
	 * @param airstreamImageUrl the airstream image to be used in the entrance animation.
	 */
	public void setAirstreamImageUrl(String airstreamImageUrl) {
		// The image is loaded without a format. A null argument only clears the field and leaves
		// the current image in place.
		mAirstreamImageUrl = airstreamImageUrl;
		if (airstreamImageUrl != null) {
			mImageView.setImageUrl(airstreamImageUrl);
		}
	}

    public void setProduct(final Product product) {
        mProduct = product;

        // A video is kept only for apparel products, which also gates onVideoReady.
        if (mProduct.isApparel()) {
            mProductVideo = product.getHeroVideo();
        } else {
            mProductVideo = null;
        }

        // After the entrance animation the video is prepared here; before it, the image load
        // callback prepares it instead.
        if (mProductVideo != null && mHeroImageEntranceAnimationCompleted) {
            initializeHeroVideo();
        }

        if(mAirstreamImageUrl == null) {
			ProductImage heroImage = product.getHeroImage();
			if(heroImage == null) {
				fadeInGradientOverlay();
			} else {
				String imageUrl = heroImage.getUrl();
				// A partial product leaves the previous full URL in place, so its image is laid
				// out only if it happens to match that URL.
				if (!product.isPartialProduct()) {
					mFullProductImageUrl = imageUrl;
				}

				// Low-memory devices request the image in a separate format.
				if (DeviceInfo.getInstance().isLowMemory()) {
					mImageView.setImageUrl(imageUrl, ImageUrlFormat.DETAIL_HERO_IMAGE_FOR_LOW_MEMORY);
				} else {
					mImageView.setImageUrl(imageUrl, ImageUrlFormat.DETAIL_HERO_IMAGE);
				}
			}
        }
    }

    private void fadeInGradientOverlay() {
        mOverlayView.animate()
                .setDuration(mGradientAnimationDuration)
                .setInterpolator(new AccelerateInterpolator())
                .alpha(1f)
                .start();
    }

    /**
     * Does nothing when there is no video. Errors are only logged, and playback itself begins
     * later in onVideoReady.
     */
    final void initializeHeroVideo() {
        if (mProductVideo != null) {
            try {
                mVideoView.setVideo(mProductVideo);
            } catch (IOException ioe) {
                Log.e(TAG, "Video initialization error", ioe);
            }
        }
    }

    public void setProductVariation(Product product) {
        // If the video is playing, stop and hide it
        mVideoCompleted = false;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mVideoView.setAlpha(0f);
            mVideoView.setVisibility(View.GONE);
        }
        setProduct(product);
    }
}
