/*
 * List adapter that draws each TabbedDialogTab as a row with its title. getView inflates or reuses
 * a row through a ViewHolder stored in the view's tag, then sets the container background and the
 * title alpha from whether the tab is user selected. Selected tabs get a fixed color and full
 * opacity; the others get a selector background and the dimmed alpha read from resources when the
 * adapter is built.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.util.CheckoutUtils;

public class TabbedDialogTabListAdapter<T> extends ArrayAdapter<TabbedDialogTab<T>> {

    /**
     * Holder pattern for view items
     */
    private static class ViewHolder {
        LinearLayout mTabsContainer;
        TextView mTitleView;

        /**
         * Aggregator of references to views requiring changes for TabbedDialogTabListAdapter
         * @return an array of the views held by this holder
         */
        public View[] getAllViews() {
            // Only the title view is returned, so the container background is never faded by
            // setTransparency.
            return new View[]{
                mTitleView
            };
        }
    }

    /**
     * Transparency of dimmed out tab titles
     */
    private float mDimmedAlpha;

    protected TabbedDialogTabListAdapter(Context context) {
        // No row layout id is given because getView inflates its own layout.
        super(context, 0);

        // The dimmed opacity is read once here and used for every row that is not selected.
        mDimmedAlpha = CheckoutUtils.getFloatFromResource(context, R.dimen.detail_variation_dimmed_opacity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;


        // A null convertView means no row to reuse, so a new one is inflated and its holder cached
        // in the tag; recycled rows take their holder back from the tag.
        if (convertView == null) {


            convertView = LayoutInflater.from(getContext()).inflate
                    (R.layout.view_dp_tabbed_dialog_list_item, parent, false);

            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.mTabsContainer = (LinearLayout) convertView.findViewById(R.id.dp_tabbed_dialog_tabs_container);
            holder.mTitleView = (TextView) convertView.findViewById(R.id.dp_tabbed_dialog_pane_list_item_view);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TabbedDialogTab<T> tab = getItem(position);

        setTabBackgroundColor(tab, holder.mTabsContainer);

        String title = tab.getTitle();
        holder.mTitleView.setText(title);

        // Rows are disabled, so the list does not treat them as enabled items.
        convertView.setEnabled(false);

        setTransparency(tab, holder.getAllViews());
        
        return convertView;
    }


    protected void setTabBackgroundColor(TabbedDialogTab<T> tab, LinearLayout tabsContainer) {
        // A selected tab gets a fixed color; other tabs get a selector drawable whose look can
        // follow the row's state.
        int tabBackgroundResId = (tab.isUserSelected()) ?
                R.color.tabbed_dialog_tab_enabled_backgroundColor :
                R.drawable.tabs_background_selector ;

        tabsContainer.setBackgroundResource(tabBackgroundResId);
    }


    /**
     * Sets the transparency for a passed <code>TabbedDialogTab</code>.
     *
     * @param tab the tab for which the transparency will be set
     * @param views the array of <code>View</code>s to be modified
     */
    protected void setTransparency(TabbedDialogTab<T> tab, View[] views) {
        // For example, a selected tab gets alpha 1, while any other tab gets the dimmed value from
        // resources.
        float alpha = tab.isUserSelected() ? 1f : mDimmedAlpha;
    
        if (views == null || views.length == 0) return;
        for(View view : views) {
            // Null or non-visible views are skipped; only visible ones take the alpha.
            if(view != null && view.getVisibility() == View.VISIBLE) {
                view.setAlpha(alpha);
            }
        }
    }
}
