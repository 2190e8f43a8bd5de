/*
 * Carousel item view for the message row. After inflation it caches its title, text and icon child
 * views, and each setter writes to one of those cached views. The setters therefore work only
 * after onFinishInflate has run; before that the fields are still null.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.tv.carousel.view.CarouselItemView;

public class MessageRowView extends CarouselItemView {

    private TextView mTitle;
    private TextView mRowText;
    private ImageView mImage;

    public MessageRowView(Context context) {
        super(context);
    }

    public MessageRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The three lookups run once here, so each id must exist in the inflated layout.
        mTitle = (TextView) findViewById(R.id.message_row_title);
        mRowText = (TextView) findViewById(R.id.message_row_text);
        mImage = (ImageView) findViewById(R.id.message_fragment_icon);
    }

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public void setRowText(String text) {
        mRowText.setText(text);
    }

    public void setImage(int messageRowImageResourceId) {
        // Default resource ID -1 means there is no image resource from caller side.
        if (messageRowImageResourceId == -1) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE. A later call with a
            // real id sets the image but leaves the visibility as it is.
            mImage.setVisibility(View.INVISIBLE);
        } else {
            mImage.setImageResource(messageRowImageResourceId);
        }
    }
}
