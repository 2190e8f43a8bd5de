package com.amazon.tv.details;

import android.amazon.res.AmazonInternalHelper;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.amazon.tv.uilibrary.R;
import com.amazon.tv.view.GradientTextView;

import java.util.List;

/**
 * An {@link ArrayAdapter} for use with the details page Action Tab. Used to populate the ActionTab
 * based on the contents of a {@link DetailsTabInfo} list.
 */
final class DetailsTabAdapter extends ArrayAdapter<DetailsTabInfo> {

    /**
     * Shared by all instances and filled from the first adapter's context. Later adapters reuse
     * those colors, typeface and padding even if their context's resources differ.
     */
    private static boolean sOnce = false;
    private static Typeface sTypeface;
    private static ColorStateList sColorStateList;
    private static int sIconPadding;
    private static ColorStateList sBottomStateList;

    /**
     * Supports the details page Action Tab. The Action Tab populates based on the contents of
     * a {@link DetailsTabInfo} instance.
     *
     * @param context The context to establish the settings for the theme
     * @param objects A list of {@link DetailsTabInfo} objects
     */
    public DetailsTabAdapter(Context context, List<DetailsTabInfo> objects) {
        // Resource id 0 is never used because getView is overridden and inflates its own layout.
        super(context, 0, objects);
        if (!sOnce) {
            final Resources resources = context.getResources();
            sColorStateList =
                    resources.getColorStateList(R.color.details_page_menu_top_colors);
            sBottomStateList =
                    resources.getColorStateList(R.color.details_page_menu_bottom_colors);
            sTypeface = AmazonInternalHelper.Typeface.HELVETICA_NE_LT_45Light();
            sIconPadding = context.getResources().getDimensionPixelSize(
                    R.dimen.detail_menu_icon_offset);
            sOnce = true;
        }
    }

    /**
     * Obtains a View used to populate the Action Tab.
     *
     * @return A GradientTextView action tab instance based on a view from the current context
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GradientTextView itemView = (GradientTextView) convertView;
        // Styling is applied only when a view is first inflated, since recycled views already
        // carry it. Text and icon are set on every call because a recycled view may have shown
        // another position.
        if (itemView == null) {
            itemView = (GradientTextView) View.inflate(getContext(),
                    R.layout.details_action_view, null);
            itemView.setGradientStyle(3);
            itemView.setCompoundDrawablePadding(sIconPadding);
            itemView.setTypeface(sTypeface);
            itemView.setTextColor(sColorStateList);
            itemView.setBottomColor(sBottomStateList);
        }

        /* DetailTabInfo object specifies data such as Icons and title information. */
        itemView.setText(getItem(position).mTabName);
        // getItem(position) must not be null here. The icon goes in the start slot, and 0 leaves
        // the other three slots empty.
        itemView.setCompoundDrawablesWithIntrinsicBounds(getItem(position).mIcon, 0, 0, 0);
        // Set on every bind, so the color state lists always resolve against the disabled state.
        itemView.setEnabled(false);
        return itemView;
    }
}
