package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.VariationsViewModel;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.NotImplementedException;

/**
 * This is a view holder class for the swatches cell in the twisters cards in Variant Selector view
 */
public class DetailVariationsTwisterSwatchViewHolder
        extends DetailVariationsTwisterViewHolderBase
        implements View.OnFocusChangeListener{

    private ImageView mSwatchImage;
    private TextView mPrice;
    private ImageView mPrimelogo;
    private TextView mText;
    private RelativeLayout mSwatchLayout;
    private Context mContext; //for convenience

    /**
     * Click and focus listeners go on the inner swatch layout, not on itemView.
     */
    public DetailVariationsTwisterSwatchViewHolder(View itemView, DetailsVariationsTwisterCellDelegate delegate) {
        super(itemView, delegate);
        mSwatchLayout = itemView.findViewById(R.id.details_variations_twister_swatch_cell);
        mSwatchImage = itemView.findViewById(R.id.details_variations_twister_swatch_image);
        mPrice = itemView.findViewById(R.id.details_variations_twister_swatch_price);
        mPrimelogo = itemView.findViewById(R.id.details_variations_twister_swatch_prime_logo);
        mText = itemView.findViewById(R.id.details_variations_twister_swatch_text);

        mSwatchLayout.setOnClickListener(this);
        mSwatchLayout.setOnFocusChangeListener(this);

        mContext = itemView.getContext();
    }

    public static DetailVariationsTwisterSwatchViewHolder newInstance(ViewGroup parent, DetailsVariationsTwisterCellDelegate delegate) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_details_variations_twister_swatch_cell, parent, false);
        return new DetailVariationsTwisterSwatchViewHolder(v, delegate);
    }

    /**
     * This method configures the Views inside the ViewHolder. It is called when recyclerview adapter
     * onBindViewHolder is called.
     * @param viewModel The VariationsViewModel
     */
    @Override
    public void configureCell(VariationsViewModel viewModel, Variation variation, VariationValue dimensionValue) {
        super.configureCell(viewModel, variation, dimensionValue);

        String swatchImageURL = dimensionValue.getSwatchUrl();
        // The swatch URL must not be null. An empty URL shows the bundled no-image drawable, and a
        // failed download falls back to the same drawable.
        if (!swatchImageURL.isEmpty()) {
            Picasso.with(mContext).load(swatchImageURL).error(R.drawable.no_image_found).into(mSwatchImage);
        } else {
            Picasso.with(mContext).load(R.drawable.no_image_found).into(mSwatchImage);
        }
        // Fetch the precomputed primeBadge field.
        String primeBadgeUrl = viewModel.getPrimeBadge(variation, dimensionValue);

        // If primeBadgeUrl is null, don't render the prime badge.
        if (primeBadgeUrl != null) {
            // The badge is made visible only when a URL exists, and hidden otherwise so recycled
            // cells drop an old badge.
            Picasso.with(mContext).load(primeBadgeUrl).into(mPrimelogo);
            mPrimelogo.setVisibility(View.VISIBLE);
        } else {
            mPrimelogo.setVisibility(View.GONE);
        }

        // The price shown is the range for this value, not a single price.
        mPrice.setText(viewModel.getPriceRangeForColorCellValue(dimensionValue));
        mText.setText(dimensionValue.getValue());
    }


    // Handle Select/Click/Mouse/Onscreen Tap Events on a tile.
    @Override
    public void onClick(View v) {

        // Animation to do after clicking a tile
        Animation animation = AnimationUtils.loadAnimation(
                mContext, R.anim.dp_click_bounce_animation);
        // onAnimationEnd perform the action after the current animation has ended.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The position is read when the bounce animation ends, not at click time, and only
                // then is the delegate told.
                mDetailsVariationsTwisterCellDelegate.onCellClick(getAdapterPosition());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Start animation after tile is clicked.
        mSwatchLayout.startAnimation(animation);

    }

    /**
     * Update the cell's background and other properties based on the cell state which
     * indicates whether this cell is selected/normal/dimmed.
     * The layouts are defined in XML drawable files and the cell state property is
     * roughly mapped to layout XML files. This is done here.
     */
    @Override
    public void updateViewBasedOnCellState() {
        // Reseting alpha valued to original when recycling views.
        mPrimelogo.setAlpha(1);
        mSwatchImage.setAlpha(1);
        mPrice.setAlpha(1);

        // Normal and Selected differ only in background. Dimmed keeps the normal background but
        // lowers the alpha of the logo, image and price, while the value text stays at full alpha.
        switch (cellState) {
            case Normal:
                mSwatchLayout.setBackground(mContext.getDrawable(R.drawable.dp_variations_swatch_cell_background));
                break;
            case Selected:
                mSwatchLayout.setBackground(mContext.getDrawable(R.drawable.dp_variations_swatch_cell_selected_background));
                break;
            case Dimmed:
                // Swatch cell has the unique ability to dim certain elements.
                TypedValue typedValue = new TypedValue();
                // The resource is resolved and read as a float. A dimen that is not declared as a
                // float would not give a usable value here.
                mContext.getResources().getValue(R.dimen.detail_variations_swatch_cell_dim, typedValue, true);
                mPrimelogo.setAlpha(typedValue.getFloat());
                mSwatchImage.setAlpha(typedValue.getFloat());
                mPrice.setAlpha(typedValue.getFloat());
                mSwatchLayout.setBackground(mContext.getDrawable(R.drawable.dp_variations_swatch_cell_background));


                break;
            default:
                // Any new cell state needs a case here, or binding a cell in that state throws.
                throw new NotImplementedException(cellState.name() + " has no swatch layout implemented");
        }
    }

    /**
     * Focus changes on the swatch cell are not handled.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
