/*
 * Shows one heading and body pair of a product description as an item in the detail carousel. It
 * inflates its own layout into itself, then binds Pair.first to the header and Pair.second to the
 * ellipsizing body text.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.dp.components.EllipsizedTextView;

public final class ProductDescriptionItemView extends DetailCarouselItemView {

    private TextView mDescHeader;
    private EllipsizedTextView mDescText;

    public ProductDescriptionItemView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Binds the item immediately, with guillemets turned off.
     */
    public ProductDescriptionItemView(Context context, Pair<String, String> descItem) {
        super(context);
        initialize(context);
        updateView(descItem, false);
    }

    /**
     * Must run before updateView, which uses the views found here.
     */
    private void initialize(Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_details_product_description_item, this);
        mDescHeader = (TextView) findViewById(R.id.description_header);
        mDescText = (EllipsizedTextView) findViewById(R.id.description_text);
    }

    /**
     * Can be called again on the same view to show another item.
     */
    public void updateView(Pair<String, String> descItem, boolean useGuillemot) {
        mDescHeader.setText(descItem.first);
        mDescText.setText(descItem.second);
        mDescText.setUseGuillemet(useGuillemot);
    }

    /**
     * Exposes the inner views so callers can style them directly.
     */
    public TextView getDescHeader() {
        return mDescHeader;
    }

    public EllipsizedTextView getDescText() {
        return mDescText;
    }
}
