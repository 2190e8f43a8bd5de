/*
 * Feeds a list view with one row per AirstreamFilterHolder, each showing the holder's name. Row
 * views are recycled: a new row is inflated and its TextView is cached in a FilterViewHolder
 * stored as the view's tag. A reused row gets its holder back from that tag.
 */
package com.amazon.shoptv.ui.airstream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.amazon.shoptv.R;

import java.util.List;

public final class AirstreamFilterAdapter extends ArrayAdapter<AirstreamFilterHolder> {

    private Context mContext;

    public AirstreamFilterAdapter(final Context context, final List<AirstreamFilterHolder> filterEntries) {
        // Resource id 0 works because getView inflates its own layout and never uses the base
        // class's default row view.
        super(context, 0, filterEntries);
        mContext = context;

    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        FilterViewHolder viewHolder = null;
        // findViewById runs only once per new row view; recycled rows reuse the cached TextView.
        if (rowView == null) {
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.view_airstream_filter_option, parent, false);

            viewHolder = new AirstreamFilterAdapter.FilterViewHolder();
            viewHolder.titleView = (TextView) rowView.findViewById(R.id.airstream_filter_title);

            rowView.setTag(viewHolder);

        } else {
            viewHolder = (AirstreamFilterAdapter.FilterViewHolder) rowView.getTag();
        }

        final AirstreamFilterHolder currentItem = getItem(position);
        // Only mName is shown; the filter object is not read here.
        viewHolder.titleView.setText(currentItem.mName);

        return rowView;

    }

    /**
     * Caches the title view for one row so that rebinding skips the view lookup.
     */
    static final class FilterViewHolder {

        TextView titleView;

    }

}
