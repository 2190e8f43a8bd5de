/*
 * Shows one row per product dimension from the VariationDisplay list held by the ArrayAdapter: the
 * dimension name and either its selected value or a placeholder built from that name. Rows the
 * user chose a value on get a plain background and full opacity. Other rows get the selector
 * drawable and the dimmed opacity from the same dimen resource the values adapter reads.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.VariationValue;

import java.util.List;

public final class DetailVariationsAdapter extends ArrayAdapter<VariationDisplay> {

    /**
     * Used to inflate rows and read strings and dimens.
     */
    private Context mContext;

    /**
     * Opacity value for items that do not have focus.
     */
    private float mDimmedAlpha;

    /**
     * Class that holds and wraps the views.
     */
    private static final class ViewHolder {
        LinearLayout mVariationContainer;
        TextView mVariationName;
        TextView mVariationValue;
    }

    /**
     * Constructs a new adapter.
     *
     * @param context         the {@code Context}.
     * @param variationsList  the {@code Variation} list.
     */
    public DetailVariationsAdapter(final Context context, final List<VariationDisplay> variationsList) {
        // Resource id 0 is passed because getView inflates its own layout; the superclass only
        // holds the list.
        super(context, 0, variationsList);
        this.mContext = context;

        // The dimmed opacity is read once here rather than for each row.
        TypedValue result = new TypedValue();
        mContext.getResources().getValue(R.dimen.detail_variation_dimmed_opacity, result, true);
        mDimmedAlpha = result.getFloat();
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        View convertView = view;
        // the view holder is kept in the view's tag so recycled views skip the lookups
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dp_product_variations, null);
            viewHolder = new ViewHolder();
            viewHolder.mVariationContainer = (LinearLayout) convertView.findViewById(R.id.product_variation_container);
            viewHolder.mVariationName = (TextView) convertView.findViewById(R.id.product_variation_name);
            viewHolder.mVariationValue = (TextView) convertView.findViewById(R.id.product_variation_selected_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final VariationDisplay variationDisplay = this.getItem(position);
        // The background is set in both branches so a recycled row does not keep the previous
        // item's background.
        if (variationDisplay.mUserSelected) {
            viewHolder.mVariationContainer.setBackgroundResource(R.color.variation_enabled_backgroundColor);
        } else {
            viewHolder.mVariationContainer.setBackgroundResource(R.drawable.variation_background_selector);
        }

        final String dimensionName = variationDisplay.mVariation.mDimensionName;
        viewHolder.mVariationName.setText(dimensionName);

        final VariationValue selectedValue = variationDisplay.mSelectedVariationValue;
        // The placeholder is formatted with the dimension name, for example "Size", and is
        // replaced when a value is selected.
        String selectedValueString = mContext.getResources().getString(R.string.dp_buy_box_variations_unselected, dimensionName);
        if (selectedValue != null) {
            selectedValueString = selectedValue.mValue;
        }
        viewHolder.mVariationValue.setText(selectedValueString);

        // disable the whole view
        convertView.setEnabled(false);

        // Only the name and value text are dimmed; the container and its background keep full
        // opacity.
        final float alpha = variationDisplay.mUserSelected ? 1.0f : mDimmedAlpha;
        VariationsHelper.setTransparency(new View[]{viewHolder.mVariationName,
                        viewHolder.mVariationValue},
                alpha);

        return convertView;
    }

}
