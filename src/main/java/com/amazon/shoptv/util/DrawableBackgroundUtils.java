/*
 * Supplies a rounded, diagonal two-colour gradient background chosen at random from three fixed
 * colour pairs.
 */
package com.amazon.shoptv.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.Random;

public class DrawableBackgroundUtils {

    /**
     * Each call builds three new drawables and returns one of them, so callers never share an
     * instance.
     */
    public static GradientDrawable getGradientDrawableBackground() {
        Random random = new Random();
        GradientDrawable drawable1 = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor("#FFD857FF"), Color.parseColor("#FF008080")});
        drawable1.setCornerRadius(12f);

        GradientDrawable drawable2 = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor("#FF05FFAC"), Color.parseColor("#FF008080")});
        drawable2.setCornerRadius(12f);

        GradientDrawable drawable3 = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor("#FF4D5EFF"), Color.parseColor("#FF008080")});
        drawable3.setCornerRadius(12f);

        GradientDrawable allDrawables[] = { drawable1, drawable2, drawable3 };
        // nextInt(3) yields 0, 1 or 2, so each gradient is equally likely.
        return allDrawables[random.nextInt(allDrawables.length)];
    }
}
