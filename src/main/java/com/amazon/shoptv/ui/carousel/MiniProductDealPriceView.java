/*
 * A compound LinearLayout that inflates a deal-price layout into itself. It shows a deal price, a
 * struck-through list price, a percent-off text and a badge image. Each constructor inflates and
 * binds the child views, so the setters can be called right after construction. One price setter
 * formats numeric strings with a dollar sign and a resource pattern; the other shows preformatted
 * strings as given. Package-private getters expose the child views to tests.
 */
package com.amazon.shoptv.ui.carousel;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class MiniProductDealPriceView extends LinearLayout {

    private TextView mDealPriceTextView;
    private TextView mListPriceTextView;
    private TextView mSavingsTextView;
    private ImageView mBadgeImage;
    private LinearLayout mListPriceContainer;

    public MiniProductDealPriceView(Context context) {
        super(context);
        initializeViews(context);
    }

    public MiniProductDealPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MiniProductDealPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.carousel_mini_product_deal_price, this);

        mListPriceContainer = (LinearLayout) (findViewById(R.id.mini_product_line2_layout));
        mDealPriceTextView = (TextView) findViewById(R.id.mini_product_deal_price);
        mListPriceTextView = (TextView) findViewById(R.id.mini_product_list_price);
        mSavingsTextView = (TextView) findViewById(R.id.mini_product_savings);
        mBadgeImage = (ImageView) findViewById(R.id.mini_product_badging);
        // The strike-through is set once here, so every list price this view shows is crossed out.
        mListPriceTextView.setPaintFlags(mListPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setPriceWithoutCurrency(String dealPrice, String listPrice, int priceDrop) {
        // The line holding the list price and savings is made visible each time a price is set.
        mListPriceContainer.setVisibility(VISIBLE);
        // DecimalFormat built from a resource pattern uses the symbols of the default locale.
        DecimalFormat decimalFormat = new DecimalFormat(getResources().getString(R.string.dp_deal_price_format));

        // Both inputs must parse as doubles. Double.valueOf throws NumberFormatException for a
        // non-numeric string and NullPointerException for null.
        String dealPriceValue = "$" + decimalFormat.format(Double.valueOf(dealPrice));
        String listPriceValue = "$" + decimalFormat.format(Double.valueOf(listPrice));
        // priceDrop is placed into the percent-off resource string by String.format.
        String percantageValue = String.format(getResources().getString(R.string.deal_percentage_off), priceDrop);
        mDealPriceTextView.setText(dealPriceValue);
        mListPriceTextView.setText(listPriceValue);
        mSavingsTextView.setText(percantageValue);
    }

    public void setPriceWithCurrency(String dealPrice, String listPrice, int priceDrop) {
        mListPriceContainer.setVisibility(VISIBLE);
        // A price that fails the check leaves the text from the previous call in place instead of
        // clearing it.
        if (StringUtils.isNotNullNotEmpty(dealPrice)) {
            mDealPriceTextView.setText(dealPrice);
        }

        if (StringUtils.isNotNullNotEmpty(listPrice)) {
            mListPriceTextView.setText(listPrice);
        }
        // The savings text is always rewritten, even when neither price was updated.
        String percantageValue = String.format(getResources().getString(R.string.deal_percentage_off), priceDrop);
        mSavingsTextView.setText(percantageValue);
    }

    public void setBadgeImage(String imageUrl) {
        // isNotBlank is false for null, empty or whitespace-only strings, and then the badge is
        // cleared. Otherwise Picasso loads the image into the view asynchronously.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(mBadgeImage);
        } else {
            mBadgeImage.setImageDrawable(null);
        }
    }

    /**
     * Package-private for testing
     */
    TextView getDealPriceTextView() {
        return mDealPriceTextView;
    }

    /**
     * Package-private for testing
     */
    TextView getListPriceTextView() {
        return mListPriceTextView;
    }

    /**
     * Package-private for testing
     */
    TextView getSavingsTextView() {
        return mSavingsTextView;
    }

    /**
     * Package-private for testing
     */
    ImageView getBadgeImage() {
        return mBadgeImage;
    }


}
