/*
 * A non-focusable, non-activated card with no elevation that shows the loading layout inflated
 * into it.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;

import com.amazon.shoptv.R;

public class LoadingSpinnerCardView extends BaseCardView {

    public LoadingSpinnerCardView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.lists_carousel_loading_card, this);
        setFocusable(false);
        setActivated(false);
        // The wrapper card itself casts no shadow.
        setElevation(0);
    }

    /**
     * Sets this card view's dimensions.
     */
    public void setCardDimensions(int width, int height) {
        // The inflated child's params object is resized and then set on this card itself, so card
        // and child share it; a new one is made only when the child has none.
        LayoutParams cvlp =
                (LayoutParams) findViewById(R.id.carousel_mini_product_card).getLayoutParams();
        if (cvlp == null) {
            cvlp = new LayoutParams(width, height);
        }
        cvlp.width = width;
        cvlp.height = height;
        setLayoutParams(cvlp);
    }
}
