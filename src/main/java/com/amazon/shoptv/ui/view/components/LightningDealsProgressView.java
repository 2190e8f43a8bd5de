/*
 * Shows a lightning deal's claim progress bar, claimed percentage, countdown timer and status
 * message. The layout follows the view's selected and activated state. The overridden setSelected
 * and setActivated both rerun updateLayouts. When selected, the bar and percentage are shown and
 * the timer and message align to the end. When unselected, the bar and percentage are hidden and
 * the timer and message align to the start. The view starts both selected and activated.
 */
package com.amazon.shoptv.ui.view.components;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.util.ViewUtils;

import java.util.concurrent.TimeUnit;

public class LightningDealsProgressView extends RelativeLayout {

    private TextView mDealClaimPercentage;
    private TextView mDealEndsIn;
    private TextView mDealStatusMessage;
    private ProgressBar mDealClaimProgressBar;
    /**
     * Controls the timer only while unselected. It defaults to true and is changed by
     * setDealStatusMessage.
     */
    private boolean mDisplayTimer = true;

    public LightningDealsProgressView(Context context) {
        super(context);
        initialize(context);
    }

    public LightningDealsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LightningDealsProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_lightning_deal_progress, this);
        // These lookups must precede the setSelected/setActivated calls below, since those
        // overrides run updateLayouts, which dereferences every one of these views.
        mDealClaimProgressBar = (ProgressBar) findViewById(R.id.deal_claim_percentage_bar);
        mDealClaimPercentage = (TextView) findViewById(R.id.deal_claim_percentage);
        mDealEndsIn = (TextView) findViewById(R.id.deal_ends_in_timer);
        mDealStatusMessage = (TextView) findViewById(R.id.deal_status_message);
        // By default the view is selected and activated
        setSelected(true);
        setActivated(true);
    }

    /**
     * A null percentage is treated as 0.
     */
    private void updateClaimProgressBar(Integer progressPercentage) {
        int finalProgress = 0;
        if (progressPercentage != null) {
            finalProgress = progressPercentage;
        }
        mDealClaimProgressBar.setProgress(finalProgress);
    }

    /**
     * The layout params are changed in place and then set back, so the views are laid out again
     * with the new rules.
     */
    private void updateLayouts() {
        RelativeLayout.LayoutParams endsInLayoutParams = (LayoutParams) mDealEndsIn.getLayoutParams();
        RelativeLayout.LayoutParams statusMessageLayoutParams = (LayoutParams) mDealStatusMessage.getLayoutParams();
        if (isSelected()) {
            mDealClaimProgressBar.setVisibility(View.VISIBLE);
            mDealClaimPercentage.setVisibility(View.VISIBLE);
            // While selected, the timer appears only if the view is also activated; mDisplayTimer
            // is ignored in this branch.
            mDealEndsIn.setVisibility(isActivated() ? View.VISIBLE : View.GONE);
            // Each branch adds one alignment and removes the opposite one, so the two parent-edge
            // rules never apply together.
            endsInLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            endsInLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            statusMessageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            statusMessageLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
        } else {
            mDealClaimProgressBar.setVisibility(View.GONE);
            mDealClaimPercentage.setVisibility(View.GONE);
            // While unselected, timer visibility comes from mDisplayTimer; the activated state is
            // ignored here.
            mDealEndsIn.setVisibility(mDisplayTimer ? View.VISIBLE : View.GONE);
            endsInLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            endsInLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            statusMessageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            statusMessageLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        }
        mDealEndsIn.setLayoutParams(endsInLayoutParams);
        mDealStatusMessage.setLayoutParams(statusMessageLayoutParams);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateLayouts();
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        updateLayouts();
    }

    /**
     * The early return means no update while unselected. The text and bar keep their old values
     * after reselection until the next call.
     */
    public void updateClaimPercentage(int percentage) {
        //If the claim percentage TextView UI is not visible, no need of updating the text.
        if (!isSelected()) return;
        String dealClaimPercentageTextFormat = getResources().getString(R.string.dp_deal_claimed_percentage_format);
        // The format string from resources receives a single integer, the percentage.
        String dealClaimPercentage = String.format(dealClaimPercentageTextFormat, percentage);
        mDealClaimPercentage.setText(dealClaimPercentage);
        updateClaimProgressBar(percentage);
    }

    /**
     * Splits millis into hours, minutes and seconds. Example: 3,725,000 ms gives 1 hour, 62−60 = 2
     * minutes and 3725−3600−120 = 5 seconds.
     */
    public void updateEndsInTime(final long millis) {
        final Resources resources = getResources();
        final long hours = TimeUnit.MILLISECONDS.toHours(millis);
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                - TimeUnit.HOURS.toMinutes(hours);
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes);

        // With more than 24 hours left, the previous text stays; exactly 24 hours is still shown.
        if (hours <= 24) {
            String timeLeftFormat = String.format(resources.getString(R.string.dp_deal_time_left_format),
                    hours, minutes, seconds);
            mDealEndsIn.setText(timeLeftFormat);
        }
    }

    /**
     * The message text is always replaced, and the view is animated in only if it is not already
     * visible. displayTimer is only stored here; it takes effect at the next setSelected or
     * setActivated call.
     */
    public void setDealStatusMessage(final String dealStatusMessage, final boolean displayTimer) {
        mDealStatusMessage.setText(dealStatusMessage);
        if (mDealStatusMessage.getVisibility() != View.VISIBLE) {
            ViewUtils.showView(mDealStatusMessage, ViewUtils.getStandardViewAnimationDurationMs(getContext()), 0, false);
        }
        mDisplayTimer = displayTimer;
    }

    /**
     * Accessors that let tests check the views these methods update.
     */
    @VisibleForTesting
    ProgressBar getDealClaimProgressBar() {
        return mDealClaimProgressBar;
    }

    @VisibleForTesting
    TextView getDealEndsIn() {
        return mDealEndsIn;
    }

    @VisibleForTesting
    TextView getDealClaimPercentage() {
        return mDealClaimPercentage;
    }

}
