/*
 * Marks video thumbnails by adding a centered play-icon decoration to an image cover view, and
 * removes it for image thumbnails. The decoration is created once per view and reused.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;

import com.amazon.shoptv.ui.launcher.components.TVCoverView;
import com.amazon.tv.sics.ImageManager;

public final class DetailMediaCoverView extends TVCoverView {

    private DetailPlayDecorationView mPlayIcon;

    public DetailMediaCoverView(final Context context, final ImageManager imageManager) {
        super(context, imageManager);
        mPlayIcon = new DetailPlayDecorationView(context);
    }

    /**
     * Shows the play icon in video thumbnails
     */
    public final void showPlayIcon() {
        // The contains check makes repeated calls harmless, so a recycled view never gets the icon
        // twice and never removes one it lacks.
        if (!getDecorator().mDecorations.contains(mPlayIcon))  {
            getDecorator().addDecoration(mPlayIcon);
        }
    }

    /**
     * Hide the play icon for image thumbnails
     */
    public final void hidePlayIcon() {
        if (getDecorator().mDecorations.contains(mPlayIcon)) {
            getDecorator().removeDecoration(mPlayIcon);
        }
    }
}
