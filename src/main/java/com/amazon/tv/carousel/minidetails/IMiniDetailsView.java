package com.amazon.tv.carousel.minidetails;

import android.content.Context;
import android.view.KeyEvent;

/**
 * A view of the mini details shown beside the selected carousel item.
 */
public interface IMiniDetailsView {
    void onConfigured();

    boolean handleKeyDown(Context context, int keyCode, KeyEvent event, IMiniDetailsListener listener);
}
