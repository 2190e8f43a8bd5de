/*
 * Produces fixed-size spacer cards that show nothing and cannot be clicked or focused. The two
 * flags, set through the generated constructor in field order (isLiveBroadcast, then
 * isFollowEnabled), choose only the spacer's height. Bind and unbind do nothing, so the item
 * itself is ignored.
 */
package com.amazon.shoptv.ui.amazonlive.presenters;

import android.content.Context;
import android.support.v17.leanback.widget.Presenter;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;

import lombok.RequiredArgsConstructor;

/**
 * A presenter that returns an empty, non-focusable view sized relative to the window.
 */
@RequiredArgsConstructor
public class AmazonLiveEmptyViewPresenter extends Presenter {

    private final boolean isLiveBroadcast;
    private final boolean isFollowEnabled;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout emptyCardLayout = new FrameLayout(parent.getContext());
        int width = getWindowHorizontalPercentAsDp(0.2f, parent.getContext());
        // The size is in pixels from the default display. For example, a 1920x1080 display gives a
        // width of 384 minus the left spacing dimension, and a height of 221 (0.205 × 1080,
        // truncated) or 108.
        int height = getWindowVerticalPercentAsDp(getHeightPercent(), parent.getContext());
        emptyCardLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        emptyCardLayout.setClickable(false);
        // Turning off focus lets D-pad navigation skip over the spacer.
        emptyCardLayout.setFocusable(false);
        emptyCardLayout.setFocusableInTouchMode(false);
        return new ViewHolder(emptyCardLayout);
    }

    private float getHeightPercent() {
        // The taller height applies only when the broadcast is not live and follow is disabled;
        // any other combination gets 10%.
        if (!isFollowEnabled && !isLiveBroadcast) {
            return 0.205f;
        } else {
            return 0.1f;
        }
    }

    private int getWindowHorizontalPercentAsDp(float width, Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int windowWidth = wm.getDefaultDisplay().getWidth();
        // The product is truncated to an int before the pixel spacing is subtracted.
        return (int) (windowWidth * width) - context.getResources().getDimensionPixelSize(R.dimen.amazon_live_button_spacing_left);
    }

    private int getWindowVerticalPercentAsDp(float height, Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int windowHeight = wm.getDefaultDisplay().getHeight();
        return (int) (windowHeight * height);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        
    }
}
