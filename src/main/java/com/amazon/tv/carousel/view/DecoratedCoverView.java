package com.amazon.tv.carousel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewParent;
import android.widget.Adapter;

import com.amazon.android.graphics.drawable.DirectTextureDrawable;
import com.amazon.sics.IFileIdentifier;
import com.amazon.sics.ISicsImage;
import com.amazon.tv.animation.Animation;
import com.amazon.tv.animation.Arrive;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.CoverItemProvider;
import com.amazon.tv.carousel.DefaultMissingImageFactory;
import com.amazon.tv.carousel.ItemListListener;
import com.amazon.tv.carousel.MissingImageFactory;
import com.amazon.tv.carousel.OnCategoryChangeListener;
import com.amazon.tv.carousel.PagingView;
import com.amazon.tv.carousel.RegionOfInterest;
import com.amazon.tv.carousel.RegionOfInterestListener;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.adapter.CarouselAdapter1DMode;
import com.amazon.tv.carousel.decorations.BannerDecoration;
import com.amazon.tv.carousel.decorations.ShadowDecoration;
import com.amazon.tv.carousel.decorations.ViewDecoration;
import com.amazon.tv.carousel.decorations.ViewDecorator;
import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.sics.SICSCachingPolicy;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.Releasable;
import com.amazon.tv.util.SicsObserver;
import com.amazon.tv.util.Utils;
import com.amazon.tv.view.DimmingColorFilter;
import com.amazon.tv.view.FocusedShimmerGradient;
import com.amazon.tv.view.FocusedShimmerView;
import com.amazon.tv.view.ViewLTR;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Responsible for drawing cover art for a carousel.
 */
// Suppress warnings triggered by constructor with arguments
@SuppressLint("ViewConstructor")
public class DecoratedCoverView extends ViewLTR
        implements PagingView, ICarouselItemView, Releasable {
    private static final String TAG = DecoratedCoverView.class.getSimpleName();
    private final ViewDecorator mDecorator = new ViewDecorator();
    private final DimmingColorFilter mDimmingColorFilter = new DimmingColorFilter();
    private final Rect mCoverBounds = new Rect();
    private final Rect mCachedCoverBounds = new Rect();
    private final RegionOfInterest mRegionOfInterest = new RegionOfInterest();
    private final Resources mResources = getResources();
    // Supplies the missing image
    private final MissingImageFactory mMissingImageFactory;
    protected CoverItemProvider<?> mItem = null;
    private boolean mIsReleased;
    // true if the focused animation attempted to play while the carousel
    // was laying out and we need to try to start the focused animation
    // next opportunity we get
    private boolean mDelayFocusAnimation = false;
    private boolean mSelected = false;
    // specifies the adapter used for creating stacks
    protected CarouselAdapter1D<?> mStackAdapter = null;
    // Tracks how the image will be scaled.
    protected ScaleType mScaleType = ScaleType.FIT_XY;
    // Scratch rectangle for computing drawable bounds
    private final Rect mTempDrawableBounds = new Rect();
    private boolean mRequestFadeIn = false;

    /**
     * Specifies how the Cover Art image will be scaled if it is not the same size as the view.
     */
    public enum ScaleType {
        /**
         * Do not scale the view. Stretch/shrink it to fill the cover bounds.
         */
        FIT_XY,
        /**
         * Center the view in the cover bounds and scale it, cropping if necessary to preserve
         * aspect ratio.
         */
        CENTER_CROP
    }

    /**
     * Observes changes to the stack adapter.
     */
    private final DecoratedCoverView.StackDataSetObserver mDataSetObserver = new StackDataSetObserver();

    private static class ImageData {
        // The image to draw
        public Drawable drawable = null;
        // The SiCS observer watching this ImageData
        public SicsObserver sicsObserver = null;
        // The bounds used to draw this image
        public Rect drawableBounds = null;
        // The transform applied to this image's bounds when drawing
        public Matrix imageTransform = null;
        // True if the image's drawable should appear in smaller form
        public boolean scaleDownImage = false;

        public ImageData(SicsObserver observer) {
            sicsObserver = observer;
        }
    }

    static {
    	Method m = null;
    	try {
        	m = DirectTextureDrawable.class.getDeclaredMethod("fullyTransparent22");
        } catch(Exception e) {
        	m = null;
        }
    	sFullyTransparent22Method = m;
    }

    /**
     * This field has no initializer on purpose. Static initializers run in textual order, so an "=
     * null" here would run after the static block above and overwrite the Method it found. The
     * field stays null when DirectTextureDrawable declares no such method.
     */
    private static Method sFullyTransparent22Method;
    private boolean mFadeInAnimPending = false;
    private Animation mFadeInAnimation = null;
    private static float sDefaultOtherCoverWidth = 0;
    private float mDefaultCoverWidth;
    private static float sAppIconReductionAmount = 0.9f;

    // Cache variables used internally by measure() to track padding for the Shadow Decoration
    private static float sShadowWidth;
    private static Rect sViewPadding = new Rect();

    // The index of the item in the adapter, or -1 if not set. It is used by the
    // load policy to determine if the image should be shown
    private int mAdapterIndex = -1;
    private static boolean sNonHwAcceleratedRenderingLogged = false;
    private final ShadowDecoration mShadowDecoration;
    private static ShadowDecoration sDummyShadowDecoration = null;
    // Used to decorate this view with information pertaining to its content.
    private BannerDecoration mMissingImageDecoration;

	private final SICSCachingPolicy mSics;

	// The amount of pixels to move the drawable on the left (negative number) or right (positive number)
	// as it is collapsed or revealed. A negative number will overlay images closer together.
	// Positive numbers increase spacing between the collapsed images.
	private final int mCollapsedSpacing;

	// Positive count of pixels extra to show as an image is revealed.
	// This number is multiplied by the selected amount.
	private final int mRevealedSpacing;

	private int mStackSize;

	// Stores information about how the images in the DecoratedCoverView.
	// They must each have a corresponding image in the missing image background ArrayList
	private ArrayList<ImageData> mImageData;
	// Stores information about the missing image backgrounds. They must each have a corresponding
	// image in the mImageData ArrayList.
	private ArrayList<ImageData> mMissingImageBackgroundImageData;

	// Stores the maximum number of items that can show in a stack
	private final int mMaxStackSize;
	private final ImageManager.UrlParams mImageUrlParams;

	private final ImageManager mImageManager;
	private static NinePatchDrawable sStackShadowDrawable;
	private static Future<Drawable> sAppIconBackgroundFuture;


	/**
	 * Constructs this DecoratedCoverView.
	 * @param context       the Context used by the super class to get the resources
	 * @param imageManager  the ImageManager with which this DecoratedCoverView will download image
	 * @param imageUrlParams  the UrlParams passed to the ImageManager when downloading images
	 */
	private DecoratedCoverView(Context context, ImageManager imageManager, ImageManager.UrlParams imageUrlParams) {
		super(context);

		doPreloading(getContext());

		// Zero marks the value as not yet read. It is read once per process and shared by all
		// instances.
		if (sDefaultOtherCoverWidth == 0) {
			sDefaultOtherCoverWidth = context.getResources().getDimension(R.dimen.carousel_cover_default_other_width);
		}
		mDefaultCoverWidth = sDefaultOtherCoverWidth;

		// Get resource fraction for the reduction amount
		TypedValue tempVal = new TypedValue();
		context.getResources().getValue(R.string.cover_app_icon_reduction_amount, tempVal, true);
		// Every construction overwrites this static fraction, and all instances draw with the
		// latest value.
		sAppIconReductionAmount = tempVal.getFloat();

		// Indicate that we will paint the whole View area in onDraw().
		setWillNotDraw(false);

		mCollapsedSpacing = 50;
		mRevealedSpacing = 50;
		mMaxStackSize = DecoratedCoverView.getDefaultStackSize();
		mImageUrlParams = imageUrlParams;

		// Create the array lists for image data
		mImageData = new ArrayList<ImageData>(mMaxStackSize);
		mMissingImageBackgroundImageData =
                new ArrayList<ImageData>(mMaxStackSize);

		// Register an observer for each stack index
		for (int i = 0; i < mMaxStackSize; ++i) {
			mImageData.add(
			        new ImageData(new DCVSicsObserver(imageManager, i, false /*isMissingImageBackground*/)));
            mMissingImageBackgroundImageData.add(
                    new ImageData(new DCVSicsObserver(imageManager, i, true /*isMissingImageBackground*/)));
		}

		mImageManager = imageManager;
		mSics = new SICSCachingPolicy(imageManager, this, mImageUrlParams);
		mSics.setNumBufferImages(0);

		mShadowDecoration = new ShadowDecoration(context);

		// The first context and image manager passed in build the shared factory. Later ones are
		// ignored.
		if (DefaultMissingImageFactory.sInstance == null) {
			DefaultMissingImageFactory.sInstance = new DefaultMissingImageFactory(context, imageManager);
		}
		mMissingImageFactory = DefaultMissingImageFactory.sInstance;
		IFileIdentifier image = mMissingImageFactory.getMissingImage();
		mImageManager.loadImage(image);

        setItem(null);

		// This reads the View's own flag, because the override of isSelected returns mSelected
		// itself.
		mSelected = super.isSelected();
	}

	public DecoratedCoverView(Context context, ImageManager imageManager) {
		this(context, imageManager, ImageManager.UrlParams.FOR_CAROUSEL);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Declare every Drawable set on this View to be acceptable.
	    return super.verifyDrawable(who) || who != null;
	}

	@Override
	public final void release() {
		// Once released, invalidate, requestLayout and requestCarouselUpdate do nothing. setItem,
		// updateImage or refreshImages clear the flag and revive the view.
		mIsReleased = true;

		// Only slots below the current stack size are deregistered. updateImage already
		// deregisters primary slots at or above it.
		for(int i = 0; i < mStackSize; i++) {
			mImageData.get(i).sicsObserver.deregisterImageObservation();
			mMissingImageBackgroundImageData.get(i).sicsObserver.deregisterImageObservation();
		}

		if (mFadeInAnimation != null) {
			mFadeInAnimation.release();
			mFadeInAnimation = null;
		}
	}

	/**
	 * Determines whether this view will use 2D list shadows.
	 * @param use2dListShadows True if the view will use a 2D list shadow, false otherwise
	 */
	public void setUse2dListShadows(boolean use2dListShadows) {
	    mShadowDecoration.setUse2dListShadows(use2dListShadows);
	}

	/**
	 * Specifies the way the Cover Art image will scale to fit unused space in the View. This is
	 * used when the Cover Art image has a different aspect ratio than the View.
	 *
	 * @param scaleType The way the Cover Art image will display.
	 */
	public void setScaleType(ScaleType scaleType) {
		// If the scaleType has not changed, then there is no need to refresh
		if(scaleType != mScaleType) {
			mScaleType = scaleType;
			updateAllImageTransforms();
			requestCarouselUpdate();
		}
	}

	/**
	 * Sets the default cover width to be used.
	 * @param coverWidth A float used in measure call
	 */
	public void setDefaultCoverWidth(float coverWidth) {
	    mDefaultCoverWidth = coverWidth;
	    requestCarouselUpdate();
	}

	public ScaleType getScaleType() {
		return mScaleType;
	}

	/**
	 * Sets the drawable drawn at the given stack index, or as the missing image background
	 * for that index. If newDrawable is null, it will cause the image to not be drawn at all.
	 */
	public final void setImageDrawable(Drawable newDrawable, int stackIndex, boolean isMissingImageBackground) {
		// stackIndex must be below mMaxStackSize, or get() throws. A call where both the new and
		// the current drawable are null does nothing.
		ImageData imageData =
		        isMissingImageBackground ? mMissingImageBackgroundImageData.get(stackIndex) : mImageData.get(stackIndex);
		if (newDrawable != null || imageData.drawable != null) {
			final Drawable oldDrawable = imageData.drawable;

			boolean needsRemeasure = false;
			// Only slot 0 consumes a pending fade request. A second image arriving before the next
			// draw is not faded again.
			if (newDrawable != null && stackIndex == 0 && mRequestFadeIn) {
				// Only request a fade in if this is the first item in the list.
				// Fade in any new images as requested.
				// Clear the request to fade in and instead play a pending fade in
				mRequestFadeIn = false;
				mFadeInAnimPending = true;
				needsRemeasure = true;
			} else if (newDrawable != oldDrawable) {
				needsRemeasure = true;
			}

			imageData.drawable = newDrawable;
			// Do not set the bounds here; they will be calculated in updateImageTransform().

			getCoverItemProvider();
			imageData.scaleDownImage = false;

            // Background slots never get their bounds or matrix updated here.
            if(!isMissingImageBackground) {
                updateImageTransform(imageData, stackIndex);
            }

			if (imageData.drawable != null) {
				// The filter uses the current fade alpha so a new image matches the dimming of
				// images already shown.
				imageData.drawable.setColorFilter(mDimmingColorFilter.getColorFilter(getFadeInAlpha()));
			}

			if (needsRemeasure) {
				requestCarouselUpdate();
			} else {
				invalidate();
			}

			// Explicitly invalidate the parent Carousel so that it redraws this cover.
			if(!mIsReleased) {
				final ViewParent parent = getParent();
				if (parent instanceof CarouselView) {
					((CarouselView)parent).invalidate();
				}
			}
		}
	}

	/**
	 * Whether this view is in a stack. Stacks are not supported, so this is always false.
	 * @return False
	 */
	private boolean isStack() {
		return false;
	}

	@Override
	/**
	 * returns the adapter for this stack
	 * @return The adapter for this stack
	 */
	public Adapter getAdapter() {
		return mStackAdapter;
	}

	/**
	 * Refresh all of the images immediately and invalidate this view
	 */
	@Override
	public final void refreshImages() {
		refreshImages(false);
	}

	/**
	 * Refresh all images.
	 * @param onlyIfEmpty True to only refresh when the top image is missing.
	 */
    public final void refreshImages(boolean onlyIfEmpty) {
		mIsReleased = false;

		if(!onlyIfEmpty || mImageData.get(0).drawable == null) {
			updateImage();
		}
	}

	/**
	 * Returns the item, if any, currently set.
	 * @return The current item
	 */
	public CoverItemProvider<?> getItem() {
		return mItem;
	}

	/**
	 * Sets the currently displayed item.
	 *
	 * @param item The item you want to be displayed.
	 */
	public void setItem(CoverItemProvider<?> item) {
		setItem(item, -1);
	}

	public final void setItem(CoverItemProvider<?> item, int adapterIndex) {
		mIsReleased = false;

		if (mStackAdapter != null) {
			mStackAdapter.unregisterDataSetObserver(mDataSetObserver);
			mStackAdapter = null;
		}

		// All per-item state is cleared, and any missing-image banner is removed, before the new
		// item is applied. No state from the previous item survives into updateImage.
		mItem = null;
		mAdapterIndex = -1;
		mStackSize = 0;
		mFadeInAnimPending = false;

		removeMissingImageDecorations();

		mItem = item;
		mAdapterIndex = adapterIndex;
		updateItemCount();

		// Invalidate images
		updateImage();
	}

	public final void updateItemCount() {
		isStack();
        // Stacks are not built here, so the size is 0 without an item and 1 with one.
        mStackSize = (mItem == null) ? 0 : 1;
	}

	/**
	 * Updates the image being displayed if the item has changed.
	 * This ends up calling setImageDrawable which will invalidate.
	 */
	public final void updateImage() {
	    mIsReleased = false;

	    removeMissingImageDecorations();

	    isStack();
	    IFileIdentifier imageId;

	    for (int i = 0; i < mStackSize; ++i) {
	        CoverItemProvider<?> item = getCoverItemProvider();
	        if (item != null){
	            imageId = Utils.getFileIdentifier(item, mImageUrlParams);
	        }
	        else{
	            imageId = null;
	        }

	        // A null item leaves the slot unobserved. An item without an image identifier shows
	        // the missing image with its title instead.
	        if(item == null || imageId == null) {
	            mImageData.get(i).sicsObserver.deregisterImageObservation();
	            mMissingImageBackgroundImageData.get(i).sicsObserver.deregisterImageObservation();

	            // If we have an item, we have a null url. Show our MissingImage with title
	            if (item != null) {
	                setMissingImage(item, mImageData.get(i));
	            }
	        }
	        else {
	            mMissingImageBackgroundImageData.get(i).sicsObserver.deregisterImageObservation();
	            mImageData.get(i).sicsObserver.observeImageState(imageId);
			}
	    }

	    // Primary slots beyond the stack size stop observing, so a late image cannot land in a
	    // slot that is no longer drawn.
	    for(int i = mStackSize; i < mMaxStackSize; i++) {
	        mImageData.get(i).sicsObserver.deregisterImageObservation();
	    }

	    requestCarouselUpdate();
	}

	private void updateColorFilters() {
		final ColorFilter currentColorFilter = mDecorator.mColorFilter;
		final ColorFilter newColorFilter = mDimmingColorFilter.getColorFilter(getFadeInAlpha());

		// The comparison is by reference. Drawables are refiltered only when getColorFilter
		// returns a different object from the one last set.
		if (currentColorFilter != newColorFilter) {
			mDecorator.setColorFilter(newColorFilter);

			// Update all the colorFilters for all items
			Drawable drawable = null;
			for(int i = mStackSize - 1; i >= 0; i--) {
				// Only slots below the stack size are refiltered. Other slots pick up the current
				// filter when setImageDrawable sets their drawable.
				drawable = mImageData.get(i).drawable;
				if (drawable != null) {
					drawable.setColorFilter(newColorFilter);
				}
				drawable = mMissingImageBackgroundImageData.get(i).drawable;
				if (drawable != null) {
				    drawable.setColorFilter(newColorFilter);
				}
			}
		}
	}

	/**
	 * Updates the image transform for all ImageData objects
	 */
	private void updateAllImageTransforms() {
		for (int i = 0; i < mImageData.size(); i++) {
			updateImageTransform(mImageData.get(i), i);
		}
	}

	/**
	 * Updates the drawable bounds and transform matrix immediately.
	 * Does not invalidate the view if things are changed.
	 * @param imageData
	 * @param index The index this ImageData came from
	 */
	private void updateImageTransform(ImageData imageData, int index) {
		final Drawable d = imageData.drawable;

		if( d == null ) {
			imageData.imageTransform = null;
			return;
		}

		getDrawableBounds(Math.max(0, index), d, mTempDrawableBounds);

		final int dwidth = d.getIntrinsicWidth();
		final int dheight = d.getIntrinsicHeight();
		final int rwidth = mTempDrawableBounds.right - mTempDrawableBounds.left;
		final int rheight = mTempDrawableBounds.bottom - mTempDrawableBounds.top;

		Rect drawableBounds = imageData.drawableBounds;
		if (drawableBounds == null) {
			drawableBounds = new Rect();
			imageData.drawableBounds = drawableBounds;
		}

		// FIT_XY stretches the drawable straight onto the computed bounds, so no matrix is kept.
		if (mScaleType == ScaleType.FIT_XY) {
			drawableBounds.set(mTempDrawableBounds);
			imageData.imageTransform = null;
		} else {
			drawableBounds.set(0, 0, dwidth, dheight);

			Matrix m = imageData.imageTransform;
			if (m == null) {
				m = new Matrix();
			} else {
				m.reset();
			}

			if (mScaleType == ScaleType.CENTER_CROP) {
				// Scale both axes the same to preserve aspect ratio.
				float dx = mTempDrawableBounds.left;
				float dy = mTempDrawableBounds.top;
				float scale;

				// Scale so that the image completely covers the bounds, then
				// center it on the other axis.
				if (dwidth * rheight > rwidth * dheight) { // image too wide
					scale = (float) rheight / dheight;
					dx += (rwidth - dwidth * scale) * 0.5f;
				} else { // image too tall
					scale = (float) rwidth / dwidth;
					dy += (rheight - dheight * scale) * 0.5f;
				}

				m.setScale(scale, scale);
				m.postTranslate((int) (0.5f + dx), (int) (0.5f + dy));
			}

			imageData.imageTransform = m;
		}
	}

	/**
	 * Compute the bounds of the drawable at the given stack index, given the current
	 * selected amount.
	 *
	 * @param index  the stack index of the drawable
	 * @param drawable  the drawable to compute bounds for
	 * @param out  receives the computed bounds
	 */
	private void getDrawableBounds(int index, Drawable drawable, Rect out) {
		final float fraction = getSelectedAmount();

		// Each step between stack items is collapsed spacing plus revealed spacing scaled by the
		// select amount. At 50/50 and fraction 0.5, a step is 50 + 25 = 75. In a stack of 3, index
		// 0 ends 150 pixels short of the cover's right edge. With the stack size limited to 0 or
		// 1, index 0 gets no shift.
		final int leftShiftAmount = index * (mCollapsedSpacing + (int)(mRevealedSpacing * fraction));
		final int rightShiftAmount = ((mStackSize-1) - index) * (mCollapsedSpacing + (int)(mRevealedSpacing * fraction));

		final int right = mCoverBounds.right - rightShiftAmount;
		final int left;

		// Items behind the top item keep their own aspect ratio at the cover height and hang off
		// their right edge. Only index 0 is anchored on the left.
		if (drawable != null && index > 0) {
			// Scale this drawable to the height of mCoverBounds and use its aspect ratio
			// to get its scaled width.
			final int drawableWidth = (int) Math.ceil(((float)drawable.getIntrinsicWidth()
					/drawable.getIntrinsicHeight())*mCoverBounds.height());
			left = right - drawableWidth;
		} else {
			left = mCoverBounds.left + leftShiftAmount;
		}


		out.set(left, mCoverBounds.top, right, mCoverBounds.bottom);
	}

	/**
	 * Subclasses can override this method to modify the decorations that will be applied. They
	 * should be careful to only modify the decoration if necessary, since any time the decorator
	 * is modified, the view will be invalidated.
	 *
	 * @return The view's decorator so subclasses can add or remove decorations.
	 */
	public ViewDecorator getDecorator() {
		// If we return the Decorator, the subclass might add/remove Views. We cannot predict if it
		// will do so and should remove the MissingImage decoration just in case.
		removeMissingImageDecorations();
		return mDecorator;
	}

	@Override
	/**
	 * Set the dimmed amount on this DecoratedCoverView
	 * @param dimmedAmount The new dimmed amount
	 */
	public final boolean setDimmedAmount(float dimmedAmount) {
		if (mDimmingColorFilter.setDimmedAmount(dimmedAmount)) {
			updateColorFilters();
			invalidate();
			return true;
		}
		return false;
	}

	@Override
	/**
	 * @return The current dimmed amount
	 */
	public float getDimmedAmount() {
		return mDimmingColorFilter.getDimmedAmount();
	}

	@Override
	public void setMode(CarouselAdapter1DMode mode) {
		switch (mode) {
			case ONE_D:
				setUse2dListShadows(false);
				break;
			case TWO_D:
				setUse2dListShadows(true);
				break;
		}
	}

	@Override
	/**
	 * Set the select amount on this DecoratedCoverView
	 * @param selectedAmount The desired amount of select on the DecoratedCoverView
	 */
	public final boolean setSelectAmount(float selectedAmount) {
		// The decorator is used directly so the missing-image banner is kept.
		mDecorator.setSelectAmount(selectedAmount);
		if (mShadowDecoration.setSelectAmount(selectedAmount)) {
			// Remeasure with the new spacing and invalidate this view.
			requestCarouselUpdate();
			return true;
		}
		return false;
	}

	/**
	 * @return the amount that the item is selected
	 */
	public float getSelectedAmount() {
		return mShadowDecoration.getSelectedAmount();
	}

	/**
	 * Sets the amount this cover is selected without invalidating the view.
	 * @param selectedAmount
	 */
	public void set2DSelectAmount(float selectedAmount) {
		// This neither remeasures nor invalidates, even when the amount changes the stack spacing.
		mShadowDecoration.setSelectAmount(selectedAmount);
	}

	@Override
	/**
	 * Measures the size of this view.
	 *
	 * Here we're just computing the bounds of where the image will be.
	 * The decorator will then need to know those bounds so it can determine
	 * where to decorate. Since the decorations are independent of this image
	 * our logic for getting the bounds of this image is simple. For example,
	 * we don't need to form the union of the bounds of the image and the decorator.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int xMode = MeasureSpec.getMode(widthMeasureSpec);
		final int yMode = MeasureSpec.getMode(heightMeasureSpec);

		// Trim larger dimension to fit within our max size
		int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - sViewPadding.left - sViewPadding.right;
		int contentHeight = MeasureSpec.getSize(heightMeasureSpec) - sViewPadding.bottom - sViewPadding.top;

		// Get top image if we have one
		final Drawable topImage = mStackSize == 0 ? null : mImageData.get(0).drawable;

		// Unknown aspect ratio until we have an image.
		float aspectRatio = -1;

		if(topImage != null) {
			aspectRatio = (float)topImage.getIntrinsicWidth() / topImage.getIntrinsicHeight();
		}

		// Make our content bounds fit either by width or height or both
		boolean widthIsExact = (xMode == MeasureSpec.EXACTLY);
		boolean heightIsExact = (yMode == MeasureSpec.EXACTLY);
		if( widthIsExact && heightIsExact ) {
			// Both dimension are exact, do nothing
		} else if(xMode != MeasureSpec.UNSPECIFIED) {
			// A negated test also catches NaN, which a 0/0 intrinsic size would produce. Such an
			// image is treated like having no image.
			if (!(aspectRatio > 0)) {
				// With no image, this ratio makes the height come out as the default cover width.
				// For example, width 300 and default 200 give a ratio of 1.5, and ceil(300 / 1.5)
				// = 200.
				aspectRatio = contentWidth / mDefaultCoverWidth;
			}
			contentHeight = (int) Math.ceil(contentWidth / aspectRatio);
		} else if(yMode != MeasureSpec.UNSPECIFIED) {
			if (!(aspectRatio > 0)) {
				aspectRatio = mDefaultCoverWidth / contentHeight;
			}
			contentWidth = (int) Math.ceil(contentHeight * aspectRatio);
		} else {
			// Both dimensions unspecified. Just try the image sizes.
			contentWidth = topImage == null ? (int)mDefaultCoverWidth : topImage.getIntrinsicWidth();
			contentHeight = topImage == null ? (int)mDefaultCoverWidth : topImage.getIntrinsicHeight();
		}

		// Add in space for the stack offsets
		if (topImage != null) {
			// The compound assignment truncates the float sum to int. A stack of 3 at select
			// amount 0.5 adds 2 * (50 + 25) = 150 pixels. It adds nothing when there is no top
			// image or the stack size is at most 1.
			contentWidth += Math.max(0, mStackSize-1)
                    * (mCollapsedSpacing
                            + (getSelectedAmount() * mRevealedSpacing));
		}

		mCoverBounds.top = sViewPadding.top;
		mCoverBounds.left = sViewPadding.left;
		mCoverBounds.bottom = sViewPadding.top + contentHeight;
		mCoverBounds.right = sViewPadding.left + contentWidth;

		// Add padding so our full bounds can be known
		contentWidth += (sViewPadding.left + sViewPadding.right);
		contentHeight += (sViewPadding.bottom + sViewPadding.top);

		// set as dirty if we are changing size
		boolean sizeChanged = (contentWidth != getMeasuredWidth() || contentHeight != getMeasuredHeight());

		// Actually set the sizes
		setMeasuredDimension(contentWidth, contentHeight);

		// Force update of drawable bounds now we know where we are supposed to be
		updateAllImageTransforms();

		// guarantee that we get invalidated
		invalidate();

		// Play the focused animation as soon as we measure if we have an image
		// this must come after the update of the image transforms so the bounds are correct.
		// also if our dimensions changed we might need this call.
		if ((mDelayFocusAnimation || sizeChanged) && isImageLoaded()) {
			mDelayFocusAnimation = false;
			playFocusedAnimation();
		}
	}

	/**
	 * Returns the location and size the cover art is drawn within its bounds, after it's been
	 * measured.
	 */
	public Rect getCoverBounds() {
		// Callers get a copy, so changing it cannot move the cover.
		return new Rect(mCoverBounds);
	}

	private int getFadeInAlpha() {
		// This maps animation progress to alpha. Progress 0.5 gives 127, and no animation means
		// fully opaque.
		return (mFadeInAnimation == null ? 255 : (int)(mFadeInAnimation.update() * 255));
	}

	public final void disableFadeInAnim() {
		mFadeInAnimPending = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		CoverLoadPolicy policy = getLoadPolicy();

		if (mFadeInAnimation != null && mFadeInAnimation.isComplete()) {
			mFadeInAnimation.release();
			mFadeInAnimation = null;
		}

		// While a fade-in animation exists, the view keeps invalidating itself. This continues
		// until the animation reports complete and is released at the top of a later draw.
		boolean needsInvalidate = mFadeInAnimation != null;

		// Reset the drawable bounds rectangle to the edge of this View
		mCachedCoverBounds.set(mCoverBounds);
		// Used for recording any image that we draw this frame
		boolean showingImage = false;

		// An empty top slot during a draw arms a fade-in. setImageDrawable then fades the next
		// image that lands in slot 0 instead of popping it in.
		mRequestFadeIn = mImageData.get(0).drawable == null;

		updateColorFilters();
		// Finally, draw the current images to the screen.
		if (mStackSize > 0 && mImageData.get(0).drawable != null && canShowImage(policy)) {
			showingImage = true;
			// The fade starts here rather than when the image arrives. Its first frame is
			// therefore the first frame that actually draws the image, for example after the load
			// policy allows it.
			if (mFadeInAnimPending) {
				mFadeInAnimPending = false;
				mFadeInAnimation = Arrive.transition(0.3f, 0f, 1f, mFadeInAnimation);
			}

			// Draw all the images in the stack from the bottom up
			for (int i = mStackSize - 1; i >= 0; i--) {
			    ImageData imageData = mImageData.get(i);
			    final Drawable d = imageData.drawable;

			    if (d == null) {
			        continue;
			    }

			    getCoverItemProvider();

			    // Calculate the bounds for this drawable in the stack so we can draw it exactly
			    getDrawableBounds(i, d, mTempDrawableBounds);

			    // Constrain the left of this drawable to the right of the previous drawable so
			    // it does not draw over it.
			    if (i != 0) {
			        Rect prevBounds = mImageData.get(i-1).drawableBounds;
			        if (prevBounds != null) {
			            mTempDrawableBounds.left = prevBounds.right;
			        }
			    }

			    canvas.save();

			    // The clip is applied before the image matrix, so it stays in view coordinates.
			    // After concat, the same rect would be read in the drawable's own coordinates.
			    canvas.clipRect(mCoverBounds);
			    canvas.clipRect(mTempDrawableBounds);

			    final Rect drawableBounds = imageData.drawableBounds;
			    final Matrix m = imageData.imageTransform;

			    if (m != null) {
			        // The drawable's bounds are (0, 0, dwidth, dheight), so apply the image
			        // matrix to the canvas to map them onto the cover bounds.
			        canvas.concat(m);
			    }

			    final int alpha = getFadeInAlpha();
			    needsInvalidate |= (alpha != 255);
			    d.setAlpha(alpha);
			    doPreloading(getContext());
			    final Drawable background = (Drawable) Utils.getFromFuture(sAppIconBackgroundFuture);
			    if (imageData.scaleDownImage && background != null) {
			        // Draw a plain background tile asset so the scaled down image has something behind it
			        background.setColorFilter(mDimmingColorFilter.getColorFilter(getFadeInAlpha()));
			        background.setBounds(drawableBounds);
			        background.draw(canvas);

			        // Give the app icon artwork space on the background tile
			        int appBackgroundWidth = (int) (drawableBounds.width() * sAppIconReductionAmount);
			        int appBackgroundHeight = (int) (drawableBounds.height() * sAppIconReductionAmount);
			        int appBackgroundTop = drawableBounds.top + (int) (drawableBounds.height() * 0.05f);
			        int appBackgroundLeft = drawableBounds.left + (int) (drawableBounds.width() * 0.05f);

			        d.setBounds(appBackgroundLeft,
			                appBackgroundTop,
			                appBackgroundLeft + appBackgroundWidth,
			                appBackgroundTop + appBackgroundHeight);
			    } else {
			        d.setBounds(drawableBounds);
			    }

		        // This is logged at most once per process, because the flag is static and is never
		        // cleared.
		        if (!sNonHwAcceleratedRenderingLogged) {
		            if (!canvas.isHardwareAccelerated()) {
                        Log.wtf(TAG, "DecoratedCoverView drawing to a non-hardware accelerated canvas. UI performance may be severely degraded.");
                        sNonHwAcceleratedRenderingLogged = true;
		            }
		        }

		        d.draw(canvas);

		        canvas.restore();

		        // Draw a shadow to separate stack items if there are more stack items below
		        if (i != mStackSize-1) {
		            sStackShadowDrawable.setBounds(mTempDrawableBounds.right - 1,
		                    mTempDrawableBounds.top,
		                    (mTempDrawableBounds.right - 1) + (int) sShadowWidth,
		                    mTempDrawableBounds.bottom);
		            sStackShadowDrawable.draw(canvas);
		        }

			}

			// The drawables are drawn; now we draw all the decorations using the decorator
			final ViewDecorator decorator = mDecorator;
			decorator.bounds.set(mCachedCoverBounds);

			// Each decoration gets freshly reset cover bounds, so a decoration that alters the
			// rect it is given cannot shift the next one.
			for (int i = 0, size = decorator.mDecorations.size(); i < size; i++) {
				ViewDecoration decoration = decorator.mDecorations.get(i);
				decoration.draw(canvas, decorator.bounds);

				// A decoration asking for a redraw is folded into one extra invalidate of this
				// view for the next frame.
				if (decoration.mInvalidated) {
					decoration.mInvalidated = false;
					decorator.mInvalidated = true;
				}
				decorator.bounds.set(mCachedCoverBounds);
			}

			if (decorator.mInvalidated) {
				decorator.mInvalidated = false;
				needsInvalidate = true;
			}
		}

		if (showingImage) {
            int alpha = getFadeInAlpha();
            mShadowDecoration.setAlpha(alpha);
            mShadowDecoration.draw(canvas, mCachedCoverBounds);
            mCachedCoverBounds.set(mCoverBounds);
		}

		// determines if it is okay to show the focused animation
		final boolean isSelected = FocusedShimmerGradient.isEnabled() &&
				isSelected() &&
				hasWindowFocus() &&
				getParent() instanceof CarouselView &&
				((CarouselView)getParent()).hasFocus() &&
				((CarouselView)getParent()).isEntered() &&
				getDimmedAmount() == 0 &&
				getSelectedAmount() == 1;

		// if we should show the focused animation then let's do it
		if (isSelected) {
			final FocusedShimmerView shimmerView = FocusedShimmerView.getInstance(getContext());

			// if we have an image already loaded and aren't still animating then we should show the shimmer animation
			if (shimmerView != null && isImageLoaded() && showingImage && (mFadeInAnimation == null || mFadeInAnimation.isComplete())) {
				// if the shimmer animation is not attached to this view, restart it here
				if (shimmerView.getParentView() != this) {
					playFocusedAnimation();
				}

				shimmerView.draw(canvas);
				postInvalidateOnAnimation();
			}
		}

		if (needsInvalidate) {
			invalidate();
		}
	}

	/**
	 * Returns the CoverItemProvider associated with this view.
	 */
	private CoverItemProvider<?> getCoverItemProvider() {
		isStack();
		return mItem;
	}

	/**
	 * Used as the padding to measure method. This method treats it as a padding
	 * because the image itself should be sized to the total "inner" width, height.
	 * and similarly, the view bounds should be outside of that.
	 * @param context The context of this view.
	 * @param contentWidth The width of the content inside this view.
	 * @param contentHeight The height of the content inside this view.
	 * @return The view padding necessary to contain the content and its decorations.
	 */
	public static Rect getViewPadding(Context context, int contentWidth, int contentHeight) {
		if (sDummyShadowDecoration == null) {
			sDummyShadowDecoration = new ShadowDecoration(context);
		}

		sViewPadding.set(0, 0, contentWidth, contentHeight);
		// ShadowDecoration expands a content rect to include the shadow, and the lines below turn
		// that rect into per-side padding. If (0,0,200,300) comes back as (-10,-5,215,320), the
		// padding becomes left 10, top 5, right 15, bottom 20. The result is a single static Rect
		// that onMeasure reads and that every call overwrites.
		sViewPadding = ShadowDecoration.getViewPadding(sViewPadding);
		sViewPadding.right -= contentWidth;
		sViewPadding.bottom -= contentHeight;
		sViewPadding.top *= -1;
		sViewPadding.left *= -1;

		return sViewPadding;
	}

	/**
	 * Set the missing image drawable.
	 * @param item If there is an item, then add the banner with its title to mDecorator.
	 * @param imageData The ImageData for which to set the drawable
	 */
	private void setMissingImage(CoverItemProvider<?> item, ImageData imageData) {
		IFileIdentifier image = mMissingImageFactory.getMissingImage();
		mImageManager.loadImage(image);
		imageData.sicsObserver.observeImageState(image);

		isStack();

		if (item != null && item.getTitle() != null) {
			if (mMissingImageDecoration == null) {
				// Only add a banner if the decorator does not already have one
				boolean hasBanner = false;
				for (ViewDecoration decoration : mDecorator.mDecorations) {
					if (decoration instanceof BannerDecoration) {
						hasBanner = true;
						break;
					}
				}
				// A banner is added only if the decorator has none, including one added by a
				// subclass. In that case no title is set on it.
				if (!hasBanner) {
					mMissingImageDecoration = BannerDecoration.acquire(getContext());
					mDecorator.addDecoration(mMissingImageDecoration);
				}
			}

			if (mMissingImageDecoration != null) {
				mMissingImageDecoration.setupBanner(item.getTitle());
			}
		}
	}

	/**
	 * Remove the missing image Decoration, if it exists.
	 */
	private void removeMissingImageDecorations() {
		if (mMissingImageDecoration != null) {
			mDecorator.removeDecoration(mMissingImageDecoration);
			mMissingImageDecoration.release();
			mMissingImageDecoration = null;
		}
	}

	@Override
	/**
	 * Is this cover selected
	 * @return Whether the cover is selected or not.
	 */
	public boolean isSelected() {
		return mSelected;
	}

	@Override
	/**
	 * Set the selected state of this cover
	 * @param selected True for selected false for not
	 */
	public void setSelected(boolean selected) {
		final boolean wasSelected = mSelected;
		mSelected = selected;

		// Only a change of state starts or stops the animation. Repeating the same value does
		// nothing.
		if (!wasSelected && selected) {
			// we just got selected
			playFocusedAnimation();
		} else if (wasSelected && !selected) {
			// we just got unselected
			stopFocusedAnimation();
		}
	}

	@Override
	/**
	 * Called to notify us that the window focused changed and display the animation
	 * appropriately
	 * @param hasWindowFocus True if we have focus false otherwise.
	 */
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && isSelected()) {
			playFocusedAnimation();
		} else {
			stopFocusedAnimation();
		}
	}

	/**
	 * Starts the focused animation on appropriate state changes.
	 * Checks for correct states of this view and performs the animation
	 * if they are met.
	 */
	public final void playFocusedAnimation() {
		if (FocusedShimmerGradient.isEnabled()) {
			FocusedShimmerView shimmerView = FocusedShimmerView.getInstance(getContext());
			if (shimmerView != null &&
					isSelected() &&
					hasWindowFocus() &&
					getParent() instanceof CarouselView &&
					((CarouselView) getParent()).hasFocus() &&
					((CarouselView)getParent()).isEntered()) {

				// Without a loaded image, or while a retry is pending, the animation is deferred.
				// The flag then blocks further attempts until onMeasure clears it.
				if (isImageLoaded() && !mDelayFocusAnimation) {
					shimmerView.attemptLayout(mCoverBounds.left, mCoverBounds.top, mCoverBounds.right, mCoverBounds.bottom);
					shimmerView.setupAndPlayAnimation(this, 400f, 32f, 640f);
				} else {
					mDelayFocusAnimation = true;
				}
			}
		}
	}

	/**
	 * Stops the shimmer view's animation if it is attached to this view.
	 */
	public final void stopFocusedAnimation() {
		if (FocusedShimmerGradient.isEnabled()) {
			FocusedShimmerView shimmerView = FocusedShimmerView.getInstance(getContext());
			if (shimmerView != null && shimmerView.getParentView() == this) {
				shimmerView.stopAnimation();
			}
		}
	}

	/**
	 * Check if all images in the stack have been loaded.
	 */
	public final boolean isImageLoaded() {
		for(int i = 0; i < mStackSize; i++) {
		    if (mImageData.get(i).drawable == null) {
		        return false;
			}
		}

		// An empty stack has no loaded image
		return mStackSize > 0;
	}

	public final boolean isImageDrawn() {
		return isImageLoaded() && canShowImage(getLoadPolicy());
	}

	/**
	 * Update the Carousel's coverbounds if this View is in a Carousel.
	 */
	private void requestCarouselUpdate() {
		// Inside a CarouselView, the carousel is asked to update and this view is only marked for
		// layout. Anywhere else, a normal layout request is made.
		if(!mIsReleased) {
			ViewParent parent = getParent();
			if (parent instanceof CarouselView) {
				((CarouselView)parent).requestUpdate();

				// Ensure that this cover is laid out again on the next layout pass
				forceLayout();
			} else {
				requestLayout();
			}
		}
	}


	@Override
	public void invalidate() {
		if (!mIsReleased) {
			super.invalidate();
		}
	}

	@Override
	public void requestLayout() {
		if (!mIsReleased) {
			super.requestLayout();
		}
	}

	@Override
	public void setOnCategoryChangeListener(OnCategoryChangeListener listener) {}

	public OnCategoryChangeListener getOnCategoryChangeListener() { return null; }

	@Override
	public final void addRegionOfInterestListener(RegionOfInterestListener listener) {}

	@Override
	public final void removeRegionOfInterestListener(RegionOfInterestListener listener) {}

	@Override
	public final void addItemListListener(ItemListListener listener) {}

	@Override
	public final void removeItemListListener(ItemListListener listener) {}

	@Override
	public RegionOfInterest getRegionOfInterest() {
		// The same instance is returned and overwritten on each call.
		mRegionOfInterest.first = 0;
		mRegionOfInterest.second = mStackSize;

		return mRegionOfInterest;
	}

	/**
	 * Releases preloaded resources so they can be garbage collected.
	 */
	public static void trimPreload() {
		// After this, the next constructor or draw pass submits a fresh load of the tile.
		sAppIconBackgroundFuture = null;
	}

	private static void doPreloading(Context context) {
		if (sAppIconBackgroundFuture == null) {
			// Only the null check and the assignment below touch the static future. Running them
			// off the main thread could submit twice, so any other thread is rejected while the
			// future is unset.
			if (Looper.getMainLooper() != Looper.myLooper()) {
				throw new RuntimeException("Preloading must be triggered from the main thread to prevent race conditions.");
			}

			ExecutorService es = AsyncTaskManager.getExecutor(TaskType.SHORT_LIVED);

			// Start loading the background tile drawable in a separate thread to save us from doing it on the UI thread later
			final Resources res = context.getResources();
			sAppIconBackgroundFuture = es.submit( new Callable<Drawable>() {
				public Drawable call() throws Exception {
				    return res.getDrawable(R.drawable.app_tile);
				}
			});

			// Ensure that FocusedShimmerView gets preloaded
			FocusedShimmerView.getInstance(context);
		}
	}

	/**
	 * Returns the relevant cover load policy.
	 *
	 * @return the parent, if it's a {@link CoverLoadPolicy}; otherwise the default.
	 */
	private CoverLoadPolicy getLoadPolicy() {
		if (getParent() instanceof CoverLoadPolicy) {
			return (CoverLoadPolicy)getParent();
		}
		// DefaultCoverLoadPolicy is a singleton
		return DefaultCoverLoadPolicy.getInstance();
	}

	/**
	 * @return true if this cover should show its image based on the
	 * {@link CoverLoadPolicy}.
	 */
	private boolean canShowImage(CoverLoadPolicy policy) {
		// Covers with no adapter index, or under a policy that does not load left to right, are
		// always shown.
		if (mAdapterIndex < 0 || !policy.getLoadLeftToRight()) {
			return true;
		}
		return policy.canShowImage(mAdapterIndex);
	}

	public static int getDefaultStackSize(){
		return 3;
	}

	/*
	 * =================================================================================
	 * Observers
	 * =================================================================================
	 */
	private final class StackDataSetObserver extends DataSetObserver {

		private StackDataSetObserver() {
		    super();
		}

		@Override
		public final void onChanged() {
			updateItemCount();
			updateImage();
		}

		@Override
		public final void onInvalidated() {
			updateImage();
		}

	}

    private final class DCVSicsObserver extends SicsObserver {
        private final int mStackIndex;
        private final ArrayList<ImageData> mObserverImageDataList;
        private final boolean mIsMissingImageBackground;

        public DCVSicsObserver(ImageManager imageManager,
                int stackIndex, boolean isMissingImageBackground) {
            super(imageManager);

            mStackIndex = stackIndex;
            // This reads the outer list fields at construction time. An observer built before the
            // lists are assigned would hold null for its whole life.
            mObserverImageDataList =
              isMissingImageBackground ? mMissingImageBackgroundImageData : mImageData;
            mIsMissingImageBackground = isMissingImageBackground;
        }

        @Override
        public final void onSicsError(ISicsImage image) {
            // Deregistering comes first because setMissingImage registers this same observer on
            // the missing-image identifier. Doing it in this order means the old observation is
            // cleared before the fallback one starts.
            deregisterImageObservation();

            // Only a failed primary image falls back to the missing image and title banner. A
            // failed background slot is just left unobserved.
            if (!mIsMissingImageBackground) {
                setMissingImage(getCoverItemProvider(), mObserverImageDataList.get(mStackIndex));
            }

            super.onSicsError(image);
        }

        @Override
        protected final boolean showImage() {
            // A null drawable reports false and leaves whatever the slot showed before.
            boolean showingImage = false;

            Drawable drawable = getObservingImage().getDrawable();
            if (drawable != null) {
                setImageDrawable(drawable, mStackIndex, mIsMissingImageBackground);
                showingImage = true;
            }

            return showingImage;
        }

        @Override
        protected final void hideImage() {
            setImageDrawable(null, mStackIndex, mIsMissingImageBackground);
        }

    }
}
