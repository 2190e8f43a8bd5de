package com.amazon.tv.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.amazon.tv.carousel.adapter.CarouselAdapter;
import com.amazon.tv.carousel.view.DecoratedCoverView;
import com.amazon.tv.uilibrary.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

/**
 * A focusable, scrolling row (or column) of its adapter's items. The carousel keeps one selected
 * item, placed at the selection offset from its start, and lays out the items on both sides of
 * it that are on screen plus a few buffer items. D-pad keys along its axis move the selection
 * with a short slide; every event goes to the adapter, which relays it to its listeners.
 * ViewType is the type of its item views.
 */
public class CarouselView<ViewType extends View> extends AdapterView<CarouselAdapter> {

    /**
     * Lets an owner scale the selection offset while it moves the carousel itself.
     */
    public interface AlignmentAdjuster {
        float getAdjustedOffset(float currentOffset);

        boolean isAnimating();
    }

    private static final String SAVE_STACK = "CarouselView_SELECTION_STACK";
    private static final String SAVE_TITLE_STACK = "CarouselView_TITLE_STACK";
    /** Share of the remaining slide done on each animation frame. */
    private static final float SLIDE_PER_FRAME = 0.3f;

    private final boolean mHorizontal;
    private CarouselAdapter mAdapter;
    private final SparseArray<CarouselItem> mItems = new SparseArray<>();
    private final Queue<View> mRecycleQueue = new ArrayDeque<>();
    private final RegionOfInterest mRegionOfInterest = new RegionOfInterest();
    private final ArrayList<String> mTitleStack = new ArrayList<>();
    private final Rect mChildPadding = new Rect();

    private int mSelected = INVALID_POSITION;
    private boolean mSelectionPending;
    /** Distance of the selected item from its resting place; slides to 0. */
    private float mScrollOffset;
    private float mSpacing;
    private float mSelectionOffset;
    private float mSelectedScale;
    private float mUnselectedScale;
    private int mContentSize;
    private int mNumBufferItems = 2;
    private int mMinimumItems;
    private boolean mKeepViews;
    private boolean mEntered;
    private boolean mExternalAnimation;
    private boolean mLongScrolling;
    private boolean mWantFocusable = true;
    private boolean mFocusPending;
    private AlignmentAdjuster mAlignmentAdjuster;
    private OnCategoryChangeListener mOnCategoryChangeListener;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyListChanged();
        }

        @Override
        public void onInvalidated() {
            notifyListChanged();
        }
    };

    private final Runnable mSlideRunnable = new Runnable() {
        @Override
        public void run() {
            mScrollOffset *= 1 - SLIDE_PER_FRAME;
            if (Math.abs(mScrollOffset) < 1) {
                mScrollOffset = 0;
            }
            layoutItems();
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null);
    }

    /**
     * @param horizontal the orientation, or null to read it from the orientation attribute
     */
    protected CarouselView(Context context, AttributeSet attrs, int defStyle, Boolean horizontal) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CarouselView, defStyle, 0);
        mHorizontal = horizontal != null ? horizontal : a.getInt(R.styleable.CarouselView_orientation, 0) == 0;
        mSpacing = a.getDimension(R.styleable.CarouselView_spacing, 0);
        mContentSize = a.getDimensionPixelSize(R.styleable.CarouselView_content_size, 0);
        mSelectionOffset = a.getDimension(R.styleable.CarouselView_selection_offset, 0);
        mSelectedScale = a.getFloat(R.styleable.CarouselView_selected_item_scale, 1f);
        mUnselectedScale = a.getFloat(R.styleable.CarouselView_unselected_item_scale, 1f);
        a.recycle();
        // The carousel takes the focus and manages its selection; its items never take focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setFocusable(true);
        setWillNotDraw(false);
    }

    /* ======================= adapter ======================= */

    @Override
    public CarouselAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(CarouselAdapter adapter) {
        if (adapter != null && adapter == mAdapter) {
            // A reused row sets its adapter again: it stays attached
            requestLayout();
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            detachAllItems();
            mAdapter.detachFromView(this);
        }
        mRecycleQueue.clear();
        mAdapter = adapter;
        mScrollOffset = 0;
        mSelected = adapter != null && adapter.getCount() > 0 ? 0 : INVALID_POSITION;
        mSelectionPending = mSelected >= 0;
        updateChildPadding();
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
            adapter.attachToView(this);
        }
        updateFocusable();
        requestLayout();
        invalidate();
    }

    @Override
    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /**
     * Rebuilds the item views from the adapter, keeping the selected position where it can.
     */
    public void notifyListChanged() {
        detachAllItems();
        clampSelection();
        updateFocusable();
        requestLayout();
        invalidate();
        if (mAdapter != null) {
            mAdapter.onCarouselItemsChanged(this);
        }
    }

    public void onAdapterItemAdded(int position) {
        detachAllItems();
        if (mSelected == INVALID_POSITION) {
            mSelected = 0;
            mSelectionPending = true;
        } else if (position <= mSelected) {
            // The selected position now holds another item: the listeners set it up again
            mSelectionPending = true;
        }
        updateFocusable();
        requestLayout();
    }

    public void onAdapterItemRemoved(int position) {
        // The selected position now holds another item, or none: the listeners set it up again
        mSelectionPending = true;
        notifyListChanged();
    }

    /**
     * Tells the adapter to refresh the view of the item at the position, if it is laid out.
     */
    public void requestUpdateItem(int position) {
        final CarouselItem item = mItems.get(position);
        if (item != null) {
            item.updateView(position);
        }
        requestLayout();
    }

    /**
     * Sets the items up again (select, focus and dim levels) on the next layout.
     */
    public void requestUpdate() {
        requestLayout();
        invalidate();
    }

    /** Reloads the images of the item views. */
    public void loadImages() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child instanceof DecoratedCoverView) {
                ((DecoratedCoverView) child).refreshImages(false);
            }
        }
        invalidate();
    }

    /* ======================= selection ======================= */

    @Override
    public int getSelectedItemPosition() {
        return mSelected;
    }

    @Override
    public View getSelectedView() {
        return getChildView(mSelected);
    }

    @Override
    public void setSelection(int position) {
        final int count = getCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        if (position != mSelected) {
            mSelected = position;
            mSelectionPending = true;
        }
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the selection by one item, sliding the items to their new places.
     */
    private void moveSelection(int position) {
        final CarouselItem from = mItems.get(mSelected);
        final CarouselItem to = mItems.get(position);
        if (from != null && to != null && from.mView != null && to.mView != null) {
            mScrollOffset += position > mSelected
                    ? from.getMeasuredUSize() * mSelectedScale + mSpacing
                    : -(to.getMeasuredUSize() * mUnselectedScale + mSpacing);
        } else {
            mScrollOffset = 0;
        }
        mSelected = position;
        mSelectionPending = true;
        layoutItems();
    }

    @Override
    public int getFirstVisiblePosition() {
        return mRegionOfInterest.first;
    }

    @Override
    public int getLastVisiblePosition() {
        return mRegionOfInterest.second - 1;
    }

    public RegionOfInterest getRegionOfInterest() {
        return mRegionOfInterest;
    }

    /**
     * The view of the item at the adapter position, or null when it is not laid out.
     */
    public View getChildView(int position) {
        final CarouselItem item = position < 0 ? null : mItems.get(position);
        return item == null ? null : item.mView;
    }

    /* ======================= state ======================= */

    public void onShow() {
        requestUpdate();
    }

    public void onHide() {
        removeCallbacks(mSlideRunnable);
        mScrollOffset = 0;
    }

    public void onEnter() {
        mEntered = true;
        if (mAdapter != null) {
            mAdapter.onCarouselEnter(this);
        }
        requestUpdate();
    }

    public void onLeave() {
        mEntered = false;
        requestUpdate();
    }

    public boolean isEntered() {
        return mEntered;
    }

    public boolean isHorizontal() {
        return mHorizontal;
    }

    public void setExternalAnimation(boolean externalAnimation) {
        mExternalAnimation = externalAnimation;
        if (!externalAnimation) {
            requestLayout();
        }
    }

    /** Puts the items at their places at once, without the slide. */
    public void skipScaleAnim() {
        resetScroll();
    }

    public void resetScroll() {
        removeCallbacks(mSlideRunnable);
        mScrollOffset = 0;
        requestLayout();
    }

    public void setAlignmentAdjuster(AlignmentAdjuster adjuster) {
        mAlignmentAdjuster = adjuster;
    }

    public void setOnCategoryChangeListener(OnCategoryChangeListener listener) {
        mOnCategoryChangeListener = listener;
    }

    /* ======================= sizes ======================= */

    public void setSpacing(float spacing) {
        if (spacing != mSpacing) {
            mSpacing = spacing;
            requestLayout();
        }
    }

    public void setSelectionOffset(float selectionOffset) {
        mSelectionOffset = selectionOffset;
        requestLayout();
    }

    public void setContentSize(int contentSize) {
        mContentSize = contentSize;
        updateChildPadding();
        requestLayout();
    }

    public int getContentSize() {
        return mContentSize;
    }

    public float getUnselectedItemScale() {
        return mUnselectedScale;
    }

    public void setUnselectedItemScale(float scale) {
        mUnselectedScale = scale;
        requestLayout();
    }

    /**
     * Whether item views that leave the screen are kept by their owner instead of being handed
     * back to the adapter for reuse.
     */
    public void setKeepViews(boolean keepViews) {
        mKeepViews = keepViews;
    }

    protected final boolean isKeepViews() {
        return mKeepViews;
    }

    protected final void setNumBufferItems(int numBufferItems) {
        mNumBufferItems = numBufferItems;
    }

    protected final void setMinimumItems(int minimumItems) {
        mMinimumItems = minimumItems;
        requestLayout();
    }

    /** The padding the adapter puts around each item's content (shadows). */
    public Rect getChildPadding() {
        return mChildPadding;
    }

    public float getPaddingU(Rect rect) {
        return mHorizontal ? rect.left + rect.right : rect.top + rect.bottom;
    }

    void setRtlLayoutDirection(View view) {
        view.setLayoutDirection(getLayoutDirection());
    }

    private void updateChildPadding() {
        if (mAdapter != null) {
            mChildPadding.set(mAdapter.getViewPadding(-1, mContentSize));
        } else {
            mChildPadding.setEmpty();
        }
    }

    /* ======================= title and selection stacks ======================= */

    public void pushTitle(String title) {
        mTitleStack.add(title);
        notifyCategory();
    }

    public void popTitle() {
        if (!mTitleStack.isEmpty()) {
            mTitleStack.remove(mTitleStack.size() - 1);
            notifyCategory();
        }
    }

    private void notifyCategory() {
        final String title = mTitleStack.isEmpty() ? null : mTitleStack.get(mTitleStack.size() - 1);
        if (title != null && mOnCategoryChangeListener != null) {
            mOnCategoryChangeListener.onCategoryChanged(title);
        }
    }

    public void saveTitleStack(Bundle outState) {
        outState.putStringArrayList(SAVE_TITLE_STACK, new ArrayList<>(mTitleStack));
    }

    public void restoreTitleStack(Bundle savedState) {
        final ArrayList<String> titles = savedState.getStringArrayList(SAVE_TITLE_STACK);
        if (titles != null) {
            mTitleStack.clear();
            mTitleStack.addAll(titles);
            notifyCategory();
        }
    }

    /**
     * Adapters are never pushed onto this carousel (stacks are not supported, see
     * DecoratedCoverView.isStack), so it is never in a stack.
     */
    public boolean inStack() {
        return false;
    }

    public void popAdapter() {
    }

    /** Saves the selection stack; its first entry is the selection. */
    public void saveStack(Bundle outState) {
        outState.putIntArray(SAVE_STACK, new int[] {mSelected});
    }

    public void restoreStack(Bundle savedState) {
        final int[] stack = readStack(savedState);
        if (stack != null && stack.length > 0) {
            setSelection(stack[0]);
        }
    }

    public static int[] readStack(Bundle savedState) {
        return savedState == null ? null : savedState.getIntArray(SAVE_STACK);
    }

    /* ======================= keys ======================= */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isEnabled() || mAdapter == null || mSelected < 0) {
            return false;
        }
        final View selectedView = getSelectedView();
        if (mAdapter.onCarouselKeyDown(this, selectedView, mSelected, keyCode, event)) {
            return true;
        }
        final int back = mHorizontal ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_UP;
        final int forward = mHorizontal ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_DOWN;
        if (keyCode == back || keyCode == forward) {
            final int position = mSelected + (keyCode == forward ? 1 : -1);
            if (position < 0 || position >= getCount()) {
                return false;
            }
            if (event.getRepeatCount() == 0) {
                mAdapter.onCarouselTapScrollStart(this, selectedView);
                moveSelection(position);
                mAdapter.onCarouselTapScrollEnd(this, getSelectedView());
            } else {
                if (!mLongScrolling) {
                    mLongScrolling = true;
                    mAdapter.onCarouselLongScrollStart(this);
                }
                moveSelection(position);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getRepeatCount() > 0) {
                return mAdapter.onCarouselItemLongClicked(this, selectedView, mSelected);
            }
            if (mAdapter.onCarouselItemClicked(this, selectedView, mSelected)) {
                return true;
            }
            if (getOnItemClickListener() != null) {
                return performItemClick(selectedView, mSelected, mAdapter.getItemId(mSelected));
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        endLongScroll();
        return super.onKeyUp(keyCode, event);
    }

    /** Whether a held key is moving the selection. */
    public boolean isLongScrolling() {
        return mLongScrolling;
    }

    private void endLongScroll() {
        if (mLongScrolling) {
            mLongScrolling = false;
            if (mAdapter != null) {
                mAdapter.onCarouselLongScrollEnd(this);
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!gainFocus) {
            endLongScroll();
        }
        requestUpdate();
    }

    @Override
    public void setFocusable(int focusable) {
        mWantFocusable = focusable != NOT_FOCUSABLE;
        super.setFocusable(focusable);
    }

    private void updateFocusable() {
        // AdapterView drops the focusable state while the adapter is empty; ask again. A carousel emptied while it
        // has the focus keeps it: its fragment still takes the keys.
        if (!(mWantFocusable && isFocused() && getCount() == 0)) {
            super.setFocusable(mWantFocusable ? FOCUSABLE : NOT_FOCUSABLE);
        }
        if (mFocusPending && getCount() > 0) {
            mFocusPending = false;
            if (getRootView().findFocus() == null) {
                requestFocus();
            }
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        final boolean focused = super.requestFocus(direction, previouslyFocusedRect);
        // An empty carousel cannot take the focus; it takes it when its items arrive, unless
        // another view has it by then.
        mFocusPending = !focused && mWantFocusable && getCount() == 0;
        return focused;
    }

    /* ======================= layout ======================= */

    /**
     * Measures an item view: along the carousel's axis it takes its own size; across it, the
     * content size plus the item padding when set, else the carousel's room.
     */
    void measureChild(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
            child.setLayoutParams(lp);
        }
        final int uSize = mHorizontal ? lp.width : lp.height;
        final int uSpec = uSize > 0 ? MeasureSpec.makeMeasureSpec(uSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int vRoom = mHorizontal ? getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                : getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int vSize = mHorizontal ? lp.height : lp.width;
        final int vSpec;
        if (mContentSize > 0) {
            final int pad = mHorizontal ? mChildPadding.top + mChildPadding.bottom
                    : mChildPadding.left + mChildPadding.right;
            vSpec = MeasureSpec.makeMeasureSpec(mContentSize + pad, MeasureSpec.EXACTLY);
        } else if (vSize > 0) {
            vSpec = MeasureSpec.makeMeasureSpec(vSize, MeasureSpec.EXACTLY);
        } else if (vRoom > 0) {
            vSpec = MeasureSpec.makeMeasureSpec(vRoom,
                    vSize == LayoutParams.MATCH_PARENT || !mHorizontal ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        } else {
            vSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (mHorizontal) {
            child.measure(uSpec, vSpec);
        } else {
            child.measure(vSpec, uSpec);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(mHorizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                mHorizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        final int crossMode = MeasureSpec.getMode(mHorizontal ? heightMeasureSpec : widthMeasureSpec);
        if (crossMode != MeasureSpec.EXACTLY) {
            int desired;
            if (mContentSize > 0) {
                desired = mContentSize + (mHorizontal ? mChildPadding.top + mChildPadding.bottom
                        : mChildPadding.left + mChildPadding.right);
            } else {
                desired = 0;
                setMeasuredDimension(width, height);
                for (int i = 0; i < getChildCount(); i++) {
                    final View child = getChildAt(i);
                    measureChild(child);
                    desired = Math.max(desired, mHorizontal ? child.getMeasuredHeight() : child.getMeasuredWidth());
                }
            }
            desired += mHorizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
            if (mHorizontal) {
                height = crossMode == MeasureSpec.AT_MOST ? Math.min(desired, height) : desired;
            } else {
                width = crossMode == MeasureSpec.AT_MOST ? Math.min(desired, width) : desired;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutItems();
    }

    /**
     * Lays the selected item at its place and the items before and after it up to the edges plus
     * the buffer items, hands the items that fell out back, and sets every item up.
     */
    private void layoutItems() {
        if (mExternalAnimation && getChildCount() > 0) {
            return;
        }
        final int count = getCount();
        if (count == 0 || (getWidth() == 0 && getHeight() == 0)) {
            if (count == 0) {
                detachAllItems();
                mRegionOfInterest.first = 0;
                mRegionOfInterest.second = 0;
            }
            return;
        }
        clampSelection();
        final float start = mHorizontal ? getPaddingLeft() : getPaddingTop();
        final float end = mHorizontal ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        float offset = mSelectionOffset;
        if (mAlignmentAdjuster != null && mSelected > 0) {
            // The owner scales how far the list is scrolled to bring the selection to its place:
            // at 0 the list shows from its first item, at 1 the selection is at its offset.
            final float before = mSelected * (getUnselectedItemSize() + mSpacing);
            offset = before - mAlignmentAdjuster.getAdjustedOffset(Math.max(0, before - mSelectionOffset));
        }
        final float anchor = start + offset + mScrollOffset;
        final float focusAmount = mEntered ? 1f : 0f;

        int last = mSelected;
        float u = anchor;
        int beyond = 0;
        for (int i = mSelected; i < count; i++) {
            if (u >= end && ++beyond > mNumBufferItems && i >= mMinimumItems) {
                break;
            }
            u += placeItem(i, u, true, focusAmount) + mSpacing;
            last = i;
        }
        int first = mSelected;
        u = anchor;
        beyond = 0;
        for (int i = mSelected - 1; i >= 0; i--) {
            if (u <= start && ++beyond > mNumBufferItems) {
                break;
            }
            u -= mSpacing;
            u -= placeItem(i, u, false, focusAmount);
            first = i;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            final int position = mItems.keyAt(i);
            if (position < first || position > last) {
                mItems.valueAt(i).detachView(mKeepViews ? null : mRecycleQueue);
                mItems.removeAt(i);
            }
        }
        mRegionOfInterest.first = first;
        mRegionOfInterest.second = last + 1;
        mRegionOfInterest.clamp(count);
        invalidate();

        if (mSelectionPending) {
            mSelectionPending = false;
            if (mAdapter != null) {
                mAdapter.onCarouselItemSelected(this, getSelectedView(), mSelected);
            }
        }
        removeCallbacks(mSlideRunnable);
        if (mScrollOffset != 0 || (mAlignmentAdjuster != null && mAlignmentAdjuster.isAnimating())) {
            postOnAnimation(mSlideRunnable);
        }
    }

    /**
     * Sets the item at the position up and lays it out starting (forward) or ending (backward)
     * at u. Returns its size along the axis.
     */
    private float placeItem(int position, float u, boolean forward, float focusAmount) {
        CarouselItem item = mItems.get(position);
        if (item == null) {
            item = new CarouselItem(this, mAdapter, mSelectedScale, mUnselectedScale);
            mItems.put(position, item);
        }
        final boolean selected = position == mSelected;
        final View view = item.createView(position, mKeepViews ? null : mRecycleQueue, selected,
                selected ? 1f : 0f, focusAmount);
        if (view.getParent() == null) {
            addViewInLayout(view, -1, view.getLayoutParams(), true);
        }
        final float scale = selected ? mSelectedScale : mUnselectedScale;
        final int mw = view.getMeasuredWidth();
        final int mh = view.getMeasuredHeight();
        final float size = (mHorizontal ? mw : mh) * scale;
        final float u0 = forward ? u : u - size;
        final int l = mHorizontal ? Math.round(u0) : getPaddingLeft();
        final int t = mHorizontal ? getPaddingTop() : Math.round(u0);
        view.layout(l, t, l + mw, t + mh);
        view.setPivotX(mHorizontal ? 0 : mw / 2f);
        view.setPivotY(mHorizontal ? mh / 2f : 0);
        view.setScaleX(scale);
        view.setScaleY(scale);
        item.positionView(u0, u0 + size, mHorizontal ? t : l, mHorizontal ? t + mh : l + mw);
        return size;
    }

    /** Size along the axis of an unselected item, from one laid out; 0 before any is. */
    private float getUnselectedItemSize() {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.valueAt(i).mView != null) {
                return mItems.valueAt(i).getMeasuredUSize() * mUnselectedScale;
            }
        }
        return 0;
    }

    private void clampSelection() {
        final int count = getCount();
        if (count == 0) {
            mSelected = INVALID_POSITION;
        } else if (mSelected < 0 || mSelected >= count) {
            mSelected = Math.max(0, Math.min(mSelected, count - 1));
            mSelectionPending = true;
        }
    }

    /**
     * Hands every item view back (to the recycle queue unless views are kept).
     */
    protected void detachAllItems() {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.valueAt(i).detachView(mKeepViews ? null : mRecycleQueue);
        }
        mItems.clear();
        removeAllViewsInLayout();
    }
}
