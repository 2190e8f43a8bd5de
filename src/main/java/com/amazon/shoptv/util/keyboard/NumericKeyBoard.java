package com.amazon.shoptv.util.keyboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amazon.shoptv.R;

/**
 *Custom numeric keyboard adds required features to the numeric keyboard depending on the usage
 */
public class NumericKeyBoard extends CustomKeyBoard{

    /** The Constant CLEAR_ALL. */
    public static final int CLEAR_ALL = R.string.clear_all;

    //Keyboard layout, where all the keys are loaded
    /** The linear layout. */
    private LinearLayout mKeyboardLayout;

    /** Delete button for the keyboard layout */
    private Button mDeleteButton;

    /**
     * Instantiate a new numeric key board from the given layout
     */
    public NumericKeyBoard(LinearLayout layout) {
        this.mKeyboardLayout = layout;
        // If the layout has no view with this id, mDeleteButton is null and a later long-click
        // registration throws.
        this.mDeleteButton = (Button)mKeyboardLayout.findViewById(R.id.numeric_keyboard_button_delete);
    }

    /**
     * Click listener is added to all the keys in the keyboard.
     *
     * @param keyboardButtonClickListener
     *            - Listener object to handle clicks on the keys
     */
    public void addKeyboardButtonClickListener(View.OnClickListener keyboardButtonClickListener) {

        // Every direct child of the keyboard layout must be a LinearLayout row, or the cast throws
        // ClassCastException. Every view in each row, the delete button included, gets the same
        // listener.
        for (int rowIdx = 0; rowIdx < mKeyboardLayout.getChildCount(); rowIdx++) {
            LinearLayout rowLayout = (LinearLayout) mKeyboardLayout.getChildAt(rowIdx);
            for (int j = 0; j < rowLayout.getChildCount(); j++) {
                View keyButton = rowLayout.getChildAt(j);
                keyButton.setOnClickListener(keyboardButtonClickListener);
            }
        }
    }

    /**
     * Adds a long press listener for the given button
     * @param key The key of the button
     * @param listener The long press listener
     */
    public void setKeyboardButtonLongClickListener(String key, View.OnLongClickListener listener){

        // Only "*" is mapped, and it maps to the delete button. Other keys are ignored without
        // notice, and a null key throws NullPointerException in the switch.
        switch(key){
            case "*":
                mDeleteButton.setOnLongClickListener(listener);
                break;
            default:
                // Not handled currently
                break;
        }
    }
}
