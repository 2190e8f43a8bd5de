package com.amazon.shoptv.ui.checkout.components;

import android.content.Context;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;

/**
 * Row view holder for checkout panels
 */
public class CheckoutPanelItemViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private boolean mIsSelected = false;
    private CheckoutCustomButton mCheckoutCustomButton;
    private View.OnFocusChangeListener mOnFocusChangeListener;

    /**
     * The view is expected to come from loadView and to contain a CheckoutCustomButton with id
     * checkout_custom_button.
     */
    public CheckoutPanelItemViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mCheckoutCustomButton = (CheckoutCustomButton) itemView.findViewById(R.id.checkout_custom_button);
    }

    /**
     * Inflated without attaching. The RecyclerView attaches the row when it binds it.
     */
    protected static View loadView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkout_panel_item_view_holder, parent, false);
    }

    public void setTextPosition(CheckoutTwoLineLayout.TextPosition position) {
        mCheckoutCustomButton.setTextPosition(position);
    }

    public void setBottomText(String text) {
        mCheckoutCustomButton.setTextBottom(text);
    }

    public void setTopText(String text) {
        mCheckoutCustomButton.setTextTop(text);
    }

    /**
     * mIsSelected is updated only here; setCheckedDrawable changes the image but not the flag. A
     * null argument throws when it is unboxed.
     */
    public void setSelected(Boolean selected) {
        mIsSelected = selected;
        setCheckedDrawable(selected);
    }

    public void setCheckedDrawable(Boolean selected) {
        // Set visibility of check mark based on item selected or not
        mCheckoutCustomButton.setImageVisible(selected ? View.VISIBLE : View.INVISIBLE);
        // Each selected call goes through setIcon, which adds another focus listener to the
        // button. Unselecting only hides the image and leaves those listeners in place.
        if (selected) {
            setIcon(R.drawable.select_icon_focused, R.drawable.select_icon_normal);
        }
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void addOnFocusChangeListener(View.OnFocusChangeListener listener) {
        mCheckoutCustomButton.addOnFocusChangeListener(listener);
    }

    public void removeOnFocusChangeListener(View.OnFocusChangeListener listener) {
        mCheckoutCustomButton.removeOnFocusChangeListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mCheckoutCustomButton.setOnClickListener(listener);
    }

    public void setImageVisibility(int visibility) {
        mCheckoutCustomButton.setImageVisible(visibility);
    }

    public void requestFocus() {
        mCheckoutCustomButton.requestFocus();
    }

    /**
     * Set icon when view is focused and blurred.
     *
     * @param imageResourceFocused   The drawable icon when the focus is set to this view.
     * @param imageResourceUnfocused The drawable icon when the focus is removed from this view.
     */
    public void setIcon(int imageResourceFocused, int imageResourceUnfocused) {
        mCheckoutCustomButton.setIcon(imageResourceFocused, imageResourceUnfocused);
    }

    /**
     * Remove the previous focus change listener (if any) and add listener to smooth scroll
     * when view is focused.
     */
    public void changeScrollToPosition(final VerticalGridView recyclerView, final int position) {
        // Removing the previous listener first keeps at most one scroll listener per holder when
        // it is rebound to a new position. On the first call the field is null, and removing null
        // from the list has no effect.
        removeOnFocusChangeListener(mOnFocusChangeListener);
        mOnFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    // Scrolls to the position captured when this method was called. If the row
                    // moves, this must be called again to follow it.
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        };
        addOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * Remove the scroll listener if exist.
     */
    public void removeScrollListener() {
        if (mOnFocusChangeListener != null) {
            removeOnFocusChangeListener(mOnFocusChangeListener);
            // Cleared so that a later changeScrollToPosition does not try to remove a listener
            // that is already gone.
            mOnFocusChangeListener = null;
        }
    }
}
