/*
 * Shows a single divider whose margins and height follow the view's activated state: setActivated
 * always passes the state to updateDivider, which rewrites the divider's layout params. The view
 * copies its parent's drawable state and is shifted vertically by a fixed offset from construction
 * on.
 */
package com.amazon.shoptv.ui.upnext;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;

public class UpNextDividerView extends BaseCardView {
    private View mDividerView;
    private final int mMarginTop;
    private final int mOriginHeight;
    private final int mExpandHeight;

    public UpNextDividerView(Context context) {
        super(context);
        mMarginTop = getResources().getDimensionPixelSize(R.dimen.p25);
        // Card height plus a small extra dimension, used as the divider height while activated.
        mOriginHeight = getResources().getDimensionPixelSize(R.dimen.up_next_item_card_height) + getResources().getDimensionPixelSize(R.dimen.p4);
        mExpandHeight = getResources().getDimensionPixelSize(R.dimen.up_next_item_card_divider_height);

        mDividerView = LayoutInflater.from(context).inflate(R.layout.up_next_divider, this)
                .findViewById(R.id.next_up_carousel_divider);

        setDuplicateParentStateEnabled(true);

        // A constant vertical offset applied once, independent of the activated state.
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.up_next_item_card_selected_translationY));
    }

    private void updateDivider(boolean activated) {
        final FrameLayout.LayoutParams fParams = (FrameLayout.LayoutParams) mDividerView.getLayoutParams();
        if (activated) {
            // When activated the divider gets a top margin and twice that below, with height
            // mOriginHeight; otherwise margins drop to zero and height becomes mExpandHeight.
            fParams.setMargins(0, mMarginTop, 0, mMarginTop * 2);
            fParams.height = mOriginHeight;
        } else {
            fParams.setMargins(0, 0, 0, 0);
            fParams.height = mExpandHeight;
        }

        // Layout params are reassigned so the changed margins and height trigger a new layout
        // pass.
        mDividerView.setLayoutParams(fParams);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        updateDivider(activated);
    }
}
