package com.amazon.tv.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.tv.carousel.CarouselView;

/**
 * A vertical carousel whose items are the rows of a CarouselAdapter2D, each row holding a 1D
 * carousel.
 */
public class CarouselView2D extends CarouselView<View> {
    public CarouselView2D(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView2D(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, Boolean.FALSE);
        // A row's view holds what its adapter built into it once (the gateway layouts): it stays the row's own
        setKeepViews(true);
    }

    /**
     * The adapter dropped all its rows.
     */
    public void onAdapterCleared() {
        notifyListChanged();
    }

    /**
     * Whether row views leaving the screen are reused for other rows.
     */
    public boolean isRecycling() {
        return !isKeepViews();
    }
}
