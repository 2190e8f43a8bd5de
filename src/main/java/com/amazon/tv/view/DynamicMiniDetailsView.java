package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;

import com.amazon.tv.carousel.minidetails.IMiniDetailsProvider;

/**
 * Mini details panel that drops the content of its previous provider when it gets a new one,
 * so each provider builds its own content.
 */
public class DynamicMiniDetailsView extends MiniDetailsView {
    public DynamicMiniDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMiniDetailsProvider(IMiniDetailsProvider<?> provider) {
        if (provider != mProvider) {
            removeAllViews();
        }
        super.setMiniDetailsProvider(provider);
    }
}
