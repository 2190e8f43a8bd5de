package com.amazon.shoptv.ui.dp.components.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import java.util.List;

/**
 * Extends ArrayAdapter<ImageCarouselItem> to create Image Gallery elements.  Consumes ImageCarouselItem elements and
 * displays a DetailGalleryImageView for each.
 */
public class DetailGalleryAdapter extends ArrayAdapter<ImageCarouselItem> {

    /**
     * ImageCarouselItem Adapter Constructor
     *
     * @param context
     * @param objects List<ImageCarouselItem>
     */
    public DetailGalleryAdapter(Context context, List<ImageCarouselItem> objects) {
        // Resource id 0 is passed because getView builds each card in code and never inflates a
        // layout by id.
        super(context, 0, objects);
    }

    /**
     * Gets a View that displays the data at the specified position in the data set. You can either create a View
     * manually or inflate it from an XML layout file. When the View is inflated, the parent View (GridView, ListView...)
     * will apply layout parameters defined in the View's XML file.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view used for reuse. If not null, you should recycle it instead of having a new View
     * @param parent      The parent that this View will eventually be attached to
     * @return View that displays the data at the specified position in the data set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any recycled view came from this adapter; the gallery only passes back
        // its own cached cards.
        DetailGalleryImageView view = (DetailGalleryImageView) convertView;

        if (view == null) {
            view = new DetailGalleryImageView(getContext());
        }

        // The gallery can ask for more slots than there are items; past the end, the view is
        // returned without rebinding and the caller hides it.
        if (position < getCount()) {
            view.setProductMediaItem(getItem(position));
        }

        return view;
    }
}
