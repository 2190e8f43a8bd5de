/*
 * A two-dimensional carousel row that passes its item adapter and height unchanged to
 * CarouselRow2D and adds no behavior of its own.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;

import com.amazon.tv.carousel.adapter.CarouselAdapter1D;
import com.amazon.tv.carousel.adapter.CarouselRow2D;

public final class NoTombstoneRow extends CarouselRow2D {

    public NoTombstoneRow(
            Context context,
            CarouselAdapter1D<?> itemAdapter,
            int height) {
        super(context, itemAdapter, height);
    }
}
