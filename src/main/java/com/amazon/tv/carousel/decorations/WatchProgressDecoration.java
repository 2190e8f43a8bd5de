package com.amazon.tv.carousel.decorations;

/**
 * Watch progress bar of a cover. No cover of this app shows watch progress, so there are no
 * shared bitmaps or drawables to free.
 */
public final class WatchProgressDecoration {
    private WatchProgressDecoration() {
    }

    public static void freeBitmapsAndDrawables() {
    }
}
