/*
 * A compound LinearLayout that shows an offer price, a badge image, and one text view used either
 * for the list price or for a price range. setPrice chooses one of three display states based on
 * which prices are present. setBadgeImage loads the badge or clears it. The constructors inflate
 * and bind the child views, and package-private getters expose them to tests.
 */
package com.amazon.shoptv.ui.carousel;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

public class MiniProductPriceView extends LinearLayout {


    private TextView mOfferPriceTextView;
    private TextView mListPriceTextView;
    private ImageView mBadgeImage;

    public MiniProductPriceView(Context context) {
        super(context);
        initializeViews(context);
    }

    public MiniProductPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MiniProductPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.carousel_mini_product_price, this);

        mOfferPriceTextView = (TextView) (findViewById(R.id.product_real_price));
        mListPriceTextView = (TextView) findViewById(R.id.product_list_price);
        mBadgeImage = (ImageView) findViewById(R.id.product_badge);
    }

    /**
     * For example, offer 10 with list 12 shows 10 and a struck-through regular 12. Offer 10 with
     * list 10 or null shows only 10. No offer shows priceRange in bold, without strike-through, in
     * the list price view.
     */
    public void setPrice(String offerPrice, String listPrice, String priceRange) {
        // Only null counts as missing; an empty offer string is still shown as a price.
        boolean havePrice = offerPrice != null;

        if (havePrice) {
            mOfferPriceTextView.setText(offerPrice);
            mOfferPriceTextView.setVisibility(VISIBLE);
        } else {
            mOfferPriceTextView.setVisibility(GONE);
        }

        // StringUtils.equals is null-safe and compares text exactly, so "$10" and "$10.00" count
        // as different prices.
        if (listPrice != null && havePrice && !StringUtils.equals(listPrice, offerPrice)) {
            //Add the strike through
            mListPriceTextView.setPaintFlags(mListPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mListPriceTextView.setText(listPrice);
            mListPriceTextView.setTypeface(Typeface.DEFAULT);
            mListPriceTextView.setVisibility(VISIBLE);

        } else {
            //Remove the strike through
            mListPriceTextView.setPaintFlags(mListPriceTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mListPriceTextView.setTypeface(Typeface.DEFAULT_BOLD);

            if (havePrice) {
                mListPriceTextView.setVisibility(GONE);
            } else {
                // A null priceRange makes the TextView show empty text.
                mListPriceTextView.setText(priceRange);
                mListPriceTextView.setVisibility(VISIBLE);
            }
        }

    }

    public void setBadgeImage(String imageUrl) {
        // Null, empty or whitespace-only URLs clear any earlier badge. Otherwise Picasso loads the
        // image asynchronously.
        if (StringUtils.isNotBlank(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(mBadgeImage);
        } else {
            mBadgeImage.setImageDrawable(null);
        }
    }

    /**
     * Package-private for testing
     */
    TextView getOfferPriceTextView() {
        return mOfferPriceTextView;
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
    ImageView getBadgeImage() {
        return mBadgeImage;
    }
}
