/*
 * Feeds a list of cart view models into a RecyclerView and picks a view holder for each row from
 * the model's type code. getItemViewType reads that code, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the model to the class that holder expects. Cart item holders
 * also receive the adapter's action listener, focus handler and metrics logger, while the legal
 * text holder receives only the action listener.
 */
package com.amazon.shoptv.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.model.cart.CartEmptyViewModel;
import com.amazon.shoptv.model.cart.CartHeaderViewModel;
import com.amazon.shoptv.model.cart.CartItemViewModel;
import com.amazon.shoptv.model.cart.CartLegalViewModel;
import com.amazon.shoptv.model.cart.CartViewModel;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.cart.interfaces.CartItemActionListener;
import com.amazon.shoptv.ui.cart.legal.CartLegalTextViewHolder;

import java.util.List;

/** Class that adapts and populates Cart Data. Handles displaying of different types of Cart Items like Headers,
 * Legal Text, Cart Items etc. */
public class CartItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the rows: its size is the row count, and each model's getType chooses the
     * layout for its row.
     */
    private List<CartViewModel> mCartViewModels;
    private CartItemActionListener mCartItemActionListener;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private CartItemFocusHandler mCartItemFocusHandler;

    // View types: 0 = empty cart, 2 = header, 3 = legal text, anything else = cart item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                viewHolder = EmptyCartViewHolder.newInstance(parent);
                break;
            case 2:
                viewHolder = CartItemHeaderViewHolder.newInstance(parent);
                break;
            case 3:
                viewHolder = CartLegalTextViewHolder.newInstance(parent, mCartItemActionListener);
                break;
            default:
                // Any type code not listed above, for example 1, falls through to here and gets a
                // cart item holder wired to the focus handler and the metrics logger.
                CartItemViewHolder defaultViewHolder = CartItemViewHolder.newInstance(parent, mCartItemActionListener,
                        mCartItemFocusHandler);
                viewHolder = defaultViewHolder;
                defaultViewHolder.setCartItemFocusListener(mCartItemFocusHandler);
                defaultViewHolder.setMobileAnalyticsMetricsLogger(mMobileAnalyticsMetricsLogger);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model and the holder must agree on type: a model whose getType returns 2 but is not
        // a CartHeaderViewModel fails the cast below with a ClassCastException.
        CartViewModel cartModel = mCartViewModels.get(position);

        // Uses the type the holder was created for, which is the value getItemViewType returned
        // for this position.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                ((EmptyCartViewHolder) holder).bind((CartEmptyViewModel) cartModel);
                break;
            case 2:
                ((CartItemHeaderViewHolder) holder).bind((CartHeaderViewModel) cartModel);
                break;
            case 3:
                ((CartLegalTextViewHolder) holder).bind((CartLegalViewModel) cartModel);
                break;
            default:
                ((CartItemViewHolder)holder).bind((CartItemViewModel)cartModel, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mCartViewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This code drives the switch in both onCreateViewHolder and onBindViewHolder, so the two
        // switches must use the same values.
        return mCartViewModels.get(position).getType();
    }
}
