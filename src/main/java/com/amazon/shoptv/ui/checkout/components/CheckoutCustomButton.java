/*
 * A focusable checkout button built on CheckoutTwoLineLayout, where the inner container rather
 * than this view takes focus, clicks, focusability and enabled state. Each constructor calls init
 * after the superclass constructor, which fits its use of the inherited context and container
 * fields. init installs a single focus listener on the container. That listener calls every added
 * listener and sets both text views' selected state to match focus. setIcon adds one more such
 * listener to swap between focused and unfocused drawables.
 */
package com.amazon.shoptv.ui.checkout.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.shoptv.R;

import java.util.ArrayList;
import java.util.List;

public class CheckoutCustomButton extends CheckoutTwoLineLayout {

    /**
     * Created in init; on each container focus change every listener here is called, in the order
     * it was added.
     */
    private List<OnFocusChangeListener> mOnFocusChangeListeners;
    private Drawable mIconFocused;
    private Drawable mIconUnfocused;

    public CheckoutCustomButton(Context context) {
        super(context);
        init();
    }

    public CheckoutCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckoutCustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // These calls go through the overrides below, so they change the inner container rather
        // than this layout.
        setFocusable(true);
        setEnabled(true);

        int defaultSidePadding = (int) mContext.getResources()
                .getDimension(R.dimen.checkout_custom_button_padding_left_right);
        mContainer.setPadding(defaultSidePadding, mContainer.getPaddingTop(), defaultSidePadding,
                mContainer.getPaddingBottom());
        mContainer.setMinimumHeight(
                (int) mContext.getResources().getDimension(R.dimen.tall_button_height));
        mOnFocusChangeListeners = new ArrayList<>();
        // The container takes only one focus listener, so this one forwards to the list, which
        // lets callers add and remove their own listeners without losing the selection handling.
        mContainer.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                for (OnFocusChangeListener listener : mOnFocusChangeListeners) {
                    listener.onFocusChange(v, hasFocus);
                }
                mTextViewBottom.setSelected(hasFocus);
                mTextViewTop.setSelected(hasFocus);
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mContainer.setOnClickListener(listener);
    }

    /**
     * Adds an OnFocusChangeListener to the list of listeners.
     *
     * @param listener Receives call backs from FocusChangeListener
     */
    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        // Null is ignored, so the forwarding loop never calls a null listener.
        if (listener == null) {
            return;
        }
        mOnFocusChangeListeners.add(listener);
    }

    /**
     * Removes an OnFocusChangeListener from the list of listeners.
     *
     * @param listener Receives call backs from FocusChangeListener
     */
    public void removeOnFocusChangeListener(OnFocusChangeListener listener) {
        // ArrayList.remove leaves the list unchanged when the listener, or null, is not in it.
        mOnFocusChangeListeners.remove(listener);
    }

    public void setFocusable(boolean focusable) {
        mContainer.setFocusable(focusable);
    }

    public void setEnabled(boolean enabled) {
        mContainer.setEnabled(enabled);
    }

    public void setIcon(int imageResourceFocused, int imageResourceUnfocused) {
        setImageVisible(View.VISIBLE);
        mIconFocused = mContext.getDrawable(imageResourceFocused);
        mIconUnfocused = mContext.getDrawable(imageResourceUnfocused);
        // Each call adds another listener that reads the fields rather than captured values, so
        // after repeated calls every one of them sets the drawables from the latest call.
        addOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setImage(hasFocus ? mIconFocused : mIconUnfocused);
            }
        });
        // Shows the icon for the current focus state now, since the listener above runs only on
        // the next focus change.
        setImage(hasFocus() ? mIconFocused : mIconUnfocused);
    }
}
