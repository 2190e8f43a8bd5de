/*
 * Adapts search filter groups and their children to an ExpandableListView. mGroupHeaders fixes the
 * group order and mDataMap maps each group to its children, which supply the counts and lookups;
 * rows come from two inflated layouts. Child rows show a bold title when selected, indent
 * department children by depth, append a nonzero count in parentheses, and pick a single- or
 * multi-select icon through getDrawableID. The package-private fields are shared with
 * SearchFilterChildClickListener, which reads the same map, updates mSelectedFiltersHandler and
 * repaints icons with getDrawableID. No setters appear here, so the fields must be assigned before
 * the list asks for views.
 */
package com.amazon.shoptv.ui.search.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Search.filter.SearchFilterChildViewModel;
import com.amazon.shoptv.model.Search.filter.SearchFilterDepartmentChildViewModel;
import com.amazon.shoptv.model.Search.filter.SearchFilterParentViewModel;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchRefinementSelectionType;
import com.amazon.shoptv.util.StringUtils;

import java.util.HashMap;
import java.util.List;

public class SearchFilterExpandableListViewHandler extends BaseExpandableListAdapter {
    /**
     * Used to get the layout inflater and to load drawables and resources.
     */
    Context mContext;
    /**
     * Group order in the list; every entry must also be a key of mDataMap, because child counts
     * and lookups call methods on the list found there.
     */
    List<SearchFilterParentViewModel> mGroupHeaders;
    HashMap<SearchFilterParentViewModel, List<SearchFilterChildViewModel>> mDataMap;
    SearchFilterExpandableListViewEventListener mFilterItemSelectionListener;
    /**
     * Holds the currently selected filters; SearchFilterChildClickListener adds and removes
     * entries through it.
     */
    SearchSelectedFiltersHandler mSelectedFiltersHandler;
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    /**
     * Brackets put around a nonzero count in child titles.
     */
    private String mOpenBrace = "(";
    private String mCloseBrace = ")";
    /**
     * Base left padding of child titles in pixels; department children add depth times
     * mChildViewIndent on top of it.
     */
    private float mChildViewPaddingLeft;
    private float mChildViewIndent;
    /**
     * Marks a refinement group's clear entry when both an item's id and its title equal this text,
     * ignoring case.
     */
    String mClearText;

    /**
     * Picks one of four icons with two tests: SINGLE against every other selection type, then
     * selected or not, so MULTIPLE and any other type use the multi-select icons.
     */
    final int getDrawableID(final SearchFilterChildViewModel searchFilterChildViewModel) {
        if (searchFilterChildViewModel.getSelectionType() == SearchRefinementSelectionType.SINGLE) {
            return searchFilterChildViewModel.isSelected() ? R.drawable.search_filter_panel_listview_child_singleselect_selected : R.drawable.search_filter_panel_listview_child_singleselect_unselected;
        } else {
            return searchFilterChildViewModel.isSelected() ? R.drawable.search_filter_panel_listview_child_multiselect_selected : R.drawable.search_filter_panel_listview_child_multiselect_unselected;
        }
    }

    @Override
    public int getGroupCount() {
        return mGroupHeaders.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Children are counted from mDataMap, not from the group's own getChildren list.
        return mDataMap.get(mGroupHeaders.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return mGroupHeaders.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return mDataMap.get(mGroupHeaders.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // Ids are plain positions.
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are reported as unstable across data changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        final SearchFilterParentViewModel viewModel = (SearchFilterParentViewModel) getGroup(groupPosition);
        final String headerTitle = viewModel.getTitle();
        final String subtitle = viewModel.getSubTitle();

        // A recycled view is reused and only a null convertView is inflated; title, icon and
        // subtitle are all reset below, so nothing stale remains.
        if (convertView == null) {
            final LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.search_filter_expandablelistview_parent, null);
        }

        final TextView lblListHeader = (TextView) convertView.findViewById(R.id.title);
        lblListHeader.setText(headerTitle);

        final ImageView accordion = (ImageView) convertView.findViewById(R.id.accordion);
        // The accordion icon follows the group's expanded state and is set again on every call.
        final int drawableID = isExpanded ? R.drawable.search_filter_panel_listview_parent_expanded : R.drawable.search_filter_panel_listview_parent_collapsed;
        final Drawable drawable = mContext.getDrawable(drawableID);
        accordion.setImageDrawable(drawable);

        final TextView subtitleTextView = (TextView) convertView.findViewById(R.id.subtitle);

        // An empty or null subtitle is hidden with GONE, so it takes no space.
        if (StringUtils.isNotNullNotEmpty(subtitle)) {
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(subtitle);
        } else {
            subtitleTextView.setVisibility((View.GONE));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        // The child model comes from the group's getChildren list, while getChild and the click
        // listener read mDataMap, so both must hold the same children in the same order for a tap
        // to match its row.
        final SearchFilterChildViewModel viewModel = ((SearchFilterParentViewModel) getGroup(groupPosition)).getChildren().get(childPosition);
        final String childText = viewModel.getTitle();
        final String count = viewModel.getCount();
        final boolean isSelected = viewModel.isSelected();

        if (convertView == null) {
            final LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.search_filter_expandablelistview_child, null);
        }
        final TextView textView = (TextView) convertView.findViewById(R.id.title);
        // Selected children show a bold title and others a normal one; it is set on every bind
        // because views are recycled.
        final Typeface typeface = isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        textView.setTypeface(typeface);

        float paddingLeft = mChildViewPaddingLeft;
        // Example: base padding 24, indent 16 and depth 2 give 24 + 2 × 16 = 56; other child types
        // keep the base padding.
        if (viewModel instanceof SearchFilterDepartmentChildViewModel) {
            final int depth = ((SearchFilterDepartmentChildViewModel)viewModel).getDepth();
            paddingLeft += (depth * mChildViewIndent);
        }

        // The int cast drops any fraction, so 56.7 becomes 56.
        textView.setPadding((int)paddingLeft, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());

        String text;
        // A non-null count is parsed as an integer string and shown only when nonzero: title Shoes
        // with count 12 becomes Shoes (12), while count 0 or null shows just Shoes.
        if (count != null && Integer.parseInt(count) != 0) {
            text = childText + " " + mOpenBrace + count + mCloseBrace;
        } else {
            text = childText;
        }

        textView.setText(text);

        final ImageView selectionStateImageView = (ImageView) convertView.findViewById(R.id.selection_state_image);
        // Same icon rule the click listener applies, so binding and tapping show matching icons.
        final Drawable imageDrawable = mContext.getResources().getDrawable(getDrawableID(viewModel));
        selectionStateImageView.setImageDrawable(imageDrawable);

        // Make the selection_state_image view a square by matching its width to its measured height.
        final ImageView imageView = selectionStateImageView;
        final ViewTreeObserver vto = imageView.getViewTreeObserver();
        // The listener removes itself on its first call, so it runs once per registration; each
        // getChildView call registers a fresh one.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = imageView.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Width is set to the measured height, so an icon 40 pixels tall becomes 40 by 40.
                layoutParams.width = height;
                imageView.setLayoutParams(layoutParams);
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Every child row can be selected and so accepts clicks.
        return true;
    }
}
