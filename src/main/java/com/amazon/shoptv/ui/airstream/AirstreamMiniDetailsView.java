/*
 * Shows a product's brand, price, rating, optional badge and saved state in a vertical layout
 * inflated from a resource. setProduct fills every view from the product and its airstream
 * metadata. updateSavedBadge later changes only the saved badge, animating or directly setting the
 * AnimatedBadge clip progress. Saved maps to progress 0 (fully drawn) and not saved maps to
 * progress 1 (hidden).
 */
package com.amazon.shoptv.ui.airstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.ui.dp.components.DetailReviewRatingView;
import com.amazon.shoptv.ui.launcher.components.ManagedImageView;
import com.amazon.tv.view.FontableTextView;

public class AirstreamMiniDetailsView extends LinearLayout {
    private Product mProduct;
    private FontableTextView mTitleView;
    private ManagedImageView mBadgeView;
    private DetailReviewRatingView mRatingView;
    private TextView mPriceView;
    private AnimatedBadge mSavedBadgeView;
    /**
     * The running saved-badge animation, or null. Its own listener clears it on end or cancel, so
     * the next update can tell whether one is still running.
     */
    private ObjectAnimator mSavedBadgeAnimation;

    public AirstreamMiniDetailsView(Context context) {
        super(context);
        initialize(context);
    }

    public AirstreamMiniDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AirstreamMiniDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated straight into this LinearLayout, and the child views are then
        // looked up from it.
        final View rootView = inflater.inflate(R.layout.view_airstream_minidetails, this, true);

        this.setOrientation(LinearLayout.VERTICAL);

        mTitleView = (FontableTextView) rootView.findViewById(R.id.airstream_minidetails_title);
        mBadgeView = (ManagedImageView) rootView.findViewById(R.id.airstream_minidetails_badge);
        mRatingView = (DetailReviewRatingView) rootView.findViewById(R.id.airstream_minidetails_rating);
        mPriceView = (TextView) rootView.findViewById(R.id.airstream_minidetails_display_price);

        mSavedBadgeView = (AnimatedBadge) rootView.findViewById(R.id.airstream_minidetails_saved);
    }

    public void setProduct(Product product) {
        // Passing the same instance again does nothing, so the views are not refreshed twice for
        // one product.
        if (mProduct != product) {
            mProduct = product;
            // the brand is shown as the title
            mTitleView.setText(mProduct.getAirstreamMetadata().getBrand());
            String displayPrice = mProduct.getAirstreamMetadata().getPrice();

            // The price uses GONE so later views close up the gap, while the badge below uses
            // INVISIBLE so its space is kept.
            if(displayPrice != null) {
                mPriceView.setVisibility(VISIBLE);
                mPriceView.setText(displayPrice);
            } else {
                mPriceView.setVisibility(GONE);
            }

            mRatingView.setRatingAndCount(mProduct.getAverageRating(), mProduct.getCustomerReviewsCount());

            Badge badge = mProduct.getBadge();
            if (badge != null) {
                mBadgeView.setImageUrl(badge.mBadgeImageUrl);
                mBadgeView.setVisibility(VISIBLE);
            } else {
                mBadgeView.setVisibility(INVISIBLE);
            }
            // Set without animation, so a newly bound product shows its saved state at once.
            mSavedBadgeView.setClipProgress(mProduct.getAirstreamMetadata().getSaved() ? 0.0f : 1.0f);
        }
    }

    public final void updateSavedBadge(boolean savedState, boolean animate) {
        // Cancelling first stops an earlier animation from finishing on the opposite value.
        if (mSavedBadgeAnimation != null) {
            mSavedBadgeAnimation.cancel();
            mSavedBadgeAnimation = null;
        }

        float savedProgress = savedState ? 0f : 1f;
        if (animate) {
            // With only a target given, the animation starts from the badge's current
            // clipProgress, so a reversed change continues from where the last one stopped; for
            // example, savedState true animates to 0 over 500 ms.
            mSavedBadgeAnimation = ObjectAnimator.ofFloat(mSavedBadgeView, "clipProgress", savedProgress).setDuration(500);
            mSavedBadgeAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(Animator animation) {
                    mSavedBadgeAnimation = null;
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    mSavedBadgeAnimation = null;
                }
            });
            mSavedBadgeAnimation.start();
        } else {
            mSavedBadgeView.setClipProgress(savedProgress);
        }
    }
}
