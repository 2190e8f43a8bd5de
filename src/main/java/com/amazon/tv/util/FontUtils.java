package com.amazon.tv.util;

import android.amazon.res.AmazonInternalHelper;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

public class FontUtils {

    private static final String TAG = FontUtils.class.getSimpleName();


    /**
     * setFont selects a constant by its ordinal, so reordering constants changes which font each
     * int maps to. Some constants share a typeface, e.g. HelveticaNeue and HelveticaNeueMedium.
     */
    public enum FontType {
        // Fonts are sorted by constant value here
        HelveticaNeue (AmazonInternalHelper.Typeface.HELVETICA_LT_65MEDIUM()),
        HelveticaNeueMedium(AmazonInternalHelper.Typeface.HELVETICA_LT_65MEDIUM()),
        HelveticaNeueBold (AmazonInternalHelper.Typeface.HELVETICA_LT_75Bold()),
        HelveticaNeueLight (AmazonInternalHelper.Typeface.HELVETICA_NE_LT_45Light()),
        HelveticaNeueUltraLight (AmazonInternalHelper.Typeface.HELVETICA_NE_LT_45Light()),
        HelveticaNeueLightItalic (AmazonInternalHelper.Typeface.HELVETICA_LT_56Italic()),
        HelveticaNeueBoldItalic (AmazonInternalHelper.Typeface.HELVETICA_LT_76BoldItalic());

        /** Cached array of all font types, in constant order. */
        private static FontType[] sFontTypes = null;

        /** Fonts, persisted for later use. */
        private final Typeface mTypeface;

        /**
          * Constructor
          *
          * @param typeface Typeface
          */
        FontType(final Typeface typeface) {
            mTypeface = typeface;
        }

        /**
         * Fetch the typeface
         *
         * @return Typeface
         */
        final Typeface getTypeface() {
            return mTypeface;
        }

        /**
         * Lazily put the font types in an array for later use.
         *
         * @return FontType[] array of font type
         */
        private static synchronized FontType[] getFontTypes() {
            // values() returns a new array on each call. Caching it avoids that allocation on
            // every setFont call.
            if (sFontTypes == null) {
                sFontTypes = FontType.values();
            }
            return sFontTypes;
        }
    }

    /**
     * Sets the specified font type according to its enumerated spot in the list.
     *
     * @param v              TextView to set font on.
     * @param fontTypeValue  the enum value of the desired font.
     */
    public static void setFont(final TextView v, final int fontTypeValue) {
        // Find the font type by values index
        FontType type = null;
        // An out-of-range value leaves type null, which selects the default font below.
        if (fontTypeValue >= 0 && fontTypeValue < FontType.getFontTypes().length) {
            type = FontType.getFontTypes()[fontTypeValue];
        }

        Typeface face;
        if (type == null) {
            Log.w(TAG, "Using default font. Valid font not supplied.");
            face = AmazonInternalHelper.Typeface.HELVETICA_LT_65MEDIUM();
        } else {
            face = type.getTypeface();
        }

        // A null typeface leaves the view's font and paint flags unchanged.
        if (face != null) {
            // Subpixel antialiasing is added on top of the view's existing paint flags.
            v.setTypeface(face);

            // Enable subpixel antialiasing
            v.setPaintFlags(v.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
