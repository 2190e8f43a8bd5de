/*
 * RecyclerView adapter that lays out the confirmation list in one of two shapes, chosen by the
 * item count. With exactly one item it shows one single-order row. Otherwise, row 0 shows the
 * first item's ship-to message, row 1 is blank, rows 2 to 7 show up to six orders, and row 8 says
 * how many more orders there are. getItemCount, onCreateViewHolder and onBindViewHolder all branch
 * on the list size, so they must keep agreeing on the same row layout.
 */
package com.amazon.shoptv.ui.checkout.thankyoupage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.ThankYouItem;

import java.util.List;

public class ThankYouItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ThankYouItem> mThankYouItems;

    // Context for accessing string resources, set in onCreateViewHolder
    private Context mContext;

    public ThankYouItemsAdapter(List<ThankYouItem> items) {
        mThankYouItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onCreateViewHolder always runs before onBindViewHolder, so the context is set by the
        // time binding reads resources.
        mContext = parent.getContext();

        // viewType is ignored. The list size alone decides the holder class, so every row in one
        // list uses the same holder.
        if (mThankYouItems.size() == 1) {
            return ThankYouItemViewHolderOneOrder.newInstance(parent);
        } else  {
            return ThankYouItemViewHolderMultiOrder.newInstance(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mThankYouItems.size() == 1) {
            ThankYouItemViewHolderOneOrder oneOrderHolder = (ThankYouItemViewHolderOneOrder)holder;
            oneOrderHolder.updateItem(mThankYouItems.get(position));
        } else if (mThankYouItems.size() > 1) {
            ThankYouItemViewHolderMultiOrder multiOrderHolder = (ThankYouItemViewHolderMultiOrder)holder;
            if (position == 0) {
                // Row 0 uses only the first item's ship-to message.
                multiOrderHolder.bind(mThankYouItems.get(0).getShipToMessage(), "");
            } else if (position == 1) {
                multiOrderHolder.bind("","");
            } else if (position >= 8) {
                int remainingOrders = mThankYouItems.size() - 6;
                multiOrderHolder.bind(mContext.getResources().getQuantityString(R.plurals.order_and_x_more_orders,
                        remainingOrders, remainingOrders), "");
            } else if (mThankYouItems.size() > position - 2) {
                ThankYouItem item = mThankYouItems.get(position - 2);
                multiOrderHolder.bind(mContext.getResources().getQuantityString(R.plurals.item_in_order,
                        item.getItemQuantity(), item.getItemQuantity(), item.getOrderNumber()),
                        item.getDeliveryPromise());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Examples of the row count: one item gives 1 row, four items give 6 rows, and seven or
        // more items always give 9 rows. An empty list gives 2 rows, but onBindViewHolder binds
        // nothing when the size is zero, so those rows keep the layout's own text.
        if (mThankYouItems.size() == 1) {
            return 1;
        } else if (mThankYouItems.size() <= 6) {
            // 2 header rows + 1 row per item (6 items max)
            // Max number of rows is 8.
            return mThankYouItems.size() + 2;
        } else {
            // 2 header + 6 order rows + 1 "and x more orders" row
            return 9;
        }
    }
}
