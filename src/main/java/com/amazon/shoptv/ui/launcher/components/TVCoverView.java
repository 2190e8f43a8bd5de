/*
 * Decorated cover view used for carousel tiles; it adds nothing to its base and only forwards the
 * context and image manager to it.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amazon.tv.carousel.view.DecoratedCoverView;
import com.amazon.tv.sics.ImageManager;

/**
 * Basic DecoratedCoverView used in TVCarousels
 */

@SuppressLint("ViewConstructor")
public class TVCoverView extends DecoratedCoverView {
    public TVCoverView(Context context, ImageManager imageManager) {
        super(context, imageManager);
    }
}
