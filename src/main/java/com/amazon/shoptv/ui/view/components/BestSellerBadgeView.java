/*
 * Badge that shows a best-seller rank and, optionally, the list the rank belongs to. Every
 * constructor chains to the three-argument one, with defStyleAttr 0, so the layout is inflated
 * once. The badge starts hidden and only updateBadge changes what is shown. A blank ranking hides
 * the whole badge, and a blank list name hides both the "in" text and the list name.
 */
package com.amazon.shoptv.ui.view.components;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;

import org.apache.commons.lang3.StringUtils;

public class BestSellerBadgeView extends LinearLayout {

    private TextView mRankingTextView;
    private TextView mInStringTextView;
    private TextView mListNameTextView;

    public BestSellerBadgeView(Context context) {
        this(context, null);
    }

    public BestSellerBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestSellerBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_best_seller_badge, this);
        mRankingTextView = (TextView) findViewById(R.id.best_seller_ranking);
        mInStringTextView = (TextView) findViewById(R.id.best_seller_badge_in);
        mListNameTextView = (TextView) findViewById(R.id.best_seller_list_name);

        // Stays hidden until updateBadge receives a non-blank ranking.
        setVisibility(GONE);
    }

    public void updateBadge(String ranking, String name) {
        // isBlank treats null, empty and whitespace-only text alike. Hiding leaves the old texts
        // in place, unseen.
        if (StringUtils.isBlank(ranking)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            mRankingTextView.setVisibility(VISIBLE);
            mRankingTextView.setText(ranking);

            // For example, ("#3", null) shows only "#3", with no "in" text and no list name.
            if (StringUtils.isBlank(name)) {
                mInStringTextView.setVisibility(GONE);
                mListNameTextView.setVisibility(GONE);
            } else {
                mInStringTextView.setVisibility(VISIBLE);
                mListNameTextView.setVisibility(VISIBLE);
                mListNameTextView.setText(name);
            }
        }
    }

    /**
     * Exposed so tests can read the text that updateBadge set.
     */
    @VisibleForTesting
    protected TextView getRankingTextView() {
        return mRankingTextView;
    }

    @VisibleForTesting
    protected TextView getListNameTextView() {
        return mListNameTextView;
    }
}
