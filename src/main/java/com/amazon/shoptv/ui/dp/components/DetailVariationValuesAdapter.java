/*
 * Supplies one row per value of a product dimension, taken from the list given to the constructor
 * or, once setDataSource is called, from the bound data source instead. getView reuses rows
 * through a holder kept in the view tag and fills them from the flags on each
 * VariationValueDisplay: a checkmark for the selected value, a swatch, the value text, the price
 * and availability, and a badge. These are the fields VariationsHelper.buildVariationDisplayValues
 * fills in. The unavailable message depends on how many dimensions mVariations holds. Every
 * visible part of an unfocused row is dimmed.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.datasource.NotifiableBaseAdapter;
import com.amazon.shoptv.ui.launcher.components.ManagedImageView;
import com.amazon.shoptv.util.ImageUrlFormat;

import java.util.List;

public final class DetailVariationValuesAdapter extends NotifiableBaseAdapter {

    /**
     * Used to inflate rows, read resources and format swatch URLs.
     */
    private Context mContext;

    /**
     * All dimensions of the product; its size picks the unavailable message, and it is searched
     * for the dimension other than the row's own.
     */
    private List<VariationDisplay> mVariations;

    /**
     * Opacity value for items that do not have focus.
     */
    private float mDimmedAlpha;

    /**
     * The constructor's list, stored by reference; it is read only while mDataSource is null.
     */
    List<VariationValueDisplay> mVariationDisplayValues;

    /**
     * Data source from which data can be load.
     */
    private AdapterDataSource<VariationValueDisplay> mDataSource;


    /**
     * Class that holds and wraps the views.
     */
    private static final class ViewHolder {
        ImageView mCheckMarkImageView;
        com.amazon.shoptv.ui.launcher.components.ManagedImageView mSwatchImageView;
        TextView mVariationValueView;
        TextView mRealPriceView;
        TextView mAvailabilityView;
        com.amazon.shoptv.ui.launcher.components.ManagedImageView mBadgeView;
    }

    /**
     * Constructs a new adapter.
     *
     * @param context       the {@code Context}.
     * @param variationsValuesList the variation values to display.
     * @param variations    the variations of the product.
     */
    public DetailVariationValuesAdapter(final Context context, final List<VariationValueDisplay> variationsValuesList, final List<VariationDisplay> variations) {
        // mDataSource starts null, so getItem and getCount read the constructor's list until
        // setDataSource is called.
        this.mContext = context;
        this.mVariationDisplayValues = variationsValuesList;
        this.mVariations = variations;
        this.mDataSource = null;

        // The dimmed opacity is read once from a float dimen resource so getView does not query
        // resources for every row.
        TypedValue result = new TypedValue();
        mContext.getResources().getValue(R.dimen.detail_variation_dimmed_opacity, result, true);
        mDimmedAlpha = result.getFloat();
    }

    @Override
    public VariationValueDisplay getItem(final int position) {
        // The data source, once set, replaces the list for both items and count.
        return mDataSource != null ? mDataSource.get(position)
                : mVariationDisplayValues.get(position);
    }

    @Override
    public int getCount() {
        return mDataSource != null ? mDataSource.size()
                : mVariationDisplayValues.size();
    }

    @Override
    public long getItemId(final int position) {
        // Ids follow positions, not items.
        return position;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        View convertView = view;
        // the view holder is kept in the view's tag so recycled views skip the lookups
        ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once; recycled rows reuse the
        // holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dp_product_variations_values, null);
            viewHolder = new ViewHolder();
            viewHolder.mCheckMarkImageView = (ImageView) convertView.findViewById(R.id.variation_checkmark);
            viewHolder.mSwatchImageView = (ManagedImageView) convertView.findViewById(R.id.variation_swatch);
            viewHolder.mVariationValueView = (TextView) convertView.findViewById(R.id.variation_value);
            viewHolder.mRealPriceView = (TextView) convertView.findViewById(R.id.variation_real_price);
            viewHolder.mAvailabilityView = (TextView) convertView.findViewById(R.id.variation_availability);
            viewHolder.mBadgeView = (ManagedImageView) convertView.findViewById(R.id.variation_prime_badge);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final VariationValueDisplay variationDisplay = this.getItem(position);
        final boolean focus = variationDisplay.mFocused;

        // A null real price means the combination is shown as unavailable when price and
        // availability are displayed.
        final String realPrice = variationDisplay.mRealPrice;
        // The checkmark is orange on the focused row and white otherwise; it is removed from
        // layout for unselected values.
        if (variationDisplay.mSelected) {
            final int drawableChecked = focus ? R.drawable.orange_checkmark
                    : R.drawable.white_checkmark;
            viewHolder.mCheckMarkImageView.setImageResource(drawableChecked);
            viewHolder.mCheckMarkImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCheckMarkImageView.setVisibility(View.GONE);
        }

        String swatchUrl = variationDisplay.mVariationValue.mSwatchUrl;
        // A swatch is shown only for a non-empty URL, passed through the swatch image format
        // first; otherwise it is hidden so a recycled row does not keep an old swatch.
        if (swatchUrl != null && !swatchUrl.isEmpty()) {
            swatchUrl = ImageUrlFormat.SWATCH_IMAGE.process(mContext, swatchUrl);
            viewHolder.mSwatchImageView.setImageUrl(swatchUrl);
            viewHolder.mSwatchImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mSwatchImageView.setVisibility(View.GONE);
        }

        viewHolder.mVariationValueView.setText(variationDisplay.mVariationValue.mValue);

        // Either a price with the available message, or no price with an unavailable message;
        // without the flag the price is hidden and the text cleared.
        if (variationDisplay.mShowPriceAndAvailability) {
            if (realPrice != null) {
                viewHolder.mRealPriceView.setText(realPrice);
                viewHolder.mRealPriceView.setVisibility(View.VISIBLE);
                viewHolder.mAvailabilityView.setText(R.string.detail_variation_available_message);
            } else {
                // With one dimension a fixed message is used; with two, the message names the
                // other dimension's current selection; any other count gets the default.
                final int dimensions = mVariations.size();
                String unavailableMessage = null;
                final Resources r = mContext.getResources();

                if (dimensions == 1) {
                    unavailableMessage = r.getString(R.string.detail_variation_unavailable_message_one_dim);
                } else if (dimensions == 2) {
                    final String dimensionName = variationDisplay.mDimensionName;
                    VariationDisplay otherDimension = null;

                    // The first dimension whose name differs from this row's; with exactly two
                    // dimensions this is the other one. Example: in a Size row for "M" with Color
                    // set to "Red", the message is formatted with "Red".
                    for (VariationDisplay variation : mVariations) {
                        if (!variation.mVariation.mDimensionName.equals(dimensionName)) {
                            otherDimension = variation;
                            break;
                        }
                    }

                    final VariationValue otherDimensionValue =
                            otherDimension != null ? otherDimension.mSelectedVariationValue : null;
                    // If the other dimension has nothing selected, the message stays null and the
                    // default below is used.
                    if (otherDimensionValue != null) {
                        unavailableMessage = r.getString(R.string.detail_variation_unavailable_message_two_dim,
                                otherDimensionValue.mValue);
                    }
                }

                if (unavailableMessage == null) {
                    unavailableMessage = r.getString(R.string.detail_variation_unavailable_message_default);
                }

                viewHolder.mAvailabilityView.setText(unavailableMessage);
                viewHolder.mRealPriceView.setVisibility(View.GONE);
            }
        } else {
            // Both views are reset here because a recycled row may still show the price and text
            // of an earlier item.
            viewHolder.mRealPriceView.setVisibility(View.GONE);
            viewHolder.mAvailabilityView.setText("");
        }

        // The badge image is loaded only when the matching child product carried a badge.
        final Badge variationBadge = variationDisplay.mBadge;
        if (variationBadge != null) {
            viewHolder.mBadgeView.setImageUrl(variationBadge.mBadgeImageUrl);
            viewHolder.mBadgeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBadgeView.setVisibility(View.GONE);
        }

        // disable the whole view
        convertView.setEnabled(false);
        // Focused rows are fully opaque, others use the dimmed value; only views that are VISIBLE
        // at this point get the alpha, so the ones just hidden are skipped.
        float alpha = focus ? 1.0f : mDimmedAlpha;
        VariationsHelper.setTransparency(new View[]{viewHolder.mCheckMarkImageView,
                        viewHolder.mSwatchImageView,
                        viewHolder.mVariationValueView,
                        viewHolder.mRealPriceView,
                        viewHolder.mBadgeView,
                        viewHolder.mAvailabilityView},
                alpha);

        return convertView;
    }

    /**
     * Sets the data source.
     *
     * @param dataSource data source that handles the data.
     */
    public void setDataSource(final AdapterDataSource<VariationValueDisplay> dataSource) {
        // The adapter is bound to the source before the first page is requested with a null
        // argument, so later loads reach this adapter.
        mDataSource = dataSource;
        mDataSource.bindAdapter(this, false);
        mDataSource.loadNextPage(null);
    }

    /**
     * Requests the data source, if any, to refresh the items held by the adapter.
     */
    public void refresh() {
        // Without a data source nothing happens; the constructor's list is not reloaded here.
        if (mDataSource != null) {
            mDataSource.refresh(null);
        }
    }

}
