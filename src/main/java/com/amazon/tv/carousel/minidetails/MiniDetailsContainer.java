/*
 * Holds one or two mini details views, depending on the cross-fade setting, and maps any carousel
 * position to one of them by position modulo the view count. Views are inflated or supplied and
 * start hidden. They are added as children only once every slot is filled and the optional
 * callback agrees. Alpha, layer type and visibility set before then are cached per slot and
 * applied on attach. In cross-fade mode a view is shown through its alpha, otherwise through its
 * visibility, and key presses go to whichever view is fully shown.
 */
package com.amazon.tv.carousel.minidetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.amazon.tv.LauncherLibrarySettings;
import com.amazon.tv.view.FrameLayoutLTR;

import java.util.Arrays;

public class MiniDetailsContainer extends FrameLayoutLTR {

    /**
     * Called at most once per listener set, after attachChildren adds the views; the listener is
     * dropped right after the call.
     */
    public interface OnChildrenAttachedListener {
        void onChildrenAttached();
    }

    /**
     * Asked on each attach attempt once all slots are filled; returning false defers attaching to
     * a later attachChildren or setViews call.
     */
    public interface CanAttachChildrenCallback {
        boolean canAttachMiniDetailsChildren();
    }

    private OnChildrenAttachedListener mOnChildrenAttachedListener;
    private CanAttachChildrenCallback mCanAttachChildrenCallback;
    private boolean mAttachedToWindow = false;
    private boolean mChildrenAttached = false;
    /**
     * Slot i becomes child i when attached, which every position modulo lookup below relies on.
     */
    private View[] mViews;
    /**
     * Per-slot state cached so values set before the children exist are applied on attach; slots
     * start at alpha 0, no layer and INVISIBLE.
     */
    private final float[] mViewAlpha;
    private final int[] mViewLayerType;
    private final int[] mViewVisibility;
    private final int mViewCount;

    public MiniDetailsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MiniDetailsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Two views are needed to cross-fade between items, otherwise one is enough
        mViewCount = LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails() ? 2 : 1;
        mViews = new View[mViewCount];
        mViewAlpha = new float[mViewCount];
        mViewLayerType = new int[mViewCount];
        Arrays.fill(mViewLayerType, View.LAYER_TYPE_NONE);
        mViewVisibility = new int[mViewCount];
        Arrays.fill(mViewVisibility, View.INVISIBLE);
    }

    public void setOnChildrenAttachedListener(OnChildrenAttachedListener listener) {
        mOnChildrenAttachedListener = listener;
    }

    public void setCanAttachChildrenCallback(CanAttachChildrenCallback callback) {
        mCanAttachChildrenCallback = callback;
    }

    public final boolean areChildrenAttached() {
        return mChildrenAttached;
    }

    /**
     * No-op once attached. Needs every slot filled and, if a callback is set, its approval; then
     * replaces any existing children with the slots in order and applies the cached state, alpha
     * and layer in cross-fade mode or visibility otherwise.
     */
    public final void attachChildren() {
        if (mChildrenAttached) {
            return;
        }
        boolean viewsValid = true;
        boolean canAttach = true;
        for (int i = 0; i < mViewCount; ++i) {
            if (mViews[i] == null) {
                viewsValid = false;
                break;
            }
        }
        if (viewsValid && mCanAttachChildrenCallback != null) {
            canAttach = mCanAttachChildrenCallback.canAttachMiniDetailsChildren();
        }
        if (viewsValid && canAttach) {
            mChildrenAttached = true;
            removeAllViews();
            for (int i = 0; i < mViews.length; ++i) {
                addView(mViews[i]);
                if (LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails()) {
                    setViewAlphaImpl(mViews[i], mViewAlpha[i]);
                    setViewLayerTypeImpl(mViews[i], mViewLayerType[i]);
                } else {
                    mViews[i].setVisibility(mViewVisibility[i]);
                }
            }
            // One-shot: the listener is cleared after firing, so a caller wanting a later notice
            // must register again.
            if (mOnChildrenAttachedListener != null) {
                mOnChildrenAttachedListener.onChildrenAttached();
                mOnChildrenAttachedListener = null;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
        // Cached layer types are reapplied by child index, which matches the slot index because
        // attachChildren adds the slots in order.
        for (int i=0; i<getChildCount(); ++i) {
            setViewLayerTypeImpl(getChildAt(i), mViewLayerType[i]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
    }

    /**
     * Inflates the same layout once per slot; inflating against this container without attaching
     * gives the views its layout params while leaving the adding to attachChildren through
     * setViews.
     */
    final void inflateViews(int layoutResId) {
        View[] views = new View[mViewCount];
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = inflater.cloneInContext(getContext());
        for (int i=0; i<mViewCount; ++i) {
            views[i] = inflater.inflate(layoutResId, this, false);
        }
        setViews(views);
    }

    public void setLayoutId(int layoutId) {
        inflateViews(layoutId);
    }

    public int getViewCount() {
        return mViewCount;
    }

    /**
     * Throws IllegalArgumentException if the count differs from the slot count or a view doesn't
     * implement IMiniDetailsView; slots before a failing one are already replaced. Each view
     * starts hidden and an attach is then tried.
     */
    public void setViews(View[] views) {
        if (views.length != mViewCount) {
            throw new IllegalArgumentException("Incorrect number of mini details views");
        }
        for (int i=0; i<mViewCount; ++i) {
            if ( ! (views[i] instanceof IMiniDetailsView) ) {
                throw new IllegalArgumentException("Incorrect mini details view type");
            }
            mViews[i] = views[i];
            if (LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails()) {
                mViews[i].setAlpha(0f);
            } else {
                mViews[i].setVisibility(View.INVISIBLE);
            }
        }
        attachChildren();
    }

    /**
     * Returns the internal array itself, so writes through it change the slots.
     */
    public View[] getViews() {
        return mViews;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the container also hides each child, so none reappears with stale alpha or
        // visibility when the container is shown again.
        if (visibility != View.VISIBLE) {
            for (int i=0; i<getChildCount(); ++i) {
                hideView(i);
            }
        }
    }

    /**
     * Resets a slot to hidden and, in cross-fade mode, drops any layer a fade had set.
     */
    public final void hideView(int position) {
        if (LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails()) {
            setViewAlpha(position, 0f);
            setViewLayerType(position, View.LAYER_TYPE_NONE);
        } else {
            setViewVisibility(position, View.INVISIBLE);
        }
    }

    public final View getView(int position) {
        // With two views, positions 4 and 5 map to children 0 and 1, so adjacent carousel items
        // use different views and one can fade out while the other fades in; with one view every
        // position maps to child 0.
        return getChildAt(position % mViewCount);
    }

    public final float getViewAlpha(int position) {
        // Negative positions, such as -1 for no selection, read as alpha 0; before attach the
        // cached slot alpha is returned.
        if (position >= 0) {
            int i = position % mViewCount;
            View view = getChildAt(i);
            return view != null ? view.getAlpha() : mViewAlpha[i];
        }
        return 0f;
    }

    /**
     * Like setViewVisibility and setViewAlpha, stores the value in the slot cache even when no
     * child exists yet so attachChildren can apply it; negative positions are ignored.
     */
    public final void setViewLayerType(int position, int layerType) {
        if (position >= 0) {
            int i = position % mViewCount;
            mViewLayerType[i] = layerType;
            View view = getChildAt(i);
            if (view != null) {
                setViewLayerTypeImpl(view, layerType);
            }
        }
    }

    private static void setViewLayerTypeImpl(View view, int layerType) {
        // Skips setLayerType when the view already has that layer type.
        if (view.getLayerType() != layerType) {
            view.setLayerType(layerType, null);
        }
    }

    public final void setViewVisibility(int position, int visibility) {
        if (position >= 0) {
            int i = position % mViewCount;
            mViewVisibility[i] = visibility;
            View view = getChildAt(i);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public final void setViewAlpha(int position, float alpha) {
        if (position >= 0) {
            int i = position % mViewCount;
            mViewAlpha[i] = alpha;
            View view = getChildAt(i);
            if (view != null) {
                setViewAlphaImpl(view, alpha);
            }
        }
    }

    private static void setViewAlphaImpl(View view, float alpha) {
        view.setAlpha(alpha);
        // Alpha under one 8-bit step (1/255, about 0.0039) counts as invisible, so a fade-out
        // ending at 0 leaves the view INVISIBLE and any higher alpha makes it VISIBLE.
        view.setVisibility(alpha < 1/255f ? View.INVISIBLE : View.VISIBLE);
    }

    public final boolean handleKeyDown(Context context, int keyCode, KeyEvent event, IMiniDetailsListener listener) {
        boolean eventHandled = false;
        // Only a fully shown view gets the key: in cross-fade mode a view mid-fade at alpha 0.6 is
        // skipped; the first match handles it and the loop stops.
        for (int i=0; i<getChildCount(); ++i) {
            View view = getChildAt(i);
            if ( (LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails() ? view.getAlpha() == 1f : view.getVisibility() == View.VISIBLE)) {
                eventHandled = ((IMiniDetailsView) view).handleKeyDown(context, keyCode, event, listener);
                break;
            }
        }
        // DPAD_DOWN is reported as handled even when no view took it.
        if (!eventHandled && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            eventHandled = true;
        }
        return eventHandled;
    }

}
