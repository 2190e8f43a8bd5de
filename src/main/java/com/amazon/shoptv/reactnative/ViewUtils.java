/*
 * Helpers for moving and requesting focus between Android views, mapping a direction enum onto
 * View focus constants and returning null or false instead of failing.
 */
package com.amazon.shoptv.reactnative;

import android.view.View;

public class ViewUtils {

    public enum FocusDirection {
        UP(View.FOCUS_UP),
        DOWN(View.FOCUS_DOWN),
        LEFT(View.FOCUS_LEFT),
        RIGHT(View.FOCUS_RIGHT),
        /**
         * UNKNOWN has no View constant; focusSearch can throw IllegalArgumentException for it,
         * which findNextView turns into null.
         */
        UNKNOWN(-1);

        private int mDirection;

        FocusDirection(int direction) {
            mDirection = direction;
        }

        public int getValue() {
            return mDirection;
        }
    }

    public static View findNextView(View view, FocusDirection direction) {
        try {
            return (view != null) ? view.focusSearch(direction.getValue()) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean requestFocusOnView(View view) {
        return (view != null) && view.requestFocus();
    }
}
