package com.amazon.shoptv.ui.wishlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * Miniature display layout for a "Wish For Anything"
 */
public class WishForAnythingMiniDetailsView extends LinearLayout {
    private TextView mTitleView;
    private TextView mDetailsView;

    public WishForAnythingMiniDetailsView(Context context) {
        super(context);
    }

    public WishForAnythingMiniDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WishForAnythingMiniDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only after inflation. Calling setDetails before this point would
        // use null fields.
        mTitleView = (TextView) findViewById(R.id.wish_for_anything_title);
        mDetailsView = (TextView) findViewById(R.id.wish_for_anything_byline);
    }

    /**
     * Pushes the details to the view
     *
     * @param title      Title of the "Wish For Anything"
     * @param siteDomain Site Domain of the "Wish For Anything"
     */
    public final void setDetails(final String title, final String siteDomain) {
        mTitleView.setText(title);
        // A null site domain clears the byline instead of formatting the template. Otherwise the
        // domain fills the resource string's placeholder.
        mDetailsView.setText(siteDomain != null ? String.format(getResources().getString(R.string.wish_for_anything_site_domain), siteDomain) : "");
    }
}
