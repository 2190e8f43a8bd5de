package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;

import com.amazon.shoptv.R;
import com.amazon.tv.sics.ImageManager;

/**
 * Simple display of a message prompt telling the user that content is not available to them.
 */
public final class BlockedRowAdapter extends MessageRowAdapter {
    public BlockedRowAdapter(Context context, ImageManager imageManager, String title, String text) {
        super(context, imageManager, title, text, R.drawable.parental_icon);
    }
}
