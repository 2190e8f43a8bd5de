/*
 * Shows a legal warning block built from an inflated layout. Each constructor runs init, which
 * inflates the layout into this view and keeps references to its icon, header, message and
 * read-more children. setLegalWarning then fills in the icon and message and makes the block and
 * its read-more label visible.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * View for the legal warning.
 */
public class DetailLegalWarningView extends RelativeLayout {

    private ImageView mIconView;
    private TextView mHeaderView;
    private TextView mMessageView;
    private TextView mReadMoreLabel;

    public DetailLegalWarningView(final Context context) {
        super(context);
        init(context);
    }

    public DetailLegalWarningView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailLegalWarningView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot set to true adds the layout's children to this
        // RelativeLayout and returns this view, so the lookups below search its own children.
        final View inflatedView = layoutInflater.inflate(R.layout.dp_legal_warning_view, this, true);

        mIconView = (ImageView) inflatedView.findViewById(R.id.legal_warning_icon);
        mHeaderView = (TextView) inflatedView.findViewById(R.id.legal_warning_header);
        mMessageView = (TextView) inflatedView.findViewById(R.id.legal_warning_note);
        mReadMoreLabel = (TextView) inflatedView.findViewById(R.id.read_more_label);
    }

    public void setLegalWarning(final String legalWarning) {
        // A null warning returns early and leaves visibility and text as they were. The header is
        // never set here, so it keeps what the layout gives it.
        if (legalWarning == null) return;
        // The view is made visible only when a non-null warning arrives.
        setVisibility(VISIBLE);
        mIconView.setImageResource(R.drawable.dp_warning_icon);
        mMessageView.setText(legalWarning);
        mReadMoreLabel.setVisibility(VISIBLE);
    }
}
