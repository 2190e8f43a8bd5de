/*
 * Measures normally, then keeps only the leading children whose stacked measured heights fit the
 * measured height, and shrinks to that total height.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout for the description that keeps child views only while their total height
 * stays below the available height, removing the rest.
 */
public class DetailDescriptionLinearLayout extends LinearLayout {

    public DetailDescriptionLinearLayout(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailDescriptionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailDescriptionLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first so each child's measured height is known before any are
        // dropped.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int occupiedHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            int chHt = getChildAt(i).getMeasuredHeight();
            // For example, with a height of 500 and children of 200, 200 and 150, the third would
            // reach 550, so it and every later child are removed and the height becomes 400.
            // Because the test uses >=, a child that exactly fills the remaining space is also
            // removed. Removed children do not come back on a later, larger measure.
            if (occupiedHeight + chHt >= height) {
                removeViews(i, childCount-i);
                break;
            }
            occupiedHeight += chHt;
        }
        setMeasuredDimension(getMeasuredWidth(), occupiedHeight);
    }
}
