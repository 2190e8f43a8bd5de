/*
 * Image view that loads images by URL through the shared ImageManager, notes whether each image
 * was already cached, and reports latency and completion to a listener. setImageUrl stores the raw
 * URL and an optionally formatted one. The formatted URL is wired only while the view is attached:
 * onAttachedToWindow wires any pending URL, and onDetachedFromWindow unpins the image and drops
 * the observer. wireupImageUrl records cache state and creates an ImageViewSicsObserver. When
 * setImageDrawable receives a drawable, the cache flag decides which metrics fire before the
 * listener is told.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.shoptv.platform.metrics.DetailPageAtfLatencyUtil;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.ImageViewSicsObserver;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.sics.IFileIdentifier;
import com.amazon.sics.SicsImageState;
import com.amazon.sics.SicsOperationProgress;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.view.ImageViewLTR;

import javax.inject.Inject;

/**
 * This class does two things that our LTRish view does not:
 * 1) Tracks image cache return state and passes as callback.
 * 2) Exposes the url in the raw form it was given, before formatting.
 */
public class ManagedImageView extends ImageViewLTR {
    /**
     * Filled by DaggerAndroidUtil.inject in the constructor and left package-visible so the
     * injection binding can assign them directly.
     */
    @Inject
    Launcher mLauncher;
    @Inject
    LatencyMetricsLogger mLatencyLogger;

    private ImageLoadedListener mListener;
    private ImageViewSicsObserver mSicsImageObserver;
    /**
     * Guards setImageDrawable and the immediate callback in setOnImageLoaded so those two listener
     * notifications never run at the same time.
     */
    private Object mLock = new Object();
    private boolean mIsAttached = false;
    private String mUrl = null;
    private String mUnformattedUrl = null;
    /**
     * Set in wireupImageUrl when the image is Available at wiring time; it decides whether
     * setImageDrawable logs hero-image completion, and it is passed on to the listener.
     */
    private boolean mImageLoadedFromCache = false;

    private boolean mForceSoftwareRendering = false;
    private DetailPageAtfLatencyUtil mDetailPageAtfLatencyUtil;

    public ManagedImageView(Context context, AttributeSet attributes) {
        super(context, attributes);
        DaggerAndroidUtil.inject(this);
    }

    public void setMetricsUtil(DetailPageAtfLatencyUtil metricsUtil) {
        this.mDetailPageAtfLatencyUtil = metricsUtil;
    }

    /**
     * Gets the unformatted url for the image, i.e. the url that was provided to
     * the last call of setImageUrl.
     *
     * @return unformatted url last provided to setImageUrl, or null if no url
     * has been set.
     */
    public String getUnformattedUrl() {
        return mUnformattedUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.setImageUrl(imageUrl, null);
    }

    public final void setImageUrl(String imageUrl, ImageUrlFormat formatter) {
        mUnformattedUrl = imageUrl;
        // Without a formatter the two URLs are equal; with one, only mUrl is rewritten, so
        // getUnformattedUrl still returns the caller's string.
        mUrl = imageUrl;
        if (formatter != null) {
            mUrl = formatter.process(getContext(), mUrl);
        }
        // While detached the URL is only stored, and onAttachedToWindow wires it later, so setting
        // it before attach defers loading until then.
        if (mIsAttached) {
            wireupImageUrl(mUrl);
        }
    }

    public void setForceSoftwareRendering(boolean forceSoftwareRendering) {
        this.mForceSoftwareRendering = forceSoftwareRendering;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttached = true;
        if (mUrl != null) {
            wireupImageUrl(mUrl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttached = false;
        if (mSicsImageObserver != null) {
            // Matches the pin taken in wireupImageUrl; the observer is deregistered and cleared so
            // a reattach rewires from the stored URL.
            Launcher.getImageManager().unPinImage(mSicsImageObserver.getObservingImageId());
            mSicsImageObserver.deregisterImageObservation();
            mSicsImageObserver = null;
        }
    }

    @Override
    public Drawable getDrawable() {
        // Reports a drawable only when the observer has one ready, not what the superclass holds,
        // so with no URL set or while detached this returns null.
        return (mSicsImageObserver != null && mSicsImageObserver.isDrawableReady()) ?
                mSicsImageObserver.getObservingImage().getDrawable() : null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        synchronized (mLock) {
            // Renders to a bitmap using software rendering when requested.
            if (drawable != null && mForceSoftwareRendering) {
                // Draws the drawable into an ARGB_8888 bitmap at its intrinsic size and shows that
                // copy; a 300x200 drawable becomes a 300x200 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                super.setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
            } else {
                super.setImageDrawable(drawable);
            }

            if (drawable != null && mListener != null) {
                // Cache hits were already counted in wireupImageUrl, so only images that were not
                // cached complete the hero-image event here; the listener is notified either way.
                if (!mImageLoadedFromCache) {
                    mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_HERO_IMAGE_EVENT);
                    if (mDetailPageAtfLatencyUtil != null) {
                        mDetailPageAtfLatencyUtil.detailpageHeroImageLoaded();
                    }
                }
                mListener.onImageLoaded(drawable, mImageLoadedFromCache);
            }
        }
    }

    /**
     * Registers callback for image load.
     * If an image is already available, the listener is called immediately.
     *
     * @param listener The new listener to be called.
     */
    public void setOnImageLoaded(ImageLoadedListener listener) {
        mListener = listener;
        synchronized (mLock) {
            // A listener registered after the image has arrived gets an immediate callback with
            // the current drawable and cache flag.
            if (mListener != null && getDrawable() != null) {
                mListener.onImageLoaded(getDrawable(), mImageLoadedFromCache);
            }
        }
    }

    private void wireupImageUrl(String imageUrl) {
        ImageManager imageManager = Launcher.getImageManager();
        // Switching URLs first releases the previous image: unpin only while attached, since pins
        // are taken only then, and stop observing.
        if (mSicsImageObserver != null) {
            if (mIsAttached) {
                imageManager.unPinImage(mSicsImageObserver.getObservingImageId());
            }
            mSicsImageObserver.deregisterImageObservation();
            mSicsImageObserver = null;
        }

        if (imageUrl != null) {
            // Both events start on every wiring; the cache-hit event completes just below only if
            // the image is already Available, while the load event completes in setImageDrawable
            // for images that were not cached.
            mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_HERO_IMAGE_EVENT);
            mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_HERO_IMAGE_CACHE_HIT_EVENT);
            IFileIdentifier imageId = imageManager.getImageId(imageUrl, ImageManager.UrlParams.NONE);
            mImageLoadedFromCache = false;
            final SicsImageState imageCurrentState = imageManager.getSicsImage(imageId).getImageState(SicsOperationProgress.Current);
            if (imageCurrentState == SicsImageState.Available) {
                mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_HERO_IMAGE_CACHE_HIT_EVENT);
                if (mDetailPageAtfLatencyUtil != null) {
                    mDetailPageAtfLatencyUtil.detailpageHeroImageLoaded();
                }

                mImageLoadedFromCache = true;
            }
            mSicsImageObserver = new ImageViewSicsObserver(this, imageId, imageManager);
            // Pins only while attached; the pin is released by unPinImage in onDetachedFromWindow
            // or at the next wiring.
            if (mIsAttached) {
                imageManager.pinImage(imageId);
            }
        }
    }

    /**
     * Interface for LTR image load callback
     */
    public interface ImageLoadedListener {
        /**
         * Notifies the listener when the image has loaded.
         *
         * @param fetchedDrawable  The drawable that was loaded.
         * @param loadedFromCache  Whether the image was already available in the cache.
         */
        void onImageLoaded(Drawable fetchedDrawable, boolean loadedFromCache);
    }
}
