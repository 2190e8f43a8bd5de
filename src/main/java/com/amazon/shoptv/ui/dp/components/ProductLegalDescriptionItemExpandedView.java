/*
 * Inflates a legal warning entry and fills its heading and body from the given LegalWarning once,
 * in the constructor.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.LegalWarning;

public class ProductLegalDescriptionItemExpandedView extends LinearLayout {

    public ProductLegalDescriptionItemExpandedView(Context context, LegalWarning legalWarning) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is added to this view, so findViewById below searches only its rows.
        layoutInflater.inflate(R.layout.view_details_legal_expanded_item, this);

        TextView descWarningView = (TextView) findViewById(R.id.expanded_legal_text);
        TextView descHeaderView = (TextView) findViewById(R.id.expanded_legal_heading);

        descHeaderView.setText(legalWarning.getHeading());
        descWarningView.setText(legalWarning.getContent());

    }
}
