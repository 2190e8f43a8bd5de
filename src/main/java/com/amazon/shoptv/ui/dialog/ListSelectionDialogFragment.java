/*
 * Shows a titled list in a full-screen dialog and reports item clicks through a supplied listener.
 * The title arrives in the fragment arguments. The adapter and both listeners are held only in
 * fields set by initialize and are applied when onCreateView builds the list. Cancellation is
 * passed on to the optional cancel listener after the framework's own handling.
 */
package com.amazon.shoptv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * Dialog fragment used for the purpose of selecting an item from a list.
 */
public class ListSelectionDialogFragment extends DialogFragment {

    private DialogInterface.OnCancelListener mCancelListener;
    /**
     * The adapter and click listener are not kept in the arguments, so a fragment recreated by the
     * framework starts with both null and shows an empty list.
     */
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mClickListener;
    private ListView mListView;
    private TextView mTitleView;

    public static ListSelectionDialogFragment newInstance(final String title) {
        final Bundle args = new Bundle();
        args.putString("TITLE_MESSAGE", title);
        final ListSelectionDialogFragment fragment = new ListSelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the list and its listeners; call it before the dialog is shown.
     */
    public void initialize(final ListAdapter adapter, final AdapterView.OnItemClickListener clickListener,
                           final DialogInterface.OnCancelListener cancelListener) {
        mAdapter = adapter;
        mClickListener = clickListener;
        mCancelListener = cancelListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        // Created, not shown: the alert's own content is installed now, so the fragment's view replaces it.
        dialog.create();
        // The window is centred and sized to the display dimensions so that the dialog covers the
        // screen; a 1280x720 display gives a 1280x720 window.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_selection_dialog, container);

        mListView = view.findViewById(R.id.list_selection_dialog_list);
        mTitleView = view.findViewById(R.id.list_selection_title);
        // Needs the arguments set by newInstance; the title text comes from the TITLE_MESSAGE
        // entry.
        mTitleView.setText(getArguments().getString("TITLE_MESSAGE"));
        // The click listener is attached only together with an adapter; with no adapter the list
        // stays empty and clicks are not wired.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mClickListener);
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
}
