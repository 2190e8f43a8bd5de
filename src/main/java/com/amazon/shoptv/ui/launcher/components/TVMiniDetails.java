package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.amazon.tv.carousel.minidetails.IMiniDetailsListener;
import com.amazon.tv.carousel.minidetails.IMiniDetailsView;
import com.amazon.tv.input.KeyboardActionHandler;
import com.amazon.tv.view.RelativeLayoutLTR;

/***
 * The MiniDetails viewed for a given service
 * @param <TItem> the type of the bound item
 */
public abstract class TVMiniDetails<TItem> extends RelativeLayoutLTR implements IMiniDetailsView {

    /**
     * One handler per view. It holds whether the button is activated.
     */
    private final InternalActionHandler mHandler = new InternalActionHandler();

    public TVMiniDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onConfigured() {
        //do nothing
    }

    /**
     * called when the mini details Button is clicked
     */
    protected void onButtonClick() {
    }

    /**
     * returns the views' buttons or null if there isn't a button
     * @return a Button in the mini details
     */
    protected Button getButton() {
        return null;
    }

    /**
     * called when the Item part of the mini details is clicked
     * @return true if no further processing is required
     */
    protected static boolean onItemClick() {
        return false;
    }

    /**
     * Binds an item to the mini details
     * @param item the item
     */
    public abstract void setItem(TItem item);

    @Override
    public final boolean handleKeyDown(Context context, int keyCode, KeyEvent event, IMiniDetailsListener miniDetailsListener) {
        // Context, key code and event go to the handler. The listener argument is not used.
        return mHandler.handleKeyDown(context, keyCode, event);
    }

    private final class InternalActionHandler extends KeyboardActionHandler implements View.OnClickListener {

        private boolean mIsFocused;

        @Override
        public final boolean onKeyCode(Context context, int keyCode, KeyEvent event) {
            // Back and Escape deactivate the button before the base handler sees the key, so
            // leaving the details never leaves it activated.
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                releaseFocus();
            }
            return super.onKeyCode(context, keyCode, event);
        }

        private void releaseFocus() {
            if (mIsFocused) {
                // Reached only while mIsFocused is set, which onDownButton sets only when
                // getButton returned non-null.
                getButton().setActivated(false);
                mIsFocused = false;
            }
        }

        @Override
        public final void onClick(View v) {
            onItemClick();
        }

        @Override
        protected final boolean onLeftButton(boolean repeated) {
            // Releases the button but returns false, so the key is still handled elsewhere.
            if (mIsFocused) {
                releaseFocus();
            }
            return false;
        }

        @Override
        protected final boolean onRightButton(boolean repeated) {
            if (mIsFocused) {
                releaseFocus();
            }
            return false;
        }

        @Override
        protected final boolean onUpButton() {
            boolean handled = false;
            // Up is consumed only when it released the button.
            if (mIsFocused) {
                releaseFocus();
                handled = true;
            }
            return handled;
        }

        @Override
        protected final boolean onDownButton() {
            boolean handled = false;
            // Down activates the button only if one exists, and is not consumed otherwise.
            if (!mIsFocused && getButton() != null) {
                getButton().setActivated(true);
                mIsFocused = true;
                handled = true;
            }
            return handled;
        }

        @Override
        protected final boolean onSelectButton(boolean repeated) {
            boolean handled = false;
            // Held-key repeats are ignored. The click fires only on the first press while the
            // button is activated.
            if (!repeated && mIsFocused) {
                handled = true;
                TVMiniDetails.this.onButtonClick();
            }
            return handled;
        }
    }
}
