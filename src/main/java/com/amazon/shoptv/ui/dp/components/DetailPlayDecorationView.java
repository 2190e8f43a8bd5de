/*
 * Draws a small play icon centered on the canvas it is given. The drawable is loaded once in the
 * constructor and reused on every draw.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.amazon.shoptv.R;
import com.amazon.tv.carousel.decorations.ViewDecoration;

public final class DetailPlayDecorationView extends ViewDecoration {

    private Drawable mPlayIcon;

    public DetailPlayDecorationView(final Context context) {
        super();
        mPlayIcon = context.getResources().getDrawable(R.drawable.play_icon_small);
    }

    @Override
    public final void draw(final Canvas canvas, final Rect coverBounds) {
        // The centre comes from the canvas size; coverBounds is not used. For example, a 200x120
        // canvas and a 40x40 icon give Rect(80, 40, 120, 80). The halves use integer division, so
        // a 41-pixel-wide icon is drawn 40 pixels wide.
        mPlayIcon.setBounds(new Rect(canvas.getWidth() / 2 - mPlayIcon.getIntrinsicWidth() / 2,
                                     canvas.getHeight() / 2 - mPlayIcon.getIntrinsicHeight() / 2,
                                     canvas.getWidth() / 2 + mPlayIcon.getIntrinsicWidth() / 2,
                                     canvas.getHeight() / 2 + mPlayIcon.getIntrinsicHeight() / 2));
        mPlayIcon.draw(canvas);
    }
}
