/*
 * Mini details panel built on the left-to-right frame layout. A provider can be attached, the
 * configuration callback does nothing, and the panel handles no keys, so subclasses supply the
 * real behaviour.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.amazon.tv.carousel.minidetails.IMiniDetailsListener;
import com.amazon.tv.carousel.minidetails.IMiniDetailsProvider;
import com.amazon.tv.carousel.minidetails.IMiniDetailsView;

/**
 * Mini details panel whose content its provider (the selected item) configures.
 */
public class MiniDetailsView extends FrameLayoutLTR implements IMiniDetailsView {
    /**
     * Protected so subclasses can reach it; it stays null until setMiniDetailsProvider is called.
     */
    protected IMiniDetailsProvider<?> mProvider;

    public MiniDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMiniDetailsProvider(IMiniDetailsProvider<?> provider) {
        mProvider = provider;
    }

    /**
     * Called once the panel's content is configured; left empty for subclasses to override.
     */
    @Override
    public void onConfigured() {
    }

    @Override
    public boolean handleKeyDown(Context context, int keyCode, KeyEvent event, IMiniDetailsListener listener) {
        // Returning false reports the key as unhandled, so the caller may deal with it.
        return false;
    }
}
