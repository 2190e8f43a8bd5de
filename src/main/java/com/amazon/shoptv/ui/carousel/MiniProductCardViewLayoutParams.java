/*
 * Holds a card's width, height and four margins. Lombok generates read-only getters with the m
 * prefix dropped, such as getWidth and getMarginLeft. The margins stay zero until setMargin is
 * called.
 */
package com.amazon.shoptv.ui.carousel;

import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Simple POJO / Params/ bag for holding all CardView layout information
 *
 */

@Accessors(prefix = "m")
public class MiniProductCardViewLayoutParams {
    @Getter
    private int mWidth, mHeight;
    @Getter
    private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    public MiniProductCardViewLayoutParams( int width, int height) {
        mWidth = width;

        mHeight = height;
    }

    /**
     * Sets all four sides to the same value, so setMargin(8) makes left, top, right and bottom all
     * 8.
     */
    public void setMargin( int margin){
        setMargin( margin, margin, margin, margin);
    }

    public void setMargin( int left, int top, int right, int bottom){
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;

    }

}
