package com.amazon.shoptv.ui.carousel;

import android.support.v17.leanback.widget.HeaderItem;

/**
 * Header item that carries a subtitle in addition to the normal title
 */
public class HeaderWithSubheaderItem extends HeaderItem {
    /**
     * Stored as given; may be null.
     */
    private final String mSubtitle;

    public HeaderWithSubheaderItem(String title, String subtitle) {
        super(title);
        mSubtitle = subtitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }
}
