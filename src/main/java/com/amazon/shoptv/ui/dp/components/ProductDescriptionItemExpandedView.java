/*
 * Builds an expanded product description entry: a header and a body text inflated from one layout.
 * One constructor fills them from a title and value pair, and the other shows given warning text
 * under a fixed warning title from resources.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;

public class ProductDescriptionItemExpandedView extends LinearLayout {

    private TextView mDescHeaderView;
    private TextView mDescBodyView;

    public ProductDescriptionItemExpandedView(Context context, Pair<String, String> titleAndValue) {
        super(context);

        initialize(context);
        updateView(titleAndValue);
    }

    private void initialize(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this layout itself, so both text views are found in its own hierarchy;
        // this must run before either update method.
        layoutInflater.inflate(R.layout.view_details_product_description_expanded_item, this);

        mDescHeaderView = (TextView) findViewById(R.id.expanded_description_header);
        mDescBodyView = (TextView) findViewById(R.id.expanded_description_text);
    }

    public void updateView(Pair<String, String> titleAndValue) {
        mDescHeaderView.setText(titleAndValue.first);
        mDescBodyView.setText(titleAndValue.second);
    }

    public ProductDescriptionItemExpandedView(Context context, String text) {
        super(context);

        initialize(context);
        updateWarningView(text);
    }

    public void updateWarningView(String text) {
        mDescHeaderView.setText(getResources().getString(R.string.dp_product_details_other_warning_title));
        mDescBodyView.setText(text);
    }

}
