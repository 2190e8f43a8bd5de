/*
 * Moves focus to button on every D-pad left key event, both press and release, and returns false
 * so normal key handling still proceeds.
 */
package com.amazon.shoptv.ui.search.filter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

class SearchFilterButtonKeyListener implements View.OnKeyListener {
    Button button;

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            button.requestFocus();
        }
        return false;
    }
}
