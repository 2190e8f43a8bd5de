/*
 * Shows a full-screen progress indicator dialog with an optional custom background and an optional
 * fade animation, and passes cancellation on to an optional listener. These settings are plain
 * fields read while the dialog is built: the fade flag in onCreateDialog and the background in
 * onCreateView. So setEnableFadeAnimation and setBackground must be called before creation for
 * them to apply.
 */
package com.amazon.shoptv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.amazon.shoptv.R;

public class ProgressIndicatorDialogFragment extends DialogFragment {
    private android.content.DialogInterface.OnCancelListener mCancelListener;
    private Drawable mBackground;
    /**
     * Off by default, so the window keeps its default animations unless this is enabled.
     */
    private boolean mEnableFadeAnimation = false;

    public static ProgressIndicatorDialogFragment newInstance() {
        return new ProgressIndicatorDialogFragment();
    }

    public void initialize(final DialogInterface.OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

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
        // Checked once here; changing the flag after the dialog exists has no effect on this
        // window.
        if (mEnableFadeAnimation) {
            window.setWindowAnimations(R.style.FadeAnimation);
        }
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_indicator_dialog, container);
        // With no background set, the layout keeps its own background.
        if (mBackground != null) {
            view.setBackground(mBackground);
        }
        return view;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }

    public void setEnableFadeAnimation(boolean enableFadeAnimation) {
        mEnableFadeAnimation = enableFadeAnimation;
    }
}
