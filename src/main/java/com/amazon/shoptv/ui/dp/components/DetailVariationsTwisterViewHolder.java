package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.VariationsViewModel;

/**
 * This is a <code>ViewHolder</code> used in the <code>RecyclerView</code> for cells in the twister
 * collection representing the combinations of unique variation items.
 */
public class DetailVariationsTwisterViewHolder extends DetailVariationsTwisterViewHolderBase
        implements View.OnFocusChangeListener {

    private Button mButton;
    private Context mContext;

    /**
     * Creates a detail twister cell kept by RecyclerView.Adapter to be used in the RecyclerView.
     * @param itemView the inflated <code>View</code> that can be reused during data population
     * @param detailsVariationsTwisterCellDelegate the object which listens to cell events
     */
    public DetailVariationsTwisterViewHolder(View itemView, DetailsVariationsTwisterCellDelegate detailsVariationsTwisterCellDelegate) {
        super(itemView, detailsVariationsTwisterCellDelegate);

        // Listeners go on the button rather than itemView, so clicks and focus changes come from
        // the button. The base class supplies the OnClickListener.
        mButton = (Button) itemView.findViewById(R.id.details_variations_twister_cell_button);
        mButton.setOnClickListener(this);
        mButton.setOnFocusChangeListener(this);
        mContext = itemView.getContext();
    }

    /**
     * Factory method to create a new instance of this <code>ViewHolder</code>
     * @param parent the <code>ViewGroup</code> that this <code>ViewHolder</code>'s view
     *               will be inflated in
     * @param detailsVariationsTwisterCellDelegate the object which listens to cell events
     * @return a new DetailVariationsTwisterViewHolder that holds a View
     */
    public static DetailVariationsTwisterViewHolder newInstance(ViewGroup parent,
        DetailsVariationsTwisterCellDelegate detailsVariationsTwisterCellDelegate) {

        // attachToRoot is false because RecyclerView attaches the view itself. The parent is still
        // used to resolve the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_details_variations_twister_cell, parent, false);
        return new DetailVariationsTwisterViewHolder(view, detailsVariationsTwisterCellDelegate);
    }

    // Updates this ViewHolder based on the data given
    // variationsViewModel - The object responsible to provide the data and business logic related to the
    //                       variations on the current page, embodying current page state.
    // variation           - The model associated with this given cell.
    // variationValue      - The item value represented in this cell of the Variations Twister view.
    @Override
    public void configureCell(VariationsViewModel variationsViewModel, Variation variation, VariationValue variationValue) {

        // This sets cellState but does not repaint. updateViewBasedOnCellState must be called
        // afterwards to apply the new background.
        super.configureCell(variationsViewModel, variation, variationValue);
        mButton.setText(variationValue.getValue());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects where the holder sits in the adapter
        // now, not where it was bound.
        mDetailsVariationsTwisterCellDelegate.onCellClick(getAdapterPosition());
    }

    @Override
    public void updateViewBasedOnCellState() {
        switch (cellState) {
            case Normal:
                // Normal and Selected use drawable backgrounds. Dimmed replaces the background
                // with a flat color, so that cell's background no longer changes with focus or
                // press state.
                mButton.setBackground(mContext.getDrawable(R.drawable.dp_variations_cell_background));
                break;
            case Selected:
                mButton.setBackground(mContext.getDrawable(R.drawable.dp_variations_cell_selected_background));
                break;
            case Dimmed:
                mButton.setBackgroundColor(Color.parseColor("#DADADA"));
                break;
        }
    }
}
