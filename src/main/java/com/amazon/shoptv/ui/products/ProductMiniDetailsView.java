package com.amazon.shoptv.ui.products;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.ui.launcher.components.TVMiniDetails;

/**
 * Mini details panel for one Product: its price line and its number of customer reviews.
 */
public class ProductMiniDetailsView extends TVMiniDetails<Product> {
    private TextView mPrice;
    private TextView mNumReviews;

    public ProductMiniDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPrice = (TextView) findViewById(R.id.product_list_price);
        mNumReviews = (TextView) findViewById(R.id.num_reviews);
    }

    @Override
    public void setItem(final Product item) {
        // Positions the data source has not loaded yet come with no item.
        final String price = item == null ? null : item.getPriceLine();
        mPrice.setText(price);
        mPrice.setVisibility(price == null ? GONE : VISIBLE);
        final int reviews = item == null ? 0 : item.getCustomerReviewsCount();
        mNumReviews.setText(String.valueOf(reviews));
        mNumReviews.setVisibility(reviews > 0 ? VISIBLE : GONE);
    }
}
