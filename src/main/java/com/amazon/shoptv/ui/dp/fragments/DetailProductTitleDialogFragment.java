/*
 * Shows a product title in a dialog sized to the whole screen. newInstance stores the title in the
 * arguments, onCreateDialog reads it back and stretches the dialog's window to the display size,
 * and onCreateView inflates the title layout and puts the text in.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amazon.shoptv.R;

public class DetailProductTitleDialogFragment extends DialogFragment {

    private TextView mTitleView;
    private String mProductTitle;
    private Dialog mDialog;

    public DetailProductTitleDialogFragment() {
    }

    /**
     * Returns null, not a fragment, for a null title, so callers must check the result before
     * showing it.
     */
    public static DetailProductTitleDialogFragment newInstance(String productTitle) {
        if (productTitle == null) {
            return null;
        }
        DetailProductTitleDialogFragment details = new DetailProductTitleDialogFragment();
        Bundle args = new Bundle();
        args.putString("productTitle", productTitle);
        details.setArguments(args);
        return details;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is created, not shown (the fragment shows it on start), and its window
        // attributes are adjusted right after.
        mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.create();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mProductTitle = arguments.getString("productTitle");
        }
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        Point point = new Point();
        // The display size is in pixels, so on a 1920 by 1080 display the window is set to 1920
        // wide and 1080 high.
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(point);
        wlp.width = point.x;
        wlp.height = point.y;
        window.setAttributes(wlp);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dp_product_title_dialog, container);
        mTitleView = (TextView) v.findViewById(R.id.product_title_view);
        // mProductTitle was read in onCreateDialog, which DialogFragment runs before inflating
        // this view; with no arguments it is still null here.
        mTitleView.setText(mProductTitle);
        return v;
    }
}
