/*
 * Shows a cart section header: a title, an optional plural-aware item count and a stack of message
 * rows. newInstance inflates the header layout, the constructor caches its child views, and bind
 * fills them from a CartHeaderViewModel. Holders are reused, so bind resets the count and the
 * message area on every call before filling them again.
 */
package com.amazon.shoptv.ui.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.cart.CartHeaderMessageViewModel;
import com.amazon.shoptv.model.cart.CartHeaderViewModel;

/** Class that represents the UI components for displaying a Recycler View Header. */
public class CartItemHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mListTitle;
    private TextView mListCount;
    private LinearLayout mMessagesLayout;
    private Context mContext;

    /**
     * Default constructor
     * @param v View that displays the Cart Item Header
     */
    public CartItemHeaderViewHolder(View v) {
        super(v);
        mListTitle = (TextView) v.findViewById(R.id.cart_list_title);
        mListCount = (TextView) v.findViewById(R.id.cart_list_item_count);
        mMessagesLayout = (LinearLayout) v.findViewById(R.id.cart_header_messages);
        // The context is kept for the plural string resources and for inflating message rows
        // inside bind.
        mContext = v.getContext();
    }

    /**
     * Creates a new view for a Cart Item Header View
     * @return new CartItemHeaderViewHolder
     */
    public static CartItemHeaderViewHolder newInstance(ViewGroup parent) {
        // The view is inflated with attachToRoot false, because the RecyclerView attaches it
        // itself; the parent still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_cart_item_header, parent, false);
        return new CartItemHeaderViewHolder(v);
    }

    /**
     * Assign the model to the UI
     * @param headerModel Cart Item Header model
     */
    public void bind(CartHeaderViewModel headerModel) {
        final int itemCount = headerModel.getCount();
        mListTitle.setText(headerModel.getTitle());
        // The count is hidden first, so a reused holder does not show a stale count; a count of
        // zero or less stays hidden.
        mListCount.setVisibility(View.GONE);

        if (itemCount > 0) {
            mListCount.setVisibility(View.VISIBLE);
            String countText = mContext.getResources()
                    .getQuantityString(R.plurals.cart_count, itemCount, itemCount);
            mListCount.setText(countText);
        }

        // Clearing the old rows keeps a recycled holder from piling up messages from earlier
        // binds, and the area stays hidden when the list is empty.
        mMessagesLayout.removeAllViews();
        mMessagesLayout.setVisibility(View.GONE);

        // Add all message layouts and icons
        if (!headerModel.getMessages().isEmpty()) {
            for (CartHeaderMessageViewModel message : headerModel.getMessages()) {
                // The row is inflated without a parent. Its text view's params are then cast to
                // LinearLayout.LayoutParams, so the row layout must keep that view inside a
                // LinearLayout.
                View messageLayout = LayoutInflater.from(mContext).inflate(R.layout.view_cart_header_message, null);

                TextView secondaryMessageView = (TextView) messageLayout.findViewById(R.id.cart_item_header_secondary_message);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondaryMessageView.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                secondaryMessageView.setLayoutParams(params);

                secondaryMessageView.setText(message.getMessage());
                // When the message has no icon, the image view keeps whatever the inflated layout
                // gives it.
                if (message.getIcon() != null) {
                    ImageView iconView = (ImageView) messageLayout.findViewById(R.id.cart_item_header_icon);
                    iconView.setImageDrawable(message.getIcon());
                }
                mMessagesLayout.addView(messageLayout);
                // The message area becomes visible once at least one row has been added.
                mMessagesLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
