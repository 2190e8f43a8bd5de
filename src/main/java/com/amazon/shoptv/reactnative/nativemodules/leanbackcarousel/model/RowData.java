package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

import java.util.List;

import lombok.Getter;

/**
 * One carousel row as JavaScript sends it: a title, whether the row fills the screen, and its
 * cards.
 */
@Getter
public class RowData {
    private final String mTitle;
    private final boolean mFullScreen;
    private final List<AbstractCarouselItem> mItems;

    public RowData(String title, boolean fullScreen, List<AbstractCarouselItem> items) {
        mTitle = title;
        mFullScreen = fullScreen;
        mItems = items;
    }
}
