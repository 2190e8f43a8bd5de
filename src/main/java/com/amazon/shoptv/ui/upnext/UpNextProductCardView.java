/*
 * Product card that inflates its own layout and restyles itself when focus changes. The
 * constructor finds the border, image card and right divider views and routes focus changes to
 * setFocused. setFocused plays a scale-in or scale-out animation, changes the border colour and
 * alpha, and shows or hides the divider. bind loads an image URL into the inner image with Picasso
 * and, when the load finishes, completes the given latency metric and notifies the page-load
 * controller of success or failure. unbind clears the image so a reused card does not keep the
 * previous one.
 */
package com.amazon.shoptv.ui.upnext;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.support.v17.leanback.widget.ImageCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * View to display product cards in the full screen video up next overlay.
 */
public class UpNextProductCardView extends BaseCardView {
    /**
     * Lombok generates protected getters for these two views, giving subclasses and the same
     * package access to them.
     */
    @Getter(AccessLevel.PROTECTED)
    private ImageCardView mMainImageView;
    @Getter(AccessLevel.PROTECTED)
    private LinearLayout mBorder;
    private View mRightPadding;
    /**
     * Field initializers run after the BaseCardView constructor returns, so getContext already
     * gives the card's context here.
     */
    private int rightVisibleMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.p10);
    private int rightInvisibleMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.p15);

    public UpNextProductCardView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's views to the card itself, so the
        // findViewById calls below search inside that layout.
        View root = inflater.inflate(R.layout.view_up_next_product_card, this);
        mBorder = (LinearLayout) root.findViewById(R.id.up_next_product_card_border);
        mMainImageView = (ImageCardView) root.findViewById(R.id.next_up_product_image);
        mRightPadding = root.findViewById(R.id.next_up_product_right_divider);

        // Every focus change calls setFocused with the new focus state.
        setOnFocusChangeListener((View v, boolean hasFocus) -> setFocused(hasFocus));
    }

    /**
     * Focused cards get a gray_dark border at 30% alpha and a visible divider. Unfocused cards get
     * a white100 border at full alpha, and the divider is set to GONE so it takes no space.
     */
    public void setFocused(boolean isFocused) {
        if (isFocused) {
            Animation hover = AnimationUtils.loadAnimation(this.getContext(), R.anim.up_next_outer_scale_in);
            this.startAnimation(hover);
            // setFillAfter keeps the card at the animation's final scale instead of snapping back
            // when it ends.
            hover.setFillAfter(true);
            mBorder.setBackgroundColor(this.getResources().getColor(R.color.gray_dark));
            mBorder.setAlpha(0.30f);
            mRightPadding.setVisibility(View.VISIBLE);
        } else {
            Animation release = AnimationUtils.loadAnimation(this.getContext(), R.anim.up_next_outer_scale_out);
            this.startAnimation(release);
            release.setFillAfter(true);
            mBorder.setBackgroundColor(this.getResources().getColor(R.color.white100));
            mBorder.setAlpha(1.00f);
            mRightPadding.setVisibility(View.GONE);
        }
    }

    /**
     * Picasso calls exactly one of the two callbacks below, so the metric and component passed in
     * are completed once per load; the white placeholder shows until then.
     */
    public void bind(String imageUri, MobileAnalyticsMetricsLogger metricsLogger,
                     PageLoadMetricsController pageLoadMetricsController, LatencyMetric latencyMetric,
                     PageLoadLatencyComponent component) {
        // Load image
        Picasso.with(this.getContext())
            .load(imageUri)
            .placeholder(R.color.white)
            .into(mMainImageView.getMainImageView(), new Callback() {
                @Override
                public void onSuccess() {
                    metricsLogger.logLatencyMetricComplete(latencyMetric,
                            LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    // The suffix tells the controller whether this component's image arrived or
                    // failed.
                    pageLoadMetricsController.notifyEvent(component, "_Service_Success");
                }

                @Override
                public void onError() {
                    metricsLogger.logLatencyMetricComplete(latencyMetric,
                            LatencyMetricStatus.FROM_SERVICE_FAILURE);
                    pageLoadMetricsController.notifyEvent(component, "_Service_Failure");
                }
            });
    }

    public void setMainImageDimensions(int width, int height) {
        mMainImageView.setMainImageDimensions(width, height);
    }

    /**
     * Clearing the drawable drops the previous image when the view is unbound before reuse.
     */
    public void unbind() {
        mMainImageView.getMainImageView().setImageDrawable(null);
    }
}
