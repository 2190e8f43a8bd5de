/*
 * Badge showing a live viewer count, abbreviated with K or M above 999. Each constructor injects
 * the view through the hosting activity's Dagger component and inflates the layout. The badge
 * starts GONE and only setConcurrentViewersCountView can reveal it.
 */
package com.amazon.shoptv.ui.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;

public class ConcurrentViewersBadgeView extends LinearLayout {
    /**
     * Suffixes indexed by the power of 1000 in the count. Index 0 is never reached, because counts
     * under 1000 take the plain branch.
     */
    private static final char[] countAbbreviations = new char[]{' ', 'K', 'M'};
    private View mConcurrentViewersContainer;
    private ImageView mConcurrentViewersIconView;
    private TextView mConcurrentViewersCountView;

    public ConcurrentViewersBadgeView(Context context) {
        super(context);
        initializeView();
    }

    public ConcurrentViewersBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public ConcurrentViewersBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }


    /**
     * The context must implement DaggerActivityComponentProvider, or this cast throws
     * ClassCastException.
     */
    private void initializeView() {
        ((DaggerActivityComponentProvider) getContext()).getActivityDaggerComponent().inject(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_concurrent_views_badge, this);

        mConcurrentViewersContainer = findViewById(R.id.concurrent_viewers_container);
        mConcurrentViewersIconView = (ImageView) findViewById(R.id.concurrent_viewers_icon);
        mConcurrentViewersCountView = (TextView) findViewById(R.id.concurrent_viewers_count);

        setVisibility(GONE);
    }


    public void setConcurrentViewersCountView(long concurrentViews, String sourceId) {
        int exponent;
        double value;

        // Counts below 1000 are shown exactly, so 999 displays as "999".
        if (concurrentViews < 1000L) {
            mConcurrentViewersCountView.setText(Long.toString(concurrentViews));
        } else {
            // Example: 15300 gives log ratio ≈ 1.39, so exponent 1. 10×15300/1000 = 153.0, which
            // rounds to 153, divided by 10 is 15.3, giving "15.3K".
            exponent = (int) Math.floor(Math.log(concurrentViews)/ Math.log(1000));
            value = Math.round( 10L * concurrentViews / Math.pow(1000, exponent)) / 10.0;
            mConcurrentViewersCountView.setText(Double.toString(value) + countAbbreviations[exponent]);
        }

        // The text is updated on every call. The badge is revealed only when the container is
        // INVISIBLE and the source is exactly "amazonlive".
        if (mConcurrentViewersContainer.getVisibility() == INVISIBLE && "amazonlive".equals(sourceId)) {
            setVisibility(VISIBLE);
            mConcurrentViewersContainer.setVisibility(VISIBLE);
        }
    }
}
