/*
 * Abstract dialog base that gives subclasses a centred window sized to the full display, created
 * from an empty alert dialog.
 */
package com.amazon.shoptv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.amazon.shoptv.application.DaggerDialogFragment;

/**
 * Base class for widget dialogs
 */

public abstract class WidgetDialogBase extends DaggerDialogFragment {

    /**
     * Only prepares the window, leaving content to subclasses: it forces creation first, then sets
     * the window size to the reported display dimensions.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        Point dimensions = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(dimensions);
        lp.width = dimensions.x;
        lp.height = dimensions.y;
        window.setAttributes(lp);
        return dialog;
    }
}
