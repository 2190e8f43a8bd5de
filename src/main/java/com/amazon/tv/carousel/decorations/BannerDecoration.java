/*
 * Draws a title banner: a translucent dark band across the bottom of the given bounds, with the
 * title in one ellipsized line inside it. Instances are pooled, and all banners share static
 * paints. The first acquire, and the first acquire after freeBitmapsAndDrawables, builds the
 * paints from the display density. Draw does nothing when the paints have been dropped or no title
 * is set. Release clears the instance before it goes back to the pool.
 */
package com.amazon.tv.carousel.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import com.amazon.tv.util.Releasable;

import java.util.ArrayList;

/**
 * A title banner across the bottom of a cover: a dark band with the title in one line. Banners
 * come from a small pool (acquire, release).
 */
public final class BannerDecoration extends ViewDecoration implements Releasable {
    private static final int MAX_POOL_SIZE = 8;
    private static final ArrayList<BannerDecoration> sPool = new ArrayList<>();
    private static TextPaint sTextPaint;
    private static Paint sBandPaint;
    private static float sDensity = 1f;

    private String mTitle;

    private BannerDecoration() {
    }

    public static BannerDecoration acquire(Context context) {
        if (sTextPaint == null) {
            sDensity = context.getResources().getDisplayMetrics().density;
            sTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            sTextPaint.setColor(Color.WHITE);
            sTextPaint.setTextSize(14 * sDensity);
            sBandPaint = new Paint();
            sBandPaint.setColor(0xB0000000);
        }
        return sPool.isEmpty() ? new BannerDecoration() : sPool.remove(sPool.size() - 1);
    }

    @Override
    public void release() {
        mTitle = null;
        mColorFilter = null;
        // The contains check keeps a banner that is released twice from entering the pool twice. A
        // pool that already holds eight banners drops the released one instead.
        if (sPool.size() < MAX_POOL_SIZE && !sPool.contains(this)) {
            sPool.add(this);
        }
    }

    public void setupBanner(String title) {
        setTitleText(title);
    }

    public void setTitleText(String title) {
        if (!TextUtils.equals(title, mTitle)) {
            mTitle = title;
            // Marks the decoration for redraw only when the title really changed.
            mInvalidated = true;
        }
    }

    /** Drops the shared paints and the pooled banners (memory trim). */
    public static void freeBitmapsAndDrawables() {
        sPool.clear();
        sTextPaint = null;
        sBandPaint = null;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        if (mTitle == null || sTextPaint == null) {
            return;
        }
        final float pad = 6 * sDensity;
        // The band fits the text plus padding above and below. For example, at density 2 the text
        // is 28 px and the padding 12 px, so the band is 52 px.
        final float bandHeight = sTextPaint.getTextSize() + 2 * pad;
        // The paints are shared by every banner, so each draw sets its own colour filter before
        // painting.
        sBandPaint.setColorFilter(mColorFilter);
        sTextPaint.setColorFilter(mColorFilter);
        canvas.drawRect(bounds.left, bounds.bottom - bandHeight, bounds.right, bounds.bottom, sBandPaint);
        final CharSequence text = TextUtils.ellipsize(mTitle, sTextPaint,
                Math.max(0, bounds.width() - 2 * pad), TextUtils.TruncateAt.END);
        // The baseline sits the padding plus the font's descent above the bottom, so descenders
        // stay inside the band.
        canvas.drawText(text, 0, text.length(), bounds.left + pad,
                bounds.bottom - pad - sTextPaint.descent(), sTextPaint);
    }
}
