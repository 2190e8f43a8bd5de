package com.amazon.tv.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import java.util.EnumMap;

/**
 * A span to set custom typeface to spannable text.
 * Usage:
 *      SpannableStringBuilder builder = new SpannableStringBuilder(text);
 *      TypefaceSpan span = CustomTypefaceSpan.getTypefaceSpan(fontType);
 *      builder.setSpan(span, startIdx, endIdx,
 *                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
 *       textView.setText(builder);
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    // Store cached span so we can reuse cached span instead of crating new ones.
    // map can contain multiple custom font spans.
    private static final EnumMap<FontUtils.FontType, TypefaceSpan> sCachedSpans = new EnumMap<FontUtils.FontType, TypefaceSpan>(FontUtils.FontType.class);
    /**
     * Applied in place of the family name passed to super.
     */
    private final Typeface newType;

    private CustomTypefaceSpan(String family, Typeface font) {
        super(family);
        newType = font;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draw and measure both set the same typeface, so measured widths match the drawn text.
        ds.setTypeface(newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(newType);
    }

    /**
     * Build spannable span with specified font type.
     * Note: may return same span for same font type.
     * @param fontType FontType font type
     * @return TypefaceSpan
     */
    public static TypefaceSpan getTypefaceSpan(final FontUtils.FontType fontType) {
        // One span per font type is reused, so the same span object may be attached to many texts.
        TypefaceSpan span = sCachedSpans.get(fontType);
        if (span == null) {
            span = new CustomTypefaceSpan("sans-serif", fontType.getTypeface());
            sCachedSpans.put(fontType, span);
        }

        return span;
    }
}
