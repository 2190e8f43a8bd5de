/*
 * Draws the source through a clamped bitmap shader onto a new ARGB_8888 bitmap of the same size,
 * filling only a rounded rectangle inset by the margin, so pixels outside it stay transparent. The
 * key encodes both parameters, so Picasso caches each radius and margin pair separately.
 */
package com.amazon.shoptv.ui.amazonlive.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that clips an image to a rectangle with rounded corners, inset by a margin.
 */
public class RoundedCornersTransformation implements Transformation {
    private final int mRadius;
    private final int mMargin;

    public RoundedCornersTransformation(int radius, int margin) {
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With width 200, height 100 and margin 4, the filled rectangle spans 4 to 196 across and
        // 4 to 96 down.
        new Canvas(bitmap).drawRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin),
                mRadius, mRadius, paint);

        // Picasso requires a transformation that returns a new bitmap to recycle the input itself.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
