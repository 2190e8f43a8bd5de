/*
 * Shows a full-screen alert dialog with an optional warning icon, a main message, an optional
 * secondary message and one or two buttons. Callers fill in the nested builder, and createBundle
 * copies its values into the fragment arguments, which onViewCreated reads back after the view is
 * inflated. Button presses reach an OnClickListener as 1 for the primary button and 2 for the
 * secondary one, and cancellation is passed on to an optional cancel listener. Both listeners live
 * only in fields, so initialize must be called for them to take effect; if the view already
 * exists, it wires the buttons at once.
 */
package com.amazon.shoptv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Dialog used to display a Alert message, with the option of adding a secondary message and one or two buttons
 */

public class AlertMessageDialogFragment extends DialogFragment {

    private static final String TAG = AlertMessageDialogFragment.class.getCanonicalName();

    /**
     * Argument keys under which createBundle stores the builder values and onViewCreated reads
     * them back.
     */
    private static final String DIALOG_MESSAGE = "DIALOG_MESSAGE";
    private static final String DIALOG_SECONDARY_MESSAGE = "DIALOG_SECONDARY_MESSAGE";
    private static final String DIALOG_ICON = "DIALOG_ICON";
    private static final String DIALOG_BUTTON_TEXT = "DIALOG_BUTTON_TEXT";
    private static final String DIALOG_SECONDARY_BUTTON_TEXT = "DIALOG_SECONDARY_BUTTON_TEXT";

    private OnClickListener mOnClickListener;
    private DialogInterface.OnCancelListener mCancelListener;

    private ImageView mWarningIcon;
    private TextView mMessageTextView;
    private TextView mSecondaryMessageTextView;

    private Button mPrimaryButton;
    private Button mSecondaryButton;

    /**
     * Receives 1 when the primary button is clicked and 2 when the secondary button is clicked.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * NONE hides the icon view, while a null icon leaves the icon's visibility as the layout sets
     * it.
     */
    public enum DialogIcon {
        NONE,
        WARNING
    }

    /**
     * Collects the dialog content; each setter returns the builder so calls can be chained before
     * build.
     */
    public static class AlertMessageDialogBuilder {
        private DialogIcon mDialogIcon;
        private String mMessage;
        private String mSecondaryMessage;
        private String mButtonText;
        private String mSecondaryButtonText;

        public AlertMessageDialogBuilder setDialogIcon(DialogIcon dialogIcon) {
            mDialogIcon = dialogIcon;
            return this;
        }

        public AlertMessageDialogBuilder setMessage(String buttonText) {
            mMessage = buttonText;
            return this;
        }

        public AlertMessageDialogBuilder setButtonText(String buttonText) {
            mButtonText = buttonText;
            return this;
        }

        /**
         * Produces a new fragment whose arguments hold the collected values; any field that was
         * never set is stored as null.
         */
        public AlertMessageDialogFragment build() {
            return newInstance(this);
        }
    }

    private static AlertMessageDialogFragment newInstance(final AlertMessageDialogBuilder alertMessageDialogBuilder) {
        AlertMessageDialogFragment dialogFragment = new AlertMessageDialogFragment();
        dialogFragment.setArguments(createBundle(alertMessageDialogBuilder));
        return dialogFragment;
    }

    private static Bundle createBundle(final AlertMessageDialogBuilder alertMessageDialogBuilder) {
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_MESSAGE, alertMessageDialogBuilder.mMessage);
        bundle.putString(DIALOG_SECONDARY_MESSAGE, alertMessageDialogBuilder.mSecondaryMessage);
        bundle.putSerializable(DIALOG_ICON, alertMessageDialogBuilder.mDialogIcon);
        bundle.putString(DIALOG_BUTTON_TEXT, alertMessageDialogBuilder.mButtonText);
        bundle.putString(DIALOG_SECONDARY_BUTTON_TEXT, alertMessageDialogBuilder.mSecondaryButtonText);
        return bundle;
    }

    /**
     * Stores the listeners and, if the view already exists, attaches click handlers to both
     * buttons right away, because onViewCreated only wires buttons when a listener is already
     * present. Before the view exists, storing is enough, since initConfirmationButtons later
     * reads mOnClickListener.
     */
    public void initialize(final OnClickListener onClickListener, final DialogInterface.OnCancelListener cancelListener) {
        mOnClickListener = onClickListener;
        mCancelListener = cancelListener;

        if (getView() == null) {
            return;
        }

        Button primaryButton = getView().findViewById(R.id.alert_message_dialog_button);
        if (primaryButton != null) {
            initConfirmationButtonClickListener(primaryButton, 1);
        }

        Button secondaryButton = getView().findViewById(R.id.alert_message_dialog_secondary_button);
        if (secondaryButton != null) {
            initConfirmationButtonClickListener(secondaryButton, 2);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds an empty alert and forces its creation so the window is set up, then centres it
        // and sizes it to the display size reported by getSize; for example, a 1920x1080 display
        // yields a 1920x1080 window.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the icon, message and button views, which the init methods called from
        // onViewCreated rely on, so these fields must be assigned first.
        View view = inflater.inflate(R.layout.fragment_message_dialog, container);

        mWarningIcon = view.findViewById(R.id.alert_message_dialog_warning_icon);
        mMessageTextView = view.findViewById(R.id.alert_message_dialog_message);
        mSecondaryMessageTextView = view.findViewById(R.id.alert_message_dialog_secondary_message);
        mPrimaryButton = view.findViewById(R.id.alert_message_dialog_button);
        mSecondaryButton = view.findViewById(R.id.alert_message_dialog_secondary_button);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // Without arguments nothing is configured, and the inflated layout keeps its default
        // contents.
        if (bundle == null) {
            return;
        }

        String message = bundle.getString(DIALOG_MESSAGE);
        String secondaryMessage = bundle.getString(DIALOG_SECONDARY_MESSAGE);

        String buttonText = bundle.getString(DIALOG_BUTTON_TEXT);
        String secondaryButton = bundle.getString(DIALOG_SECONDARY_BUTTON_TEXT);

        // The icon is stored as a Serializable enum and cast back; a missing entry gives null.
        DialogIcon dialogIcon = (DialogIcon) bundle.getSerializable(DIALOG_ICON);

        initDialogIcon(dialogIcon);
        initMessage(message);
        initSecondaryMessage(secondaryMessage);
        initConfirmationButtons(buttonText, secondaryButton);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the drawable that initDialogIcon loaded, once the view hierarchy has been torn
        // down.
        mWarningIcon.setImageDrawable(null);
    }

    private void initDialogIcon(final DialogIcon dialogIcon) {
        if (dialogIcon == null) {
            return;
        }

        switch (dialogIcon) {
            case WARNING:
                mWarningIcon.setVisibility(View.VISIBLE);
                mWarningIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.warning_dialog_icon));
                break;

            default:
                mWarningIcon.setVisibility(View.GONE);
        }

    }

    private void initMessage(final String message) {
        // Hidden first so that a null message leaves no empty text view; any non-null value, even
        // blank text, is shown.
        mMessageTextView.setVisibility(View.GONE);

        if (message != null) {
            mMessageTextView.setText(message);
            mMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    private void initSecondaryMessage(final String secondaryMessage) {
        // Same rule as the main message: only null hides the secondary line.
        mSecondaryMessageTextView.setVisibility(View.GONE);

        if (secondaryMessage != null) {
            mSecondaryMessageTextView.setText(secondaryMessage);
            mSecondaryMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    private void initConfirmationButtons(final String primaryButtonText, final String secondaryButtonText) {
        // defaultIfBlank substitutes the OK string resource for null, empty or whitespace-only
        // text, so passing "  " shows the OK label.
        mPrimaryButton.setText(StringUtils.defaultIfBlank(primaryButtonText, getString(R.string.ok)));
        initConfirmationButtonClickListener(mPrimaryButton, 1);

        // Unlike the messages, the secondary button appears only for text that is not blank, so
        // null or whitespace-only text keeps it hidden.
        mSecondaryButton.setVisibility(View.GONE);
        if (StringUtils.isNotBlank(secondaryButtonText)) {
            mSecondaryButton.setVisibility(View.VISIBLE);
            mSecondaryButton.setText(secondaryButtonText);
            initConfirmationButtonClickListener(mSecondaryButton, 2);
        }
    }

    private void initConfirmationButtonClickListener(final View view, final int buttonNumber) {
        // Without a listener no handler is set, and the button stays unwired until initialize
        // supplies one.
        if (mOnClickListener == null) {
            return;
        }
        // The lambda captures the button number and reads mOnClickListener when the click happens.
        view.setOnClickListener( clickedView -> mOnClickListener.onClick(buttonNumber));
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Runs the framework cancel handling first, then passes the same dialog to the optional
        // cancel listener.
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }

}
