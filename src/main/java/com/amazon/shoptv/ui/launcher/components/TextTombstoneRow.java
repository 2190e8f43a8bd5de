package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;

import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.adapter.CarouselRow2D;
import com.amazon.tv.carousel.adapter.TombstoneController;

/**
 * A 2D carousel row whose tombstone shows a text title, taken either from a string resource or
 * passed in directly.
 */
public final class TextTombstoneRow extends CarouselRow2D<String>
{
    boolean mTransitionTo2d = false;
    public TextTombstoneRow(final Context context,
                            final int tombStoneTitleResId,
                            final CarouselAdapter1D<?> carouselAdapter1D,
                            final int carousel1DNameResId,
                            final int dwellTimeMs)
    {
        // Both resource IDs are resolved once, here. This constructor always passes false for the
        // 2D transition, so mTransitionTo2d stays false.
        super(context, carouselAdapter1D, new TombstoneController(context.getString(tombStoneTitleResId)), dwellTimeMs,
                context.getString(carousel1DNameResId), false);
    }
    /**
     * @param context                   An Android Context
     * @param tombStoneTitle            Title shown by the tombstone
     * @param carouselAdapter1D         A 1D carousel adapter
     * @param carousel1DNameResourceId  String resource ID of the 1D name
     * @param dwellTimeMs               Value passed on to the row
     * @param transitionTo2d            Whether to transition to 2D
     */
    public TextTombstoneRow(final Context context,
                            final String tombStoneTitle,
                            final CarouselAdapter1D<?> carouselAdapter1D,
                            final int carousel1DNameResourceId,
                            final int dwellTimeMs,
                            boolean transitionTo2d)
    {
        super(context, carouselAdapter1D, new TombstoneController(tombStoneTitle), dwellTimeMs,
                context.getString(carousel1DNameResourceId), transitionTo2d);
        // Kept equal to the flag handed to the superclass.
        mTransitionTo2d = transitionTo2d;
    }
}
